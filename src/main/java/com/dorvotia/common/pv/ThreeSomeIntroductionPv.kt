package com.dorvotia.common.pv

import com.dorvotia.common.analytics.AnalyticsManager
import org.json.JSONObject

/**
 * Page view events of the group play (3some) introduction modal, all under one event name and
 * told apart by the "action" value.
 */
object ThreeSomeIntroductionPv {

    enum class Action(val value: String) {
        CONTINUE("continue"),
        LEAVE("leave"),
    }

    /**
     * The leave type, such as "hardware_button", is sent only when given.
     */
    fun sendEvent(action: Action, leaveType: String? = null) {
        AnalyticsManager.sendAnalyticsEvent(
            "three_some_introduction_pv",
            JSONObject().apply {
                put("action", action.value)
                leaveType?.let { put("leave_type", it) }
            }
        )
    }
}
