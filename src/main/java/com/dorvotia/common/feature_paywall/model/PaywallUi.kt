/*
 * Carries the text and feature-card content a paywall screen shows, with SerializedName mapping
 * snake_case JSON keys such as ui_variant and cta_text. The companion holds default strings and
 * three factory methods, one per paywall type. Each factory pairs a variant name with its own
 * feature-card list from PaywallFeatureCard. All three factories share the same call-to-action and
 * legal text.
 */
package com.dorvotia.common.feature_paywall.model

import com.google.gson.annotations.SerializedName

data class PaywallUi(
     @SerializedName("ui_variant") val uiVariant: String?,
     @SerializedName("header_title") val headerTitle: String?,
     val title: String?,
     val subtitle: String?,
     @SerializedName("cta_text")  val ctaText: String?,
     @SerializedName("legal_text") val legalText: String?,
     @SerializedName("feature_cards") val featureCards: List<PaywallFeatureCard>?) {

    companion object {

        const val DEFAULT_HEADER_TITLE = "DOWN VIP"
        /**
         * The title and subtitle embed HTML line-break tags, so whichever view shows them must
         * interpret those tags for the text to split into lines. The legal text uses a plain
         * newline instead.
         */
        const val DEFAULT_TITLE = "Double<br>Your<br>Action:"
        const val DEFAULT_SUBTITLE = "VIPs<br>Get 2x<br>Matches"
        const val DEFAULT_CTA_BUTTON_TEXT = "Continue"
        const val DEFAULT_LEGAL_TEXT ="Recurring billing. Cancel anytime.\nIf you choose to purchase a subscription."
        const val DEFAULT_ADS_IN_PICKS_VARIANT = "3_tier"
        const val DEFAULT_PICKS_FILTER_VARIANT = "three_tier_vertical_filter"
        const val DEFAULT_FULL_SCREEN_PAYWALL_VARIANT = "highlights_big_button"


        /**
         * The ads-in-picks and picks-filter defaults leave headerTitle, title and subtitle null;
         * only the full-screen default fills them from the constants above.
         */
        fun defaultAdsInPicks() = PaywallUi(
                uiVariant = DEFAULT_ADS_IN_PICKS_VARIANT,
                headerTitle = null,
                title = null,
                subtitle = null,
                ctaText = DEFAULT_CTA_BUTTON_TEXT,
                legalText = DEFAULT_LEGAL_TEXT,
                featureCards =  PaywallFeatureCard.defaultAdsInPicksFeatureCards())

        fun defaultPicksFilter() = PaywallUi(
                uiVariant = DEFAULT_PICKS_FILTER_VARIANT,
                headerTitle = null,
                title = null,
                subtitle = null,
                ctaText = DEFAULT_CTA_BUTTON_TEXT,
                legalText = DEFAULT_LEGAL_TEXT,
                featureCards =  PaywallFeatureCard.defaultPicksFilterFeatureCards())

        fun defaultFullscreen() = PaywallUi(
            uiVariant = DEFAULT_FULL_SCREEN_PAYWALL_VARIANT,
            headerTitle = DEFAULT_HEADER_TITLE,
            title = DEFAULT_TITLE,
            subtitle = DEFAULT_SUBTITLE,
            ctaText = DEFAULT_CTA_BUTTON_TEXT,
            legalText = DEFAULT_LEGAL_TEXT,
            featureCards =  PaywallFeatureCard.defaultFullScreenFeatureCards())
    }
}
