/*
 * Bundles a paywall type string with optional detail settings and UI content. The companion names
 * three type constants and builds one default configuration for each type.
 */
package com.dorvotia.common.feature_paywall.model

import androidx.annotation.StringDef
import com.google.gson.annotations.SerializedName

data class PaywallSettings(

        @SerializedName("paywall_type")
        val paywallType: String?,
        val settings: PaywallDetailSettings?,
        val ui: PaywallUi?
) {

    companion object {

        const val PAYWALL_TYPE_ADS_IN_PICKS = "ads_in_picks"
        const val PAYWALL_TYPE_PICKS_FILTER = "filter_paywall"
        const val PAYWALL_TYPE_FULL_SCREEN = "full_screen_paywall_layout"

        /**
         * Only this default supplies detail settings; the picks-filter and full-screen defaults
         * leave settings null, so callers must handle a null settings field.
         */
        fun defaultAdsInPicks() = PaywallSettings(
            paywallType = PAYWALL_TYPE_ADS_IN_PICKS,
                settings = PaywallDetailSettings.default_(),
                ui = PaywallUi.defaultAdsInPicks()
            )

        fun defaultPicksFilter() = PaywallSettings(
            paywallType = PAYWALL_TYPE_PICKS_FILTER,
                settings = null,
                ui = PaywallUi.defaultPicksFilter()
            )

        fun defaultFullScreen() = PaywallSettings(
               paywallType = PAYWALL_TYPE_FULL_SCREEN,
                    settings = null,
                    ui = PaywallUi.defaultFullscreen())

        /**
         * Source-retained StringDef that limits annotated String values to the three type
         * constants at lint time. paywallType itself is not annotated, so a parsed value may hold
         * any string.
         */
        @StringDef(PAYWALL_TYPE_ADS_IN_PICKS, PAYWALL_TYPE_PICKS_FILTER, PAYWALL_TYPE_FULL_SCREEN)
        @Retention(AnnotationRetention.SOURCE)
        annotation class PaywallType
    }
}
