/*
 * Pairs a country name with its alpha-3 code, and the no-argument constructor gives the World Wide
 * entry coded CODE_GO.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class CountryAlpha3CodeModel(
    val name: String,
    @SerializedName("alpha-3")
    val code: String
) {
    constructor(): this("World Wide", CODE_GO)

    companion object {
        const val CODE_GO = "Global"
    }
}
