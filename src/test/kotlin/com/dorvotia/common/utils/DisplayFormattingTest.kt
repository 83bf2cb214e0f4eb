package com.dorvotia.common.utils

import com.dorvotia.common.view_extensions.getBadgeDisplay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DisplayFormattingTest {

    /** Inbox and tab badges. */
    @Test
    fun badgesCapAt99AndHideWhenEmpty() {
        assertEquals(true to "99+", 120.getBadgeDisplay())
        assertEquals(true to "7", 7.getBadgeDisplay())
        assertEquals(false to "0", (null as Int?).getBadgeDisplay())
        assertEquals(false to "0", (-3).getBadgeDisplay())
    }

    /** The supercharge and discount countdowns: 1 day 02:03:04 left. */
    @Test
    fun countdownParts() {
        val left = ((26 * 60 + 3) * 60 + 4) * 1000L
        assertEquals("01", left.formatToDays())
        assertEquals("02", left.formatToHours())
        assertEquals("03", left.formatToMinutes())
        assertEquals("04", left.formatToSeconds())
        assertEquals("00", (-5000L).formatToSeconds())
    }

    /** Bio and name limits count what the user sees: an emoji or an accented letter is one. */
    @Test
    fun lengthLimitsCountVisibleCharacters() {
        val text = "Cafe\u0301 \uD83D\uDC4B ok"
        assertEquals(9, text.countGraphemeClusters())
        assertEquals("Cafe\u0301 \uD83D\uDC4B", text.truncateToGraphemeClusters(6))
        assertEquals("Hello…", "Hello wonderful world".truncateToLength(10))
        assertEquals("short", "short".truncateToLength(10))
    }
}
