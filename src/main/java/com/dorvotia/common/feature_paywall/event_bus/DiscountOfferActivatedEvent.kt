/*
 * Wraps a PaywallModel so the offer can be passed along as one event.
 */
package com.dorvotia.common.feature_paywall.event_bus

import com.dorvotia.common.feature_paywall.model.PaywallModel

data class DiscountOfferActivatedEvent(
    val model: PaywallModel,
)
