/*
 * Holds one subscription pricing tier as Gson reads it from JSON, with JSON keys mapped to
 * properties through SerializedName, and supplies a fixed list of three tiers from default().
 * Every field is nullable, so a JSON object missing a key gives null for that field rather than
 * failing.
 */
package com.dorvotia.common.feature_paywall.model.legacy

import com.google.gson.annotations.SerializedName

data class PaywallPricingTierModel(
        @SerializedName(value = "duration_text") val durationText: String?,
        @SerializedName(value = "short_duration_text") val shortDurationText: String?,
        @SerializedName(value = "short_duration_text_divided_android") val shortDurationTextDivided: String?,
        @SerializedName(value = "iap_id_android") val sku: String?,
        val highlight: Boolean?,
) {
    companion object {
        /**
         * Builds a new list on each call, with positional arguments in constructor order (duration
         * text, short text, divided text, sku); only the "3 Months" tier sets highlight to true,
         * and its divided text is "/3mo" while its short text stays "/mo".
         */
        fun default(): List<PaywallPricingTierModel> {
            return listOf(
                    PaywallPricingTierModel(
                            "1 Month",
                            "/mo",
                            "/mo",
                            "1monthsub22.99",
                            highlight = false
                    ),
                    PaywallPricingTierModel(
                            "3 Months",
                            "/mo",
                            "/3mo",
                            "3monthsub29.97",
                            highlight = true
                    ),
                    PaywallPricingTierModel(
                            "12 Months",
                            "/mo",
                            "/12mo",
                            "1yearsub95.88",
                            highlight = false
                    ),
            )
        }
    }
}
