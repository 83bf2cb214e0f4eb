/*
 * Gson maps the message-thread JSON onto nullable properties whose names differ from their keys.
 * locationName reads the name through profileLatestLocation.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class MessageThreadApiRs(
    @SerializedName("id")
    val matchId: Long?,
    @SerializedName("compatible_icebreaker_version")
    val iceBreakerCompatibleVersion: Int?,
    @SerializedName("messages")
    val messageList: List<MessageDetails>?,
    @SerializedName("last_read_msg_id_b4_fetch")
    val lastUserReadMessageId: Long?,
    @SerializedName("opposide_location")
    val profileLatestLocation: Location?,
) {
    /**
     * Yields null whenever profileLatestLocation is null.
     */
    val locationName: String? get() = profileLatestLocation?.name
}
