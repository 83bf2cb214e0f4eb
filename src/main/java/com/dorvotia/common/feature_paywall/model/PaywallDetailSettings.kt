/*
 * Gson-mapped wrapper around the paywall trigger conditions. `default()` nests
 * `AdsInPicksTriggerConditions.default()` so that a fallback always carries triggers.
 */
package com.dorvotia.common.feature_paywall.model

import com.google.gson.annotations.SerializedName

data class PaywallDetailSettings(
    @SerializedName("trigger_conditions")
    val triggerConditions: AdsInPicksTriggerConditions?,
) {
    companion object {
        fun default() =
            PaywallDetailSettings(
                AdsInPicksTriggerConditions.default(),
            )
    }
}
