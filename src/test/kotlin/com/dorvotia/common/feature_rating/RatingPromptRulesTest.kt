/*
 * Checks RatingPromptDataSource against a RecordingWebApp that serves canned replies by path and
 * records each request in order, read back with next(). Each test primes the rating_prompt reply
 * through serverAnswers. It then asks which trigger locations may show the prompt, which style the
 * prompt takes and what markRatingPromptAsSeen does. The debug switches in RatingPreferences,
 * written directly by one test, take the place of the server's answer.
 */
package com.dorvotia.common.feature_rating

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dorvotia.common.feature_picks.RecordingWebApp
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.feature_rating.ui.RatingPromptStyle
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.preferences.RatingPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** When the rating prompt shows: the server's trigger list, used up once shown, its style, and the debug menu's override. */
@RunWith(RobolectricTestRunner::class)
class RatingPromptRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val webApp = RecordingWebApp()
    private val repo = webApp.repository(context, AppPref(context.getSharedPreferences("rating_test", Context.MODE_PRIVATE)))
    private val ratingPref = RatingPreferences(context.getSharedPreferences("RATING", Context.MODE_PRIVATE))
    /**
     * The data source reads both the repository's answer and the RATING preferences, which the
     * debug test writes through ratingPref.
     */
    private val dataSource = RatingPromptDataSource(repo, ratingPref)

    /**
     * Each test instance builds its own RecordingWebApp, so each one is stopped after its test.
     */
    @After
    fun stop() = webApp.stop()

    /**
     * Sets the reply before requesting and checks that the first recorded request is the GET. It
     * then polls the trigger list up to 20 times, idling the main looper and sleeping 50 ms on
     * each empty round, so about a second at most. If the list never fills, the loop simply ends
     * and the test's own asserts fail.
     */
    private fun serverAnswers(json: String) {
        webApp.replies["v4/rating_prompt"] = 200 to json
        dataSource.requestRatingPrompt()
        assertTrue(webApp.next()!!.startsWith("GET v4/rating_prompt"))
        repeat(20) { if (dataSource.ratingTriggerLocationList.isEmpty()) { ShadowLooper.idleMainLooper(); Thread.sleep(50) } }
    }

    @Test
    fun aServerTriggerShowsOnceAndIsUsedUp() {
        // Before any server answer the trigger list is empty, so no location shows.
        assertFalse(dataSource.shouldShowRatingPrompt(RatingTriggerLocation.MATCH))
        serverAnswers("""{"triggers":["date_match"],"using_native":false,"store_review":false}""")

        // The server's date_match maps to MATCH only. With using_native and store_review both
        // false, the style is SATIS.
        assertTrue(dataSource.shouldShowRatingPrompt(RatingTriggerLocation.MATCH))
        assertFalse(dataSource.shouldShowRatingPrompt(RatingTriggerLocation.LEAVE_SETTINGS))
        assertEquals(RatingPromptStyle.SATIS, dataSource.ratingPromptStyle)

        // Marking the prompt seen uses the trigger up and sends a POST, the next request recorded
        // after the GET.
        dataSource.markRatingPromptAsSeen()
        assertFalse(dataSource.shouldShowRatingPrompt(RatingTriggerLocation.MATCH))
        assertTrue(webApp.next()!!.startsWith("POST v4/rating_prompt/mark_as_seen"))
    }

    @Test
    fun nativeReviewWinsOverTheStoreReviewPrompt() {
        // With both using_native and store_review true, the style is NATIVE.
        serverAnswers("""{"triggers":["vip"],"using_native":true,"store_review":true}""")
        assertEquals(RatingPromptStyle.NATIVE, dataSource.ratingPromptStyle)
        assertTrue(dataSource.shouldShowNativeRatingPrompt())
    }

    @Test
    fun theDebugMenuReplacesTheServerListAndIsNeverUsedUp() {
        serverAnswers("""{"triggers":["date_match"],"using_native":true,"store_review":false}""")
        ratingPref.enableDebugRatingTriggerLocation(true)
        ratingPref.addDebugRatingTriggerLocation(RatingTriggerLocation.LEAVE_SETTINGS)
        ratingPref.setRatingPromptStyle(RatingPromptStyle.STORE_REVIEW)

        // With the debug switch on, its list replaces the server's, so date_match no longer shows
        // at MATCH, and the stored STORE_REVIEW style wins over using_native.
        assertFalse(dataSource.shouldShowRatingPrompt(RatingTriggerLocation.MATCH))
        assertTrue(dataSource.shouldShowRatingPrompt(RatingTriggerLocation.LEAVE_SETTINGS))
        assertEquals(RatingPromptStyle.STORE_REVIEW, dataSource.ratingPromptStyle)

        // Debug triggers are not used up, and no request follows the GET, so next() is null.
        dataSource.markRatingPromptAsSeen()
        assertTrue(dataSource.shouldShowRatingPrompt(RatingTriggerLocation.LEAVE_SETTINGS))
        assertEquals(null, webApp.next())
    }
}
