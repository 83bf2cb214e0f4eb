/*
 * Holds the min and max offsets for the dynamic default age range, plus fallback values for each
 * gender. getMinOffset and getMaxOffset resolve any nulls.
 */
package com.dorvotia.common.feature_account_creation.section2.age_range_pref.model

import com.google.gson.annotations.SerializedName

data class AgeRangeDetailsDynamicDefaultsConfigModel(
    @SerializedName("min_offset") val minOffset: Int?,
    @SerializedName("max_offset") val maxOffset: Int?,
) {
    companion object {
        const val DEFAULT_FEMALES_MIN_OFFSET = -3
        const val DEFAULT_FEMALES_MAX_OFFSET = 7
        const val DEFAULT_MALES_MIN_OFFSET = -5
        const val DEFAULT_MALES_MAX_OFFSET = 10

        /**
         * Any gender other than exactly "female", null included, gets the male values. For
         * example, "Female" gives -5, not -3.
         */
        fun defaultMinOffset(accountGender: String?) = if (accountGender == "female") DEFAULT_FEMALES_MIN_OFFSET else DEFAULT_MALES_MIN_OFFSET
        fun defaultMaxOffset(accountGender: String?) = if (accountGender == "female") DEFAULT_FEMALES_MAX_OFFSET else DEFAULT_MALES_MAX_OFFSET

        fun default(accountGender: String?) = AgeRangeDetailsDynamicDefaultsConfigModel(
            minOffset = defaultMinOffset(accountGender),
            maxOffset = defaultMaxOffset(accountGender)
        )
    }
}
