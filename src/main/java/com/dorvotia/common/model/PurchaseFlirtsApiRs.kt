/*
 * Response to a flirts purchase, made of a status code, error text and a data payload.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class PurchaseFlirtsApiRs(
    val code: Int?,
    @SerializedName("error_message")
    val errorMessage: String?,
    val data: PurchaseFlirtsApiRsData?
) {
    /**
     * Only a code of exactly 0 counts as success. A missing code is a failure.
     */
    fun succeed(): Boolean {
        return (code != null) && code == 0
    }
}
