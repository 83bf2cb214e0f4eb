/*
 * Request body for sending a snap match request. Gson writes snake_case keys, and content and
 * variant can never be null.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class SnapMatchRequestRq(
    @SerializedName("request_version") val snapMatchVersion: String?,
    @SerializedName("other_user_id") val targetFbId: Long?,
    val content: String,
    val variant: String,
    @SerializedName("game_id") val gameId: Int?,
    val meta: IceBreakerGameAnswerModel?
)
