package com.dorvotia.common.feature_paywall.model

/**
 * The property form of [getDiscountOfferId], as its callers read it.
 */
val PaywallModel.discountOfferId: String?
    get() = getDiscountOfferId()
