/*
 * Debounces clicks: any click arriving within expectedInterval ms of the last accepted click on
 * the same listener instance is dropped.
 */
package com.dorvotia.common.view_extensions

import android.os.SystemClock
import android.view.View

class SafeOnClickListener(
    private val expectedInterval: Int = 500, // ms
    private val onClick: ((View) -> Unit),
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0

    override fun onClick(view: View) {
        // With interval 500 and an accept at 10,000, a click at 10,300 is dropped and one at
        // 10,500 passes; dropped clicks don't restart the window.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < expectedInterval) {
            return
        }
        // elapsedRealtime is monotonic, so wall-clock changes can't block or unblock clicks.
        lastTimeClicked = SystemClock.elapsedRealtime()
        onClick.invoke(view)
    }
}
