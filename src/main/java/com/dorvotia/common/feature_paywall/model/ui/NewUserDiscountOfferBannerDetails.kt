/*
 * Carries one banner placement's on/off flag and tag text, both nullable for absent JSON keys.
 */
package com.dorvotia.common.feature_paywall.model.ui

import com.google.gson.annotations.SerializedName

data class NewUserDiscountOfferBannerDetails(
        val enabled: Boolean?,
        @SerializedName("discount_tag") val discountTag: String?,
)
