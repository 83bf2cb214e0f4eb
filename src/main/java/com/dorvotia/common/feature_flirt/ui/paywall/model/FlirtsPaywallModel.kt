/*
 * Describes the main flirts paywall's texts, paywall id and product list as parsed by Gson.
 * default() builds a complete instance from the companion constants and
 * FlirtProductModel.default().
 */
package com.dorvotia.common.feature_flirt.ui.paywall.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing "products" key leaves productList null rather than empty,
 * and its items are not checked with isValid here.
 */
data class FlirtsPaywallModel(
    @SerializedName("cancel_button_label") val cancelText: String?,
    @SerializedName("cta_button_label") val ctaText: String?,
    @SerializedName("legal_text_android") val legalText: String?,
    @SerializedName("paywall_body_text") val bodyText: String?,
    @SerializedName("paywall_id") val paywallId: String?,
    @SerializedName("paywall_title_text") val titleText: String?,
    @SerializedName("pre_selected_product_label") val highlightText: String?,
    @SerializedName("products") val productList: List<FlirtProductModel>?
) {
    companion object {
        const val DEFAULT_CANCEL_TEXT = "Cancel"
        const val DEFAULT_CTA_TEXT = "Continue"
        const val DEFAULT_LEGAL_TEXT = "<a href=\"https://www.datingapp.example/terms\">Terms of Service</a> and <a href=\"https://www.datingapp.example/privacy\">Privacy Policy</a>"
        const val DEFAULT_BODY_TEXT = "Flirts refresh every @flirts/flirt_quota_refresh_period, but why wait?\n Get more now — and they never expire!"
        const val DEFAULT_PAYWALL_ID = "black_3bundles"
        const val DEFAULT_TITLE_TEXT = "You’re Out of Flirts!"
        const val DEFAULT_HIGHLIGHT_TEXT = "Most popular"

        /**
         * Fills every field, including the three default products, so no property of the result is
         * null; each call builds a new instance.
         */
        fun default() =
            FlirtsPaywallModel(
                cancelText = DEFAULT_CANCEL_TEXT,
                ctaText = DEFAULT_CTA_TEXT,
                legalText = DEFAULT_LEGAL_TEXT,
                bodyText = DEFAULT_BODY_TEXT,
                paywallId = DEFAULT_PAYWALL_ID,
                titleText = DEFAULT_TITLE_TEXT,
                highlightText = DEFAULT_HIGHLIGHT_TEXT,
                productList = FlirtProductModel.default()
            )
    }
}
