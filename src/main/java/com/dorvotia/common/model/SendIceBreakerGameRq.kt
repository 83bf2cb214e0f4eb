/*
 * Request body for an ice-breaker game answer in a match, serialized by Gson.
 */
package com.dorvotia.common.model

import com.dorvotia.common.model.ice_breaker.IceBreakerGameAnswerModel
import com.google.gson.annotations.SerializedName

/**
 * matchId is sent under the key "id"; variant and meta keep their names.
 */
data class SendIceBreakerGameRq(
    @SerializedName("id") val matchId: String,
    @SerializedName("game_id") val iceBreakerGameId: Int,
    val variant: String,
    val meta: IceBreakerGameAnswerModel
)
