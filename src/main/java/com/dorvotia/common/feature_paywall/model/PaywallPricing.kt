/*
 * Holds one purchasable pricing option for a paywall, with SerializedName mapping snake_case JSON
 * keys onto properties that are all nullable, so absent keys leave nulls. The companion builds
 * three built-in options and a list of their product ids, both drawn from the same id constants so
 * they stay in step.
 */
package com.dorvotia.common.feature_paywall.model

import com.google.gson.annotations.SerializedName

data class PaywallPricing(@SerializedName("iap_id") val productId: String?, @SerializedName("duration_text") val durationText: String?, @SerializedName("billing_period_suffix") val billingPeriodSuffix: String?, val preselected: Boolean?, @SerializedName("highlight_text") val highlightText: String?, @SerializedName("highlight_sub_text") val highlightSubText: String?) {
    companion object {
        const val DEFAULT_PRODUCT_ID_1_MONTH = "1monthsub22.99"
        const val DEFAULT_PRODUCT_ID_3_MONTHS = "3monthsub29.97"
        const val DEFAULT_PRODUCT_ID_1_YEAR = "1yearsub95.88"
        const val DEFAULT_HIGHLIGHT_TEXT = "69% OFF"
        const val DEFAULT_HIGHLIGHT_SUBTEXT = "POPULAR"

        /**
         * Returns the three default ids in the same order that default_() lists its options: one
         * month, three months, one year.
         */
        fun defaultProductIdSet() = listOf(DEFAULT_PRODUCT_ID_1_MONTH, DEFAULT_PRODUCT_ID_3_MONTHS,DEFAULT_PRODUCT_ID_1_YEAR)

        /**
         * Only the three-month option is preselected and carries the highlight texts; the other
         * two leave both highlight fields null.
         */
        fun default_() = listOf(
                PaywallPricing(productId = DEFAULT_PRODUCT_ID_1_MONTH, durationText = "1 Month",billingPeriodSuffix = "/mo", preselected = false, highlightSubText = null, highlightText = null),
                PaywallPricing(productId = DEFAULT_PRODUCT_ID_3_MONTHS, durationText = "3 Months",billingPeriodSuffix = "/3mo", preselected = true, highlightSubText = DEFAULT_HIGHLIGHT_SUBTEXT,highlightText = DEFAULT_HIGHLIGHT_TEXT),
                PaywallPricing(productId = DEFAULT_PRODUCT_ID_1_YEAR, durationText = "12 Months",billingPeriodSuffix = "/12mo", preselected = false, highlightText = null, highlightSubText = null))
    }
}
