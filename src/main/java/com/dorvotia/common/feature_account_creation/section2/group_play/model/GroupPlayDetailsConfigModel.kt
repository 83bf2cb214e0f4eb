/*
 * Describes one gender's group play settings as parsed from config, with every field nullable, and
 * supplies gender-specific defaults that keep the feature off. The female default checks
 * intentions, while the male default uses baseline mode with no list.
 */
package com.dorvotia.common.feature_account_creation.section2.group_play.model

import com.google.gson.annotations.SerializedName

data class GroupPlayDetailsConfigModel(
    val enabled: Boolean?,
    @SerializedName("availability_mode")
    val availabilityMode: String?,
    @SerializedName("available_for_intentions")
    val availableIntentionList: List<String>?,
) {
    companion object {
        const val DEFAULT_ENABLED = false
        const val AVAILABILITY_MODE_DEFAULT = "baseline"
        const val AVAILABILITY_MODE_INTENTIONS = "intention_based"
        /**
         * Used whenever intention mode has no list of its own.
         */
        val DEFAULT_AVAILABILITY_INTENTIONS = listOf("casual", "explore", "whatever")

        fun defaultFemales() = GroupPlayDetailsConfigModel(
            enabled = DEFAULT_ENABLED,
            availabilityMode = AVAILABILITY_MODE_INTENTIONS,
            availableIntentionList = DEFAULT_AVAILABILITY_INTENTIONS
        )
        fun defaultMales() = GroupPlayDetailsConfigModel(
            enabled = DEFAULT_ENABLED,
            availabilityMode = AVAILABILITY_MODE_DEFAULT,
            availableIntentionList = null,
        )
        /**
         * Null or any value other than "female" gets the male defaults.
         */
        fun default(accountGender: String?) = when (accountGender) {
            "female" -> defaultFemales()
            else -> defaultMales()
        }
    }
}
