/*
 * Turns paywall data into screen content: a feature-card drawable, price strings looked up through
 * AvailableSubscriptionProducts from PaywallPricing product ids, and CTA and legal text with fixed
 * fallbacks.
 */
@file:JvmName("PaywallUiHelperKt")

package com.dorvotia.common.feature_paywall.helper

import com.dorvotia.common.R
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.feature_paywall.model.pricing.PaywallPricing
import com.dorvotia.common.feature_paywall.model.ui.PaywallUi
import com.dorvotia.common.feature_paywall.model.ui.feature_card.PaywallFeatureCard
import com.dorvotia.common.iab.data_source.AvailableSubscriptionProducts

/**
 * A PICKS_FILTER origin overrides the card; a null card or an unknown key gives the generic VIP
 * image.
 */
fun PaywallFeatureCard?.getPaywallFeatureCardImage(subscribeVipFrom: SubscribeVipFrom): Int =
    when {
        subscribeVipFrom == SubscribeVipFrom.PICKS_FILTER -> R.drawable.img_filter_paywall
        else -> when (this?.key) {
            "visitors" -> R.drawable.img_paywall_visitors_2
            "flirt" -> R.drawable.img_paywall_flirt_2
            "message" -> R.drawable.img_paywall_message_2
            "load_more_dps" -> R.drawable.img_paywall_load_more_2
            "location" -> R.drawable.img_paywall_location
            else -> R.drawable.img_paywall_vip_2
        }
    }

/**
 * A null id becomes empty before lookup. "/mo" is added only when withPostfix is set and the
 * period number is at most 1, so period 1 gives "price/mo" and period 12 gives the bare price.
 */
fun PaywallPricing.formatFullPrice(oldPrice: Boolean = false, withPostfix: Boolean = false) =
    (if (oldPrice) oldProductId else productId).orEmpty().let {
        val productPeriodNumber = AvailableSubscriptionProducts.getProductPeriodNumber(it)
        val price = AvailableSubscriptionProducts.getLocalizedSubscriptionPriceDisplay(it, 1)
        if (productPeriodNumber > 1 || !withPostfix) price
        else "$price/mo"
    }

/**
 * Empty unless the period number exceeds 1.
 */
fun PaywallPricing.formatPricePerMonth(oldPrice: Boolean = false) =
    (if (oldPrice) oldProductId else productId).orEmpty().let {
        val productPeriodNumber = AvailableSubscriptionProducts.getProductPeriodNumber(it)
        val price = AvailableSubscriptionProducts.getLocalizedSubscriptionPriceDisplay(it)
        if (productPeriodNumber > 1) "$price/mo" else ""
    }

fun PaywallPricing.pricingDisplay(
    oldPrice: Boolean = false,
    postFixForFullPrice: Boolean = false
) = formatFullPrice(
    oldPrice,
    postFixForFullPrice
) to formatPricePerMonth(oldPrice)


/**
 * A null receiver, null text or empty text all yield "Continue".
 */
fun PaywallUi?.getCtaText() =
    this?.ctaText.let { if (it.isNullOrEmpty()) "Continue" else it }

/**
 * Only null falls back here; an empty legalText is kept.
 */
fun PaywallUi?.getLegalTextLabel() =
    this?.legalText ?: "Recurring billing. Cancel anytime.\nIf you choose to purchase a subscription."
