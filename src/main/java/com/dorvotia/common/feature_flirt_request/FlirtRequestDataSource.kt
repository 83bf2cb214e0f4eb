/*
 * Caches flirt requests in an app-wide singleton, pairing the filtered list with the entry point
 * that loaded it. setFlirtRequestList filters a response and posts it, and readers filter it again
 * against the last-reviewed timestamp stored in AppPref. updateFlirtRequestLastReviewTimestamp
 * only moves that timestamp forward. A separate flag records whether the cold-launch modal was
 * shown, and only clearCaches resets it.
 */
package com.dorvotia.common.feature_flirt_request

import androidx.lifecycle.MutableLiveData
import com.dorvotia.common.feature_inbox.adapter.InboxVhModel
import com.dorvotia.common.model.FlirtRequestRs
import com.dorvotia.common.model.FlirtRequestRsModel
import com.dorvotia.common.preferences.AppPref
import javax.inject.Inject
import javax.inject.Singleton

// Cached data source of flirt requests
@Singleton
class FlirtRequestDataSource @Inject constructor(private val pref: AppPref) {

    companion object {
        const val API_PARAM_PAGE = 1
        const val API_PARAM_PER_PAGE = 50
    }

    var hasNewFlirtRequestModalShownFromColdLaunch = false
        private set

    val flirtRequestListLiveData =
        MutableLiveData<Pair<FlirtRequestEntry, List<FlirtRequestRsModel>?>>()

    fun setNewFlirtRequestModalShownFromColdLaunch() {
        hasNewFlirtRequestModalShownFromColdLaunch = true
    }

    /**
     * Returns LAUNCH_PROCESS until a value has been posted. Because postValue is asynchronous,
     * this can lag just after a set or clear.
     */
    fun getEntry(): FlirtRequestEntry = flirtRequestListLiveData.value?.first ?: FlirtRequestEntry.LAUNCH_PROCESS

    fun setFlirtRequestList(entry: FlirtRequestEntry, rs: FlirtRequestRs, datingChatList: List<InboxVhModel>) {
        val bl = pref.blackList
        val latestReviewedFlirtRequestTimestamp = pref.getLatestReviewedFlirtRequestTimestamp()
        // Keeps only inbox chats flagged as flirt requests that have a non-null conversation id.
        val datingChatContacts = datingChatList
            .filter { vh -> vh.flirtRequest }
            .mapNotNull { vh -> vh.datingConversationId }

        // Parse timestamp
        val workingList = rs.flirtRequestList?.onEach { model ->
            model.convertTimestamp()
        }

        // A request is kept only if it is valid, its profile is not blacklisted, its matchId is
        // among those chats and it is strictly newer than the reviewed timestamp. For example,
        // with a stored value of 1000, a request at 1000 is dropped and one at 1001 is kept. A
        // null list posts nothing, so the previous value stays.
        workingList?.filter { r ->
            r.isValid() &&
                !bl.contains(r.profile?.profileId) &&
                datingChatContacts.contains(r.matchId) &&
                r.createdTimestampInMillis > latestReviewedFlirtRequestTimestamp
        }?.let {
            flirtRequestListLiveData.postValue(entry to it)
        }
    }

    fun clearCaches() {
        hasNewFlirtRequestModalShownFromColdLaunch = false
        // Posts an empty list rather than null, so later reads see no requests and the entry
        // LAUNCH_PROCESS.
        flirtRequestListLiveData.postValue(FlirtRequestEntry.LAUNCH_PROCESS to listOf())
    }

    /**
     * Filters again on every read because the reviewed timestamp can advance after the list was
     * posted. Missing data gives an empty list.
     */
    fun getFlirtRequestList(): List<FlirtRequestRsModel> =
        flirtRequestListLiveData.value?.second?.filter {
            it.createdTimestampInMillis > pref.getLatestReviewedFlirtRequestTimestamp()
        } ?: listOf()

    fun hasNewFlirtRequest(): Boolean = getFlirtRequestList().isNotEmpty()

    fun updateFlirtRequestLastReviewTimestamp(matchId: String?) {
        (flirtRequestListLiveData.value ?: return).second?.let { list ->
            list.find { it.matchId == matchId }?.let { flirtRequest ->
                val timestamp = flirtRequest.createdTimestampInMillis
                // The >= check only moves the stored value forward. For example, with 5000 stored,
                // a request at 4000 leaves it unchanged.
                if (timestamp >= pref.getLatestReviewedFlirtRequestTimestamp()) {
                    pref.saveLatestReviewedFlirtRequestTimestamp(timestamp)
                }
            }
        }
    }
}
