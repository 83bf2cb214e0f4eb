/*
 * Carries one flirt request read from JSON under Gson field names: sender profile, latest message,
 * read state and match data. createdTimestampInMillis stays 0 until convertTimestamp runs with a
 * non-null timestamp; isValid checks the required fields.
 */
package com.dorvotia.common.model

import com.dorvotia.common.utils.convertToUnixTime
import com.google.gson.annotations.SerializedName

data class FlirtRequestRsModel(
    @SerializedName("sender")
    val profile: Friend?,
    @SerializedName("message")
    val lastMessage: String?,
    @SerializedName("msg_read")
    val isRead: Boolean?,
    @SerializedName("msg_unread_count")
    val unreadCount: String?,
    @SerializedName("timestamp")
    val timestamp: String?,
    @SerializedName("match_id")
    val matchId: String?,
    @SerializedName("type_flag")
    val typeFlag: Int?,
    @SerializedName("compatible_icebreaker_version")
    val roomIceBreakerCompatibleVersion: Int?,
    @SerializedName("opposide_location")
    val profileLatestLocation: Location?,
    val variant: String?
) {
    /**
     * Declared outside the constructor, so equals, copy and toString ignore it.
     */
    var createdTimestampInMillis: Long = 0

    fun convertTimestamp() {
        timestamp?.let {
            createdTimestampInMillis = it.convertToUnixTime("yyyy-MM-dd'T'HH:mm:ssXXX")
        }
    }

    fun isValid(): Boolean {
        // Read state, unread count, icebreaker version and location may stay null.
        return profile != null && lastMessage != null &&
                timestamp != null && matchId != null && typeFlag != null &&
                variant != null
    }
}
