/*
 * Message send result: an added flag, the new message id and an optional ice breaker progress
 * update.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class SendDatingMessageRs(
    val added: Boolean?,
    @SerializedName("message_id") val messageId: Long?,
    @SerializedName("icebreaker") val updateResult: ChatRoomGameProgressModel?
)
