/*
 * Loads one room's messages for Paging, keyed by message id. Each load fetches a page from the
 * repository, reports the other profile through callback, drops invalid and GIF messages, converts
 * send times and maps the room to rows. Only older pages can be reached: prevKey points one below
 * the first message id, and nextKey is always null.
 */
package com.dorvotia.common.feature_message.chat_room.thread

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dorvotia.common.api.repository.SnapMatchRepository
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.model.SnapMatchProfile

class ChatRoomSnapMatchPagingSource(
    private val roomId: Long,
    private val repository: SnapMatchRepository,
    private val targetName: String,
    private val callback: (SnapMatchProfile?) -> Unit,
) :
    PagingSource<Long, ChatRoomVhModel>() {

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, ChatRoomVhModel> {
        return try {
            val rs = repository.getMessagePagedList(
                roomId,
                params.key,
            ).takeIf {
                // An invalid response throws, and the catch turns it into an Error result.
                it.isValidResponse()
            } ?: throw Exception()

            // This runs on every valid response, even when the room turns out to be missing.
            callback(rs.otherProfile)

            rs.room?.let { fetchedRoom ->
                val allMessages = fetchedRoom.messageList
                // The filter works on a copy, and allMessages keeps the unfiltered list for the
                // page-size check.
                val room = fetchedRoom.copy(messageList = allMessages?.filter { it.isValidMessage() && !it.isGifMessage() })
                room.messageList?.forEach {
                    // Each kept message is changed in place before the rows are built.
                    it.convertToSendDateTime()
                }

                val list = ChatRoomVhModel.convertFromSnapMatch(
                    room,
                    AccountManager.getFbId() ?: "",
                    targetName,
                )

                LoadResult.Page(
                    data = list,
                    prevKey = if ((allMessages?.size ?: 0) >= params.loadSize) {
                        allMessages?.let {
                            it.first().messageId?.minus(1)
                        }
                    } else {
                        null
                    },
                    nextKey = null,
                )
            } ?: throw Exception()
        } catch (e: Exception) {
            // Any exception, including a missing room, becomes LoadResult.Error.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Long, ChatRoomVhModel>): Long? {
        // A refresh always reloads with a null key instead of near the current scroll position.
        return null
    }
}
