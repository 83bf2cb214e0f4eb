/*
 * Caches subscription product details for lookup by product ID, billing period and localized price
 * text; initial replaces the list and clear empties it.
 */
package com.dorvotia.common.iab.data_source

import com.android.billingclient.api.ProductDetails
import com.dorvotia.common.iab.extension.getLocalizedSubscriptionPriceDisplay
import com.dorvotia.common.iab.extension.getSubscriptionPricingPeriod

internal object AvailableSubscriptionProducts {

    var availableSubscriptionList = mutableListOf<ProductDetails>()
        private set

    fun initial(productDetailsList: List<ProductDetails>) {
        // Replaces the reference with a fresh copy, so earlier readers keep the old list.
        availableSubscriptionList = productDetailsList.toMutableList()
    }

    fun clear() = availableSubscriptionList.clear()

    fun hasValidSubscription() = availableSubscriptionList.isNotEmpty()

    fun getProductDetails(productId: String) =
        availableSubscriptionList.find { it.productId == productId }

    /**
     * Falls back to 1 when the ID is unknown or the period resolves to null.
     */
    fun getProductPeriodNumber(productId: String) =
        getProductDetails(productId)?.getSubscriptionPricingPeriod() ?: 1

    /**
     * divide is passed through unchanged, and null is its default.
     */
    fun getLocalizedSubscriptionPriceDisplay(productId: String, divide: Int? = null) =
        getProductDetails(productId).getLocalizedSubscriptionPriceDisplay(divide)
}
