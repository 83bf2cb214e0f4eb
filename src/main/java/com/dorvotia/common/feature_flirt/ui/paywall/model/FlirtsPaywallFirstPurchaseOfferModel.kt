/*
 * Holds the Gson-parsed settings of a first-purchase flirt offer paywall. Every field is nullable,
 * so missing JSON keys become null, and callers can substitute the DEFAULT_ constants.
 */
package com.dorvotia.common.feature_flirt.ui.paywall.model

import com.google.gson.annotations.SerializedName

data class FlirtsPaywallFirstPurchaseOfferModel(
    val enabled: Boolean?,
    @SerializedName("shown_count_modulo") val shownCountModulo: Int?,
    @SerializedName("paywall_id") val paywallId: String?,
    @SerializedName("paywall_title_text") val titleText: String?,
    @SerializedName("paywall_body_text") val bodyText: String?,
    @SerializedName("iap_id") val productId: String?,
    @SerializedName("iap_title_flirts_number") val flirtCount: Int?,
    @SerializedName("cta_button_label") val ctaText: String?,
    @SerializedName("legal_text_android") val legalText: String?
) {
    companion object {
        /**
         * Returned by getShownCountModulo in place of a null shownCountModulo, or when the model
         * itself is null.
         */
        const val DEFAULT_SHOW_COUNT_MODULO = 3
        /**
         * With this default, isEnabled reports a missing enabled flag or a null model as off.
         */
        const val DEFAULT_ENABLED = false
        const val DEFAULT_PAYWALL_ID = "flirt_first_offer_v1"
        const val DEFAULT_TITLE_TEXT = "Send a Flirt to <name>\nand get noticed"
        const val DEFAULT_BODY_TEXT = "And increase your chances of matching by 10x."
        const val DEFAULT_PRODUCT_ID = "flirt_1p_1.99"
        const val DEFAULT_FLIRT_COUNT = 1
        const val DEFAULT_CTA_TEXT = "Continue"
    }
}
