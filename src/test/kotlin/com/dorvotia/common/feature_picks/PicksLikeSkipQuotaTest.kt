/*
 * Wires a real WebAppRepository, DpsManager and PicksViewModel to a RecordingWebApp and one
 * AppPref. The quota a reply writes into that AppPref is what ableToSendLike reads afterwards.
 * Tests set a reply for a path prefix, make a call, and read the recorded requests in order with
 * next(). Replies are handled off the test thread, so tests sleep briefly before reading prefs.
 */
package com.dorvotia.common.feature_picks

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dorvotia.common.feature_rating.RatingPromptDataSource
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.managers.DpsManager
import com.dorvotia.common.model.DpsRs
import com.dorvotia.common.model.enums.ProfileMode
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.preferences.RatingPreferences
import com.dorvotia.common.screens.Screen
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Daily picks: which call a date, a down and a skip make, and the likes quota they leave. */
@RunWith(RobolectricTestRunner::class)
class PicksLikeSkipQuotaTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val pref = AppPref(context.getSharedPreferences("picks_test", Context.MODE_PRIVATE))
    private val webApp = RecordingWebApp()
    private val repo = webApp.repository(context, pref)
    /**
     * Must come after repository(), because webApp.db lazily wraps the Room database that
     * repository() creates.
     */
    private val dpsManager = DpsManager(repo, webApp.db, pref)
    private val viewModel = PicksViewModel(
        repo, dpsManager, VisitorsDataManager(repo, pref), pref,
        RatingPromptDataSource(repo, RatingPreferences(context.getSharedPreferences("rating_test", Context.MODE_PRIVATE))),
    )
    /**
     * Only fb_id is needed for the request paths, which end in /p1.
     */
    private val profile = Gson().fromJson("""{"fb_id": "p1", "user_id": "7"}""", Profile::class.java)

    @After
    fun stop() = webApp.stop()

    @Test
    fun dateDownAndSkipEachMakeTheirOwnCall() {
        // A swipe up is sent as a hang call and a swipe down as a bang call.
        repo.sendALike(Screen.DPS, profile, ProfileMode.SWIPED_UP)
        assertTrue(webApp.next()!!.startsWith("POST v4/users/hang/p1"))
        repo.sendALike(Screen.DPS, profile, ProfileMode.SWIPED_DOWN)
        assertTrue(webApp.next()!!.startsWith("POST v4/users/bang/p1"))
        // A skip goes through the view model and not the repository directly.
        viewModel.requestSkipProfile(profile)
        assertTrue(webApp.next()!!.startsWith("POST v4/users/skip/p1"))
    }

    @Test
    fun theLastLikeOfTheQuotaBlocksLikesUntilTheRefreshTime() {
        pref.likesQuota = 1
        assertTrue(dpsManager.ableToSendLike())
        // The reply leaves 0 likes, with a refresh time far in the future.
        webApp.replies["v4/users/hang/"] = 200 to """{"likes_quota_left": 0, "likes_quota_next_refresh_at": "2999-01-01T00:00:00+00:00"}"""
        repo.sendALike(Screen.DPS, profile, ProfileMode.SWIPED_UP)
        // next() only shows the request was sent. The reply is applied afterwards, so the test
        // waits before reading the quota.
        webApp.next()
        Thread.sleep(300)
        assertEquals(0, pref.likesQuota)
        assertFalse(dpsManager.ableToSendLike())
    }

    @Test
    fun aRefusedLikeEmptiesTheQuota() {
        pref.likesQuota = 3
        pref.likesQuotaRefreshTimestamp = "2999-01-01T00:00:00+00:00"
        // A 422 refusal for a like.
        webApp.replies["v4/users/bang/"] = 422 to """{"message": "Out of likes"}"""
        repo.sendALike(Screen.DPS, profile, ProfileMode.SWIPED_DOWN)
        webApp.next()
        Thread.sleep(300)
        // Likes are blocked even though 3 were left before the refused like.
        assertFalse(dpsManager.ableToSendLike())
    }

    @Test
    fun onlyTheOutOfPicksReasonMeansOutOfPicks() {
        // Only the reason string "out_of_picks" sets isOutOfPicks. Other reasons such as
        // "no_more_nearby" do not.
        assertTrue(DpsRs(0, null, null, emptyList(), "out_of_picks", null).isOutOfPicks)
        assertFalse(DpsRs(0, null, null, emptyList(), "no_more_nearby", null).isOutOfPicks)
    }
}
