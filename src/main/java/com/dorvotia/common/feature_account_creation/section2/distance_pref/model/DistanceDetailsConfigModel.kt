/*
 * Holds one gender's distance settings. Each field is nullable so that a missing JSON key reads as
 * null, and the extension helpers then supply defaults.
 */
package com.dorvotia.common.feature_account_creation.section2.distance_pref.model

import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesDistanceStepModel
import com.google.gson.annotations.SerializedName

data class DistanceDetailsConfigModel(
    val enabled: Boolean?,
    @SerializedName("can_skip")
    val canSkip: Boolean?,
    @SerializedName("distance_values")
    val distanceList: List<PicksPreferencesDistanceStepModel>?
) {
    companion object {
        const val DEFAULT_ENABLED = false
        const val DEFAULT_CAN_SKIP = true

        /**
         * Builds a disabled, skippable model that carries the account-creation default list for
         * the given gender.
         */
        fun default(accountGender: String?): DistanceDetailsConfigModel {
            return DistanceDetailsConfigModel(
                enabled = DEFAULT_ENABLED,
                canSkip = DEFAULT_CAN_SKIP,
                distanceList = PicksPreferencesDistanceStepModel.defaultAccountCreation(accountGender)
            )
        }
    }
}
