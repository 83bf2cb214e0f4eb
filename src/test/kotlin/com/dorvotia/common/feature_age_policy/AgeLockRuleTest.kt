package com.dorvotia.common.feature_age_policy

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dorvotia.common.preferences.PreferencesDiModule
import java.time.LocalDate
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The age check of account creation: an under-age birthday (year, 1-based month, day, as the
 * confirmation sheet stores it) locks the app until that birthday is 18 years old.
 */
@RunWith(RobolectricTestRunner::class)
class AgeLockRuleTest {
    private val pref = PreferencesDiModule.provideAppPref(ApplicationProvider.getApplicationContext<Application>())

    @Test
    fun theLockHoldsUntilTheEighteenthBirthday() {
        assertFalse(pref.hadViolateAgePolicy())

        val tomorrowEighteenYearsAgo = LocalDate.now().minusYears(18).plusDays(1)
        pref.setViolateAgePolicy(tomorrowEighteenYearsAgo.year, tomorrowEighteenYearsAgo.monthValue, tomorrowEighteenYearsAgo.dayOfMonth)
        assertTrue(pref.hadViolateAgePolicy())

        val eighteenYearsAgo = LocalDate.now().minusYears(18)
        pref.setViolateAgePolicy(eighteenYearsAgo.year, eighteenYearsAgo.monthValue, eighteenYearsAgo.dayOfMonth)
        assertFalse(pref.hadViolateAgePolicy())
    }
}
