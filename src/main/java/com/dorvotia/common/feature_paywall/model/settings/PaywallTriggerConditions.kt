/*
 * Describes when a paywall should appear, read by Gson from snake_case JSON keys, and supplies
 * fallback condition sets for four trigger types. Every field is nullable, so a key missing from
 * the JSON leaves null, and callers must pick out the fields that matter for the given
 * triggerType. The factories mix named and positional arguments, and each bare null fills the next
 * parameter in declaration order.
 */
package com.dorvotia.common.feature_paywall.model.settings

import com.google.gson.annotations.SerializedName

data class PaywallTriggerConditions(
    @SerializedName("trigger_type") val triggerType: String?,
    @SerializedName("trigger_likes_count") val triggerPositions: List<Int>?,
    @SerializedName("reset_interval_seconds") val resetIntervalSeconds: Long?,
    @SerializedName("times_paywall_open") val timesPaywallOpen: Int?,
    @SerializedName("days_since_last_active") val daysSinceLastActive: Int?,
    @SerializedName("start_time_hour") val startTimeHour: Int?,
    @SerializedName("start_time_minute") val startTimeMinute: Int?,
    @SerializedName("day_range") val dayRange: PaywallTriggerConditionDayRange?
) {
    companion object {
        const val TRIGGER_TYPE_LIKES = "likes"
        const val TRIGGER_TYPE_PAYWALL_OPEN = "paywall_open"
        const val TRIGGER_TYPE_SINCE_LAST_VISIT = "time_since_last_visit"
        const val TRIGGER_TYPE_USER_ON_DAY = "user_on_day"

        /**
         * 24 * 60 * 60 = 86400 seconds, one day.
         */
        const val TRIGGER_RESET_INTERVAL_SECONDS = 24L * 60 * 60L
        const val TRIGGER_COUNT = 5

        /**
         * Trigger positions hold the single value TRIGGER_COUNT (5), with a one-day reset
         * interval; the five trailing nulls cover timesPaywallOpen through dayRange.
         */
        fun defaultAdsInPicks() = PaywallTriggerConditions(
            triggerType = TRIGGER_TYPE_LIKES,
            triggerPositions = listOf(TRIGGER_COUNT),
            resetIntervalSeconds = TRIGGER_RESET_INTERVAL_SECONDS,
            null, null, null, null, null
        )

        fun defaultNewUserDiscount() = PaywallTriggerConditions(
            triggerType = TRIGGER_TYPE_PAYWALL_OPEN,
            triggerPositions = null,
            resetIntervalSeconds = null,
            timesPaywallOpen = 10,
            null, null, null, null
        )

        fun defaultReturningUserDiscount() = PaywallTriggerConditions(
            triggerType = TRIGGER_TYPE_SINCE_LAST_VISIT,
            triggerPositions = null,
            resetIntervalSeconds = null,
            null,
            daysSinceLastActive = 7, null, null, null
        )

        /**
         * The first argument is triggerType by position, the two bare nulls are
         * resetIntervalSeconds and timesPaywallOpen, and the start time is 18:00.
         */
        fun defaultNightTimeOffer() = PaywallTriggerConditions(
            TRIGGER_TYPE_USER_ON_DAY,
            triggerPositions = null,
            null, null,
            daysSinceLastActive = null,
            startTimeHour = 18, startTimeMinute = 0,
            dayRange = PaywallTriggerConditionDayRange.defaultNightTimeOffer()
        )
    }
}
