/*
 * Reads price, currency and offer data out of ProductDetails by branching on product type.
 * Subscriptions use the first pricing phase of the first subscription offer, and one-time products
 * use a one-time offer. Missing data gives null, an empty string or a default of one month. Yearly
 * detection and the month count both read the phase's billingPeriod text.
 */
package com.dorvotia.common.iab.extension

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails
import com.android.billingclient.api.ProductDetails.PricingPhase
import java.util.Currency
import java.util.Locale

// region Check
/** 判断是否为订阅产品 */
internal fun ProductDetails.isSubscription(): Boolean {
    return productType == BillingClient.ProductType.SUBS
}
// endregion

// region Token
/** 获取 token */
internal val ProductDetails.offerToken: String? get() {
    // Subscriptions take the token of the first subscription offer, and other products take the
    // token of the first one-time offer.
    val token = if (isSubscription()) {
        subscriptionOfferDetails?.firstOrNull()?.offerToken
    } else {
        getOneTimePurchaseOffer()?.offerToken
    }
    return token
}
// endregion


// region Currency Code and Price
/**
 * 根据不同产品的订阅类型，返回不同的 [ProductDetails] 价格和货币代码
 *
 * @return (productCurrencyCode, price)
 */
internal val ProductDetails.currencyCodeAndPrice: Pair<String, Double>? get() {
    return if (isSubscription()) {
        val subscription = getSubscriptionPricingPhase() ?: return null
        val price = subscription.priceAmountMicros.priceAmountMicrosToPriceDisplay()
        Pair(subscription.priceCurrencyCode, price)
    } else {
        // Reads the single oneTimePurchaseOfferDetails property, not the list entry that
        // getOneTimePurchaseOffer returns.
        val oneTimePurchaseOffer = oneTimePurchaseOfferDetails ?: return null

        val price = oneTimePurchaseOffer.priceAmountMicros.priceAmountMicrosToPriceDisplay()
        Pair(oneTimePurchaseOffer.priceCurrencyCode, price)
    }
}

/** 获取应用内商店 [ProductDetails] 的货币代码 */
internal fun ProductDetails.getCurrencyCode(): String? {
    return if (isSubscription()) {
        return getSubscriptionPricingPhase()?.priceCurrencyCode
    } else {
        val oneTimePurchaseOffer = oneTimePurchaseOfferDetails ?: return null
        oneTimePurchaseOffer.priceCurrencyCode
    }
}

/** 获取应用内商店 [ProductDetails] 的价格 */
internal fun ProductDetails.getFormattedPrice(): String? {
    return if (isSubscription()) {
        getSubscriptionPricingPhase()?.formattedPrice
    } else {
        getOneTimePurchaseOffer()?.formattedPrice
    }
}

/** 判断价格货币是否为美元 */
internal fun ProductDetails.isUsd(): Boolean {
    val usdCurrencyCode = Currency.getInstance(Locale.US).currencyCode
    // Compares with the USD code, ignoring case. A product with no currency code counts as
    // non-USD.
    return getCurrencyCode()?.equals(usdCurrencyCode, true) ?: false
}

/** 获取应用内商店 [ProductDetails] 用于显示的货币代码 */
internal fun ProductDetails.getCurrencyCodeForDisplay(): String {
    // Takes the text before the first digit of the store-formatted price, so "US$4.99" gives
    // "US$". If there is no formatted price, or it has no digit, the raw currency code is used
    // instead.
    getFormattedPrice()?.run {
        firstOrNull { it.isDigit() }?.let {
            return substring(0, indexOf(it))
        }
    }
    return getCurrencyCode() ?: ""
}
// endregion


// region Subscription Type
/** [ProductDetails] 订阅类型 */
internal fun ProductDetails.getSubscriptionPricingPhase(): PricingPhase? {
    // Only the first phase of the first offer is read; later offers and phases are ignored.
    return subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
}

/** 获取订阅时长（月） */
internal fun ProductDetails.getSubscriptionPricingPeriod(): Int {
    var months = 1
    getSubscriptionPricingPhase()?.billingPeriod?.let {
        with("[^0-9]".toRegex()) {
            // Strips non-digits from billingPeriod, so "P3M" gives 3 and "P1Y" gives 1, which
            // becomes 12 as yearly. An empty or unparsable result keeps the default of 1.
            months = replace(it, "").toIntOrNull()?.let { value ->
                if(isYearlySubscription()) value * 12 else value
            } ?: months
        }
    }
    return months
}

/** 判断是否为年订阅 */
internal fun ProductDetails.isYearlySubscription(): Boolean =
    getSubscriptionPricingPhase()?.billingPeriod?.contains("y", true) ?: false
// endregion


// region Buy Type: One Time Purchase
internal fun ProductDetails.getOneTimePurchaseOffer(): OneTimePurchaseOfferDetails? {
    // Returns the first entry of the one-time offer list, or null when the list is null or empty.
    return oneTimePurchaseOfferDetailsList?.firstOrNull()
}
// endregion


// region Other api
internal fun Long.priceAmountMicrosToPriceDisplay(): Double {
    // Converts micros to currency units, so 4,990,000 becomes 4.99.
    return this / 1_000_000.0
}
// endregion
