/*
 * Builds price labels for ProductDetails from a currency prefix and a micros amount, both taken
 * from the first pricing phase or the first one-time offer. The amount is divided by a month count
 * or a quantity and then rounded for display. Missing details or missing offers give empty
 * strings, not errors.
 */
package com.dorvotia.common.iab.extension

import com.android.billingclient.api.ProductDetails
import com.dorvotia.common.utils.format
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 获取订阅价格显示文本
 *
 * @param divide 价格除数，可使用这个变量改变价格；为空时按订阅月数计算
 * @return 订阅价格显示文本
 */
internal fun ProductDetails?.getLocalizedSubscriptionPriceDisplay(
    divide: Int?
): String {
    this ?: return ""
    val pricingPhase = getSubscriptionPricingPhase() ?: return ""

    var englishWord: Char? = null
    var period = 1
    // Only the first digit character of billingPeriod is kept. If billingPeriod has no digit, the
    // function returns an empty string below.
    for (char in pricingPhase.billingPeriod) {
        if (char.isDigit()) {
            englishWord = char
            break
        }
    }
    englishWord?.digitToIntOrNull()?.let {
        // Yearly periods become months: with "P1Y" the period is 12, so 120,000,000 micros shows
        // as 10 per month.
        period = if(isYearlySubscription()) it * 12 else it
    } ?: return ""
    // An explicit divide replaces the month count completely.
    val price = (divide ?: period).let {
        pricingPhase.priceAmountMicros.formatIabPriceForDisplay(it, isUsd())
    }
    return "${getCurrencyCodeForDisplay()}${price}"
}


/**
 * 获取由买家一次性支付的购买价格显示文本
 *
 * @param totalAmountOfTheGood 此次购买的物品具体数量，需要单位价格显示请写“1”
 * @param discountOfOriginPrice 折扣率，用于得到原价
 */
internal fun ProductDetails?.getLocalizedOneTimePurchasePriceDisplay(
    totalAmountOfTheGood: Int,
    discountOfOriginPrice: Double = 1.0
): Pair<Pair<String, String>, Pair<String, String>> {
    // STEP: Return values
    val empty = Pair("", "")

    // STEP: Calculate values
    this ?: return Pair(empty, empty)
    val offer = getOneTimePurchaseOffer() ?: return Pair(empty, empty)
    val microsPrice = offer.priceAmountMicros
    val currencySymbol = getCurrencyCodeForDisplay()
    val isUsd = isUsd()
    // In each pair, the first string is the whole price and the second is that price divided by
    // totalAmountOfTheGood. The outer pair holds the discounted price first and the rebuilt
    // original price second.
    fun formattedPair(priceMicros: Long) = Pair(
        "${currencySymbol}${priceMicros.formatIabPriceForDisplay(calculateToDecimalPlaces = isUsd)}",
        "${currencySymbol}${priceMicros.formatIabPriceForDisplay(totalAmountOfTheGood, isUsd)}"
    )

    // STEP: ret
    return Pair(
        formattedPair(microsPrice),
        formattedPair(microsPrice.scaleToPreDiscountPriceMicros(discountOfOriginPrice)),
    )
}

// 将折扣后的价格反推为原价
private fun Long.scaleToPreDiscountPriceMicros(
    fractionOfOriginalPrice: Double
): Long {
    // A fraction outside the open range (0, 1) leaves the price unchanged. For example, 8,000,000
    // micros at 0.8 gives 10,000,000.
    if (fractionOfOriginalPrice <= 0.0 || fractionOfOriginalPrice >= 1.0) {
        return this
    }

    return BigDecimal.valueOf(this)
        .divide(
            BigDecimal.valueOf(fractionOfOriginalPrice),
            0,
            RoundingMode.HALF_UP
        )
        .toPlainString()
        .toLongOrNull() ?: this
}

internal fun Long.formatIabPriceForDisplay(divisor: Int = 1, calculateToDecimalPlaces: Boolean): String {
    // Divides by 1,000,000 × divisor, rounded half-up to two places: 12,990,000 micros with
    // divisor 3 gives 4.33. Format then uses 2 decimals for USD and 0 otherwise.
    val priceDisplay = BigDecimal(this)
        .divide(BigDecimal(1_000_000 * divisor), 2, RoundingMode.HALF_UP)
        .toDouble()
    val decimalPlaces = if(calculateToDecimalPlaces) 2 else 0
    return priceDisplay.format(decimalPlaces)
}
