/*
 * Models a discount offer read through Gson, with an id, an enabled flag, pricing, settings, UI,
 * and local push notifications for when the offer starts and when it is expiring.
 */
package com.dorvotia.common.feature_paywall.model.offering

import com.dorvotia.common.feature_paywall.model.pn.DiscountOfferLocalPn
import com.dorvotia.common.feature_paywall.model.pricing.PaywallPricing
import com.dorvotia.common.feature_paywall.model.settings.PaywallSettings
import com.dorvotia.common.feature_paywall.model.ui.PaywallUi
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a JSON key left out stays null rather than failing the parse.
 */
data class DiscountOffering(
    @SerializedName("offer_id")
    val offerId: String?,
    @SerializedName("offer_enabled")
    val offerEnabled: Boolean?,
    val pricing: List<PaywallPricing>?,
    val settings: PaywallSettings?,
    val ui: PaywallUi?,

    @SerializedName("local_push_offer_start")
    val localPnStart: DiscountOfferLocalPn?,
    @SerializedName("local_push_offer_expiring")
    val localPnExpiring: DiscountOfferLocalPn?,
) {
    /**
     * Known offerId values for the returning-user, new-user and night-time offers.
     */
    companion object {
        const val DISCOUNT_OFFER_RETURNING_7_DAYS = "7d_returning_offer"
        const val DISCOUNT_OFFER_NEW_USER = "new_user_limited_offer"
        const val DISCOUNT_OFFER_NIGHT_TIME = "night_time_offer_for_active_user"
    }
}
