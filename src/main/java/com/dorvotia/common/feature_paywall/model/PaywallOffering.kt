/*
 * Pairs a pricing list with a list of regular paywalls. default() builds a fallback from
 * PaywallPricing.default() and the three default RegularPaywall builders: ads in picks, picks
 * filter and full screen.
 */
package com.dorvotia.common.feature_paywall.model

import com.dorvotia.common.feature_paywall.model.pricing.PaywallPricing

data class PaywallOffering(
    val pricing: List<PaywallPricing>?,
    val paywalls: List<RegularPaywall>?
) {
    companion object {
        fun default() = PaywallOffering(
            pricing = PaywallPricing.default(),
            paywalls = listOf(
                RegularPaywall.defaultAdsInPicks(),
                RegularPaywall.defaultPicksFilter(),
                RegularPaywall.defaultFullScreen(),
            )
        )
    }
}
