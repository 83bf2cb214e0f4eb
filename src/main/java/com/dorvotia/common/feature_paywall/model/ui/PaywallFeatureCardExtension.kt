package com.dorvotia.common.feature_paywall.model.ui

import com.dorvotia.common.feature_paywall.location.ShowPaywallFrom

// Falls back to the default cards for the paywall source when none are configured
fun PaywallUi.getFirstFeatureCard(showPaywallFrom: ShowPaywallFrom): PaywallFeatureCard {
    // A configured non-empty list is used directly. The first() after the when applies only to the
    // fallback lists, which are never empty.
    return featureCards?.takeIf { it.isNotEmpty() }?.first() ?: when (showPaywallFrom) {
        ShowPaywallFrom.DPS_FILTER -> PaywallFeatureCard.defaultPicksFilterFeatureCards()
        ShowPaywallFrom.ADS_IN_PICKS -> PaywallFeatureCard.defaultAdsInPicksFeatureCards()
        else -> PaywallFeatureCard.defaultFullScreenFeatureCards()
    }.first()
}
