/*
 * Holds the latest missions response as process-wide state and answers questions about single
 * missions from it. updateMissions stores the response and hands it to VirtualGoodsHelper so the
 * flirt balance follows the payload. Until that call, every query gets its fallback value.
 * Missions are found by matching the enum's value against each entry's missionName string.
 */
package com.dorvotia.common.managers

import com.dorvotia.common.model.MissionDetails
import com.dorvotia.common.model.MissionsRs

object MissionManager {
    private var missionsRs: MissionsRs? = null

    fun updateMissions(missionsRs: MissionsRs) {
        this.missionsRs = missionsRs
        this.missionsRs?.missionList?.filter { it.isValidMission() }
        VirtualGoodsHelper.updateRemainingFlirts(missionsRs)
    }

    fun hasMissionLoaded(): Boolean {
        return missionsRs != null
    }

    fun hasMissionCompleted(missionName: MissionDetails.MissionName): Boolean {
        val mission = getMissionByName(missionName)
        // A mission absent from the list, or no response loaded yet, counts as completed.
        return mission?.claimed() ?: true
    }

    fun hasMorePicksToUse(missionName: MissionDetails.MissionName): Boolean {
        // Only a loaded mission that has been claimed counts here
        val missionCompleted = getMissionByName(missionName)?.claimed() ?: false
        if (missionCompleted.not()) {
            return false
        }

        val credits = missionsRs?.userInfo?.credits ?: 0
        // Needs at least 10 credits: 12 gives true, 9 gives false.
        return if (credits >= 10) true else false
    }

    fun updateCredit(missionName: MissionDetails.MissionName) {
        MissionDetails.MissionName.entries.find { it.value == missionName.value }?.apply {
            when (this) {
                MissionDetails.MissionName.PROFILE_COMPLETE -> {
                    val credits = missionsRs?.userInfo?.credits ?: 0
                    // Spends 10 credits for PROFILE_COMPLETE and floors at zero: 25 becomes 15, 7
                    // becomes 0.
                    missionsRs?.userInfo?.credits = if (credits >= 10) credits - 10 else 0
                }

                else -> Unit
            }
        }
    }

    fun getReward(missionName: MissionDetails.MissionName): MissionDetails.MissionReward? {
        return getMissionByName(missionName)?.let { mission ->
            MissionDetails.MissionReward.entries.find { it.value == mission.reward }
        }
    }

    private fun getMissionByName(missionName: MissionDetails.MissionName): MissionDetails? {
        return missionsRs?.missionList?.find { it.missionName == missionName.value }
    }
}
