/*
 * Picks the card a paywall leads with: the first of its own feature cards, or else the first
 * default card for the paywall source.
 */
package com.dorvotia.common.feature_paywall.model.ui.feature_card

import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.feature_paywall.model.ui.PaywallUi

@PaywallFeatureCard.Companion.FeatureCardKey
fun PaywallUi.getFirstFeatureCard(subscribeVipFrom: SubscribeVipFrom): PaywallFeatureCard {
    return featureCards?.takeIf {
        it.isNotEmpty()
    }?.first() ?: run {
        // Reached when featureCards is null or empty; each branch's list is non-empty, so first()
        // cannot throw.
        when (subscribeVipFrom) {
            SubscribeVipFrom.ADS_IN_PICKS ->
                PaywallFeatureCard.defaultAdsInPicksFeatureCards()

            SubscribeVipFrom.PICKS_FILTER ->
                PaywallFeatureCard.defaultPicksFilterFeatureCards()

            else ->
                PaywallFeatureCard.defaultFullScreenFeatureCards()
        }.first()
    }
}
