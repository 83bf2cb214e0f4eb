/*
 * Remembers purchased product ids in one process-wide map keyed by product type, filled by
 * addPurchaseToProductMap and read back per type.
 */
package com.dorvotia.common.iab

import com.android.billingclient.api.Purchase

//Keep track of the purchased subscriptions and supercharges.
object IabPurchasedProductDataSource {

    private val purchasedProductMap = mutableMapOf<IabHelper.ProductType, String>()

    fun addPurchaseToProductMap(purchase: Purchase) {
        val productId = purchase.getProductId()
        // A later purchase of the same type overwrites the earlier id, and an empty id counts as
        // VIP.
        purchasedProductMap[productId.getProductType()] = productId
    }

    fun getPurchasedVipProductId() : String? = purchasedProductMap[IabHelper.ProductType.VIP]

    fun getPurchasedSuperchargeProductId(): String? = purchasedProductMap[IabHelper.ProductType.SUPERCHARGE]

    fun clear() = purchasedProductMap.clear()
}
