/*
 * Holds paywall display settings that Gson maps from snake_case JSON keys, and turns a pricing
 * tier into a primary and a secondary price string. The period count and the localized prices come
 * from AvailableSubscriptionProducts, looked up by the tier's sku.
 */
package com.dorvotia.common.model

import com.dorvotia.common.iab.data_source.AvailableSubscriptionProducts
import com.google.gson.annotations.SerializedName

data class PaywallCustomizationInfo(
    @field:SerializedName("title_text")
    val titleText: String,
    @field:SerializedName("show_full_price_only")
    val showFullPriceOnly: Boolean,
    @field:SerializedName("full_price_shows_first")
    val fullPriceShowsFirst: Boolean // swapped position of short_duration and full price
) {
    fun getPricingDisplay(pricingTier: PaywallPricingTierModel): Pair<String, String> {
        val durationCount = AvailableSubscriptionProducts.getProductPeriodNumber(pricingTier.sku)
        val monthlyPrice = AvailableSubscriptionProducts.getLocalizedSubscriptionPriceDisplay(pricingTier.sku)
        val durationPrice = monthlyPrice + pricingTier.shortDurationText
        val standardPrice = AvailableSubscriptionProducts.getLocalizedSubscriptionPriceDisplay(pricingTier.sku, 1)
        // showFullPriceOnly is checked first, so it overrides fullPriceShowsFirst. For the default
        // 3-month tier it gives standardPrice followed by "/3mo".
        val primary = when {
            showFullPriceOnly -> standardPrice + pricingTier.shortDurationTextDivided
            fullPriceShowsFirst -> if (durationCount > 1) standardPrice else standardPrice + pricingTier.shortDurationText
            else -> durationPrice
        }
        val secondary = when {
            // Single-period products, or full-price-only mode, get an empty second string.
            // Otherwise the parentheses hold whichever price the first string did not show.
            showFullPriceOnly || durationCount <= 1 -> ""
            else -> "(${if (fullPriceShowsFirst) durationPrice else standardPrice})"
        }
        return Pair(primary, secondary)
    }

    companion object {
        fun createDefault() = PaywallCustomizationInfo(
            titleText = "",
            showFullPriceOnly = true,
            fullPriceShowsFirst = true
        )
    }
}
