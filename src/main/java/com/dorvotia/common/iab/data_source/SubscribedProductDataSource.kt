/*
 * Remembers which product ID the user is subscribed to for each product type, and is filled
 * purchase by purchase until clear.
 */
package com.dorvotia.common.iab.data_source

import com.android.billingclient.api.Purchase
import com.dorvotia.common.iab.extension.getAppProductType
import com.dorvotia.common.iab.extension.getProductId

internal object SubscribedProductDataSource {

    private var subscribedProductMap = mutableMapOf<AppProductType, String>()

    fun addSubscribedPurchase(purchase: Purchase) {
        val productId = purchase.getProductId()
        val productType = productId.getAppProductType()
        // Each type keeps one ID, so a later purchase of the same type overwrites the earlier one.
        subscribedProductMap[productType] = productId
    }

    fun getSubscribedVipProductId() = subscribedProductMap[AppProductType.VIP]

    fun getSubscribedSuperchargeProductId() = subscribedProductMap[AppProductType.SUPERCHARGE]

    fun clear() = subscribedProductMap.clear()
}
