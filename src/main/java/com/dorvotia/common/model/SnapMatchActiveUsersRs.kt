/*
 * Holds a nullable active-user count read from the "active_user_count" key.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class SnapMatchActiveUsersRs(
    @SerializedName("active_user_count") val activeUserCount: Long?
)
