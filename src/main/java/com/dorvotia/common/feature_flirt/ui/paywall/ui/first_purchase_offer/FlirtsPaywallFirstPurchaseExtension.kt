/*
 * Nullable-receiver properties that give each offer field a fallback when the model or the field
 * is null, so callers can read a missing model directly. Inside each getter the member property of
 * the same name is read, because members win over extensions, so the getters do not call
 * themselves.
 */
package com.dorvotia.common.feature_flirt.ui.paywall.ui.first_purchase_offer

import com.dorvotia.common.feature_flirt.ui.paywall.model.FlirtsPaywallFirstPurchaseOfferModel

val FlirtsPaywallFirstPurchaseOfferModel?.uiVariant: String
    get() {
        return this?.paywallId ?: "flirt_first_offer_v1"
    }

val FlirtsPaywallFirstPurchaseOfferModel?.titleText: String
    get() {
        return this?.titleText ?: "Send a Flirt to <name>\nand get noticed"
    }

val FlirtsPaywallFirstPurchaseOfferModel?.bodyText: String
    get() {
        return this?.bodyText ?: "And increase your chances of matching by 10x."
    }

/**
 * The fallback count of 1 goes with the fallback product id below; the two are used together when
 * building the product and the price label.
 */
val FlirtsPaywallFirstPurchaseOfferModel?.flirtCount: Int
    get() {
        return this?.flirtCount ?: 1
    }

val FlirtsPaywallFirstPurchaseOfferModel?.productId: String
    get() {
        return this?.productId ?: "flirt_1p_1.99"
    }

val FlirtsPaywallFirstPurchaseOfferModel?.ctaText: String
    get() {
        return this?.ctaText ?: "Continue"
    }

/**
 * The fallback holds HTML anchor markup rather than plain text.
 */
val FlirtsPaywallFirstPurchaseOfferModel?.legalText: String
    get() {
        return this?.legalText ?: "<a href=\"https://www.app.example/terms\">Terms of Service</a> and <a href=\"https://www.app.example/privacy\">Privacy Policy</a>"
    }
