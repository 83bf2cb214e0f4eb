/*
 * Forwards one paging snapshot to the fragment's updateMessageThread and suspends until that call
 * returns.
 */
package com.dorvotia.common.feature_message_thread

import androidx.paging.PagingData
import com.dorvotia.common.feature_message_thread.adapter.message_thread.MessageThreadVhModel

internal suspend fun MessageThreadFragment.collectMessageThreadPaging(data: PagingData<MessageThreadVhModel>) {
    updateMessageThread(data)
}
