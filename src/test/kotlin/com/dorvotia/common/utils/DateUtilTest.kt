package com.dorvotia.common.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar

class DateUtilTest {
    private val vipPattern = "yyyy-MM-dd'T'HH:mm:ssXXX"

    /** Free VIP and purchases end when their expiry date string is in the past. */
    @Test
    fun expiryDatesInThePastAreExpired() {
        assertTrue("2001-01-01T00:00:00+00:00".expired(vipPattern))
        assertFalse("2999-01-01T00:00:00+00:00".expired(vipPattern))
    }

    /** The age gate: ages come from the date of birth, never below 18. */
    @Test
    fun ageFromDateOfBirth() {
        val thirtyYearsAgo = LocalDate.now().minusYears(30)
        assertEquals(30, calculateAgeFromDobString(thirtyYearsAgo.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")), "yyyy-MM-dd"))
        assertEquals(18, calculateAgeFromDobString("not a date", "yyyy-MM-dd"))
        assertEquals(18, calculateAgeFromDobString(null, "yyyy-MM-dd"))

        val dob = Calendar.getInstance().apply { add(Calendar.YEAR, -25) }
        assertEquals(25, calculateAge(dob))
    }

    /** Days since the account was created (user_on_day). */
    @Test
    fun daysSinceADate() {
        val fiveDaysAgo = System.currentTimeMillis() - 5L * 24 * 3600 * 1000 - 60_000
        assertEquals(5L, calculateDaysBetweenToday(fiveDaysAgo.toTimestamp(vipPattern), vipPattern))
    }
}
