/*
 * Holds the age-range preference config as one detail block per gender, which Gson fills from the
 * "females" and "males" keys.
 */
package com.dorvotia.common.feature_account_creation.section2.age_range_pref.model

import com.google.gson.annotations.SerializedName

data class AgeRangeConfigModel(
    @SerializedName("females") val femalesDetails: AgeRangeDetailsConfigModel,
    @SerializedName("males") val malesDetails: AgeRangeDetailsConfigModel,
) {
    companion object {
        /**
         * Fallback used when the config map is empty or fails to parse.
         */
        fun default() = AgeRangeConfigModel(
            femalesDetails = AgeRangeDetailsConfigModel.default("female"),
            malesDetails = AgeRangeDetailsConfigModel.default("male")
        )
    }
}
