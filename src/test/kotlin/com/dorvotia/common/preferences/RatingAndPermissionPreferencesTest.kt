/*
 * Checks that the rating-prompt and notification-permission preferences persist in
 * SharedPreferences under Robolectric. RatingPreferences is built either from a Context or from
 * the file named "RATING", and the tests expect both forms to read the same stored values.
 * RuntimePermissionPref is built on its own "runtime_permission" file.
 */
package com.dorvotia.common.preferences

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.feature_rating.ui.RatingPromptStyle
import com.dorvotia.common.utils.getPnPermission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RatingAndPermissionPreferencesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Opens the named file in private mode; two calls with one name give stores over the same
     * data.
     */
    private fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /** Once rated, the prompt is not offered again, and the injected and the Context-built store agree. */
    @Test
    fun ratedStaysRatedAcrossInstances() {
        assertFalse(RatingPreferences(context).hasRated())
        // The flag is written through an instance over "RATING" and read back through a
        // Context-built one, so the Context path must open that same file.
        RatingPreferences(prefs("RATING")).setRated()
        assertTrue(RatingPreferences(context).hasRated())
    }

    /** The debug menu's trigger locations and prompt style, which replace the server's when enabled. */
    @Test
    fun debugTriggerLocationsAndStyle() {
        val pref = RatingPreferences(prefs("RATING"))
        // SATIS is the style before anything has been set.
        assertEquals(RatingPromptStyle.SATIS, pref.ratingPromptStyle)
        pref.setRatingPromptStyle(RatingPromptStyle.NATIVE)
        // A fresh instance still reads NATIVE, so the setter writes to the file rather than only
        // to the object.
        assertEquals(RatingPromptStyle.NATIVE, RatingPreferences(prefs("RATING")).ratingPromptStyle)

        pref.addDebugRatingTriggerLocation(RatingTriggerLocation.MATCH)
        pref.addDebugRatingTriggerLocation(RatingTriggerLocation.EDIT_PHOTO)
        pref.removeDebugRatingTriggerLocation(RatingTriggerLocation.EDIT_PHOTO)
        // The set holds each location's value string, not the enum itself; removing EDIT_PHOTO
        // after adding it leaves only MATCH.
        assertEquals(setOf(RatingTriggerLocation.MATCH.value), pref.debugRatingTriggerLocationSet)

        pref.addAllTriggerLocations()
        // Adding all gives exactly one entry per RatingTriggerLocation entry, with no duplicates
        // from the earlier MATCH.
        assertEquals(RatingTriggerLocation.entries.size, pref.getDebugRatingTriggerLocationSet().size)
        pref.clearTriggerLocations()
        assertTrue(pref.debugRatingTriggerLocationSet.isEmpty())
    }

    /** The notification permission is asked at most twice. */
    @Test
    fun notificationPermissionIsAskedAtMostTwice() {
        val pref = RuntimePermissionPref(prefs("runtime_permission"))
        pref.setPnPermissionAsked()
        // After one recorded ask the permission may still be requested; after the second it may
        // not.
        assertTrue(pref.canAskPermission(getPnPermission()))
        pref.setPnPermissionAsked()
        assertFalse(pref.canAskPermission(getPnPermission()))
    }
}
