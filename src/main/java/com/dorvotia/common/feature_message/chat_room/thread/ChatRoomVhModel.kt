/*
 * Turns chat-room message lists into a flat sequence of RecyclerView row models and supplies the
 * DiffUtil callback that compares them. Each converter groups messages by their send date, adds a
 * timestamp row ahead of each group and then one row per message. For dating rooms, an optional
 * match-date row heads the list. Secondary constructors fill the wide primary constructor for each
 * row kind and choose viewType from the message's game and sender flags, while the converters
 * compute read state and same-sender grouping, since a single message cannot see its neighbours or
 * the room's read marker.
 */
package com.dorvotia.common.feature_message.chat_room.thread

import androidx.recyclerview.widget.DiffUtil
import com.dorvotia.common.model.ChatRoomGameResult
import com.dorvotia.common.model.CommentItem
import com.dorvotia.common.model.DatingMessage
import com.dorvotia.common.model.QuestionModel
import com.dorvotia.common.model.SnapMatchMessage
import com.dorvotia.common.model.SnapMatchRoom

/**
 * One row of the chat list, where viewType decides which fields matter; fields unused by a row
 * kind are null, so a timestamp row carries only sendDateString besides its fixed false flags.
 */
data class ChatRoomVhModel(
    val viewType: Int,
    val isSentFromUser: Boolean,
    val senderId: String?,
    val senderName: String?,
        val targetName: String?,
        val sameSenderAsPrevious: Boolean,
        val sendTimeString: String?,
        val matchOn: String?,
        val sendDateString: String?,
        val message: String?,
        var lastMessage: Boolean?,
        val read: Boolean?,
        val isMessageFirstReadByUser: Boolean?,
        val gameProgressId: Long?,
        val gameResultList: List<ChatRoomGameResult>?,
        val isGameCompleted: Boolean?,
        val wyrQuestionModel: QuestionModel?,
        val photoChallengeQuestion: String?,
        val commentItem: CommentItem?,
) {
    companion object{
        /**
         * Patterns in the usual date-formatter syntax: month/day/four-digit year, and 12-hour time
         * with an AM/PM marker.
         */
        const val DATE_PATTERN = "M/d/yyyy"
        const val TIME_PATTERN = "h:mm a"
        /**
         * Row kinds stored in viewType; the message constructors pick among the message and game
         * kinds, and the converters use MATCH_DATE and TIMESTAMP for header rows.
         */
        const val VIEW_TYPE_MATCH_DATE = 0
        const val VIEW_TYPE_TIMESTAMP = 1
        const val VIEW_TYPE_MESSAGE_TARGET = 2
        const val VIEW_TYPE_MESSAGE_ME = 3
        const val VIEW_TYPE_WOULD_YOU_RATHER_GAME = 4
        const val VIEW_TYPE_PHOTO_CHALLENGE_GAME = 5
        const val VIEW_TYPE_COMMENT_ITEM_PHOTO = 6

        /**
         * Builds rows for a snap-match room, comparing userId with each sender's userIdString to
         * find the user's own rows; the result is empty when the room has no message list.
         */
        fun convertFromSnapMatch(room: SnapMatchRoom,userId: String,targetName:String?): MutableList<ChatRoomVhModel> {
            val list = mutableListOf<ChatRoomVhModel>()
            // Only the final message of the whole list is flagged lastMessage, not the last of
            // each date group; if that message has no id, every other message without an id
            // matches too.
            val lastMessageId = room.messageList?.lastOrNull()?.messageId
            // groupBy keeps keys in the order each date first appears and keeps message order
            // inside a group, so messages with the same date that are not adjacent still land in
            // one group.
            room.messageList?.groupBy { it.sendDate }?.let { roomMessages ->
                roomMessages.entries.forEach { hashMapEntry ->
                    list.add(ChatRoomVhModel(dateTimeString = hashMapEntry.key))

                    hashMapEntry.value.forEachIndexed { messageIndex, message ->
                        val isSameSenderAsPrevious = hashMapEntry.value.getOrNull(messageIndex - 1)?.sender?.fbId == message.sender?.fbId
                        // Read marker example: with lastReadMessageId 40, message 41 is flagged
                        // true and message 40 false; a missing message id counts as 0, and a room
                        // with no marker flags every message.
                        list.add(
                            ChatRoomVhModel(
                                data = message,
                                lastMessage = message.messageId == lastMessageId,
                                targetName = targetName,
                                me = message.sender?.userIdString == userId,
                                sameSenderAsPrevious = isSameSenderAsPrevious,
                                // unread while newer than the last message the user has read
                                isMessageFirstReadByUser = room.lastReadMessageId?.run {
                                    (message.messageId ?: 0L) > this
                                } ?: true
                            )
                        )
                    }
                }
            }
            return list
        }

        /**
         * Same flow as the snap-match converter, but the caller passes the read marker and the
         * numeric user id, and a non-null matchOn adds a match-date row before all date groups.
         */
        fun convertFromDating(messageList:List<DatingMessage>,userId: Long,targetName:String?,matchOn:String?,lastUserReadMessageId:Long?): MutableList<ChatRoomVhModel> {
            val list = mutableListOf<ChatRoomVhModel>()
            val lastMessageId = messageList.lastOrNull()?.messageId
            messageList.groupBy { it.sendDate }.let { roomMessages ->
                matchOn?.run {
                    // Header row holding only the match text; it is added once, ahead of the first
                    // timestamp row.
                    list.add(ChatRoomVhModel(viewType = VIEW_TYPE_MATCH_DATE,
                        isSentFromUser = false, senderId = null,
                        senderName = null, targetName = null,
                        sameSenderAsPrevious = false,
                        sendTimeString = null, matchOn=this, sendDateString = null, message = null, lastMessage = null,
                        read = null, isMessageFirstReadByUser = null, gameProgressId = null,
                        gameResultList = null, isGameCompleted = null, wyrQuestionModel = null, photoChallengeQuestion = null, commentItem=null))
                }
                roomMessages.entries.forEach { hashMapEntry ->
                    list.add(ChatRoomVhModel( dateTimeString=hashMapEntry.key))

                    hashMapEntry.value.forEachIndexed { messageIndex, message ->
                        val isSameSenderAsPrevious = hashMapEntry.value.getOrNull(messageIndex - 1)?.sender?.fbId == message.sender?.fbId
                        // A sender without internalId maps to -1, so that message counts as the
                        // user's own only when userId is also -1.
                        val isSender = (message.sender?.internalId ?: -1L) == userId
                        // The user's own messages carry the passed targetName, while any other
                        // message carries its own sender's name; the read flag follows the same
                        // rule as the snap-match converter.
                        list.add(
                            ChatRoomVhModel(
                                data = message,
                                lastMessage = message.messageId == lastMessageId,

                                targetName = if(isSender) targetName else message.sender?.name,
                                me =isSender ,
                                sameSenderAsPrevious = isSameSenderAsPrevious,
                                // unread while newer than the last message the user has read
                                isMessageFirstReadByUser = lastUserReadMessageId?.run {
                                    (message.messageId ?: 0L) > this
                                } ?: true
                            )
                        )
                    }
                }
            }
            return list
        }

    }

    /**
     * Timestamp header row: the date-group key goes into sendDateString, and all message and game
     * fields stay null.
     */
    constructor(dateTimeString: String,) : this(viewType = VIEW_TYPE_TIMESTAMP,
        isSentFromUser = false, senderId = null,
        senderName = null, targetName = null,
        sameSenderAsPrevious = false,
        sendTimeString = null, matchOn=null, sendDateString = dateTimeString, message = null, lastMessage = null,
        read = null, isMessageFirstReadByUser = null, gameProgressId = null,
        gameResultList = null, isGameCompleted = null, wyrQuestionModel = null, photoChallengeQuestion = null, commentItem=null)


    /**
     * Row for a snap-match message; a null content becomes an empty string, and senderId comes
     * from userIdString.
     */
    constructor(
        data: SnapMatchMessage,
        lastMessage: Boolean,
        targetName: String?,
        me:Boolean,
        sameSenderAsPrevious: Boolean,
        isMessageFirstReadByUser:Boolean,
    ) : this(
        viewType = data.run{
            // The game checks run first, so a game row is never MESSAGE_ME; a game that is neither
            // would-you-rather nor photo challenge falls through to MESSAGE_TARGET, as does every
            // message from others.
            if(isGame() && isWouldYouRatherGame()) VIEW_TYPE_WOULD_YOU_RATHER_GAME
            else if(isGame() && isPhotoChallengeGame()) VIEW_TYPE_PHOTO_CHALLENGE_GAME
            else if(!isGame() && me) VIEW_TYPE_MESSAGE_ME
            else VIEW_TYPE_MESSAGE_TARGET
        },
        isSentFromUser = me,senderId = data.sender?.userIdString, senderName = data.sender?.name,
        targetName = targetName, sameSenderAsPrevious = sameSenderAsPrevious,
        sendTimeString = data.sendTime, matchOn=null, sendDateString = null,
        message = data.content ?: "", lastMessage = lastMessage,
        read = data.isRead(),
        isMessageFirstReadByUser = isMessageFirstReadByUser,
        gameProgressId = data.gameProgress?.gameProgressId,
        gameResultList = data.gameProgress?.gameResultList,
        isGameCompleted = data.gameProgress?.isGameCompleted,
        wyrQuestionModel = data.gameType?.details?.wouldYouRatherOptions,
        photoChallengeQuestion = data.gameType?.details?.photoChallengeQuestion,
        commentItem=null,
    )

    /**
     * Row for a dating message; unlike the snap-match form, message may stay null, senderId is the
     * sender's fbId, and commentItem is copied over.
     */
    constructor(
            data: DatingMessage,
            targetName: String?,
            lastMessage: Boolean,
            me:Boolean,
            sameSenderAsPrevious: Boolean,
            isMessageFirstReadByUser:Boolean,
    ) : this(
            viewType = data.run{
                // The comment-photo check runs before the game checks, so a comment photo gets
                // that type whatever its game flags or sender.
                if(isCommentPhoto()) VIEW_TYPE_COMMENT_ITEM_PHOTO
                else if(isGame() && isWYRGame()) VIEW_TYPE_WOULD_YOU_RATHER_GAME
                else if(isGame() && isPhotoChallengeGame()) VIEW_TYPE_PHOTO_CHALLENGE_GAME
                else if(!isGame() && me) VIEW_TYPE_MESSAGE_ME
                else VIEW_TYPE_MESSAGE_TARGET
            },
        isSentFromUser = me,senderId = data.sender?.fbId, senderName = data.sender?.name,
        targetName = targetName, sameSenderAsPrevious = sameSenderAsPrevious,
        sendTimeString = data.sendTime, matchOn=null, sendDateString = null,
        message = data.message, lastMessage = lastMessage,
        read = data.isRead,
        isMessageFirstReadByUser = isMessageFirstReadByUser,
        gameProgressId = data.gameProgress?.gameProgressId,
        gameResultList = data.gameProgress?.gameResultList,
        isGameCompleted = data.gameProgress?.isGameCompleted,
        wyrQuestionModel = data.gameType?.details?.wouldYouRatherOptions,
        photoChallengeQuestion = data.gameType?.details?.photoChallengeQuestion,
        commentItem = data.commentItem,)


    /**
     * Tells the list adapter's diffing when two rows are the same item and when their contents
     * match.
     */
    class DiffCallback : DiffUtil.ItemCallback<ChatRoomVhModel>() {
        override fun areItemsTheSame(
            oldItem: ChatRoomVhModel,
            newItem: ChatRoomVhModel
        ): Boolean {
            // Data-class equality compares every primary-constructor property, including the
            // mutable lastMessage, so a row with any changed field counts as a different item.
            return oldItem==newItem
        }

        override fun areContentsTheSame(
            oldItem: ChatRoomVhModel,
            newItem: ChatRoomVhModel
        ): Boolean {
            // hashCode is derived from the same properties, so any pair that equals() matched also
            // passes here.
            return oldItem.hashCode() == newItem.hashCode()
        }
    }
}
