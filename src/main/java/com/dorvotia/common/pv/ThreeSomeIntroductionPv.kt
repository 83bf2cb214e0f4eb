package com.dorvotia.common.pv

import com.dorvotia.common.analytics.AnalyticsManager
import org.json.JSONObject

object ThreeSomeIntroductionPv {
    /**
     * @param leaveType How the introduction was left; only added to the event when not null
     */
    fun sendEvent(
        action: Action,
        leaveType: String? = null
    ) {
        AnalyticsManager.sendAnalyticsEvent(
            "3some_introduction_pv",
            JSONObject().apply {
                put("action", action.value)
                leaveType?.let { put("leave_type", it) }
            }
        )
    }

    enum class Action(val value: String) {
        CONTINUE("continue"),
        LEAVE("leave")
    }
}
