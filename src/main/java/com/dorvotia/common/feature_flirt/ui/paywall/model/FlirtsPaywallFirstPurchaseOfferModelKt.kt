/*
 * Null-safe accessors that return the offer's configured value and fall back to the companion
 * defaults when the model or the field is null.
 */
@file:JvmName("FlirtsPaywallFirstPurchaseOfferModelKt")

package com.dorvotia.common.feature_flirt.ui.paywall.model

fun FlirtsPaywallFirstPurchaseOfferModel?.isEnabled(): Boolean {
    return this?.enabled ?: FlirtsPaywallFirstPurchaseOfferModel.DEFAULT_ENABLED
}

fun FlirtsPaywallFirstPurchaseOfferModel?.getShownCountModulo(): Int {
    return this?.shownCountModulo ?: FlirtsPaywallFirstPurchaseOfferModel.DEFAULT_SHOW_COUNT_MODULO
}
