/*
 * Caches one-time purchase product details so they can be looked up by product ID and turned into
 * price text; initial replaces the whole list and clear empties it.
 */
package com.dorvotia.common.iab.data_source

import com.android.billingclient.api.ProductDetails
import com.dorvotia.common.iab.extension.getLocalizedOneTimePurchasePriceDisplay

internal object AvailableOnTimePurchaseProducts {

    var availableOneTimePurchaseProductList = mutableListOf<ProductDetails>()
        private set

    fun initial(productDetailsList: List<ProductDetails>) {
        // Copying into a new mutable list means a later clear empties this copy, not the caller's
        // list.
        availableOneTimePurchaseProductList = productDetailsList.toMutableList()
    }

    fun clear() = availableOneTimePurchaseProductList.clear()

    /**
     * An empty list counts as a failed query, whether it was never filled or was cleared.
     */
    fun hasProductsQuerySucceeded() = availableOneTimePurchaseProductList.isNotEmpty()

    fun getProductDetails(productId: String) =
        availableOneTimePurchaseProductList.find { it.productId == productId }

    /**
     * An unknown ID passes null to the nullable-receiver extension, which decides the output.
     */
    fun getLocalizedOneTimePurchasePriceDisplay(
        productId: String,
        totalAmountOfTheGood: Int,
        discountOfOriginPrice: Double = 1.0
    ) = getProductDetails(productId).getLocalizedOneTimePurchasePriceDisplay(
        totalAmountOfTheGood,
        discountOfOriginPrice
    )
}
