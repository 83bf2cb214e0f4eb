/*
 * Flattens four kinds of message-list source, namely conversations, snap match rooms, outbound
 * snap match requests and visitors, into one row model with the same fields. Each secondary
 * constructor fills every primary parameter, marks its origin through isSnapMatch,
 * isSnapMatchOutboundRequest and isInboundingLike, and sets the fields that don't apply to that
 * source to null, false or zero. From each source's timestamp it derives display date and time
 * strings, today and yesterday flags and lastMessageUnixTime. After construction, setRead can
 * change the read state and hasExpired checks the expiry time.
 */
package com.dorvotia.common.feature_message.list

import android.text.format.DateUtils
import com.dorvotia.common.model.Conversation
import com.dorvotia.common.model.SnapMatchRequest
import com.dorvotia.common.model.SnapMatchRoom
import com.dorvotia.common.model.Visitor
import com.dorvotia.common.utils.convertDateStringToDate
import com.dorvotia.common.utils.convertDateToDateString
import com.dorvotia.common.utils.convertToUnixTime
import com.dorvotia.common.utils.formatDateString
import com.dorvotia.common.utils.isToday
import com.dorvotia.common.utils.isYesterday
import java.util.Calendar
import java.util.Date

/**
 * Only unreadCount and read are var, so setRead can change them in place; because this is a data
 * class, that change also changes equals and hashCode for the instance.
 */
