/*
 * Shows at most one locally built row at a time, a text bubble or a would-you-rather answer from
 * the current account, in a list separate from the paged thread. Each of its own methods calls
 * submitList with either an empty list or a one-item list, so every add replaces the previous row
 * and disable removes it. Callers pass a commit callback that runs once the new list is committed,
 * and can read isVisible to learn whether a row is shown.
 */
package com.dorvotia.common.feature_message_thread.adapter.temp_message

import android.view.ViewGroup
import androidx.paging.ItemSnapshotList
import androidx.recyclerview.widget.ListAdapter
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.feature_message_thread.adapter.message_thread.MessageThreadVhModel
import com.dorvotia.common.feature_message_thread.adapter.message_thread.MessageThreadViewHolder
import com.dorvotia.common.model.ice_breaker.IceBreakerGameResultModel
import com.dorvotia.common.model.ice_breaker.WyrOptionModel
import com.dorvotia.common.utils.convertDateToDateString
import java.util.Date

class TempMessageAdapter : ListAdapter<MessageThreadVhModel, MessageThreadViewHolder>(MessageThreadVhModel.DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageThreadViewHolder {
        return MessageThreadViewHolder.create(parent, viewType)
    }

    override fun onBindViewHolder(holder: MessageThreadViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.bind(item)
        }
    }

    /**
     * The enum ordinal is the view type that onCreateViewHolder passes to
     * MessageThreadViewHolder.create; a null item falls back to the account text bubble type.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position)?.viewType?.ordinal ?: MessageThreadVhModel.ViewType.TEXT_MESSAGE_ACCOUNT.ordinal
    }

    /**
     * Clears the temporary row by submitting an empty list.
     */
    fun disable(commitCallback: Runnable) {
        submitList(emptyList(), commitCallback)
    }

    fun addTempMessage(message: String, snapshot: ItemSnapshotList<MessageThreadVhModel>?, commitCallback: Runnable) {
        // True only when the last loaded item in the paged snapshot is also an account text
        // bubble; a null or empty snapshot gives false.
        val isRightSidePrevBubble = snapshot?.lastOrNull()?.viewType == MessageThreadVhModel.ViewType.TEXT_MESSAGE_ACCOUNT
        val tempMessageThreadModel = MessageThreadVhModel(
            viewType = MessageThreadVhModel.ViewType.TEXT_MESSAGE_ACCOUNT,
            messageTimestampGroup = null,
            senderId = AccountManager.getInternalId().toString(),
            message = message,
            sameSenderAsPrevious = isRightSidePrevBubble,
            messageSentTimestamp = convertDateToDateString(Date(), "h:mm a"),
            hasMatchedProfileReadTheMessage = null, isLastMessage = null, gameProgressId = null,
            gameResultList = null, isGameCompleted = null, isFirstSeen = null,
            matchedProfileName = null, wyrOptionModel = null, pcQuestion = null
        )

        // Replaces any earlier temporary row rather than appending to it.
        submitList(listOf(tempMessageThreadModel), commitCallback)
    }

    /**
     * Builds a WYR row whose result list holds a single entry: the current account's answer, its
     * internal id and its avatar, with no answer time.
     */
    fun addTempWyr(matchedProfileName: String, wyrOption: WyrOptionModel, answer: String, commitCallback: Runnable) {
        val tempMessageThreadModel = MessageThreadVhModel(
            viewType = MessageThreadVhModel.ViewType.WYR,
            messageTimestampGroup = null,
            senderId = AccountManager.getInternalId().toString(),
            message = null, sameSenderAsPrevious = false, messageSentTimestamp = null,
            hasMatchedProfileReadTheMessage = null, isLastMessage = null, gameProgressId = null,
            gameResultList = listOf(
                IceBreakerGameResultModel(
                    answeredDateTime = null,
                    answer = answer,
                    profileId = AccountManager.getInternalId(),
                    gallery = listOf(AccountManager.getAvatar())
                )
            ),
            isGameCompleted = null, isFirstSeen = null,
            wyrOptionModel = wyrOption,
            matchedProfileName = matchedProfileName,
            pcQuestion = null
        )

        submitList(listOf(tempMessageThreadModel), commitCallback)
    }

    /**
     * True while a temporary row is present, so false after disable or before any add.
     */
    val isVisible get() = itemCount > 0
}
