package com.dorvotia.common.feature_inbox.data_manager

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dorvotia.common.api.io.IoSource
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.feature_flirt_request.FlirtRequestEntry
import com.dorvotia.common.feature_inbox.vh_model.InboxVhModel
import com.dorvotia.common.feature_inbox.view_holder.InboxViewHolder
import com.dorvotia.common.model.matches.MatchApiModel
import com.dorvotia.common.model.matches.MatchesApisRs
import com.dorvotia.common.model.matches.isEndOfPage
import com.dorvotia.common.preferences.AppPref

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Holds the inbox lists: all matches (v4/users/bangs), matches with messages (v4/conversations)
 * and without (v4/matches/list), both paged, and the paged incoming flirt requests
 * (v4/users/matches/list). Each list is posted as a whole: a page is appended to what is held.
 */
@Singleton
class MatchesDataManager @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val webappRepo: WebAppRepository,
    private val pref: AppPref
) {
    /**
     * One paged list: the next page, whether the last page came, and one request at a time.
     */
    private class Paging {
        var nextPage = FIRST_PAGE
        var endOfPage = false
        val isRequesting = AtomicBoolean(false)
        @Volatile var job: Job? = null

        fun reset() {
            job?.cancel()
            job = null
            isRequesting.set(false)
            nextPage = FIRST_PAGE
            endOfPage = false
        }

        /** Takes a page response: the next page moves on unless it was the last. */
        fun update(rs: MatchesApisRs?) {
            rs ?: return
            endOfPage = rs.isEndOfPage || rs.matchList.isNullOrEmpty()
            if (!endOfPage) nextPage++
        }
    }

    /** Where the flirt requests modal was opened from; set by each restart. */
    var entry: FlirtRequestEntry = FlirtRequestEntry.LAUNCH_PROCESS
        private set

    var hasNewFlirtRequestModalShownFromColdLaunch = false
        private set

    fun setNewFlirtRequestModalShownFromColdLaunch() {
        hasNewFlirtRequestModalShownFromColdLaunch = true
    }

    fun forceUpdateFlirtRequestEntry(entry: FlirtRequestEntry) {
        this.entry = entry
    }

    //region All matches
    private val _allMatchesLiveData = MutableLiveData<IoStatus<List<InboxVhModel>>>()
    val allMatchesLiveData: LiveData<IoStatus<List<InboxVhModel>>> get() = _allMatchesLiveData

    private var allMatches: List<InboxVhModel> = emptyList()

    fun getAllMatchesList(): List<InboxVhModel> = allMatches

    val allMatchesCount: Int get() = allMatches.size

    private val _unreadMessageCountLiveData = MutableLiveData<Int>()
    /** How many matches hold unread messages. */
    val unreadMessageCountLiveData: LiveData<Int> get() = _unreadMessageCountLiveData

    private fun updateAllMatches(list: List<InboxVhModel>) {
        allMatches = list
        _allMatchesLiveData.postValue(IoStatus.Success(list, IoSource.API))
        _unreadMessageCountLiveData.postValue(list.count { it.matchApiModel?.isRead == false })
    }

    private suspend fun loadAllMatches() {
        _allMatchesLiveData.postValue(IoStatus.Loading(true))
        updateAllMatches(
            webappRepo.getAllMatches().convertMatchListToInboxVhModelList(
                InboxViewHolder.ViewType.ALL_MATCHES, appContext, pref, AccountManager.getDeviceAndroidLocation()
            )
        )
    }
    //endregion

    //region Matches with messages
    private val _matchesWithMessagesLiveData = MutableLiveData<IoStatus<List<InboxVhModel>>>()
    private var matchesWithMessages: List<InboxVhModel> = emptyList()
    private val matchesWithMessagesPaging = Paging()

    fun getMatchesWithMessagesLiveData(): LiveData<IoStatus<List<InboxVhModel>>> = _matchesWithMessagesLiveData

    fun getMatchesWithMessagesList(): List<InboxVhModel> = matchesWithMessages

    private fun updateMatchesWithMessages(list: List<InboxVhModel>) {
        matchesWithMessages = list
        _matchesWithMessagesLiveData.postValue(IoStatus.Success(list, IoSource.API))
    }

    /**
     * Requests the next page. False when the last page came or a request is running, so the
     * caller adds no loading row.
     */
    fun pagingMatchesWithMessages(): Boolean = loadPage(matchesWithMessagesPaging) { page ->
        val rs = webappRepo.getMatchesWithMessages(page, ITEMS_PER_PAGE)
        currentCoroutineContext().ensureActive()
        updateMatchesWithMessages(
            matchesWithMessages + rs.convertMatchListToInboxVhModelList(
                InboxViewHolder.ViewType.MATCHES_WITH_MESSAGES, appContext, pref, AccountManager.getDeviceAndroidLocation()
            )
        )
        rs
    }
    //endregion

    //region Matches without message
    private val _matchesWithoutMessageLiveData = MutableLiveData<IoStatus<List<InboxVhModel>>>()
    private var matchesWithoutMessage: List<InboxVhModel> = emptyList()
    private val matchesWithoutMessagePaging = Paging()

    fun getMatchesWithoutMessageLiveData(): LiveData<IoStatus<List<InboxVhModel>>> = _matchesWithoutMessageLiveData

    fun getMatchesWithoutMessageList(): List<InboxVhModel> = matchesWithoutMessage

    private fun updateMatchesWithoutMessage(list: List<InboxVhModel>) {
        matchesWithoutMessage = list
        _matchesWithoutMessageLiveData.postValue(IoStatus.Success(list, IoSource.API))
    }

    fun pagingMatchesWithoutMessage(): Boolean = loadPage(matchesWithoutMessagePaging) { page ->
        val rs = webappRepo.getMatchesWithoutMessage(page, ITEMS_PER_PAGE)
        currentCoroutineContext().ensureActive()
        updateMatchesWithoutMessage(
            matchesWithoutMessage + rs.convertMatchListToInboxVhModelList(
                InboxViewHolder.ViewType.MATCHES_WITHOUT_MESSAGE, appContext, pref, AccountManager.getDeviceAndroidLocation()
            )
        )
        rs
    }
    //endregion

    //region Flirt requests
    private val _flirtRequestListLiveData = MutableLiveData<IoStatus<List<MatchApiModel>>>()
    private var flirtRequests: List<MatchApiModel> = emptyList()
    private val flirtRequestsPaging = Paging()

    fun getFlirtRequestListLiveData(): LiveData<IoStatus<List<MatchApiModel>>> = _flirtRequestListLiveData

    val flirtRequestListLiveData: LiveData<IoStatus<List<MatchApiModel>>>
        @JvmName("flirtRequestListLiveDataValue") get() = getFlirtRequestListLiveData()

    fun getFlirtRequestList(): List<MatchApiModel> = flirtRequests

    val flirtRequestList: List<MatchApiModel>
        @JvmName("flirtRequestListValue") get() = getFlirtRequestList()

    private fun updateFlirtRequests(list: List<MatchApiModel>) {
        flirtRequests = list
        _flirtRequestListLiveData.postValue(IoStatus.Success(list, IoSource.API))
    }

    fun pagingFlirtRequests(): Boolean = loadPage(flirtRequestsPaging) { page ->
        val rs = webappRepo.getFlirtRequests(page, ITEMS_PER_PAGE)
        currentCoroutineContext().ensureActive()
        updateFlirtRequests(flirtRequests + rs?.matchList?.filterAndConversion(appContext, pref).orEmpty())
        rs
    }

    /** True when a held flirt request came after the latest one reviewed. */
    fun hasNewFlirtRequests(): Boolean {
        val latestReviewed = pref.getLatestReviewedFlirtRequestTimestamp()
        return flirtRequests.any { it.matchedDateInMillis > latestReviewed }
    }

    /** The stored timestamp only moves forward. */
    fun updateFlirtRequestLastReviewTimestamp(matchId: String?) {
        flirtRequests.find { it.matchId == matchId }?.matchedDateInMillis?.let { timestamp ->
            if (timestamp >= pref.getLatestReviewedFlirtRequestTimestamp()) {
                pref.saveLatestReviewedFlirtRequestTimestamp(timestamp)
            }
        }
    }
    //endregion

    /**
     * Runs [request] for the next page off the main thread. False when the list reached its last
     * page or a request for it is running.
     */
    private fun loadPage(paging: Paging, request: suspend (page: Int) -> MatchesApisRs?): Boolean {
        if (paging.endOfPage || !paging.isRequesting.compareAndSet(false, true)) {
            return false
        }
        val job = CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.LAZY) {
            try {
                val rs = request(paging.nextPage)
                ensureActive()
                paging.update(rs)
            } finally {
                if (paging.job === coroutineContext[Job]) paging.isRequesting.set(false)
            }
        }
        paging.job = job
        job.start()
        return true
    }

    /**
     * Reloads every list from its first page; [entry] tells where a new flirt request modal
     * comes from.
     */
    fun restart(entry: FlirtRequestEntry) {
        this.entry = entry
        matchesWithMessagesPaging.reset()
        matchesWithoutMessagePaging.reset()
        flirtRequestsPaging.reset()
        matchesWithMessages = emptyList()
        matchesWithoutMessage = emptyList()
        flirtRequests = emptyList()
        CoroutineScope(Dispatchers.IO).launch { loadAllMatches() }
        pagingMatchesWithMessages()
        pagingMatchesWithoutMessage()
        pagingFlirtRequests()
    }

    /**
     * Marks the match of [model] read in the list its view type belongs to. Returns its index
     * there, or -1 if none.
     */
    fun setMessageRead(model: InboxVhModel): Int {
        val index = when (model.viewType) {
            InboxViewHolder.ViewType.MATCHES_WITH_MESSAGES -> matchesWithMessages.setReadAndGetIndex(model)
            InboxViewHolder.ViewType.MATCHES_WITHOUT_MESSAGE -> matchesWithoutMessage.setReadAndGetIndex(model)
            else -> allMatches.setReadAndGetIndex(model)
        }
        _unreadMessageCountLiveData.postValue(allMatches.count { it.matchApiModel?.isRead == false })
        return index
    }

    /** Drops the matches and flirt requests of profiles blacklisted after a report. */
    fun refreshMatchListAfterProfileReported() {
        updateAllMatches(allMatches.filterMatchesAfterProfileReported(pref))
        updateMatchesWithMessages(matchesWithMessages.filterMatchesAfterProfileReported(pref))
        updateMatchesWithoutMessage(matchesWithoutMessage.filterMatchesAfterProfileReported(pref))
        val blackList = pref.blackList
        updateFlirtRequests(flirtRequests.filter { it.sender?.profileId !in blackList })
    }

    /** On sign-out: every list empty, and the cold-launch modal may show again. */
    fun clearCaches() {
        hasNewFlirtRequestModalShownFromColdLaunch = false
        entry = FlirtRequestEntry.LAUNCH_PROCESS
        matchesWithMessagesPaging.reset()
        matchesWithoutMessagePaging.reset()
        flirtRequestsPaging.reset()
        updateAllMatches(emptyList())
        updateMatchesWithMessages(emptyList())
        updateMatchesWithoutMessage(emptyList())
        updateFlirtRequests(emptyList())
    }

    companion object {
        const val FIRST_PAGE = 1
        const val ITEMS_PER_PAGE = 20
    }
}