data class MessageListVhModel(
    val senderId: String,
    val senderInternalId: String,
    val hasLastMessage: Boolean,
    val senderProfilePhotoUrl: String,
    var unreadCount: Int,
    val senderName: String,
    var read: Boolean,
    val lastMessage: String,
    val flirtRequest: Boolean,
    val dateString: String,
    val timeString: String,
    val today: Boolean,
    val yesterday: Boolean,
    val lastMessageUnixTime: Long,
    val isSnapMatch: Boolean,
    val room: SnapMatchRoom?,
    val isSnapMatchOutboundRequest: Boolean,
    val snapMatchOutboundRequest: SnapMatchRequest?,
    val createdUnix: Long?,
    val expiredUnix: Long?,
    val datingConversationType: String?,
    val datingConversationId: String?,
    val datingMatchDate: Date?,
    val datingTypeFlag: Int?,
    val datingRoomIceBreakerCompatibleVersion: Int?,
    val isInboundingLike: Boolean,
    val visitor: Visitor?
) {

    companion object {
        /**
         * Output pattern for dateString, giving for example 3/7/2024 with no zero padding.
         */
        const val DATE_PATTERN = "M/d/yyyy"
        /**
         * Output pattern for timeString, a 12-hour clock with AM/PM marker such as 9:05 PM.
         */
        const val TIME_PATTERN = "h:mm a"
    }

    /**
     * Conversation timestamps are parsed without fractional seconds, unlike the two snap match
     * constructors, which expect milliseconds (.SSS). The dating type is "bang" when isBang is set
     * and "hang" otherwise, and the matching bangId or hangId becomes datingConversationId.
     */
    constructor(conversation: Conversation) : this(
        senderId = conversation.sender?.fbId ?: "",
        senderInternalId = conversation.sender?.internalId?.toString() ?: "",
        hasLastMessage = conversation.hasLastMessage(),
        senderProfilePhotoUrl = conversation.sender?.profilePicUrl ?: "",
        unreadCount = conversation.safeUnreadCount,
        senderName = conversation.senderName,
        read = conversation.isRead == true,
        lastMessage = conversation.lastMessageWithGifChecking,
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
        today = isToday(conversation.timestamp, "yyyy-MM-dd'T'HH:mm:ssXXX"),
        yesterday = isYesterday(conversation.timestamp, "yyyy-MM-dd'T'HH:mm:ssXXX"),
        lastMessageUnixTime = convertToUnixTime(
            conversation.timestamp,
            "yyyy-MM-dd'T'HH:mm:ssXXX"
        ),

        isSnapMatch = false,
        room = null,

        isSnapMatchOutboundRequest = false,
        snapMatchOutboundRequest = null,

        createdUnix = null,
        expiredUnix = null,

        datingConversationType = if (conversation.isBang) "bang" else "hang",
        datingConversationId = if (conversation.isBang) conversation.bangId else conversation.hangId,
        datingMatchDate = conversation.timestamp?.let {
            // Runs only for a non-null timestamp, so a conversation without one gets a null
            // datingMatchDate.
            convertDateStringToDate(
                it,
                "yyyy-MM-dd'T'HH:mm:ssXXX"
            )
        },
        datingTypeFlag = conversation.typeFlag,
        datingRoomIceBreakerCompatibleVersion = conversation.roomIceBreakerCompatibleVersion,

        isInboundingLike = false,
        visitor = null
    )

    /**
     * A room counts as read when it has no unread messages. A null unreadCount is treated as 0,
     * giving read true, while an unreadCount of 3 gives read false and unreadCount 3.
     */
    constructor(room: SnapMatchRoom) : this(
        senderId = room.targetProfile?.userIdString ?: "",
        senderInternalId = room.targetProfile?.internalIdString ?: "",
        hasLastMessage = room.hasLastMessage(),
        senderProfilePhotoUrl = room.senderPhoto,
        unreadCount = room.unreadCount ?: 0,
        senderName = room.senderName,
        read = (room.unreadCount ?: 0) <= 0,
        lastMessage = room.lastMessage_2,
        flirtRequest = false,
        dateString = formatDateString(
            room.lastMessageCreateDateTime,
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            DATE_PATTERN
        ),
        timeString = formatDateString(
            room.lastMessageCreateDateTime,
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            TIME_PATTERN
        ),
        today = isToday(room.lastMessageCreateDateTime, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"),
        yesterday = isYesterday(room.lastMessageCreateDateTime, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"),
        lastMessageUnixTime = convertToUnixTime(
            room.lastMessageCreateDateTime,
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
        ),

        isSnapMatch = true,
        room = room,

        isSnapMatchOutboundRequest = false,
        snapMatchOutboundRequest = null,

        createdUnix = null,
        expiredUnix = null,

        datingConversationType = null,
        datingConversationId = null,
        datingMatchDate = null,
        datingTypeFlag = null,
        datingRoomIceBreakerCompatibleVersion = null,

        isInboundingLike = false,
        visitor = null
    )

    /**
     * An outbound request never shows an unread badge, and it reuses the request's room, so room
     * may be set even though this row stands for the request. It is the only constructor that
     * fills createdUnix and expiredUnix, both parsed from the request's outbound timestamps with
     * the millisecond pattern.
     */
    constructor(outboundRequest: SnapMatchRequest) : this(
        senderId = outboundRequest.outboundRequestOtherUserFbId,
        senderInternalId = outboundRequest.outboundRequestOtherUserInternalId,
        hasLastMessage = outboundRequest.hasLastMessage(),
        senderProfilePhotoUrl = outboundRequest.senderPhoto,
        unreadCount = 0,
        senderName = outboundRequest.senderName,
        read = outboundRequest.isRead,
        lastMessage = outboundRequest.lastMessage,
        flirtRequest = false,
        dateString = formatDateString(
            outboundRequest.lastMessageCreatedDateTime,
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            DATE_PATTERN
        ),
        timeString = formatDateString(
            outboundRequest.lastMessageCreatedDateTime,
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            TIME_PATTERN
        ),
        today = isToday(
            outboundRequest.lastMessageCreatedDateTime,
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
        ),
        yesterday = isYesterday(
            outboundRequest.lastMessageCreatedDateTime,
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
        ),
        lastMessageUnixTime = convertToUnixTime(
            outboundRequest.lastMessageCreatedDateTime,
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
        ),

        isSnapMatch = true,
        room = outboundRequest.room,

        isSnapMatchOutboundRequest = true,
        snapMatchOutboundRequest = outboundRequest,

        createdUnix = convertToUnixTime(
            outboundRequest.outboundCreatedDateTime,
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
        ),
        expiredUnix = convertToUnixTime(
            outboundRequest.outboundExpiredDateTime,
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
        ),

        datingConversationType = null,
        datingConversationId = null,
        datingMatchDate = null,
        datingTypeFlag = null,
        datingRoomIceBreakerCompatibleVersion = null,

        isInboundingLike = false,
        visitor = null
    )

    /**
     * A visitor row uses fbId for both sender ids, always counts as unread with a last message,
     * and shows a fixed prompt whose pronoun depends on isFemale. It reads its timestamp as a
     * Date, formats it directly without string parsing, and checks it with Android DateUtils. A
     * null timestamp gives empty date and time strings, false day flags and a lastMessageUnixTime
     * of 0.
     */
    constructor(visitor: Visitor) : this(
        senderId = visitor.fbId,
        senderInternalId = visitor.fbId,
        hasLastMessage = true,
        senderProfilePhotoUrl = visitor.visitorLeadingPictureUrl,
        unreadCount = 0,
        senderName = visitor.visitorName,
        read = false,
        lastMessage = "${if (visitor.isFemale) "She" else "He"}'s waiting, match now!",
        flirtRequest = false,
        dateString =
        visitor.timestamp?.let { convertDateToDateString(it, DATE_PATTERN) } ?: "",
        timeString =
        visitor.timestamp?.let { convertDateToDateString(it, TIME_PATTERN) } ?: "",
        today = visitor.timestamp?.let { DateUtils.isToday(it.time) } ?: false,
        // Yesterday when the same moment one day later falls on today
        yesterday = visitor.timestamp?.let { DateUtils.isToday(Calendar.getInstance().apply { time = it; add(Calendar.DAY_OF_MONTH, 1) }.timeInMillis) } ?: false,
        lastMessageUnixTime = visitor.timestamp?.time ?: 0L,

        isSnapMatch = false,
        room = null,

        isSnapMatchOutboundRequest = false,
        snapMatchOutboundRequest = null,

        createdUnix = null,
        expiredUnix = null,

        datingConversationType = null,
        datingConversationId = null,
        datingMatchDate = null,
        datingTypeFlag = null,
        datingRoomIceBreakerCompatibleVersion = null,

        isInboundingLike = true,
        visitor = visitor
    )

    /**
     * Clears the unread state of this row in place; callers holding the same instance see the
     * change.
     */
    fun setRead() {
        read = true
        unreadCount = 0
    }

    fun hasExpired(): Boolean {
        // The current time is in epoch milliseconds, so expiredUnix is compared as milliseconds.
        val now = System.currentTimeMillis()
        // A null expiredUnix counts as 0, so every row not built from an outbound request reports
        // expired. For example, a null expiry gives now > 0, which is true.
        return now > (expiredUnix ?: 0L)
    }

}
