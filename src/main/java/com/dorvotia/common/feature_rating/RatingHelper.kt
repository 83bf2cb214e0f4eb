package com.dorvotia.common.feature_rating

import android.app.Activity
import android.content.Context

import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.configs.AppConfigManager
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.feature_rating.ui.SatisfactionPromptDialogFragment
import com.dorvotia.common.play_store.GooglePlayStoreUtil
import com.dorvotia.common.preferences.RatingPreferences

import org.json.JSONObject

/**
 * Shows the rating dialog using the appropriate method based on the configuration.
 *
 * @param location The location that triggered this rating prompt
 */
fun Activity.showRating(location: RatingTriggerLocation) {
    // triggerLocation is null when the location is not in the configured trigger list or the user
    // is already marked as rated, and then nothing is shown.
    val triggerLocation = if (shouldShowRatingFromLocation(location)) location else null
    triggerLocation?.let {
        when {
            // Use native rating if needed
            AppConfigManager.shouldUseNativeRatingPrompt() -> {
                showNativeRating(triggerLocation)
            }
            else -> {
                showSatisfactionPrompt(triggerLocation)
            }
        }
    }
}

/**
 * Checks if rating should be shown based on location and user status
 */
fun Context.shouldShowRatingFromLocation(location: RatingTriggerLocation): Boolean =
    AppConfigManager.getRatingTriggerLocationList()
        .contains(location.value) && !RatingPreferences(this).hasRated()

/**
 * Shows the custom satisfaction prompt dialog
 */
private fun Activity.showSatisfactionPrompt(location: RatingTriggerLocation) {
    SatisfactionPromptDialogFragment.show(this, location)
    // The user is marked rated as soon as the prompt is shown, whatever they answer, so no later
    // location triggers it again.
    RatingPreferences(this).setRated()
}

private fun Activity.showNativeRating(location: RatingTriggerLocation) {
    // Only this path logs the popup view, with the trigger location as its source.
    AnalyticsManager.sendAnalyticsEvent(
        this, "new_rate_popup_pv", JSONObject().apply {
            put("action", "show_popup")
            put("source", location.value)
        }
    )
    GooglePlayStoreUtil.launchInAppReview(this)
    // Marked rated even though the review flow may not show any UI.
    RatingPreferences(this).setRated()
}
