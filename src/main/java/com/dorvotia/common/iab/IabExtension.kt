package com.dorvotia.common.iab

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import java.util.Currency
import java.util.Locale

private const val IAB_SUPERCHARGE_KEYWORD = "supercharge"

/**
 * IAB operation result with success or not and error message.
 */
fun BillingResult.getResult(): Pair<Boolean, String> {
    return Pair(responseCode == BillingClient.BillingResponseCode.OK, "($responseCode) $debugMessage")
}

fun BillingResult.succeed() = responseCode == BillingClient.BillingResponseCode.OK

fun BillingResult.canceled() = responseCode == BillingClient.BillingResponseCode.USER_CANCELED

fun BillingResult.getLog() = "($responseCode) $debugMessage"

//The product type is derived from the productId: ids containing the supercharge keyword are SUPERCHARGE,
//everything else is treated as VIP.
fun String.getProductType() : IabHelper.ProductType = when {
    // The keyword match ignores case, so any casing of supercharge makes the id SUPERCHARGE.
    isVipProduct() -> IabHelper.ProductType.VIP

    else -> IabHelper.ProductType.SUPERCHARGE
}

//A simple check if it's VIP product or not.
fun String.isVipProduct() = !contains(IAB_SUPERCHARGE_KEYWORD, true)

fun Purchase.purchased() = purchaseState == Purchase.PurchaseState.PURCHASED

fun Purchase.isPending() = purchaseState == Purchase.PurchaseState.PENDING

//Only the first productId of a Purchase is used
fun Purchase.getProductId() = products.firstOrNull().orEmpty()

//Only the first productId of a Purchase is used
fun Purchase.getProductType() = products.firstOrNull()?.getProductType()

/**
 * The following extension function assumes that there is only one pricing phase in the subscription offer.
 */
fun ProductDetails.getPricingPhase() = subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()

//Price converted from micros, paired with its currency code.
fun ProductDetails.getCurrencyCodeAndPrice(): Pair<String, Double>? {
    val pricingPhase = getPricingPhase() ?: return null
    // Micros are millionths of the currency unit, so 4990000 becomes 4.99.
    val priceDouble = pricingPhase.priceAmountMicros.toDouble() / 1000000
    return Pair(pricingPhase.priceCurrencyCode, priceDouble)
}

fun ProductDetails.getPricingPeriod(): Int {
    // Non-digits are stripped from the period, so P1Y gives 12 and P3M gives 3. A missing phase or
    // a period with no digits gives 1.
    val pricingPeriodString = getPricingPhase()?.billingPeriod?.replace(Regex("[^0-9]"), "")
    return pricingPeriodString?.toIntOrNull()?.let {
        if (isYearly()) it * 12 else it
    } ?: 1
}

//The billing period is an ISO 8601 duration such as P1M or P1Y.
fun ProductDetails.isYearly() = getPricingPhase()?.billingPeriod?.contains("y", true) ?: false

/**
 * Compares against "USD", the currency of Locale.US, ignoring case.
 */
val ProductDetails.PricingPhase.isUsd get() = Currency.getInstance(Locale.US).currencyCode.equals(priceCurrencyCode, true)

//The part of formattedPrice before its first digit is used as the currency shown to the user.
val ProductDetails.PricingPhase.currencyCodeForDisplay : String get() =
    formattedPrice.indexOfFirst { it.isDigit() }.takeIf { it != -1 }?.let { indexOfFirstDigit ->
        formattedPrice.substring(0, indexOfFirstDigit)
    }.orEmpty()

/**
 * This is null when the product has no subscription offers; otherwise it is the first offer's
 * token.
 */
fun ProductDetails.getToken() = subscriptionOfferDetails?.firstOrNull()?.offerToken
