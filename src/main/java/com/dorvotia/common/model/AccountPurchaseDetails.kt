/*
 * One purchase record decoded by Gson from snake_case JSON keys. All fields are nullable, and
 * dates stay unparsed strings.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class AccountPurchaseDetails(
    val id: Long?,
    val sku: String?,
    @SerializedName("external_transaction_id")
    val transactionId: String?,
    @SerializedName("expire_at")
    val expiryDate: String?,
    @SerializedName("created_at")
    val createdDate: String?,
    @SerializedName("updated_at")
    val updatedDate: String?
) {
    companion object {
        /**
         * Pattern for parsing the date fields, including a trailing ISO zone offset.
         */
        const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssXXX"
    }
}
