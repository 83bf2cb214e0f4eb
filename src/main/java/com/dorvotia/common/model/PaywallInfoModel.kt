/*
 * Holds paywall configuration read from JSON by Gson, along with the fallbacks used when parts of
 * it are missing. createDefaultConfig parses an embedded JSON string. If parsing throws, it
 * reports the error and falls back to the no-argument constructor's hard-coded values. Every
 * property is nullable, so callers read them through the getSafe accessors, which substitute the
 * companion defaults or the default tier, customization and feature lists when a field is null.
 * isWebViewVersion chooses between a web view and the native layouts named by the type constants.
 */
package com.dorvotia.common.model

import com.dorvotia.common.third_party_service.RollbarExceptionExtraInfoKey
import com.dorvotia.common.third_party_service.RollbarHelper
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Properties are nullable because an explicit JSON null replaces any default. Only paywallType is
 * a var, so it alone can be reassigned after parsing.
 */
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
    val featureCardList: List<PaywallFeatureCardModel>?,

    @SerializedName("view_all_plans_cta_text")
    val viewAllPlansCtaText: String?
) {
    /**
     * Gson instantiates through this no-argument constructor, so keys absent from the JSON keep
     * these values. For example, the embedded default JSON has no webview_url key, so webViewUrl
     * stays "". This constructor is also the final fallback in createDefaultConfig.
     */
    constructor() : this(
        paywallType = DEFAULT_PAYWALL_TYPE,
        variant = DEFAULT_VARIANT,
        webViewUrl = "",
        pricingTierList = PaywallPricingTierModel.createDefaultPricingTierList(),
        headerTitle = DEFAULT_HEADER_TITLE,
        customInfo = PaywallCustomizationInfo.createDefault(),
        highlightText = DEFAULT_HIGHLIGHT_TEXT,
        highlightSubText = DEFAULT_HIGHLIGHT_SUBTEXT,
        ctaText = DEFAULT_CTA_TEXT,
        fullPriceShowsFirst = false,
        featureCardList = PaywallFeatureCardModel.createDefaultFeatureList(),
        viewAllPlansCtaText = DEFAULT_VIEW_ALL_PLANS_TEXT
    )

    companion object {
        private const val PAYWALL_TYPE_THREE_TIER_VERTICAL = "three_tier_vertical"
        const val PAYWALL_TYPE_THREE_TIER_BLOCKS_PORTRAIT = "three_tier_blocks_portrait"
        const val PAYWALL_TYPE_THREE_TIER_BLOCKS_ICON_LIGHT = "three_tier_blocks_icon_light"
        const val PAYWALL_TYPE_THREE_TIER_BLOCKS_ICON_DARK = "three_tier_blocks_icon_dark"
        const val PAYWALL_TYPE_THREE_TIER_VERTICAL_VIDEO = "three_tier_vertical_video"

        // ===========================
        // 广告弹窗：1 tier & 3 tier
        const val PAYWALL_TYPE_1_TIER_AD = "1_tier"
        const val PAYWALL_TYPE_3_TIER_AD = "3_tier"

        // ===========================
        const val PAYWALL_TYPE_1_TIER_VIEW_ALL_PLANS_AD = "1_tier_view_all"

        // ===========================
        // Horizontal paywall type
        const val PAYWALL_TYPE_TREE_THREE_TIER_HORIZONTAL = "three_tier_horizontal"

        // isWebViewVersion matches this as a case-insensitive prefix, not an exact value, so
        // "WebView_b" also counts.
        const val PAYWALL_TYPE_WEB_VIEW = "webview"

        // The vertical type is private, so other code can only reach it through this default.
        const val DEFAULT_PAYWALL_TYPE = PAYWALL_TYPE_THREE_TIER_VERTICAL
        const val DEFAULT_VARIANT = "default"
        const val DEFAULT_HEADER_TITLE = "DOWN VIP"
        const val DEFAULT_HIGHLIGHT_TEXT = "SAVE 50%"
        const val DEFAULT_HIGHLIGHT_SUBTEXT = "POPULAR"
        const val DEFAULT_CTA_TEXT = "Continue"
        const val DEFAULT_VIEW_ALL_PLANS_TEXT = "View all plans"


        // The default JSON sets type three_tier_blocks_icon_dark, which differs from the
        // constructor's DEFAULT_PAYWALL_TYPE. Keys with no matching property, such as
        // customization_ios, are ignored by Gson. Its paywall_variant is "", which is not null, so
        // getSafeVariant returns "" rather than "default".
        private const val DEFAULT_CONFIG_CONTENT =
            "{\"paywall_type\":\"three_tier_blocks_icon_dark\",\"paywall_variant\":\"\",\"tiers\":[{\"duration_text\":\"1 Month\",\"short_duration_text\":\"/mo\",\"short_duration_text_divided_android\":\"/mo\",\"price_text_ios\":\"22.99\",\"iap_id_ios\":\"1monthsub22\",\"iap_id_android\":\"1monthsub22.99\",\"highlight\":false},{\"duration_text\":\"3 Months\",\"short_duration_text\":\"/mo\",\"short_duration_text_divided_android\":\"/3mo\",\"price_text_ios\":\"9.99\",\"iap_id_ios\":\"3monthsub29.99\",\"iap_id_android\":\"3monthsub29.97\",\"highlight\":true},{\"duration_text\":\"12 Months\",\"short_duration_text\":\"/mo\",\"short_duration_text_divided_android\":\"/12mo\",\"price_text_ios\":\"7.99\",\"iap_id_ios\":\"12monthsub95.99\",\"iap_id_android\":\"1yearsub95.88\",\"highlight\":false}],\"header_title\":\"DOWN VIP\",\"customization_ios\":{\"title_text_full\":\"HOW MUCH IS AN \\nOPEN-MINDED \\nADVENTURE WORTH?\",\"title_text_bold_only\":\"OPEN-MINDED \\nADVENTURE\"},\"customization_android\":{\"title_text\":\"How much is an <b>open-minded adventure</b> worth?\",\"show_full_price_only\":false,\"full_price_shows_first\":true},\"highlight_text\":\"SAVE 50%\",\"highlight_sub_text\":\"POPULAR\",\"cta_text\":\"Continue\",\"feature_cards\":[{\"key\":\"vip\",\"title\":\"Get VIP Treatment\",\"content\":\"Enjoy more premium features\"},{\"key\":\"load_more_dps\",\"title\":\"Ran Out Of Profiles?\",\"content\":\"Get unlimited profiles, every day.\"},{\"key\":\"flirt\",\"title\":\"Unlock Flirt Messages!\",\"content\":\"Skip the wait and directly message your crushes!\"},{\"key\":\"location\",\"title\":\"Date Around The World!\",\"content\":\"Match with people anywhere in the world, no passport required!\"},{\"key\":\"visitors\",\"title\":\"See Who Liked You!\",\"content\":\"Reveal who liked or visited your profile.\"},{\"key\":\"message\",\"title\":\"See If You Were Ghosted!\",\"content\":\"See if your messages were read.\"},{\"key\":\"snap_filter\",\"title\":\"Advanced Filters\",\"content\":\"Take control of who you see in Snap Match.\"}]}"

        fun createDefaultConfig(): PaywallInfoModel {
            return try {
                // A successful parse still carries constructor defaults for absent keys.
                // fullPriceShowsFirst stays false because only customization_android holds a
                // full_price_shows_first value.
                Gson().fromJson(DEFAULT_CONFIG_CONTENT, PaywallInfoModel::class.java)
            } catch (e: Exception) {
                if (DEFAULT_CONFIG_CONTENT.isNotEmpty()) { // 只有在文案非空的情况下才打印
                    val extraInfo = mutableMapOf<RollbarExceptionExtraInfoKey, Any>(
                        RollbarExceptionExtraInfoKey.TYPE to "convert model from JSON string failed",
                        RollbarExceptionExtraInfoKey.ORIGIN to DEFAULT_CONFIG_CONTENT
                    )
                    RollbarHelper.logError(e, extraInfo)
                }
                // Returning null from the catch lets the elvis below build the constructor
                // defaults.
                null
            } ?: PaywallInfoModel()
        }
    }

    /**
     * These accessors replace only null. An empty string or an empty list passes through
     * unchanged.
     */
    fun getSafePaywallType(): String {
        return paywallType ?: DEFAULT_PAYWALL_TYPE
    }

    fun getSafeVariant(): String {
        return variant ?: DEFAULT_VARIANT
    }

    fun getSafePricingTierList(): List<PaywallPricingTierModel> {
        return pricingTierList ?: PaywallPricingTierModel.createDefaultPricingTierList()
    }

    fun getHighlightPricing(): PaywallPricingTierModel? {
        val safePricingTierList = getSafePricingTierList()
        // Returns the first tier flagged highlight, else the first tier. With the default JSON
        // tiers (false, true, false) this gives the 3 Months tier. An empty tier list gives null.
        return safePricingTierList.firstOrNull { it.highlight } ?: safePricingTierList.firstOrNull()
    }

    fun getSafeHeaderTitle(): String {
        return headerTitle ?: DEFAULT_HEADER_TITLE
    }

    fun getSafeCustomizedInfo(): PaywallCustomizationInfo {
        return customInfo ?: PaywallCustomizationInfo.createDefault()
    }

    /**
     * Falls back to the default customization only when customInfo is null. A present object
     * supplies its own titleText.
     */
    fun getSafeTitleText(): String {
        return getSafeCustomizedInfo().titleText
    }

    fun getSafeHighlightText(): String {
        return highlightText ?: DEFAULT_HIGHLIGHT_TEXT
    }

    fun getSafeHighlightSubText(): String {
        return highlightSubText ?: DEFAULT_HIGHLIGHT_SUBTEXT
    }

    fun getSafeCtaText(): String {
        return ctaText ?: DEFAULT_CTA_TEXT
    }

    fun getSafeFeatureCardList(): List<PaywallFeatureCardModel> {
        return featureCardList ?: PaywallFeatureCardModel.createDefaultFeatureList()
    }


    fun isWebViewVersion(): Boolean {
        // Both conditions must hold. A null type, or a webview type with a null or empty URL,
        // returns false, so the caller keeps a native paywall.
        return paywallType?.startsWith(PAYWALL_TYPE_WEB_VIEW, true) == true &&
                !webViewUrl.isNullOrEmpty()
    }

}
