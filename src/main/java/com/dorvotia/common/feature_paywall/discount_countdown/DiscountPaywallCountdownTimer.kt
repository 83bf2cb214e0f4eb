package com.dorvotia.common.feature_paywall.discount_countdown

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit

/**
 * A helper class for the discount paywall activity to handle discount's remaining time countdown
 *
 * @param onTick Called every second with the remaining days, hours, minutes and seconds
 * @param onFinished called when the time is up
 */
class DiscountPaywallCountdownTimer(
    private val onTick: (days: Long, hours: Long, minutes: Long, seconds: Long) -> Unit,
    private val onFinished: () -> Unit
) {
    /**
     * Null when no countdown is running; both pause and onFinish clear it.
     */
    private var timer: CountDownTimer? = null
    /**
     * Updated on every tick, so resume restarts from the last tick, not the exact pause moment.
     */
    internal var remainingTimeMillis: Long = 0
    private var paused = false

    fun startCountdown(timesInMills: Long){
        timer = object : CountDownTimer(timesInMills, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                remainingTimeMillis = millisUntilFinished
                val updatedTime = millisUntilFinished.convertToDiscountRemainingTime()
                onTick(updatedTime.first.first, updatedTime.first.second, updatedTime.second.first, updatedTime.second.second)
            }

            override fun onFinish() {
                // Clears the reference so a later resume never cancels a finished timer.
                stopCountdownTimer()
                onFinished()
            }
        }.start()
    }

    fun stopCountdownTimer() {
        timer?.cancel()
        timer = null
    }

    fun resumeCountdown() {
        // Only resumes after a pause, so repeated calls never start a second timer.
        if (!paused) return
        paused = false
        startCountdown(remainingTimeMillis)
    }

    fun pauseCountdown() {
        if (paused) return
        paused = true
        stopCountdownTimer()
    }
}

/**
 * Returns time displayed as d, h, m and s
 */
fun Long.convertToDiscountRemainingTime(): Pair<Pair<Long, Long>, Pair<Long, Long>> {
    // Days are not wrapped. Example: 90,061,000 ms gives 1 d, 1 h, 1 m, 1 s.
    val days = TimeUnit.MILLISECONDS.toDays(this)
    val hours: Long = TimeUnit.MILLISECONDS.toHours(this) % 24
    val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(this) % 60
    val seconds: Long = TimeUnit.MILLISECONDS.toSeconds(this) % 60

    return Pair(Pair(days, hours), Pair(minutes, seconds))
}
