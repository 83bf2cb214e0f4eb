/*
 * Request body, serialized by Gson, that sends an ice breaker game answer to a conversation.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class SendDatingIceBreakerRq(
    @SerializedName("id") val conversationId: String,
    @SerializedName("game_id") val iceBreakerGameId: Int,
    val variant: String,
    val meta: IceBreakerGameAnswerModel
)
