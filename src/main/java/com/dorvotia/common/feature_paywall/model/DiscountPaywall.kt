/*
 * Maps a discount paywall from JSON with Gson: "offer_id" and "offer_enabled" go through
 * SerializedName, and the other fields match their property names. Every field is nullable, so a
 * missing key leaves it null. The companion holds two offer identifier strings.
 */
package com.dorvotia.common.feature_paywall.model

import com.dorvotia.common.feature_paywall.model.pricing.PaywallPricing
import com.dorvotia.common.feature_paywall.model.settings.PaywallSettings
import com.dorvotia.common.feature_paywall.model.ui.PaywallUi
import com.google.gson.annotations.SerializedName

data class DiscountPaywall(
    @SerializedName("offer_id")
    val offerId: String?,
    @SerializedName("offer_enabled")
    val offerEnabled: Boolean?,
    val pricing: List<PaywallPricing>?,
    val settings: PaywallSettings?,
    val ui: PaywallUi?
) {
    companion object {
        const val DISCOUNT_OFFER_NEW_USER = "new_user_limited_offer"
        const val DISCOUNT_OFFER_RETURNING_7_DAYS = "7d_returning_offer"
    }
}
