/*
 * Gson maps snake_case JSON keys onto these nullable title, subtitle and price-order fields, and a
 * key missing from the JSON leaves its field null.
 */
package com.dorvotia.common.feature_paywall.model.legacy

import com.google.gson.annotations.SerializedName

data class PaywallCustomizationInfo(
    @SerializedName("title_text")
    val titleText: String?,
    @SerializedName("subtitle_text")
    val subtitleText: String?,
    @SerializedName("show_full_price_only")
    val showFullPriceOnly: Boolean?,
    @SerializedName("full_price_shows_first")
    val fullPriceShowsFirst: Boolean?
) {
    companion object {
        /**
         * Fallback values are empty texts and the full price listed first.
         */
        fun default() = PaywallCustomizationInfo(
            titleText = "",
            subtitleText = "",
            showFullPriceOnly = false,
            fullPriceShowsFirst = true
        )
    }
}
