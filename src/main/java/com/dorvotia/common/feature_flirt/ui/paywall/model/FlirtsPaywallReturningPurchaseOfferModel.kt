/*
 * Describes a remote-configured offer paywall for returning buyers as Gson-mapped fields, each
 * keyed by its snake_case JSON name. Every field is nullable, because Gson leaves a property null
 * when its key is missing from the source map. The companion constants supply fallbacks, which the
 * nullable-receiver getters in the utils file apply. The model carries no validation, so
 * out-of-range values pass through unchanged.
 */
package com.dorvotia.common.feature_flirt.ui.paywall.model

import com.google.gson.annotations.SerializedName

data class FlirtsPaywallReturningPurchaseOfferModel(

    val enabled: Boolean?,

    @SerializedName("lifetime_purchases_count_equals")
    val lifetimePurchaseCountEquals: Int?,

    @SerializedName("flirt_balance_exhausted_hours_threshold")
    val flirtBalanceExhaustedHoursThreshold: Number?,

    @SerializedName("offer_duration_minutes")
    val offerDurationMinutes: Int?,

    @SerializedName("paywall_id")
    val paywallId: String?,

    @SerializedName("discount_badge_text")
    val discountBadgeText: String?,

    @SerializedName("paywall_title_text")
    val titleText: String?,

    @SerializedName("paywall_body_text")
    val bodyText: String?,

    @SerializedName("iap_id")
    val productId: String?,

    @SerializedName("iap_title_flirts_number")
    val flirtCount: Int?,

    @SerializedName("cta_button_label")
    val ctaText: String?,

    @SerializedName("discount_value")
    val discountValue: Double?,

    @SerializedName("legal_text_android")
    val legalText: String?,

    ) {
    /**
     * These constants apply only where a getter substitutes them, and nothing here keeps them
     * consistent with one another.
     */
    companion object {
        const val DEFAULT_ENABLED: Boolean = false
        const val DEFAULT_LIFETIME_PURCHASES_COUNT_EQUALS: Int = 1
        /**
         * Declared as Int, but the getter returns it as 12.0 whenever the model or the field is
         * null.
         */
        const val DEFAULT_FLIRT_BALANCE_EXHAUSTED_HOURS_THRESHOLD: Int = 12
        const val DEFAULT_OFFER_DURATION_MINUTES: Int = 60
        const val DEFAULT_PAYWALL_ID: String = "flirt_returning_users_v1"
        /**
         * The embedded newline splits the badge into two lines of text.
         */
        const val DEFAULT_DISCOUNT_BADGE_TEXT: String = "50%\nOFF"
        const val DEFAULT_TITLE_TEXT: String = "Get noticed with Flirts"
        const val DEFAULT_BODY_TEXT: String = "Get another package of Flirts at the lowest price possible"
        const val DEFAULT_PRODUCT_ID: String = "flirts_20p_14.99"
        const val DEFAULT_FLIRT_COUNT: Int = 20
        const val DEFAULT_CTA_TEXT: String = "Continue"
        /**
         * Written as the fraction 0.5 while the badge default spells "50%". These are separate
         * constants, so changing one does not update the other.
         */
        const val DEFAULT_DISCOUNT_VALUE: Double = .5
    }
}
