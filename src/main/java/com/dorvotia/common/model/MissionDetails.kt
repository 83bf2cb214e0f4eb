/*
 * Gson maps one mission record here. Helpers check its name against the known MissionName values
 * and tell whether it has been claimed.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class MissionDetails(
    @SerializedName("mission")
    val missionName: String?,
    val reward: String?,
    @SerializedName("completed_at")
    val completeAt: String?,
    @SerializedName("claimed_at")
    val claimedAt: String?,
) {
    enum class MissionName(val value: String) {
        PROFILE_COMPLETE("profile_complete")
    }

    enum class MissionReward(val value: String) {
        MORE_DPS_10("more_dps_10"),
        MORE_FLIRTS_10("more_flirt_10")
    }

    /**
     * True only if missionName equals some MissionName value, e.g. "profile_complete"; a null name
     * gives false.
     */
    fun isValidMission(): Boolean = missionName?.let {
        MissionName.entries
            .firstOrNull {
                it.value == missionName
            } != null
    } ?: false

    /**
     * Needs reward, completeAt and claimedAt all non-null; their contents are not checked.
     */
    fun claimed(): Boolean = reward != null && completeAt != null && claimedAt != null

    companion object {
        const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"
    }
}
