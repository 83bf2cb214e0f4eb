/*
 * Gson-mapped day range for user_on_day triggers; matchesTriggerConditions treats both bounds as
 * inclusive, and the night-time default spans 7 through 3650.
 */
package com.dorvotia.common.feature_paywall.model.settings

import com.google.gson.annotations.SerializedName

data class PaywallTriggerConditionDayRange(
    @SerializedName("start_day")
    val startDay: Int?,

    @SerializedName("end_day")
    val endDay: Int?,
) {
    companion object {

        fun defaultNightTimeOffer(): PaywallTriggerConditionDayRange {
            return PaywallTriggerConditionDayRange(
                7, 3650
            )
        }
    }
}
