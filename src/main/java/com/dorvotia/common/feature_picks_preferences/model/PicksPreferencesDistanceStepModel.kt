/*
 * One distance step as read from config through Gson's serialized names, plus built-in step lists
 * used when config yields nothing or at account creation.
 */
package com.dorvotia.common.feature_picks_preferences.model

import com.google.gson.annotations.SerializedName

/**
 * title and subtitle have no SerializedName, so their JSON keys are the property names; is_default
 * maps to the default flag.
 */
data class PicksPreferencesDistanceStepModel(
    @SerializedName("distance_km")
    val km: Number?,
    @SerializedName("distance_mi")
    val miles: Number?,
    @SerializedName("icon")
    val emoji: String?,
    @SerializedName("is_default")
    val default: Boolean?,
    val title: String?,
    val subtitle: String?
) {
    companion object {
        /**
         * getMilesDisplay matches this exact title to show the title instead of a miles label.
         */
        const val TITLE_WORLDWIDE = "Worldwide"

        /**
         * Four steps in ascending order, 48, 97, 193 and 290 km. Only the last is flagged default,
         * so findDefault picks the 290 km step.
         */
        fun default(): List<PicksPreferencesDistanceStepModel> {
            return listOf(
                PicksPreferencesDistanceStepModel(
                    km = 48,
                    miles = 30,
                    emoji = "\ud83c\udfe0",
                    title = "Flirt Next Door",
                    default = false,
                    subtitle = "So close, you might as well be next door."
                ),
                PicksPreferencesDistanceStepModel(
                    km = 97,
                    miles = 60,
                    emoji = "\ud83d\ude97",
                    title = "Joyride Away",
                    default = false,
                    subtitle = "Just a fun drive for a flirty meet-up."
                ),
                PicksPreferencesDistanceStepModel(
                    km = 193,
                    miles = 120,
                    emoji = "\ud83e\udded",
                    title = "Adventure Awaits",
                    default = false,
                    subtitle = "The right distance for a thrilling meet."
                ),
                defaultSelected()
            )
        }

        /**
         * The comparison is exact and case-sensitive. For "female", a bare 24 km / 15 mi step is
         * inserted at index 0, giving five steps. Any other value, including null, gets the plain
         * four.
         */
        fun defaultAccountCreation(accountGender: String?): List<PicksPreferencesDistanceStepModel> {
            val list = default()

            if (accountGender == "female") {
                return list.toMutableList().apply {
                    add(
                        0, PicksPreferencesDistanceStepModel(
                            km = 24,
                            miles = 15,
                            emoji = null,
                            default = false,
                            title = null,
                            subtitle = null
                        )
                    )
                }
            }

            return list
        }

        fun defaultSelected(): PicksPreferencesDistanceStepModel {
            return PicksPreferencesDistanceStepModel(
                km = 290,
                miles = 180,
                emoji = "\u2708\ufe0f",
                title = "Worth the Miles",
                default = true,
                subtitle = "Far, but could be totally worth it."
            )
        }


        /**
         * Both km and miles are null, so getMilesDisplay shows the title. It is flagged default,
         * so findLast would pick it over defaultSelected if it came later in a list.
         */
        fun worldwide(): PicksPreferencesDistanceStepModel {
            return PicksPreferencesDistanceStepModel(
                km = null,
                miles = null,
                emoji = null,
                title = TITLE_WORLDWIDE,
                default = true,
                subtitle = null
            )
        }

    }
}
