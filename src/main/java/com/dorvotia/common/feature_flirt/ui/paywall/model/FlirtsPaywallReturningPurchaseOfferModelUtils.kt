/*
 * Null-safe readers for the returning-offer model that accept a null receiver, so the nullable
 * parser result can be passed straight in. A null model or a null field both fall back to the
 * companion default. The JvmName annotation fixes the class name that Java callers see.
 */
@file:JvmName("FlirtsPaywallReturningPurchaseOfferModelKt")

package com.dorvotia.common.feature_flirt.ui.paywall.model

fun FlirtsPaywallReturningPurchaseOfferModel?.isEnabled(): Boolean =
    this?.enabled ?: FlirtsPaywallReturningPurchaseOfferModel.DEFAULT_ENABLED

fun FlirtsPaywallReturningPurchaseOfferModel?.getLifetimePurchaseCountEquals(): Int =
    this?.lifetimePurchaseCountEquals ?: FlirtsPaywallReturningPurchaseOfferModel.DEFAULT_LIFETIME_PURCHASES_COUNT_EQUALS

/**
 * Widens either source to Double. A missing threshold gives 12.0, and a parsed 6.5 stays 6.5.
 */
fun FlirtsPaywallReturningPurchaseOfferModel?.getFlirtBalanceExhaustedHoursThreshold(): Double =
    (this?.flirtBalanceExhaustedHoursThreshold ?: FlirtsPaywallReturningPurchaseOfferModel.DEFAULT_FLIRT_BALANCE_EXHAUSTED_HOURS_THRESHOLD).toDouble()
