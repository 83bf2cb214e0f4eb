/*
 * Banner texts for a discount offer, one entry for each app surface, read from JSON by Gson. The
 * SerializedName keys map the JSON names to the picks and settings fields. The companion builds
 * fallback banners with fixed texts for the new-user and night-time offers.
 */
package com.dorvotia.common.feature_paywall.model.ui.banner

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because the JSON may leave out any surface, and readers treat a missing
 * entry as no banner.
 */
data class DiscountOfferBanner(
    val chat: DiscountOfferBannerDetails?,
    @SerializedName("daily_pics_tag") val picks: DiscountOfferBannerDetails?,
    @SerializedName("settings_banner") val settings: DiscountOfferBannerDetails?,
    val visitors: DiscountOfferBannerDetails?,
) {
    companion object {
        /**
         * All four entries are enabled; visitors gets a longer message with a line break, while
         * the other three share the short tag.
         */
        fun defaultNewUserOffer(): DiscountOfferBanner {
            val defaultNewUserOffer = "Get 69% OFF"
            return DiscountOfferBanner(
                chat = DiscountOfferBannerDetails(true, defaultNewUserOffer),
                picks = DiscountOfferBannerDetails(true, defaultNewUserOffer),
                settings = DiscountOfferBannerDetails(true, defaultNewUserOffer),
                visitors = DiscountOfferBannerDetails(true, "See who liked you with \n69% OFF VIP"),
            )
        }

        /**
         * Same layout as the new-user default, with 50% texts instead of 69%.
         */
        fun defaultNightTimeOffer(): DiscountOfferBanner {
            val defaultNightTimeOffer = "Get 50% OFF"
            return DiscountOfferBanner(
                chat = DiscountOfferBannerDetails(true, defaultNightTimeOffer),
                picks = DiscountOfferBannerDetails(true, defaultNightTimeOffer),
                settings = DiscountOfferBannerDetails(true, defaultNightTimeOffer),
                visitors = DiscountOfferBannerDetails(true, "See who liked you with \n50% OFF VIP"),
            )
        }
    }
}
