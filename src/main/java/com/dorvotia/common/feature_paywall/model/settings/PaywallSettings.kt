/*
 * Holds paywall settings that Gson fills from snake_case keys, plus companion factories that
 * return fallback settings for particular offers. Each factory pairs a PaywallTriggerConditions
 * default with an availability window from the private minute constants and an expiration-counter
 * flag.
 */
package com.dorvotia.common.feature_paywall.model.settings

import com.google.gson.annotations.SerializedName

/**
 * Windows are in minutes, since offerAvailabilityMin is read with TimeUnit.MINUTES and added with
 * Calendar.MINUTE: 3 * 24 * 60 = 4320.
 */
private const val OFFER_AVAILABILITY_MIN_NEW_USER_DISCOUNT = 3 * 24 * 60 // 3 days
private const val OFFER_AVAILABILITY_MIN_7D_RETURNING_DISCOUNT = 30 // 30 minute
private const val OFFER_AVAILABILITY_MIN_NIGHT_TIME_OFFER_FOR_ACTIVE_USERS = 11 * 60 // 11 hours

data class PaywallSettings(
    @SerializedName("trigger_conditions")
    val triggerConditions: PaywallTriggerConditions?,

    @SerializedName("offer_availability_min")
    val offerAvailabilityMin: Int?,

    @SerializedName("expiration_counter_enabled")
    val expirationCounterEnabled: Boolean?,
) {
    companion object {

        /**
         * Leaves the availability window null, so remaining-time checks on these settings return
         * null and stillActive counts the offer as active.
         */
        fun defaultOfferAdsInPicks(): PaywallSettings {
            return PaywallSettings(
                PaywallTriggerConditions.defaultAdsInPicks(), null, null
            )
        }

        fun defaultNewUserOffer(): PaywallSettings {
            return PaywallSettings(
                PaywallTriggerConditions.defaultNewUserDiscount(), OFFER_AVAILABILITY_MIN_NEW_USER_DISCOUNT, true
            )
        }

        fun defaultReturningUserOffer(): PaywallSettings {
            return PaywallSettings(
                PaywallTriggerConditions.defaultReturningUserDiscount(), OFFER_AVAILABILITY_MIN_7D_RETURNING_DISCOUNT, true
            )
        }

        fun defaultNightTimeOffer(): PaywallSettings {
            return PaywallSettings(
                PaywallTriggerConditions.defaultNightTimeOffer(), OFFER_AVAILABILITY_MIN_NIGHT_TIME_OFFER_FOR_ACTIVE_USERS, false
            )
        }
    }
}
