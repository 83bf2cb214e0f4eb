/*
 * Gson-mapped chat room response extending ApiResponse, with its message list, the last read
 * message id before the fetch, and a location whose name getLocationName returns, or null when
 * absent.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class DatingRoom(
    @SerializedName("id")
    val roomId: Long?,
    @SerializedName("compatible_icebreaker_version")
    val roomIceBreakerCompatibleVersion: Int?,
    @SerializedName("messages")
    val messageList: List<DatingMessage>?,
    @SerializedName("last_read_msg_id_b4_fetch")
    val lastUserReadMessageId: Long?,
    @SerializedName("opposide_location")
    val profileLatestLocation: Location?
) : ApiResponse() {
    fun getLocationName(): String? {
        return profileLatestLocation?.name
    }

}
