/*
 * Draws the same chat rows as the in-memory adapter, but takes them page by page from Paging and
 * diffs them with ChatRoomVhModel.DiffCallback. Binding follows the same path: the holder's
 * callbacks are forwarded, and a completed game is reported when the bound item is last, completed
 * and first read.
 */
package com.dorvotia.common.feature_message.chat_room.thread

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter

class ChatRoomSnapMatchAdapter(
    private val wyrReplyListener: (String?, Long) -> Unit,
    private val wyrCompleteListener: (Boolean) -> Unit,
    private val photoChallengeReplyListener: (String?, Long) -> Unit,
    private val photoChallengeViewPhotoListener: (String?) -> Unit,
    private val photoChallengeCompleteListener: () -> Unit,
) : PagingDataAdapter<ChatRoomVhModel, ChatRoomViewHolder>(ChatRoomVhModel.DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatRoomViewHolder {
        return ChatRoomViewHolder.create(parent, viewType)
    }

    override fun onBindViewHolder(holder: ChatRoomViewHolder, position: Int) {
        // getItem returns null for a placeholder that is not loaded yet, and such a row is not
        // bound.
        val item = getItem(position) ?: return
        // This passes false to bind, where the in-memory adapter passes true.
        holder.bind(item, false)

        holder.wouldYouRatherReplyListener = { answer: String, replyMessageId: Long ->
            wyrReplyListener(answer, replyMessageId)
        }

        holder.photoChallengeReplyListener = { question: String, replyMessageId: Long ->
            photoChallengeReplyListener(question, replyMessageId)
        }

        holder.photoChallengeViewPhotoListener = { photoUrl: String ->
            photoChallengeViewPhotoListener(photoUrl)
        }

        if (item.lastMessage == true &&
            item.isGameCompleted == true &&
            item.isMessageFirstReadByUser == true
        ) {
            // View type 4 is the would-you-rather game
            if (item.viewType == 4) {
                // ["X","X"] reports true. ["X","Y"] and a list with one answer report false.
                item.gameResultList?.map { it.answer }?.let {
                    wyrCompleteListener(
                        if (it.getOrNull(0) != null && it.getOrNull(1) != null) it[0] == it[1] else false,
                    )
                }
            } else {
                photoChallengeCompleteListener()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Placeholders that are not loaded yet use view type 1.
        return getItem(position)?.viewType ?: 1
    }
}
