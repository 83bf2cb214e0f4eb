/*
 * Builds a PicksPreferencesViewModel on a RecordingWebApp-backed repository and its own prefs,
 * initialised for the PICKS source before any edit. Tests stage values with the updateTemp
 * methods, then call checkPreferencesChangedOnOverview. That call writes changes into prefs and
 * fills preferencesUpdatedReasonSet. The needToRefresh extensions turn that reason set, and for
 * picks the saved filter, into reload decisions.
 */
package com.dorvotia.common.feature_picks_preferences

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dorvotia.common.feature_picks.RecordingWebApp
import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesUpdatedReason
import com.dorvotia.common.feature_picks_preferences.model.needToRefreshHotPicks
import com.dorvotia.common.feature_picks_preferences.model.needToRefreshPicks
import com.dorvotia.common.feature_picks_preferences.util.PicksPreferencesSource
import com.dorvotia.common.feature_rating.RatingPromptDataSource
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.preferences.RatingPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Saving the picks preferences modal: what is written, and what it makes the app reload. */
@RunWith(RobolectricTestRunner::class)
class PicksPreferencesChangeTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val pref = AppPref(context.getSharedPreferences("picks_preferences_test", Context.MODE_PRIVATE))
    private val webApp = RecordingWebApp()
    private val repo = webApp.repository(context, pref)
    private val viewModel = PicksPreferencesViewModel(
        PicksPreferencesDataManager(pref), pref, repo,
        RatingPromptDataSource(repo, RatingPreferences(context.getSharedPreferences("rating_test", Context.MODE_PRIVATE))),
    ).apply { initial(PicksPreferencesSource.PICKS, fromPicksLocationSettings = false) }

    @After
    fun stop() = webApp.stop()

    @Test
    fun aNewAgeRangeIsSavedAndReloadsPicksAndHotPicks() {
        // The slider gives floats. They are saved as whole ages, so 25f and 40f become 25 and 40.
        viewModel.updateTempAgeRange(listOf(25f, 40f))
        viewModel.checkPreferencesChangedOnOverview()

        assertEquals(25, pref.getMinAge())
        assertEquals(40, pref.getMaxAge())
        // Only the age range changed, so it is the only reason recorded.
        val reasons = viewModel.preferencesUpdatedReasonSet
        assertEquals(setOf(PicksPreferencesUpdatedReason.AGE_RANGE), reasons)
        assertTrue(reasons.needToRefreshPicks(pref))
        assertTrue(reasons.needToRefreshHotPicks())
    }

    @Test
    fun savingWithoutChangesReloadsNothing() {
        // No staged edits, so the saved values match and no reason is recorded.
        viewModel.checkPreferencesChangedOnOverview()

        assertTrue(viewModel.preferencesUpdatedReasonSet.isEmpty())
        assertFalse(viewModel.preferencesUpdatedReasonSet.needToRefreshPicks(pref))
    }

    @Test
    fun aLocationChangeReloadsPicksOnlyOnTheNearbyFilter() {
        // A location change alone reloads picks only when the saved filter is "nearby". With
        // "online" it does not.
        val reasons = setOf(PicksPreferencesUpdatedReason.LOCATION)
        pref.saveFilterId("online")
        assertFalse(reasons.needToRefreshPicks(pref))
        pref.saveFilterId("nearby")
        assertTrue(reasons.needToRefreshPicks(pref))
    }
}
