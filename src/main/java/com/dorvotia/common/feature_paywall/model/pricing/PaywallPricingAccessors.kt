package com.dorvotia.common.feature_paywall.model.pricing

import com.dorvotia.common.feature_paywall.model.PaywallModel
import com.dorvotia.common.feature_paywall.model.offering.DefaultOffering

// Other forms of the declarations in PaywallPricingExtension.kt, as their callers use them.

val DefaultOffering?.pricingTiers: List<PaywallPricing>
    get() = getPricingTiers()

fun PaywallModel.getPreselectedProductId(): String = preselectedProductId

fun getPreselectedPricingHighlightText(paywallModel: PaywallModel): String = paywallModel.preselectedPricingHighlightText
