/*
 * Describes one pricing tier for a paywall, mapping snake_case JSON keys onto nullable properties,
 * including Android-specific keys for the divided suffix and the product id. The companion's
 * default_() returns three built-in tiers.
 */
package com.dorvotia.common.feature_paywall.model

import com.google.gson.annotations.SerializedName

data class PaywallPricingTierModel(
    @SerializedName(value = "duration_text")
    val durationText: String?,
    @SerializedName(value = "short_duration_text")
    val shortDurationText: String?,
    @SerializedName(value = "short_duration_text_divided_android")
    val shortDurationTextDivided: String?,
    @SerializedName(value = "iap_id_android")
    val sku: String?,
    val highlight: Boolean?
) {
    companion object {
        /**
         * The skus repeat the literal ids held in PaywallPricing's constants rather than
         * referencing them, so a change to one has to be copied by hand. shortDurationText is
         * "/mo" for all three tiers, while the divided suffix names the whole period. Only the
         * three-month tier is highlighted.
         */
        fun default_() = listOf(
            PaywallPricingTierModel(
                durationText = "1 Month",
                shortDurationText = "/mo",
                shortDurationTextDivided = "/mo",
                sku = "1monthsub22.99",
                highlight = false

            ),
            PaywallPricingTierModel(
                durationText = "3 Months",
                shortDurationText = "/mo",
                shortDurationTextDivided = "/3mo",
                sku = "3monthsub29.97",
                highlight = true

            ), PaywallPricingTierModel(
                durationText = "12 Months",
                shortDurationText = "/mo",
                shortDurationTextDivided = "/12mo",
                sku = "1yearsub95.88",
                highlight = false

            )
        )

    }


}
