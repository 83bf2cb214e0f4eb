/*
 * Describes one paywall by its type string, settings and UI, and builds the three built-in
 * paywalls that the default offering lists.
 */
package com.dorvotia.common.feature_paywall.model.offering

import com.dorvotia.common.feature_paywall.model.settings.PaywallSettings
import com.dorvotia.common.feature_paywall.model.ui.PaywallUi
import com.google.gson.annotations.SerializedName
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Gson reads paywallType from the JSON key paywall_type, and the other fields from keys matching
 * their own names.
 */
data class DefaultPaywall(
    @SerializedName("paywall_type")
    val paywallType: String?,
    val settings: PaywallSettings?,
    val ui: PaywallUi?,
) {

    companion object {
        /**
         * These are the type strings the three factories below set; JSON data must use the same
         * values for paywall_type.
         */
        const val PAYWALL_TYPE_ADS_IN_PICKS = "ads_in_picks"
        const val PAYWALL_TYPE_PICKS_FILTER = "filter_paywall"
        const val PAYWALL_TYPE_FULL_SCREEN = "full_screen_paywall_layout"

        /**
         * SOURCE retention keeps this marker out of compiled classes, so nothing can read it at
         * runtime.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class PaywallType

        fun defaultAdsInPicks(): DefaultPaywall {
            return DefaultPaywall(
                paywallType = PAYWALL_TYPE_ADS_IN_PICKS,
                settings = PaywallSettings.defaultOfferAdsInPicks(),
                ui = PaywallUi.defaultOfferAdsInPicks()
            )
        }

        /**
         * Only the ads-in-picks paywall carries settings; this one and full screen pass null, so
         * readers must handle missing settings.
         */
        fun defaultPicksFilter(): DefaultPaywall {
            return DefaultPaywall(
                paywallType = PAYWALL_TYPE_PICKS_FILTER,
                settings = null,
                ui = PaywallUi.defaultOfferPicksFilter()
            )
        }

        fun defaultFullScreen(): DefaultPaywall {
            return DefaultPaywall(
                paywallType = PAYWALL_TYPE_FULL_SCREEN,
                settings = null,
                ui = PaywallUi.defaultOffer()
            )
        }
    }
}
