/*
 * Feeds paged message-thread rows to holders and passes each holder's game reply and photo
 * callbacks on to the constructor listeners. Each item's view type enum ordinal is the viewType
 * that create receives. Binding checks whether the item is the last message of a completed game
 * seen for the first time, and if so fires a completion listener. Query methods scan the currently
 * loaded snapshot.
 */
package com.dorvotia.common.feature_message_thread.adapter.message_thread

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.dorvotia.common.model.profile.picture.ProfilePicture

class MessageThreadPagingAdapter(
    private val wyrReplyListener: (String, gameId: Long)->Unit,
    private val wyrCompleteListener: (isChoseTheSame: Boolean?)->Unit,
    private val photoChallengeReplyListener: (String, gameId: Long)->Unit,
    private val photoChallengeViewPhotoListener: (ProfilePicture)->Unit,
    private val photoChallengeCompleteListener: ()-> Unit
) : PagingDataAdapter<MessageThreadVhModel, MessageThreadViewHolder>(
    MessageThreadVhModel.DiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageThreadViewHolder {
        return MessageThreadViewHolder.create(parent, viewType)
    }

    override fun onBindViewHolder(holder: MessageThreadViewHolder, position: Int) {
        val currentItem = getItem(position)
        // Null items, such as placeholders, are skipped and left unbound.
        currentItem ?: return
        holder.bind(currentItem)

        // These are reassigned on every bind, so a recycled holder always calls this adapter's
        // listeners.
        holder.wouldYouRatherReplyListener = { answer, gameId ->
           wyrReplyListener(answer, gameId)
        }

        holder.photoChallengeReplyListener = { question, gameId ->
            photoChallengeReplyListener(question, gameId)
        }

        holder.photoChallengeViewPhotoListener = { profilePicture->
            photoChallengeViewPhotoListener(profilePicture)
        }

        // All three flags must be exactly true, and null counts as false. The check runs on every
        // bind that meets it.
        if (
            currentItem.isLastMessage == true
            && currentItem.isGameCompleted == true
            && currentItem.isFirstSeen == true
        ) {

            when (currentItem.viewType) {
                MessageThreadVhModel.ViewType.WYR -> {
                    // Compares the first two answers. For example, ["A","A"] gives true, while
                    // ["A","B"] or a single answer gives false. A null result list means the
                    // listener is not called.
                    currentItem.gameResultList?.map { it.answer }?.run {
                        val isTheSame = getOrNull(0) != null && getOrNull(1) != null
                                && get(0) == get(1)
                        wyrCompleteListener(isTheSame)
                    }
                }
                else -> {
                    photoChallengeCompleteListener()
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Unloaded null positions report the TIMESTAMP type.
        return getItem(position)?.viewType?.ordinal ?: MessageThreadVhModel.ViewType.TIMESTAMP.ordinal
    }

    fun getFirstMessageFromMatchedProfile(): MessageThreadVhModel? {
        // This snapshot includes null placeholders, hence the safe call. The first match in list
        // order is returned.
        val messageThreadList = snapshot()
        messageThreadList.forEach {
            if (it?.viewType == MessageThreadVhModel.ViewType.TEXT_MESSAGE_MATCHED_PROFILE) {
                return it
            }
        }
        return null
    }

    fun hasMessage(): Boolean {
        // Only loaded items are checked, placeholders excluded.
        val messageThreadList = snapshot().items
        if (messageThreadList.isEmpty()) return false

        messageThreadList.forEach {
            if (
                it.viewType == MessageThreadVhModel.ViewType.TEXT_MESSAGE_ACCOUNT
                || it.viewType == MessageThreadVhModel.ViewType.TEXT_MESSAGE_MATCHED_PROFILE
                || it.viewType == MessageThreadVhModel.ViewType.WYR
                || it.viewType == MessageThreadVhModel.ViewType.PC
            ) {
                return true
            }
        }

        return false
    }

    /**
     * Returns true only when loaded items contain both an account text message and a
     * matched-profile text message. Game rows are ignored here.
     */
    fun hasBothMessage(): Boolean {
        val messageThreadList = snapshot().items

        if (messageThreadList.isEmpty()) return false
        var hasAccountMessage = false

        messageThreadList.forEach {
            if (it.viewType == MessageThreadVhModel.ViewType.TEXT_MESSAGE_ACCOUNT) {
                hasAccountMessage = true
                // This skips to the next element rather than stopping the loop. The flag simply
                // stays true.
                return@forEach
            }
        }

        if (!hasAccountMessage) return false

        if (messageThreadList.isEmpty()) return false
        messageThreadList.forEach {

            if (it.viewType == MessageThreadVhModel.ViewType.TEXT_MESSAGE_MATCHED_PROFILE) {
                return true
            }
        }
        return false
    }

}
