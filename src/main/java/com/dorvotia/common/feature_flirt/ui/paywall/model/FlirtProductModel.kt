/*
 * Describes one purchasable flirt bundle parsed by Gson, plus a fixed three-bundle fallback list.
 */
package com.dorvotia.common.feature_flirt.ui.paywall.model

import com.google.gson.annotations.SerializedName

data class FlirtProductModel(
    @SerializedName("iap_id") val productId: String?,
    @SerializedName("iap_title_flirts_number") val flirtCount: Int?,
    @SerializedName("pre_selected") val preSelected: Boolean?
) {
    /**
     * A product counts only with a non-null id and a positive count, so flirtCount 0 or null
     * returns false; preSelected is not checked.
     */
    fun isValid(): Boolean {
        if (productId == null ||
            flirtCount == null ||
            flirtCount <= 0
        ) {
            return false
        }

        return true
    }

    companion object {
        fun default() =
            listOf(
                FlirtProductModel("3_flirts_9.99_usd", 3, false),
                FlirtProductModel("12_flirts_29.99_usd", 12, true),
                FlirtProductModel("50_flirts_74.99_usd", 50, false)
            )
    }
}
