/*
 * Chooses the tiers a paywall shows and the one it selects first, falling back to the built-in
 * lists in PaywallPricing when config gives none. Preselection is found with preselected == true,
 * so null and false both count as not selected.
 */
package com.dorvotia.common.feature_paywall.model.pricing

import com.dorvotia.common.feature_paywall.model.PaywallModel
import com.dorvotia.common.feature_paywall.model.offering.DefaultOffering
import com.dorvotia.common.feature_paywall.model.offering.DiscountOffering

fun DefaultOffering?.getPricingTiers() =
    this?.pricing ?: PaywallPricing.defaultOffer()


val PaywallModel.preselectedPricing: PaywallPricing?
    get() = paywallPricingList.firstOrNull {
        it.preselected == true
    }

val PaywallModel.nonPreselectedPricing: List<PaywallPricing>
    get() = paywallPricingList
        .filterNot { it.preselected == true }

val PaywallModel.preselectedProductId: String
    get() {
        return preselectedPricing?.productId.orEmpty()
    }

val PaywallModel.preselectedPricingHighlightText: String
    get() {
        return preselectedPricing?.highlightText.orEmpty()
    }

/**
 * Maps an offer key to its built-in tiers; a null or unknown key returns defaultOffer.
 */
fun String?.defaultDiscountPricing(): List<PaywallPricing> {
    return when (this) {
        "7d_returning_offer" -> PaywallPricing.defaultReturningOffer()
        "new_user_limited_offer" -> PaywallPricing.defaultNewUserOffer()
        "night_time_offer_for_active_user" -> PaywallPricing.defaultNightTimeOffer()
        else -> PaywallPricing.defaultOffer()
    }
}

/**
 * Skips offerings with null pricing and concatenates the rest in order; an empty result stays
 * empty and does not fall back to the default tiers.
 */
fun List<DiscountOffering>.getPricingTiers(): List<PaywallPricing> {
    return mapNotNull { it.pricing }.flatten()
}
