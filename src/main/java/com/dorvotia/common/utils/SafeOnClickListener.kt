/*
 * Wraps a click handler and drops any click that comes within expectedInterval milliseconds of the
 * last accepted one.
 */
package com.dorvotia.common.utils

import android.os.SystemClock
import android.view.View

class SafeOnClickListener(
    private val expectedInterval: Int = 500,
    private val onClick: (View) -> Unit
) : View.OnClickListener {
    private var lastTimeClicked = 0L
    override fun onClick(v: View) {
        // With the default 500, a click 300 ms after an accepted one is ignored and does not reset
        // the timer.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < expectedInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onClick.invoke(v)
    }
}
