/*
 * Pairs an offering's pricing list with its paywalls; both are nullable, so a source may leave
 * either out.
 */
package com.dorvotia.common.feature_paywall.model.offering

import com.dorvotia.common.feature_paywall.model.pricing.PaywallPricing

data class DefaultOffering(
    val pricing: List<PaywallPricing>?,
    val paywalls: List<DefaultPaywall>?
) {
    companion object {
        fun default(): DefaultOffering {
            return DefaultOffering(
                pricing = PaywallPricing.defaultOffer(),
                paywalls = listOf(DefaultPaywall.defaultAdsInPicks(), DefaultPaywall.defaultPicksFilter(), DefaultPaywall.defaultFullScreen())
            )
        }
    }
}
