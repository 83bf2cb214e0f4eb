/*
 * Gson request claiming a named reward for a mission.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class ClaimRewardRq(
        @SerializedName("mission")
        val missionName: String,
        val reward: String
)
