/*
 * Sends the profile_strength_introduction_pv analytics event with the chosen action as its only
 * property.
 */
package com.dorvotia.common.pv

import com.dorvotia.common.analytics.AnalyticsManager
import org.json.JSONObject

object ProfileStrengthIntroductionPv {
    fun sendEvent(action: Action) {
        AnalyticsManager.sendAnalyticsEvent(
            "profile_strength_introduction_pv",
            JSONObject().apply {
                put("action", action.value)
            }
        )
    }

    /**
     * Each value is the exact string sent as action.
     */
    enum class Action(val value: String) {
        PHOTOS("photos"),
        VERIFY("verify"),
        BIO("bio"),
        CLOSE("close")
    }
}
