/*
 * Describes a whole paywall as Gson reads it from JSON: type, variant, pricing tiers, texts,
 * nested customization and feature cards, each left null when its key is absent. default() builds
 * a complete fallback by calling the default factories of the nested tier, customization and
 * feature card types.
 */
package com.dorvotia.common.feature_paywall.model.legacy

import com.dorvotia.common.feature_paywall.model.ui.PaywallFeatureCard
import com.google.gson.annotations.SerializedName

data class PaywallInfoModel(
    @SerializedName("paywall_type")
    var paywallType: String?,
    @SerializedName("paywall_variant")
    val variant: String?,
    @SerializedName("webview_url")
    val webViewUrl: String?,
    @SerializedName("tiers")
    val pricingTierList: List<PaywallPricingTierModel>?,
    @SerializedName("header_title")
    val headerTitle: String?,
    @SerializedName("customization_android")
    val customInfo: PaywallCustomizationInfo?,
    @SerializedName("highlight_text")
    val highlightText: String?,
    @SerializedName("highlight_sub_text")
    val highlightSubText: String?,
    @SerializedName("cta_text")
    val ctaText: String?,
    @SerializedName("full_price_shows_first_android")
    val fullPriceShowsFirst: Boolean?,
    @SerializedName("feature_cards")
    val featureCardList: List<PaywallFeatureCard>?
) {
    companion object {
        /**
         * These literal texts match the fallbacks the converter uses when the same fields are
         * null.
         */
        fun default() = PaywallInfoModel(
            paywallType = "highlights_big_button",
            variant = "default",
            webViewUrl = "",
            pricingTierList = PaywallPricingTierModel.default(),
            headerTitle = "DOWN VIP",
            customInfo = PaywallCustomizationInfo.default(),
            highlightText = "69% OFF",
            highlightSubText = "POPULAR",
            ctaText = "Continue",
            fullPriceShowsFirst = true,
            featureCardList = PaywallFeatureCard.defaultFullScreenFeatureCards()
        )
    }
}
