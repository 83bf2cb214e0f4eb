/*
 * Payload of a flirts purchase response, holding a flirts count and a product id.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class PurchaseFlirtsApiRsData(
    val flirts: Int?,
    @SerializedName("product_id")
    val productId: String?
)
