/*
 * Gson-mapped text and price-display options for the paywall. Every field is nullable, because
 * Gson can leave fields that are absent from the JSON as null. `default()` gives empty title and
 * subtitle, does not limit the display to the full price, and puts the full price first.
 */
package com.dorvotia.common.feature_paywall.model

import com.google.gson.annotations.SerializedName

data class PaywallCustomizationInfo(
    @SerializedName("title_text")
    val titleText: String?,
    @SerializedName("subtitle_text")
    val subtitleText: String?,
    @SerializedName("show_full_price_only")
    val showFullPriceOnly: Boolean?,
    @SerializedName("full_price_shows_first")
    val fullPriceShowsFirst: Boolean?,
) {
    companion object {
        fun default(): PaywallCustomizationInfo =
            PaywallCustomizationInfo(
                titleText = "",
                subtitleText = "",
                showFullPriceOnly = false,
                fullPriceShowsFirst = true,
            )
    }
}
