/*
 * Sends the push-notification permission screen's analytics events through AnalyticsManager. Every
 * event carries one `source` property, which comes from the flag passed to the constructor.
 */
package com.dorvotia.common.feature_pn_permission

import com.dorvotia.common.analytics.AnalyticsManager
import org.json.JSONObject

class PnPermissionAnalytics(
    private val fromAccountCreation: Boolean
) {
    /**
     * Builds a new JSONObject on each call: "account_creation" when the flag is true, otherwise
     * "login".
     */
    private fun createSharedProperties(): JSONObject {
        return JSONObject().apply {
            put("source", if (fromAccountCreation) "account_creation" else "login")
        }
    }

    fun logSeenEvent() {
        AnalyticsManager.sendAnalyticsEvent(
            eventName = "pn_permission_screen_viewed",
            properties = createSharedProperties()
        )
    }

    fun logCtaTappedEvent() {
        AnalyticsManager.sendAnalyticsEvent(
            eventName = "pn_permission_cta_tapped",
            properties = createSharedProperties()
        )
    }

    /**
     * Maps the permission result to one of two event names, granted or denied.
     */
    fun logPermissionResultEvent(granted: Boolean) {
        AnalyticsManager.sendAnalyticsEvent(
            eventName = if (granted) "pn_permission_granted" else "pn_permission_denied",
            properties = createSharedProperties()
        )
    }
}
