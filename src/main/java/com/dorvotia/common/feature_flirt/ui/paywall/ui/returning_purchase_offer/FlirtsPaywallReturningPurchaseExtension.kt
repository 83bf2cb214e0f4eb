/*
 * Supplies a value for each field of a possibly null returning-purchase offer model, so paywall UI
 * can read any field without null checks. Each getter returns the model's field when both the
 * receiver and that field are non-null, and a fixed default otherwise.
 */
package com.dorvotia.common.feature_flirt.ui.paywall.ui.returning_purchase_offer

import com.dorvotia.common.feature_flirt.ui.paywall.model.FlirtsPaywallReturningPurchaseOfferModel

fun FlirtsPaywallReturningPurchaseOfferModel?.getUiVariant(): String {
    return this?.paywallId ?: "flirt_returning_users_v1"
}

fun FlirtsPaywallReturningPurchaseOfferModel?.getDiscountBadgeText(): String {
    // The default badge text has an embedded newline, so it renders on two lines.
    return this?.discountBadgeText ?: "50%\nOFF"
}

fun FlirtsPaywallReturningPurchaseOfferModel?.getTitleText(): String {
    return this?.titleText ?: "Get noticed with Flirts"
}

fun FlirtsPaywallReturningPurchaseOfferModel?.getBodyText(): String {
    return this?.bodyText
        ?: "Get another package of Flirts at the lowest price possible"
}

fun FlirtsPaywallReturningPurchaseOfferModel?.getFlirtCount(): Int {
    return this?.flirtCount ?: 20
}

fun FlirtsPaywallReturningPurchaseOfferModel?.getProductId(): String {
    return this?.productId ?: "flirts_20p_14.99"
}

fun FlirtsPaywallReturningPurchaseOfferModel?.getDiscountValue(): Double {
    return this?.discountValue ?: 0.50
}

fun FlirtsPaywallReturningPurchaseOfferModel?.getCtaText(): String {
    return this?.ctaText ?: "Continue"
}

fun FlirtsPaywallReturningPurchaseOfferModel?.getLegalText(): String {
    // The default legal text is HTML anchor markup, so it shows as links only in an HTML-aware
    // view.
    return this?.legalText
        ?: "<a href=\"https://www.app.example/terms\">Terms of Service</a> and <a href=\"https://www.app.example/privacy\">Privacy Policy</a>"
}

fun FlirtsPaywallReturningPurchaseOfferModel?.getOfferDurationMinutes(): Int {
    // This is the only getter that also checks range: zero or negative falls back to 60. For
    // example, 0 gives 60, -5 gives 60 and 30 gives 30.
    return this?.offerDurationMinutes?.takeIf { it > 0 } ?: 60
}
