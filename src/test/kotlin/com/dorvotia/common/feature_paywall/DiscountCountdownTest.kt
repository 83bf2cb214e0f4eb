/*
 * Checks the discount paywall's countdown under Robolectric. The first test checks the split of a
 * millisecond count into ((days, hours), (minutes, seconds)). The other two build a
 * DiscountPaywallCountdownTimer whose callbacks write into local lists and counters. They then
 * advance the main looper's clock with idleFor, which runs the timer's posted work inside the test
 * thread.
 */
package com.dorvotia.common.feature_paywall

import android.os.Looper
import com.dorvotia.common.feature_paywall.discount_countdown.DiscountPaywallCountdownTimer
import com.dorvotia.common.feature_paywall.discount_countdown.convertToDiscountRemainingTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The discount paywall's countdown: remaining time as d/h/m/s, ticking down to the offer's end. */
@RunWith(RobolectricTestRunner::class)
class DiscountCountdownTest {

    @Test
    fun remainingTimeSplitsIntoDaysHoursMinutesSeconds() {
        // The value is 2 d 3 h 4 m 5 s plus 999 ms. The expected 5 s shows that leftover
        // milliseconds are dropped, not rounded up to 6.
        val millis = TimeUnit.DAYS.toMillis(2) + TimeUnit.HOURS.toMillis(3) +
            TimeUnit.MINUTES.toMillis(4) + TimeUnit.SECONDS.toMillis(5) + 999
        // The outer pair holds (days, hours) first and (minutes, seconds) second.
        assertEquals(Pair(Pair(2L, 3L), Pair(4L, 5L)), millis.convertToDiscountRemainingTime())
    }

    @Test
    fun countdownTicksDownAndEndsOnce() {
        val ticks = mutableListOf<List<Long>>()
        var finished = 0
        val timer = DiscountPaywallCountdownTimer(
            onTick = { d, h, m, s -> ticks.add(listOf(d, h, m, s)) },
            onFinished = { finished++ }
        )
        // The countdown is 65 s, so the first tick reads 0 d, 0 h, 1 m, 5 s.
        timer.startCountdown(TimeUnit.MINUTES.toMillis(1) + 5_000)

        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS)
        assertEquals(listOf(0L, 0L, 1L, 5L), ticks.first())
        // After 10 s of looper time, 65 − 10 = 55 s remain. The range 55..56 also accepts a tick
        // that landed just before the 10 s mark.
        assertTrue(ticks.last()[2] == 0L && ticks.last()[3] in 55L..56L)
        assertEquals(0, finished)

        // Two more minutes run well past the end. A count of exactly 1 shows that onFinished does
        // not fire again.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.MINUTES)
        assertEquals(1, finished)
    }

    @Test
    fun pausedCountdownStandsStillAndResumesFromTheLastTick() {
        // Each tick is stored as whole seconds (m·60 + s), which is enough for a countdown under
        // an hour.
        val ticks = mutableListOf<Long>()
        var finished = false
        val timer = DiscountPaywallCountdownTimer(
            onTick = { _, _, m, s -> ticks.add(m * 60 + s) },
            onFinished = { finished = true }
        )
        timer.startCountdown(30_000)
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS)
        timer.pauseCountdown()
        val atPause = ticks.last()
        val countAtPause = ticks.size

        // A minute is longer than the whole 30 s countdown, so a timer that kept running would
        // have finished.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MINUTES)
        assertEquals(countAtPause, ticks.size)
        assertEquals(false, finished)

        timer.resumeCountdown()
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        // Every tick after the resume is at or below the paused value. This shows the count
        // carried on from the pause instead of restarting at 30 s.
        assertTrue(ticks.drop(countAtPause).all { it <= atPause })
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MINUTES)
        assertTrue(finished)
    }
}
