/*
 * Loads a match's message thread in pages keyed by message id, starting with a null key. Each page
 * comes from the repository; the first response is also handed to firstApiCallCallback. Gif and
 * comment photo messages are dropped, and official account messages have their HTML style
 * attributes stripped. The rest become view models, and further loads continue only through
 * prevKey.
 */
package com.dorvotia.common.feature_message_thread.data_manager

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.feature_message_thread.adapter.message_thread.MessageThreadVhModel
import com.dorvotia.common.model.MessageDetails
import com.dorvotia.common.model.MessageThreadApiRs
import com.dorvotia.common.utils.containsHtmlTags
import com.dorvotia.common.utils.removeHtmlStylesAttributes

class MessageThreadPagingSource(
    private val repo: WebAppRepository,
    private val matchId: String,
    private val otherProfileName: String,
    private val firstApiCallCallback: ((messageThreadApiRs: MessageThreadApiRs) -> Unit)
) : PagingSource<Long, MessageThreadVhModel>() {

    /**
     * Returning null makes each refresh restart from a null key, which is treated as the first
     * load and fires the callback again.
     */
    override fun getRefreshKey(state: PagingState<Long, MessageThreadVhModel>): Long? {
        return null
    }

    // Load pagination data
    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, MessageThreadVhModel> {
        val lastMessageId: Long? = params.key
        val rs = repo.getMessageThreadWithPagination(matchId, lastMessageId)
            ?: return LoadResult.Error(Exception("Failed to load messages for matchId: $matchId"))

        val isFirstApi = lastMessageId == null
        // Worked on the unfiltered list: a page of 100 or more messages offers its last message's
        // id as the key for the next older page; a shorter page ends paging.
        val prevKey = rs.messageList
            ?.takeIf { it.size >= 100 }
            ?.lastOrNull()?.messageId

        // Runs before the filtering below, so it receives every message, including gif and comment
        // photo ones.
        if (isFirstApi)
            firstApiCallCallback(rs)

        val filteredMessageModelList: List<MessageDetails>? = rs.messageList
            ?.asSequence()
            ?.filter { !it.isGifMessage() && !it.isCommentPhoto() }
            ?.onEach { msg ->
                msg.convertToSendDateTime()
                if (msg.isOfficialAccount() && msg.message.containsHtmlTags())
                    msg.message = msg.message.removeHtmlStylesAttributes()
            }
            ?.toList()

        // A response with a null message list yields an empty page.
        val messageList = filteredMessageModelList?.let {
            MessageThreadVhModel.convertFromMessageThreadApiRs(
                messageList = it,
                otherProfileName = otherProfileName,
                lastReadMessageId = rs.lastUserReadMessageId,
                isInitialLoad = isFirstApi
            )
        } ?: emptyList()

        // nextKey is null, so this source never loads in the append direction.
        return LoadResult.Page(data = messageList, prevKey = prevKey, nextKey = null)
    }
}
