/*
 * Groups the discount banner settings for four placements, each a
 * NewUserDiscountOfferBannerDetails read by Gson; picks and settings take different JSON keys
 * through SerializedName, while chat and visitors use their property names. default() returns an
 * object with every placement enabled.
 */
package com.dorvotia.common.feature_paywall.model.ui

import com.google.gson.annotations.SerializedName

data class NewUserDiscountOfferBanner(
        val chat: NewUserDiscountOfferBannerDetails?,
        @SerializedName("daily_pics_tag") val picks: NewUserDiscountOfferBannerDetails?,
        @SerializedName("settings_banner") val settings: NewUserDiscountOfferBannerDetails?,
        val visitors: NewUserDiscountOfferBannerDetails?,
) {
    companion object {
        /**
         * The visitors tag uses a doubled backslash, so the string holds a literal backslash
         * followed by n, not a line break; the other three placements share one tag text.
         */
        fun default(): NewUserDiscountOfferBanner {
            return NewUserDiscountOfferBanner(
                    chat = NewUserDiscountOfferBannerDetails(
                            enabled = true,
                            discountTag = "Get 69% OFF"
                    ),
                    picks = NewUserDiscountOfferBannerDetails(
                            enabled = true,
                            discountTag = "Get 69% OFF"
                    ),
                    settings = NewUserDiscountOfferBannerDetails(
                            enabled = true,
                            discountTag = "Get 69% OFF"
                    ),
                    visitors = NewUserDiscountOfferBannerDetails(
                            enabled = true,
                            discountTag = "See who liked you with \\n69% OFF VIP"
                    ),
            )
        }
    }
}
