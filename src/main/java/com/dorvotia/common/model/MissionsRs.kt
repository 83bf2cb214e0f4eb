/*
 * Gson maps the missions response: the mission list plus the user's counts, both nullable.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class MissionsRs(
    @SerializedName("missions")
    val missionList: List<MissionDetails>?,
    @SerializedName("user_info")
    val userInfo: MissionUserInfo?,
)
