/*
 * Gson maps the JSON key amount to coins, which stays null when absent.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class CoinsRs(
    @SerializedName("amount") val coins: Int?
)
