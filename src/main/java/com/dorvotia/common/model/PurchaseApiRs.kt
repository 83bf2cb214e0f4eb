/*
 * Response body with the Google Play purchase list, read by Gson, and a nullable flirts count.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class PurchaseApiRs(
    @SerializedName("google_play_purchases")
    val purchaseList: List<PurchaseApiRsDetails>? = null,
    val flirts: Int?
)
