/*
 * Holds the text and layout settings for one paywall screen, read by Gson from JSON, plus
 * factories that build a fallback screen for each placement. Each factory pairs a
 * DEFAULT_UI_VARIANT value with matching copy and with feature cards or discount banners from
 * PaywallFeatureCard and DiscountOfferBanner. Fields a factory does not fill are null, so
 * consumers must handle null for any field.
 */
package com.dorvotia.common.feature_paywall.model.ui

import com.dorvotia.common.feature_paywall.model.ui.banner.DiscountOfferBanner
import com.dorvotia.common.feature_paywall.model.ui.feature_card.PaywallFeatureCard
import com.google.gson.annotations.SerializedName

/**
 * title, subtitle and titles carry no SerializedName, so Gson matches them by their Kotlin
 * property names; the other fields map from snake_case keys.
 */
data class PaywallUi(
    @SerializedName("ui_variant") val uiVariant: String?,
    @SerializedName("legal_text") val legalText: String?,
    @SerializedName("cta_text") val ctaText: String?,
    val title: String?,
    @SerializedName("header_title") val headerTitle: String?,
    val subtitle: String?,
    @SerializedName("feature_cards") val featureCards: List<PaywallFeatureCard>?,
    @SerializedName("counter_title") val counterTitle: String?,
    @SerializedName("highlight_text") val highlightText: String?,
    @SerializedName("title_gradient") val titleGradient: String?,
    @SerializedName("offer_banners") val offerBanners: DiscountOfferBanner?,
    val titles: List<String>?
) {
    companion object {
        /**
         * No factory here uses the TREATMENT_ variants; each differs from its DEFAULT_ counterpart
         * by the continue_button or rotating_title wording.
         */
        const val TREATMENT_UI_VARIANT_NEW_USER_OFFER = "three_tier_vertical_continue_button_discount_0d"
        const val TREATMENT_UI_VARIANT_7_DAYS_RETURNING_OFFER = "three_tier_vertical_continue_button_discount_7d_return"
        const val TREATMENT_UI_VARIANT_NIGHT_TIME_OFFER = "night_time_rotating_title"

        const val DEFAULT_UI_VARIANT_FULL_SCREEN = "highlights_big_button"
        const val DEFAULT_UI_VARIANT_ADS_IN_PICKS = "3_tier"
        const val DEFAULT_UI_VARIANT_PICKS_FILTER = "three_tier_vertical_filter"
        const val DEFAULT_UI_VARIANT_NEW_USER_OFFER = "three_tier_vertical_discount_0d"
        const val DEFAULT_UI_VARIANT_7_DAYS_RETURNING_OFFER = "three_tier_vertical_discount_7d_return"
        const val DEFAULT_UI_VARIANT_NIGHT_TIME_OFFER = "night_time_video_hero_section"
        /**
         * The embedded \n splits the legal text into two lines.
         */
        const val DEFAULT_LEGAL_TEXT = "Recurring billing. Cancel anytime.\nIf you choose to purchase a subscription."
        const val DEFAULT_CTA_BUTTON_TEXT = "Continue"

        fun defaultOfferAdsInPicks() = PaywallUi(
            uiVariant = DEFAULT_UI_VARIANT_ADS_IN_PICKS,
            legalText = DEFAULT_LEGAL_TEXT,
            ctaText = DEFAULT_CTA_BUTTON_TEXT,
            title = null, headerTitle = null, subtitle = null,
            featureCards = PaywallFeatureCard.defaultAdsInPicksFeatureCards(),
            counterTitle = null, highlightText = null, titleGradient = null,
            offerBanners = null, titles = null
        )

        fun defaultOfferPicksFilter() = PaywallUi(
            uiVariant = DEFAULT_UI_VARIANT_PICKS_FILTER,
            legalText = DEFAULT_LEGAL_TEXT,
            ctaText = DEFAULT_CTA_BUTTON_TEXT,
            title = null, headerTitle = null, subtitle = null,
            featureCards = PaywallFeatureCard.defaultPicksFilterFeatureCards(),
            counterTitle = null, highlightText = null, titleGradient = null,
            offerBanners = null, titles = null
        )

        /**
         * Mostly positional: after uiVariant, the named legalText and ctaText sit in their own
         * slots, so the three strings become title, headerTitle and subtitle, and the two nulls
         * after the feature cards are counterTitle and highlightText. The title and subtitle
         * strings carry literal <br> tags rather than \n.
         */
        fun defaultOffer() =
            PaywallUi(
                DEFAULT_UI_VARIANT_FULL_SCREEN,
                legalText = DEFAULT_LEGAL_TEXT, ctaText = DEFAULT_CTA_BUTTON_TEXT,
                "Double<br>Your<br>Action:", "DOWN VIP", "VIPs<br>Get 2x<br>Matches",
                PaywallFeatureCard.defaultFullScreenFeatureCards(), null, null,
                titleGradient = null, offerBanners = null, titles = null
            )

        /**
         * Unlike the three factories above, this one has no feature cards and fills the discount
         * fields instead: counterTitle, highlightText, titleGradient and a banner from
         * DiscountOfferBanner.defaultNewUserOffer().
         */
        fun defaultNewUserOffer() = PaywallUi(
            uiVariant = DEFAULT_UI_VARIANT_NEW_USER_OFFER,
            legalText = DEFAULT_LEGAL_TEXT,
            ctaText = DEFAULT_CTA_BUTTON_TEXT,
            title = "Try VIP with", headerTitle = null, subtitle = null,
            featureCards = null, counterTitle = "OFFER ENDS IN",
            highlightText = "OFFER FOR NEW USERS ONLY", titleGradient = "69% OFF",
            offerBanners = DiscountOfferBanner.defaultNewUserOffer(),
            titles = null
        )

        /**
         * The title keeps the literal <Name> token, and the banners come from
         * DiscountOfferBanner.defaultNewUserOffer(), the same source as the new-user screen.
         */
        fun defaultReturningUserOffer() = PaywallUi(
            uiVariant = DEFAULT_UI_VARIANT_7_DAYS_RETURNING_OFFER,
            legalText = DEFAULT_LEGAL_TEXT,
            ctaText = DEFAULT_CTA_BUTTON_TEXT,
            title = "<Name>, since you’re back, this offer’s just for you!", headerTitle = null, subtitle = null,
            featureCards = null, counterTitle = "OFFER ENDS IN", highlightText = null, titleGradient = null,
            offerBanners = DiscountOfferBanner.defaultNewUserOffer(),
            titles = null
        )

        /**
         * highlightText keeps the literal {end time} token, and the title breaks its lines with \n
         * rather than <br>.
         */
        fun defaultNightTimeOffer() = PaywallUi(
            uiVariant = DEFAULT_UI_VARIANT_NIGHT_TIME_OFFER,
            legalText = DEFAULT_LEGAL_TEXT,
            ctaText = DEFAULT_CTA_BUTTON_TEXT,
            title = "50% OFF\nALL VIP PLANS", headerTitle = null, subtitle = null,
            featureCards = null, counterTitle = null, highlightText = "OFFER ENDS at {end time}", titleGradient = null,
            offerBanners = DiscountOfferBanner.defaultNightTimeOffer(), titles = null
        )
    }
}
