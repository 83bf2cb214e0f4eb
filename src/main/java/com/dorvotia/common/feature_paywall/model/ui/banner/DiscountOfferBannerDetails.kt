/*
 * One surface's banner: a nullable enabled flag and tag text from discount_tag.
 */
package com.dorvotia.common.feature_paywall.model.ui.banner

import com.google.gson.annotations.SerializedName

data class DiscountOfferBannerDetails(
    val enabled: Boolean?,
    @SerializedName("discount_tag") val discountTag: String?,
)
