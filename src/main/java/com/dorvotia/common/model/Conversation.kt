/*
 * Models one inbox conversation read by Gson from JSON keys, with accessors that replace missing
 * or malformed optional fields by display defaults. The top-level extension checks an id string
 * against the companion's three account-id constants.
 */
package com.dorvotia.common.model

import android.content.Context
import com.dorvotia.common.R
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Conversation(
    val sender: DatingMessageSender?,
    @SerializedName("message")
    val lastMessage: String?,
    @SerializedName("msg_read")
    val isRead: Boolean?,
    @SerializedName("msg_unread_count")
    val unreadCount: String?,
    @SerializedName("timestamp")
    val timestamp: String?,
    @SerializedName("bang_id")
    val bangId: String?,
    @SerializedName("hang_id")
    val hangId: String?,
    @SerializedName("type_flag")
    val typeFlag: Int?,
    @SerializedName("compatible_icebreaker_version")
    val roomIceBreakerCompatibleVersion: Int?,
    @SerializedName("opposide_location")
    val profileLatestLocation: Location?,
    val variant: String?
): Serializable {
    fun hasLastMessage(): Boolean {
        return !lastMessage.isNullOrBlank()
    }

    /**
     * A missing or non-numeric count such as "abc" yields 0, while "5" yields 5.
     */
    fun getSafeUnreadCount(): Int {
        return unreadCount?.toIntOrNull() ?: 0
    }

    /**
     * A sender whose fbId equals DOWN_TEAM gets the localized resource name, and a null sender
     * gives an empty string.
     */
    fun getSenderName(context: Context): String {
        return if (sender?.fbId == DOWN_TEAM) {
            context.getString(R.string.inbox__down_team)
        } else {
            sender?.name ?: ""
        }
    }

    val isBang: Boolean get() {
        return !bangId.isNullOrBlank()
    }

    fun getSafeLaseMessage(): String {
        return lastMessage ?: ""
    }

    /**
     * A null variant falls back to "text", so isGifMessage and isCommentPhoto always compare
     * against a non-null value.
     */
    fun getSafeVariant(): String {
        return variant ?: "text"
    }

    val isFlirtRequest: Boolean get() {
        return typeFlag != null && typeFlag == FLAG_CRUSH
    }

    /**
     * True when the variant is gif, or when the message text starts with the gif_ prefix whatever
     * the variant.
     */
    fun isGifMessage(): Boolean {
        return getSafeVariant() == "gif" ||
                lastMessage?.startsWith("gif_") == true
    }

    fun isCommentPhoto(): Boolean {
        return getSafeVariant() == "comment"
    }

    companion object {
        const val DOWN_TEAM = "0"
        const val SWEET_TEAM = "11166310"
        const val DAPPER_AI = "-1"
        const val FLAG_CRUSH = 3
        const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssXXX"
    }
}
/**
 * A null receiver returns false.
 */
fun String?.isOfficialAccount(): Boolean {
    return when(this) {
        Conversation.DOWN_TEAM, Conversation.SWEET_TEAM, Conversation.DAPPER_AI -> true
        else -> false
    }
}
