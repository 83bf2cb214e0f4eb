/*
 * One record from a Google Play purchase list. Every field is nullable, and the three dates arrive
 * as raw strings in the format DATE_PATTERN describes.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class PurchaseApiRsDetails(
    val id: Long?,
    @SerializedName("sku")
    val productId: String?,
    @SerializedName("external_transaction_id")
    val orderId: String?,
    @SerializedName("expire_at")
    val expiryDate: String?,
    @SerializedName("created_at")
    val createdDate: String?,
    @SerializedName("updated_at")
    val updatedDate: String?
) {
    /**
     * The XXX part takes offsets written like +02:00, or Z for UTC.
     */
    companion object {
        // ISO 8601 timestamp with zone offset
        const val DATE_PATTERN: String = "yyyy-MM-dd'T'HH:mm:ssXXX"
    }
}
