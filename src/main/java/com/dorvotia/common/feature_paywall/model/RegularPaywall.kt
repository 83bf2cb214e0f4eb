/*
 * Describes one regular paywall. It has a type string taken from JSON "paywall_type" and optional
 * settings and UI. The companion defines the three known type strings and one default builder for
 * each type.
 */
package com.dorvotia.common.feature_paywall.model

import com.dorvotia.common.feature_paywall.model.settings.PaywallSettings
import com.dorvotia.common.feature_paywall.model.ui.PaywallUi
import com.google.gson.annotations.SerializedName

data class RegularPaywall(
    @SerializedName("paywall_type")
    val paywallType: String?,
    val settings: PaywallSettings?,
    val ui: PaywallUi?,
) {
    companion object {
        /**
         * SOURCE retention means the annotation is gone after compiling and does nothing at
         * runtime.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class PaywallType

        const val PAYWALL_TYPE_ADS_IN_PICKS = "ads_in_picks"
        const val PAYWALL_TYPE_PICKS_FILTER = "filter_paywall"
        const val PAYWALL_TYPE_FULL_SCREEN = "full_screen_paywall_layout"


        fun defaultAdsInPicks() = RegularPaywall(
            paywallType = PAYWALL_TYPE_ADS_IN_PICKS,
            settings = PaywallSettings.defaultAdsInPicks(),
            ui = PaywallUi.defaultAdsInPicks()
        )

        /**
         * The picks filter and full screen defaults have no settings; only the ads-in-picks
         * default gets PaywallSettings.
         */
        fun defaultPicksFilter() = RegularPaywall(
            paywallType = PAYWALL_TYPE_PICKS_FILTER,
            settings = null,
            ui = PaywallUi.defaultPicksFilter()
        )

        fun defaultFullScreen() = RegularPaywall(
            paywallType = PAYWALL_TYPE_FULL_SCREEN,
            settings = null,
            ui = PaywallUi.defaultFullscreen()
        )
    }
}
