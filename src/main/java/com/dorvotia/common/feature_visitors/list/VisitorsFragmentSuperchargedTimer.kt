/*
 * Counts down in one-second ticks. Each tick formats the remaining time and pushes the text to the
 * fragment, and on finish the fragment is told to stop the timer.
 */
package com.dorvotia.common.feature_visitors.list

import android.os.CountDownTimer
import com.dorvotia.common.utils.formatToDays
import com.dorvotia.common.utils.formatToHours
import com.dorvotia.common.utils.formatToMinutes
import com.dorvotia.common.utils.formatToSeconds

class VisitorsFragmentSuperchargedTimer(millisInFuture: Long, private val fragment: VisitorsFragment) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        val days = millisUntilFinished.formatToDays("%d")
        val hours = millisUntilFinished.formatToHours()
        val minutes = millisUntilFinished.formatToMinutes()
        val seconds = millisUntilFinished.formatToSeconds()
        // More than a day left: show days, hours and minutes; otherwise a clock
        val time = if (millisUntilFinished > 24 * 60 * 60 * 1000L) "$days" + "d " + "$hours" + "h " + "$minutes" + "m"
        else "$hours" + ":" + "$minutes" + ":" + "$seconds"
        // For example, 90,000,000 ms (25 h) exceeds 86,400,000 and takes the days form, while
        // exactly 86,400,000 ms takes the clock form because the check is strict.
        fragment.updateCountDownText(time)
    }

    override fun onFinish() {
        // Stopping is left to the fragment, which owns this timer and its countdown text.
        fragment.stopSuperchargedCountDownTimer()
    }
}
