/*
 * Holds the distance settings for each gender, read by Gson from the "females" and "males" keys.
 */
package com.dorvotia.common.feature_account_creation.section2.distance_pref.model

import com.google.gson.annotations.SerializedName

data class DistanceConfigModel(
    @SerializedName("females")
    val femalesDetails: DistanceDetailsConfigModel,
    @SerializedName("males")
    val malesDetails: DistanceDetailsConfigModel
) {
    companion object {
        /**
         * Builds each side with the per-gender default, so both sides start disabled and
         * skippable.
         */
        fun default(): DistanceConfigModel {
            return DistanceConfigModel(
                femalesDetails = DistanceDetailsConfigModel.default("female"),
                malesDetails = DistanceDetailsConfigModel.default("male"),
            )
        }
    }
}
