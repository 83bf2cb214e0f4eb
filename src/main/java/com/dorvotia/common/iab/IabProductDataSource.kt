/*
 * Caches the product details from a billing query in a process-wide object and answers lookups by
 * product id. Until initProductDetailList runs, or after clear, lookups find nothing and fall back
 * to an empty string, null or a period of 1.
 */
package com.dorvotia.common.iab

import com.android.billingclient.api.ProductDetails
import com.dorvotia.common.utils.format
import java.math.BigDecimal
import java.math.RoundingMode

//This object holds the queried product details.
object IabProductDataSource {

    private var productDetailsList : MutableList<ProductDetails> = mutableListOf()

    fun getProductDetailsList() = productDetailsList

    fun initProductDetailList(productDetailsList: List<ProductDetails>) {
        // Stores a copy, so later edits to the caller's list don't change lookups.
        this.productDetailsList = productDetailsList.toMutableList()
    }

    fun clear() = productDetailsList.clear()

    fun hasProductsQuerySucceeded() : Boolean = productDetailsList.isNotEmpty()

    fun getProductDetails(productId: String) = productDetailsList.firstOrNull { productDetails ->
        productDetails.productId == productId
    }

    fun getProductPeriodNumber(productId: String) = productDetailsList.firstOrNull { item -> item.productId == productId }?.getPricingPeriod() ?: 1

    //The divide parameter, when given, replaces the number of months the price is divided by.
    fun getLocalizedSubscriptionPricePerMonth(productId: String, divide: Int? = null): String {
        val details = productDetailsList.firstOrNull { productDetails ->
            productDetails.productId == productId
        } ?: return ""
        val pricingPhase = details.getPricingPhase() ?: return ""
        val pricingPeriodCount = pricingPhase.billingPeriod?.firstOrNull { it.isDigit() }?.digitToIntOrNull() ?: return ""
        val numberForDivision = if (details.isYearly()) pricingPeriodCount * 12 else pricingPeriodCount

        // Truncates to two decimals: 59990000 micros on P1Y divides by 12000000, giving 4.999...,
        // which is kept as 4.99.
        val dividedPriceInUsd = (BigDecimal(pricingPhase.priceAmountMicros).divide(BigDecimal((divide ?: numberForDivision) * 1000000), 2, RoundingMode.DOWN).toDouble())
        // Non-USD prices get zero decimals, and the result is prefixed with the text before the
        // first digit of formattedPrice.
        return dividedPriceInUsd.format(if (pricingPhase.isUsd) 2 else 0)?.let { pricingPhase.currencyCodeForDisplay + it }.orEmpty()
    }
}
