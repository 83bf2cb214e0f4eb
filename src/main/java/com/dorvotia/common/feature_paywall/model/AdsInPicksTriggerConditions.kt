/*
 * Gson-mapped rules for when ads appear in picks. The JSON key `trigger_likes_count` fills
 * `triggerPositions`. Each field is nullable, and `default()` supplies the likes trigger type, a
 * single-element position list of 5, and a reset interval of 86400 seconds, which is 24 hours.
 */
package com.dorvotia.common.feature_paywall.model

import com.google.gson.annotations.SerializedName

data class AdsInPicksTriggerConditions(
    @SerializedName("trigger_type")
    val triggerType: String?,
    @SerializedName("trigger_likes_count")
    val triggerPositions: List<Int>?,
    @SerializedName("reset_interval_seconds")
    val resetIntervalSeconds: Long?,
) {
    companion object {
        @Suppress("MagicNumber")
        const val TRIGGER_RESET_INTERVAL_SECONDS = 86400L

        @Suppress("MagicNumber")
        const val TRIGGER_COUNT = 5
        const val TRIGGER_TYPE_LIKES = "likes"

        fun default() =
            AdsInPicksTriggerConditions(
                TRIGGER_TYPE_LIKES,
                listOf(TRIGGER_COUNT),
                TRIGGER_RESET_INTERVAL_SECONDS,
            )
    }
}
