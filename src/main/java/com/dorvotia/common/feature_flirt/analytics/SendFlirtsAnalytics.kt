/*
 * Sends analytics events for the send-flirt flow about one target profile seen on a given screen.
 * Every event starts from the same shared properties built from the profile and screen. The
 * flirt-sent event also adds the remaining flirt count, the message, the injection reason and the
 * flirt type.
 */
package com.dorvotia.common.feature_flirt.analytics

import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.model.profile.getEventLocationProperty
import com.dorvotia.common.model.profile.getInjectReason
import com.dorvotia.common.screens.Screen

import org.json.JSONObject

class SendFlirtsAnalytics(
    private val screen: Screen,
    private val profile: Profile,
    private val visitorsType: VisitorsDataManager.VisitorsType?
) {
    /**
     * Rebuilt on every call, so each event gets its own object. Location comes from the profile
     * with the screen and the optional visitors type; the other values come straight from profile
     * fields.
     */
    private fun createSendFlirtScreenSharedProperties(): JSONObject {
        return JSONObject().also { properties ->
            properties.put("location", profile.getEventLocationProperty(screen, visitorsType))
            properties.put("internal_id", profile.profileId)
            properties.put("receiver_internal_id", profile.profileId)
            properties.put("days_since_last_active", profile.daysSinceLastActive)
            properties.put("distance_to_user_km", profile.distanceToAccountKm)
        }
    }

    fun logSendFlirtIntroShownEvent() {
        AnalyticsManager.sendAnalyticsEvent(
            "send_flirt_intro_shown",
            createSendFlirtScreenSharedProperties()
        )
    }

    fun logSendFlirtScreenShownEvent() {
        AnalyticsManager.sendAnalyticsEvent(
            "send_flirt_modal_shown",
            createSendFlirtScreenSharedProperties()
        )
    }

    fun logSendFlirtCanceledEvent(){
        AnalyticsManager.sendAnalyticsEvent(
            "flirt_canceled",
            createSendFlirtScreenSharedProperties()
        )
    }

    fun logFlirtSentEvent(flirtMessage: String, flirtType:String) {
        val propertiesToSend = createSendFlirtScreenSharedProperties().also {properties->
            properties.put("flirts_left", VirtualGoodsHelper.getRemainingFlirts()-1)
            properties.put("message", flirtMessage)

            // On the YOU_LIKE screen the reason is fixed to you_liked_page; every other screen
            // asks the profile for its inject reason.
            val injectionReason = if (screen == Screen.YOU_LIKE) "you_liked_page" else profile.getInjectReason(screen)
                properties.put("injection_reason", injectionReason)
                properties.put("flirt_type", flirtType)
        }
        AnalyticsManager.sendAnalyticsEvent("flirt_sent", propertiesToSend)
    }

}
