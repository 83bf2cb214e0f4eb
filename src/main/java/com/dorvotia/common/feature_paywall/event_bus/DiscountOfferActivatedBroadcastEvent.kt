/*
 * Event carrying the PaywallModel for an activated discount offer.
 */
package com.dorvotia.common.feature_paywall.event_bus

import com.dorvotia.common.feature_paywall.model.PaywallModel

data class DiscountOfferActivatedBroadcastEvent(
    val model: PaywallModel
)
