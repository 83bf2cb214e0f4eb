/*
 * Maps a feature key to its header drawable and builds the per-month price label for a pricing
 * tier.
 */
package com.dorvotia.common.feature_paywall

import com.dorvotia.common.R
import com.dorvotia.common.iab.data_source.AvailableSubscriptionProducts
import com.dorvotia.common.model.PaywallPricingTierModel

object PaywallUiHelper {
    /**
     * Any key not listed here, including "vip" and "potential_matches", gets the VIP image.
     */
    fun getHeaderImage(key: String) = when (key) {
        "potential_matches_with_photos" -> R.drawable.img_paywall_protential_matches
        "load_more_dps" -> R.drawable.img_paywall_load_more_2
        "flirt" -> R.drawable.img_paywall_flirt_2
        "location" -> R.drawable.img_paywall_location
        "visitors" -> R.drawable.img_paywall_visitors_2
        "message" -> R.drawable.img_paywall_message_2
        "snap_filter" -> R.drawable.img_paywall_filter_2
        else -> R.drawable.img_paywall_vip_2
    }

    /**
     * The localized price and shortDurationText are joined with no separator, so any spacing has
     * to come from shortDurationText.
     */
    fun getPerMonthPrice(model: PaywallPricingTierModel): String =
            AvailableSubscriptionProducts.getLocalizedSubscriptionPriceDisplay(model.sku) + model.shortDurationText
}
