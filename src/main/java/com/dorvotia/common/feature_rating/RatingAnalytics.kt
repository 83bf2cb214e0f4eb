/*
 * Sends rating-prompt analytics events through AnalyticsManager, each as an event name plus a
 * JSONObject of properties. Most events share properties built from the prompt style and trigger
 * location passed to the constructor, so one instance describes one prompt showing. The two in-app
 * review outcome events carry only a fixed description. Per-event keys such as the star rating or
 * comment text are added on top of the shared ones.
 */
package com.dorvotia.common.feature_rating

import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.feature_rating.ui.RatingPromptStyle
import org.json.JSONObject

/**
 * JSON key under which the trigger location's value is reported.
 */
private const val CURRENT_TRIGGER_LOCATION = "trigger"

internal class RatingAnalytics(
    private val location: RatingTriggerLocation?,
    private val style: RatingPromptStyle
) {
    fun sendNativeRatingPromptShownEvent() {
        val sharedProperties = createSharedProperties()
        sharedProperties.put("action", "show_popup")
        AnalyticsManager.sendAnalyticsEvent("new_rate_popup_pv", sharedProperties)
    }

    fun sendRequestNativeRatingPromptFailedEvent() {
        val sharedProperties = JSONObject().apply {
            put("description", "in-app-review did not shows on screen, and Google did not provide any reason for it ...")
        }
        AnalyticsManager.sendAnalyticsEvent("in_app_review_failed", sharedProperties)
    }

    fun sendNativeRatingPromptCompletedEvent() {
        val sharedProperties = JSONObject().apply {
            put("description", "user has complete the in-app-review, but according to Google document, we are not able to know the user was rated or canceled, or event the in-app-review was shown or not ...")
        }
        AnalyticsManager.sendAnalyticsEvent("in_app_review_complete", sharedProperties)
    }

    /**
     * Adds star_rating next to the shared type and trigger keys, passing stars through unchecked.
     */
    fun sendSatisPromptSubmitRatingEvent(stars: Int) {
        val sharedProperties = createSharedProperties()
        sharedProperties.put("star_rating", stars)
        AnalyticsManager.sendAnalyticsEvent("satisfaction_prompt_submitted", sharedProperties)
    }

    fun sendSatisPromptSubmitCommentEvent(comment: String) {
        val sharedProperties = createSharedProperties()
        sharedProperties.put("text", comment)
        AnalyticsManager.sendAnalyticsEvent("satisfaction_feedback_text_submitted", sharedProperties)
    }

    fun sendAppStoreOpenedEvent() {
        AnalyticsManager.sendAnalyticsEvent("open_app_store_to_rate", createSharedProperties())
    }

    fun sendCustomPromptShownEvent() {
        AnalyticsManager.sendAnalyticsEvent("satisfaction_prompt_shown", createSharedProperties())
    }

    fun sendCustomPromptDismissedEvent() {
        AnalyticsManager.sendAnalyticsEvent("satisfaction_prompt_dismissed", createSharedProperties())
    }

    /**
     * Builds a new object on each call, so keys added for one event never reach later events. With
     * a null location, org.json's put with a null value leaves the trigger key out, so the object
     * holds only the type key.
     */
    private fun createSharedProperties(): JSONObject = JSONObject().apply {
        put("type", style.value)
        put(CURRENT_TRIGGER_LOCATION, location?.value)
    }
}
