/*
 * Describes one subscription tier shown on the paywall, mapped by Gson from snake_case keys. The
 * sku holds the Android product id, and a highlight flag marks one tier. The companion builds a
 * default list of three tiers.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class PaywallPricingTierModel(
    @field:SerializedName("duration_text")
    val durationText: String,
    @field:SerializedName("short_duration_text")
    val shortDurationText: String,
    @field:SerializedName("short_duration_text_divided_android")
    val shortDurationTextDivided: String,
    @field:SerializedName("iap_id_android")
    val sku: String,
    val highlight: Boolean,
) {
    companion object {
        /**
         * Every default tier uses "/mo" as shortDurationText but a divided suffix that matches its
         * period, such as "/12mo" for the yearly sku. Only the 3-month tier is highlighted.
         */
        fun createDefaultPricingTierList(): List<PaywallPricingTierModel> {
            return listOf(
                PaywallPricingTierModel(durationText = "1 Month", shortDurationText = "/mo", shortDurationTextDivided = "/mo", sku = "1monthsubnotrial", highlight = false),
                PaywallPricingTierModel(durationText = "3 Months", shortDurationText = "/mo", shortDurationTextDivided = "/3mo", sku = "3monthsub29.97", highlight = true),
                PaywallPricingTierModel(durationText = "12 Months", shortDurationText = "/mo", shortDurationTextDivided = "/12mo", sku = "1yearsub95.88", highlight = false),
            )
        }
    }
}
