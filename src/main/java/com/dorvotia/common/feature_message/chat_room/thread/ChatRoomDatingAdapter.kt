/*
 * Shows a chat thread from a list held in memory, with each row drawn by ChatRoomViewHolder
 * according to the item's viewType. updateDataList replaces the whole list. addNewMessage appends
 * a locally typed text row and clears the lastMessage flag on the old tail, and
 * updateLastMessageToSent sets that flag on the tail again. Each bind forwards the holder's game
 * callbacks to the constructor listeners and reports a finished game when the row is last,
 * completed and read for the first time. hasMessage and hasBothMessage scan the list for content
 * rows.
 */
package com.dorvotia.common.feature_message.chat_room.thread

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale

class ChatRoomDatingAdapter(
    private val wyrReplyListener: (String?, Long) -> Unit,
    private val wyrCompleteListener: (Boolean) -> Unit,
    private val photoChallengeReplyListener: (String?, Long) -> Unit,
    private val photoChallengeViewPhotoListener: (String?) -> Unit,
    private val photoChallengeCompleteListener: () -> Unit,
) : RecyclerView.Adapter<ChatRoomViewHolder>() {
    /**
     * Every change goes through the methods below, which then notify the RecyclerView.
     */
    private val dataList = mutableListOf<ChatRoomVhModel>()

    override fun getItemViewType(position: Int): Int {
        // An out-of-range position falls back to view type 1 instead of throwing.
        return dataList.getOrNull(position)?.viewType ?: 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatRoomViewHolder {
        return ChatRoomViewHolder.create(parent, viewType)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ChatRoomViewHolder, position: Int) {
        val item = dataList.getOrNull(position) ?: return
        holder.bind(item, true)

        // Listeners are set again on every bind, so a recycled holder calls this adapter's
        // callbacks.
        holder.wouldYouRatherReplyListener = { answer: String, replyMessageId: Long ->
            wyrReplyListener(answer, replyMessageId)
        }

        holder.photoChallengeReplyListener = { question: String, replyMessageId: Long ->
            photoChallengeReplyListener(question, replyMessageId)
        }

        holder.photoChallengeViewPhotoListener = { photoUrl: String ->
            photoChallengeViewPhotoListener(photoUrl)
        }

        // Comparing with == true treats null flags as false. A qualifying row fires its completion
        // listener again each time it is rebound.
        if (item.lastMessage == true &&
            item.isGameCompleted == true &&
            item.isMessageFirstReadByUser == true
        ) {
            // View type 4 is the would-you-rather game
            if (item.viewType == 4) {
                // The answers match only if the first two are both non-null and equal: ["A","A"]
                // gives true, while ["A","B"] or a single answer gives false. A null
                // gameResultList calls nothing.
                item.gameResultList?.map { it.answer }?.let {
                    wyrCompleteListener(
                        if (it.getOrNull(0) != null && it.getOrNull(1) != null) it[0] == it[1] else false,
                    )
                }
            } else {
                // Any other view type that meets the three conditions counts as a finished photo
                // challenge.
                photoChallengeCompleteListener()
            }
        }
    }

    fun updateDataList(dataList: List<ChatRoomVhModel>) {
        this.dataList.clear()
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }

    fun addNewMessage(userInternalId: String?, message: String) {
        // The old tail loses its flag here, and the full refresh below redraws it.
        dataList.lastOrNull()?.lastMessage = false
        val currentTimeValue = System.currentTimeMillis()
        val date =
            SimpleDateFormat("M/d/yyyy", Locale.ENGLISH).format(currentTimeValue)
        val hour =
            SimpleDateFormat("h:mm a", Locale.ENGLISH).format(currentTimeValue)
        val lastSenderId = dataList.lastOrNull()?.senderId
        // This is false when the list is empty or the previous tail has a null sender.
        val isMine = lastSenderId != null && lastSenderId == userInternalId
        // The values are passed by position: view type 3, lastMessage true, sender userInternalId,
        // and the hour text, such as "3:05 PM", from the "h:mm a" pattern.
        val newMessage = ChatRoomVhModel(
            3,
            true,
            userInternalId,
            null,
            null,
            isMine,
            hour,
            null,
            date,
            message,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
        )
        dataList.add(newMessage)
        notifyDataSetChanged()
    }

    fun updateLastMessageToSent() {
        // An empty list does nothing, and otherwise only the last row is redrawn.
        dataList.lastOrNull()?.let {
            it.lastMessage = true
            notifyItemChanged(dataList.lastIndex)
        }
    }

    fun hasMessage(): Boolean {
        return if (dataList.isNullOrEmpty()) {
            false
        } else {
            // View types 2 to 6 count as messages, but the fallback type 1 does not.
            dataList.find {
                it.viewType == 3 ||
                    it.viewType == 2 ||
                    it.viewType == 4 ||
                    it.viewType == 5 ||
                    it.viewType == 6
            } != null
        }
    }

    fun hasBothMessage(): Boolean {
        // This is true only when at least one type 3 row and at least one type 2 row are present.
        if (!dataList.isNullOrEmpty() &&
            dataList.find { it.viewType == 3 } != null &&
            dataList.find { it.viewType == 2 } != null
        ) {
            return true
        }
        return false
    }
}
