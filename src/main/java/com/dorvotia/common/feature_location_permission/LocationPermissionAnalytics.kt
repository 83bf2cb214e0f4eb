/*
 * Sends location permission screen analytics events through AnalyticsManager, each carrying a
 * source property set to account_creation or login by the constructor flag. Each log method builds
 * a fresh property object, so no JSON is shared between events.
 */
package com.dorvotia.common.feature_location_permission

import com.dorvotia.common.analytics.AnalyticsManager
import org.json.JSONObject

class LocationPermissionAnalytics(private val fromAccountCreation: Boolean) {
    /**
     * Creates shared JSONObject to be used for analytics.
     */
    private fun createSharedProperties(): JSONObject =
        JSONObject().apply {
            put("source", if (fromAccountCreation) "account_creation" else "login")
        }

    fun logSeenEvent() {
        AnalyticsManager.sendAnalyticsEvent(
            eventName = "location_permission_screen_viewed",
            properties = createSharedProperties()
        )
    }

    fun logCtaTappedEvent() {
        AnalyticsManager.sendAnalyticsEvent(
            eventName = "location_permission_cta_tapped",
            properties = createSharedProperties()
        )
    }

    fun logPermissionResultEvent(granted: Boolean) {
        // The boolean picks one of two event names: true logs the granted event, false the denied
        // one.
        val eventName = if (granted) "location_permission_granted" else "location_permission_denied"
        AnalyticsManager.sendAnalyticsEvent(
            eventName = eventName,
            properties = createSharedProperties()
        )
    }
}
