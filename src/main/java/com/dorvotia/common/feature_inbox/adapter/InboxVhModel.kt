/*
 * Turns either a chat Conversation or a SnapMatchRoom into one flat row model for the inbox list,
 * so both kinds of chat render through the same fields. Each secondary constructor parses its
 * source's timestamp once per derived field, into display date, display time, today/yesterday
 * flags and unix time. Only read and unreadCount can change after construction, through setRead.
 * DiffCallback lets DiffUtil match rows across list updates and detect when a row's content has
 * changed.
 */
package com.dorvotia.common.feature_inbox.adapter

import android.content.Context
import android.location.Location
import androidx.recyclerview.widget.DiffUtil
import com.dorvotia.common.R
import com.dorvotia.common.model.Conversation
import com.dorvotia.common.model.SnapMatchRoom
import com.dorvotia.common.utils.calculateDistance
import com.dorvotia.common.utils.convertDateStringToDate
import com.dorvotia.common.utils.convertToUnixTime
import com.dorvotia.common.utils.formatDateString
import com.dorvotia.common.utils.isToday
import com.dorvotia.common.utils.isYesterday
import java.util.Date

/**
 * Fields prefixed dating only carry values for Conversation rows, and room only for snap match
 * rows; the other constructor fills them with null.
 */
data class InboxVhModel(
    val senderId: String,
    val senderInternalId: String,
    val hasLastMessage: Boolean,
    val senderProfilePhotoUrl: String,
    var unreadCount: Int,
    val senderName: String,
    var read: Boolean,
    val lastMessage: String,
    val variant: String,
    val flirtRequest: Boolean,
    val dateString: String,
    val timeString: String,
    val today: Boolean,
    val yesterday: Boolean,
    val lastMessageUnixTime: Long,
    val locationName: String?,
    val distance: Float?,
    val isSnapMatch: Boolean,
    val room: SnapMatchRoom?,
    val datingConversationType: String?,
    val datingConversationId: String?,
    val datingMatchDate: Date?,
    val datingTypeFlag: Int?,
    val datingRoomIceBreakerCompatibleVersion: Int?,
) {

    /**
     * Conversation timestamps are parsed without fractional seconds. A null isRead counts as
     * unread, and missing sender fields become empty strings.
     */
    constructor(
        context: Context,
        conversation: Conversation,
        userDeviceLocation: Location?,
    ) : this(
        senderId = conversation.sender?.fbId.orEmpty(),
        senderInternalId = conversation.sender?.internalId?.toString().orEmpty(),
        hasLastMessage = conversation.hasLastMessage(),
        senderProfilePhotoUrl = conversation.sender?.profilePicUrl.orEmpty(),
        unreadCount = conversation.getSafeUnreadCount(),
        senderName = conversation.getSenderName(context = context),
        read = conversation.isRead == true,
        lastMessage = conversation.getSafeLaseMessage(),
        variant = conversation.getSafeVariant(),
        flirtRequest = conversation.isFlirtRequest,
        dateString = formatDateString(
            conversation.timestamp,
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            DATE_PATTERN
        ),
        timeString = formatDateString(
            conversation.timestamp,
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            TIME_PATTERN
        ),
        today = conversation.timestamp.isToday("yyyy-MM-dd'T'HH:mm:ssXXX"),
        yesterday = conversation.timestamp.isYesterday("yyyy-MM-dd'T'HH:mm:ssXXX"),
        lastMessageUnixTime = conversation.timestamp.convertToUnixTime("yyyy-MM-dd'T'HH:mm:ssXXX"),
        locationName = conversation.profileLatestLocation?.name,
        distance = conversation.profileLatestLocation.calculateDistance(userDeviceLocation),
        isSnapMatch = false,
        room = null,
        datingConversationType = if (conversation.isBang) "bang" else "hang",
        datingConversationId = if (conversation.isBang) conversation.bangId else conversation.hangId,
        datingMatchDate = conversation.timestamp?.let { it.convertDateStringToDate("yyyy-MM-dd'T'HH:mm:ssXXX") },
        datingTypeFlag = conversation.typeFlag,
        datingRoomIceBreakerCompatibleVersion = conversation.roomIceBreakerCompatibleVersion,
    )

    /**
     * A snap match row counts as read when its unread count is null or at most zero, so a null
     * count gives unreadCount 0 and read true. Distance and all dating fields are left null.
     */
    constructor(room: SnapMatchRoom) : this(
        senderId = room.targetProfile?.userIdString.orEmpty(),
        senderInternalId = room.targetProfile?.internalIdString.orEmpty(),
        hasLastMessage = room.hasLastMessage(),
        senderProfilePhotoUrl = room.getSenderPhoto(),
        unreadCount = room.unreadCount ?: 0,
        senderName = room.getSenderName(),
        read = (room.unreadCount ?: 0) <= 0,
        lastMessage = room.getLastMessage(),
        variant = room.getSafeVariant(),
        flirtRequest = false,
        // Snap match timestamps carry milliseconds
        dateString = formatDateString(
            room.getLastMessageCreateDateTime(),
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            DATE_PATTERN
        ),
        timeString = formatDateString(
            room.getLastMessageCreateDateTime(),
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            TIME_PATTERN
        ),
        today = room.getLastMessageCreateDateTime().isToday("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"),
        yesterday = room.getLastMessageCreateDateTime().isYesterday("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"),
        lastMessageUnixTime = room.getLastMessageCreateDateTime().convertToUnixTime("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"),
        locationName = room.getSenderLocation(),
        distance = null,
        isSnapMatch = true,
        room = room,
        datingConversationId = null,
        datingConversationType = null,
        datingMatchDate = null,
        datingTypeFlag = null,
        datingRoomIceBreakerCompatibleVersion = null,
    )

    /**
     * Updates the row in place rather than producing a copy. Because read and unreadCount are
     * constructor properties, they also change this row's hashCode and equality.
     */
    fun setRead() {
        read = true
        unreadCount = 0
    }

    /**
     * Replaces a raw last message with a localized string only for the icebreaker variant, and
     * only when the text equals one of the two known prompts, ignoring case. Every other text is
     * returned unchanged.
     */
    fun getLastMessage(context: Context): String = when {
        variant == "icebreaker" -> when {
            lastMessage.equals("Would you rather...", ignoreCase = true) -> context.getString(R.string.inbox__last_message__wyr)
            lastMessage.equals("Photo challenge!", ignoreCase = true) -> context.getString(R.string.inbox__last_message__pc)
            else -> lastMessage
        }
        else -> lastMessage
    }

    companion object {
        /**
         * Display formats applied to the parsed timestamps; for example, a message at 14:05 is
         * shown through TIME_PATTERN as 2:05 PM.
         */
        const val DATE_PATTERN = "MMM d, yyyy"
        const val TIME_PATTERN = "h:mm a"
    }

    class DiffCallback : DiffUtil.ItemCallback<InboxVhModel>() {
        /**
         * Rows match on senderId together with isSnapMatch, so a conversation and a snap match
         * with the same sender id "42" count as two different items.
         */
        override fun areItemsTheSame(oldItem: InboxVhModel, newItem: InboxVhModel): Boolean =
            oldItem.senderId == newItem.senderId && oldItem.isSnapMatch == newItem.isSnapMatch

        /**
         * The generated hashCode covers every primary constructor property, including read,
         * unreadCount and room, so any change to these makes DiffUtil rebind the row.
         */
        override fun areContentsTheSame(oldItem: InboxVhModel, newItem: InboxVhModel): Boolean =
            oldItem.hashCode() == newItem.hashCode()
    }
}
