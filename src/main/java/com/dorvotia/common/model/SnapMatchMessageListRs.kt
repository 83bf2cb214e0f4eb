/*
 * Chat room response with the other user's profile, valid whenever room is non-null.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class SnapMatchMessageListRs(
    val room: SnapMatchRoom?,
    @SerializedName("other_user")
    val otherProfile: SnapMatchProfile?,
) {
    fun isValidResponse(): Boolean {
        return room != null
    }
}
