/*
 * Gson-mapped purchase result with a coin count that defaults to zero and an optional supercharge.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class PurchaseResponse(
    @SerializedName("coins") var coins: Int = 0,
    @SerializedName("supercharge") var supercharge: Supercharge?
)
