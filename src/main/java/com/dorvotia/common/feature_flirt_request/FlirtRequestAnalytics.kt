/*
 * Sends the flirt request modal's analytics events, each under a fixed event name with a JSON
 * property object, through AnalyticsManager. Every event carries "source", taken from the entry's
 * string value. Five events also add the sender's profile id as "from_user_id". The dismiss-all
 * event adds the button type and the seen and unseen counts instead.
 */
package com.dorvotia.common.feature_flirt_request

import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.model.matches.MatchApiModel

import org.json.JSONObject

class FlirtRequestAnalytics(private val entry: FlirtRequestEntry) {

    private fun createSharedProperties() = JSONObject().apply { put("source", entry.value) }

    /**
     * Adds "from_user_id" on top of "source". With org.json, putting a null value removes the key,
     * so a null id leaves the event with only "source".
     */
    private fun createSharedPropertiesWithProfileId(id: String?): JSONObject {
        return createSharedProperties().apply {
            put("from_user_id", id)
        }
    }

    /**
     * The safe-call chain turns a null model or a null sender into a null id, so this overload
     * never throws on missing data.
     */
    private fun createSharedPropertiesWithProfileId(model: MatchApiModel?): JSONObject {
        return createSharedPropertiesWithProfileId(model?.sender?.profileId)
    }

    fun sendModalShownEvent(model: MatchApiModel?) =
        AnalyticsManager.sendAnalyticsEvent(
            "flirt_request_modal_shown",
            createSharedPropertiesWithProfileId(model)
        )

    fun sendPermanentDeclineModalShownEvent(model: MatchApiModel) =
        AnalyticsManager.sendAnalyticsEvent(
            "flirt_request_modal_decline_confirmation_shown",
            createSharedPropertiesWithProfileId(model)
        )

    fun sendAcceptFlirtRequestEvent(model: MatchApiModel) =
        AnalyticsManager.sendAnalyticsEvent(
            "flirt_request_modal_accept_tapped",
            createSharedPropertiesWithProfileId(model)
        )

    fun sendDeclineEvent(model: MatchApiModel?) =
        AnalyticsManager.sendAnalyticsEvent(
            "flirt_request_modal_decline_tapped",
            createSharedPropertiesWithProfileId(model)
        )

    /**
     * The counts are expected to come from FlirtRequestsViewModel.getSeenAndNotSeenCounts.
     */
    fun sendDismissAllEvent(
        fromHardwareBackButton: Boolean,
        seenCount: Int,
        notSeenCount: Int
    ) =
        AnalyticsManager.sendAnalyticsEvent(
            "flirt_request_modal_cancel_all_tapped",
            createSharedProperties().apply {
                // For example, closing with the hardware back button records "hardware", and the
                // in-app cancel button records "in_app".
                put("button_type", if (fromHardwareBackButton) "hardware" else "in_app")
                put("seen_requests_number", seenCount)
                put("not_seen_requests_number", notSeenCount)
            }
        )
}
