/*
 * Turns a thread's message list into flat RecyclerView rows. convertFromMessageThreadApiRs
 * reverses the input, buckets messages by send date and emits a date header row followed by that
 * date's message rows. The secondary constructor builds each message row: it picks the view type,
 * copies the sender, text, read state and game fields, and records the message id outside the
 * primary constructor. DiffCallback matches rows by view type, date group and that id, and
 * compares their contents through the data class hash.
 */
package com.dorvotia.common.feature_message_thread.adapter.message_thread

import androidx.recyclerview.widget.DiffUtil
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.model.MessageDetails
import com.dorvotia.common.model.ice_breaker.IceBreakerGameResultModel
import com.dorvotia.common.model.ice_breaker.WyrOptionModel

/**
 * Only primary constructor properties take part in the generated equals and hashCode, so messageId
 * is ignored by them, while the mutable isLastMessage is included.
 */
data class MessageThreadVhModel(
    val viewType: ViewType,
    val messageTimestampGroup: String?,
    val senderId: String?,
    val message: String?,
    val sameSenderAsPrevious: Boolean,
    val messageSentTimestamp: String?,
    val hasMatchedProfileReadTheMessage: Boolean?,
    var isLastMessage: Boolean?,
    val gameProgressId: Long?,
    val gameResultList: List<IceBreakerGameResultModel>?,
    val isGameCompleted: Boolean?,
    val isFirstSeen: Boolean?,
    val matchedProfileName: String?,
    val wyrOptionModel: WyrOptionModel?,
    val pcQuestion: String?
) {
    /**
     * Id of the message this row shows, or null for a [ViewType.TIMESTAMP].
     */
    private var messageId: Long? = null

    /**
     * For creating a [ViewType.TIMESTAMP]
     */
    constructor(
        messageSentDate: String
    ) : this(
        viewType = ViewType.TIMESTAMP,
        messageTimestampGroup = messageSentDate,
        senderId = null,
        message = null,
        sameSenderAsPrevious = false,
        messageSentTimestamp = null,
        hasMatchedProfileReadTheMessage = null,
        isLastMessage = null,
        gameProgressId = null,
        gameResultList = null,
        isGameCompleted = null,
        isFirstSeen = null,
        matchedProfileName = null,
        wyrOptionModel = null,
        pcQuestion = null
    )

    /**
     * For creating a [ViewType.WYR], [ViewType.PC], [ViewType.TEXT_MESSAGE_ACCOUNT]
     * or [ViewType.TEXT_MESSAGE_MATCHED_PROFILE]
     */
    constructor(
        data: MessageDetails,
        otherProfileName: String?,
        isLastMessage: Boolean,
        isSentFromAccount: Boolean,
        sameSenderAsPrevious: Boolean,
        isFirstSeen: Boolean
    ) : this(
        viewType = if (data.isGame()) {
            // A game message becomes WYR or PC by its game type before the sender is considered,
            // so a game sent from the account is never TEXT_MESSAGE_ACCOUNT.
            if (data.isWYRGame()) ViewType.WYR
            else ViewType.PC
        } else if (isSentFromAccount) {
            ViewType.TEXT_MESSAGE_ACCOUNT
        } else {
            ViewType.TEXT_MESSAGE_MATCHED_PROFILE
        },
        messageTimestampGroup = null,
        senderId = data.sender?.internalId,
        message = data.message,
        sameSenderAsPrevious = sameSenderAsPrevious,
        messageSentTimestamp = data.sendTime,
        hasMatchedProfileReadTheMessage = data.isRead,
        isLastMessage = isLastMessage,
        gameProgressId = data.gameProgress?.gameProgressId,
        gameResultList = data.gameProgress?.gameResultList,
        isGameCompleted = data.gameProgress?.isGameCompleted(),
        isFirstSeen = isFirstSeen,
        matchedProfileName = otherProfileName,
        wyrOptionModel = data.gameInfo?.details?.wyrOption,
        pcQuestion = data.gameInfo?.details?.pcQuestion
    ) {
        // Set in the body because messageId is not a primary constructor property; timestamp rows
        // never run this and keep null.
        messageId = data.messageId
    }

    class DiffCallback : DiffUtil.ItemCallback<MessageThreadVhModel>() {


        override fun areItemsTheSame(
            oldItem: MessageThreadVhModel, newItem: MessageThreadVhModel
        ): Boolean {
            // Rows are matched by view type, date group and message id, so each message or date
            // header keeps its own identity.
            return oldItem.viewType == newItem.viewType &&
                oldItem.messageTimestampGroup == newItem.messageTimestampGroup &&
                oldItem.messageId == newItem.messageId
        }

        override fun areContentsTheSame(
            oldItem: MessageThreadVhModel, newItem: MessageThreadVhModel
        ): Boolean {
            // Equal hashes of the generated data class hash stand in for equal contents; messageId
            // is outside that hash, but areItemsTheSame has already matched it.
            return oldItem.hashCode() == newItem.hashCode()
        }

    }

    enum class ViewType {
        TIMESTAMP, TEXT_MESSAGE_MATCHED_PROFILE, TEXT_MESSAGE_ACCOUNT, WYR, PC
    }


    companion object {
        /**
         * Formatter patterns: month and day without padding plus a four-digit year, and a 12-hour
         * clock with an AM/PM marker.
         */
        const val DATE_PATTERN = "M/d/yyyy"
        const val TIME_PATTERN = "h:mm a"

        fun convertFromMessageThreadApiRs(
            messageList: List<MessageDetails>,
            otherProfileName: String?,
            lastReadMessageId: Long?,
            isInitialLoad: Boolean
        ): MutableList<MessageThreadVhModel> {
            val convertedMessageThreadVhModel = mutableListOf<MessageThreadVhModel>()
            val accountInternalId = AccountManager.internalId.toString()
            // The first element is taken as the newest message, since the list is reversed below
            // to run oldest first; an empty list gives null here and no rows at all.
            val latestMsgId = messageList.firstOrNull()?.messageId
            // Messages are grouped by send date, oldest first
            val messagesGroupedByDate = mutableMapOf<String, MutableList<MessageDetails>>()
            for (details in messageList.reversed()) {
                val dateStamp = details.sendDate
                messagesGroupedByDate.getOrPut(dateStamp) { mutableListOf() }.add(details)
            }

            // mutableMapOf keeps insertion order, so date groups come out in the order their first
            // message appears in the reversed list, each preceded by its header row.
            for ((date, messageList) in messagesGroupedByDate) {
                val timestamp = MessageThreadVhModel(date)
                convertedMessageThreadVhModel.add(timestamp)
                for ((index, messageDetails) in messageList.withIndex()) {
                    val currentSenderId: String? = messageDetails.sender?.internalId
                    // The previous sender is looked up only within the same date group; at index 0
                    // it is null, so the first message of a day gets sameSenderAsPrevious false
                    // unless it also has no sender id.
                    val previousSenderId = messageList.getOrNull(index - 1)?.sender?.internalId
                    val isLastMessage =
                        if (isInitialLoad)
                            // Only the initial load marks a last message; other loads always pass
                            // false.
                            messageDetails.messageId == latestMsgId
                        else
                            false
                    // A null lastReadMessageId gives false; otherwise a null message id counts as
                    // 0, so with lastReadMessageId 40, message 41 is first seen and message 40 is
                    // not.
                    val isFirstSeen =
                        lastReadMessageId?.let { (messageDetails.messageId ?: 0L) > it } ?: false

                    convertedMessageThreadVhModel.add(
                        MessageThreadVhModel(
                            data = messageDetails,
                            otherProfileName = otherProfileName,
                            isSentFromAccount = currentSenderId == accountInternalId,
                            sameSenderAsPrevious = currentSenderId == previousSenderId,
                            isLastMessage = isLastMessage,
                            isFirstSeen = isFirstSeen
                        )
                    )
                }
            }
            return convertedMessageThreadVhModel
        }
    }
}
