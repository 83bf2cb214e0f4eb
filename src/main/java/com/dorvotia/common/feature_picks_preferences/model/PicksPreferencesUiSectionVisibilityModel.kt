/*
 * Flags, read from config through Gson's serialized names, that switch individual preference
 * sections on or off.
 */
package com.dorvotia.common.feature_picks_preferences.model

import com.google.gson.annotations.SerializedName

data class PicksPreferencesUiSectionVisibilityModel(
    @SerializedName("max_distance_enabled")
    val enableDistanceSteps: Boolean?,
    @SerializedName("auto_expand_toggle_enabled")
    val enableAutoExpand: Boolean?,
    @SerializedName("location_enabled")
    val enableLocation: Boolean?,
    @SerializedName("gender_enabled")
    val enableGenderPreference: Boolean?,
    @SerializedName("age_range_enabled")
    val enableAgeRange: Boolean?,
    @SerializedName("group_play_enabled")
    val enableGroupPlay: Boolean?,
) {
    companion object {
        /**
         * This is the parser's fallback when decoding fails. Distance steps and auto expand are
         * off; location, gender, age range and group play are on.
         */
        fun default(): PicksPreferencesUiSectionVisibilityModel {
            return PicksPreferencesUiSectionVisibilityModel(
                enableDistanceSteps = false,
                enableAutoExpand = false,
                enableLocation = true,
                enableGenderPreference = true,
                enableAgeRange = true,
                enableGroupPlay = true,
            )
        }
    }
}
