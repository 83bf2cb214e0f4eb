/*
 * Describes one gender's age-range settings. Every field is nullable, so keys absent from the JSON
 * stay null and the extension getters swap in the constants below.
 */
package com.dorvotia.common.feature_account_creation.section2.age_range_pref.model

import com.google.gson.annotations.SerializedName

data class AgeRangeDetailsConfigModel(
    val enabled: Boolean?,
    @SerializedName("can_skip") val canSkip: Boolean?,
    @SerializedName("min_delta") val minDelta: Int?,
    @SerializedName("dynamic_defaults") val dynamicDefaults: AgeRangeDetailsDynamicDefaultsConfigModel?,
) {
    companion object {
        const val DEFAULT_ENABLED = false
        const val DEFAULT_CAN_SKIP = true
        /**
         * getMinDelta returns this when min_delta is absent.
         */
        const val DEFAULT_MIN_DELTA = 5

        fun default(accountGender: String?) = AgeRangeDetailsConfigModel(
            enabled = DEFAULT_ENABLED,
            canSkip = DEFAULT_CAN_SKIP,
            minDelta = DEFAULT_MIN_DELTA,
            dynamicDefaults = AgeRangeDetailsDynamicDefaultsConfigModel.default(accountGender)
        )
    }
}
