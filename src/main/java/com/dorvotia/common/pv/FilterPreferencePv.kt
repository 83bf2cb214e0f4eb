/*
 * Sends analytics events that all use the event name "filter_preference_pv", each tagged with an
 * "action" value from Action plus any fields that action needs. Each send method builds a new
 * JSONObject and passes it straight to AnalyticsManager.sendAnalyticsEvent, so nothing is kept
 * between calls and they can be called in any order.
 */
package com.dorvotia.common.pv

import com.dorvotia.common.analytics.AnalyticsManager
import org.json.JSONObject

object FilterPreferencePv {

    enum class Action(val value: String) {
        OPEN_TO_THREE_SOME("open_to_3some"),
        MY_PARTNER("my_partner"),
        PARTNER_OPTIONS("partner_options"),
        LEAVE("leave"),
    }

    fun sendSelected3SomeEnabledEvent(isThreeSomeEnabled: Boolean) {
        AnalyticsManager.sendAnalyticsEvent(
            "filter_preference_pv",
            JSONObject().apply {
                put("action", Action.OPEN_TO_THREE_SOME.value)
                // The Boolean becomes a ThreeSomeEnabled string, so true sends open_to_3some =
                // "yes" and false sends "no".
                put("open_to_3some", if (isThreeSomeEnabled) ThreeSomeEnabled.YES.value else ThreeSomeEnabled.NO.value)
            }
        )
    }

    fun sendSelected3SomePartnerEvent() {
        AnalyticsManager.sendAnalyticsEvent(
            "filter_preference_pv",
            JSONObject().apply {
                put("action", Action.MY_PARTNER.value)
            }
        )
    }

    fun sendSelected3SomePartnerOptionsEvent() {
        AnalyticsManager.sendAnalyticsEvent(
            "filter_preference_pv",
            JSONObject().apply {
                put("action", Action.PARTNER_OPTIONS.value)
            }
        )
    }

    enum class LeaveType(val value: String) {
        BACK_BUTTON("back_button"),
        HARDWARE_BUTTON("hardware_button"),
    }

    /**
     * Reports leaving with action "leave"; leave_type records whether the on-screen back button or
     * the hardware button was used.
     */
    fun sendBackEvent(leaveType: LeaveType) {
        AnalyticsManager.sendAnalyticsEvent(
            "filter_preference_pv",
            JSONObject().apply {
                put("action", Action.LEAVE.value)
                put("leave_type", leaveType.value)
            }
        )
    }

    enum class ThreeSomeEnabled(val value: String) {
        YES("yes"),
        NO("no"),
    }

}
