/*
 * Keeps four paged profile lists (local visitors, worldwide visitors, filtered visitors and the
 * liked history), fetches them through WebAppRepository and publishes them as LiveData. Each list
 * follows the same cycle. A public load call claims an AtomicBoolean guard and launches a
 * coroutine on Dispatchers.IO. That coroutine snapshots the applied list, posts Loading, requests
 * one page, posts the combined result as Success and releases the guard. Offsets, page numbers and
 * end flags are plain fields that the request functions advance. preloadVisitors fetches local and
 * worldwide pages together, clearCaches cancels jobs and resets every field, and the remaining
 * methods edit or query whichever list a VisitorsType selects.
 */
package com.dorvotia.common.feature_visitors.data_source

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dorvotia.common.api.io.IoSource
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.coerceAgeToInt
import com.dorvotia.common.model.getLikedHistoryCount
import com.dorvotia.common.model.getProfileList
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.model.visitors.VisitorsRq
import com.dorvotia.common.model.visitors.getVisitorCount
import com.dorvotia.common.model.visitors.getVisitors
import com.dorvotia.common.preferences.AppPref

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * A service responsible for managing visitors data.
 */
@Singleton
class VisitorsDataManager @Inject constructor(
    private val webappRepo: WebAppRepository,
    private val pref: AppPref
) {
    /**
     * Selects which of the four lists the shared accessors act on: paging checks, list lookup,
     * list edits and count deduction.
     */
    enum class VisitorsType(val value: String) {
        VISITORS_LOCAL("local"),
        VISITORS_WORLDWIDE("worldwide"),
        VISITORS_FILTERED("filtered"),
        LIKED_HISTORY("you_liked")
    }

    /**
     * Posted after each load with the number of profiles whose newVisitor flag is set. Local and
     * worldwide loads count across both of those lists, while a filtered load counts the filtered
     * list alone.
     */
    private val _newVisitorsCount = MutableLiveData<Int>()
    val newVisitorsCount: LiveData<Int> get() = _newVisitorsCount

    /**
     * Uses postValue so the loaders can call it from Dispatchers.IO; observers receive the value
     * later on the main thread.
     */
    private fun updateNewVisitorsCount(newCount: Int) {
        _newVisitorsCount.postValue(newCount)
    }

    /**
     * Holds Loading while a local page is in flight, then Success with the whole accumulated list
     * rather than a single page.
     */
    private val _localVisitorsLiveData = MutableLiveData<IoStatus<List<Profile>>>()
    val localVisitorsLiveData: LiveData<IoStatus<List<Profile>>>
        get() = _localVisitorsLiveData

    /**
     * Reads the value already applied on the main thread, so a value still pending from postValue
     * is not seen. Loading or an unset value reads as an empty list.
     */
    private val localVisitors
        get() = _localVisitorsLiveData.value.let {
            if (it is IoStatus.Success) it.data else emptyList()
        }

    private fun loadingLocalVisitors() {
        _localVisitorsLiveData.postValue(IoStatus.Loading(false))
    }

    private fun updateLocalVisitors(newList: List<Profile>) {
        _localVisitorsLiveData.postValue(IoStatus.Success(newList, IoSource.API))
    }

    /**
     * Total number of local visitors reported with the first page, which can exceed the number of
     * profiles loaded so far.
     */
    private val _localVisitorsCountLiveData = MutableLiveData<Int>()
    val localVisitorsCountLiveData: LiveData<Int>
        get() = _localVisitorsCountLiveData

    /**
     * Falls back to 0 before the first page has posted a count.
     */
    val localVisitorsCount get() = _localVisitorsCountLiveData.value ?: 0

    private fun updateLocalVisitorsCount(newCount: Int) {
        _localVisitorsCountLiveData.postValue(newCount)
    }

    /**
     * Claimed with compareAndSet by a local load or a preload and released when it finishes. A
     * second call made while one is running returns at once instead of requesting the same offset
     * again.
     */
    private val isRequestingLocalVisitors: AtomicBoolean = AtomicBoolean(false)

    /**
     * Kept so clearCaches can cancel an in-flight local load; a preload is tracked separately in
     * preloadVisitorsJob.
     */
    private var localVisitorsLoadJob: Job? = null
    private var preloadVisitorsJob: Job? = null

    private fun resetRequestingLocalVisitors() {
        isRequestingLocalVisitors.set(false)
    }

    /**
     * Offset of the next local page, advanced by VISITORS_LIMIT after each full page.
     */
    private var localVisitorsOffset = VISITOR_FIRST_OFFSET
    /**
     * Set once a page comes back shorter than VISITORS_LIMIT; non-refresh loads then return
     * without requesting.
     */
    private var localVisitorsEndOfPage = false

    private fun resetLocalVisitorsFlags() {
        localVisitorsOffset = VISITOR_FIRST_OFFSET
        localVisitorsEndOfPage = false
    }

    /**
     * Posts an empty Success rather than clearing the value, so observers see an empty list and a
     * count of 0.
     */
    private fun resetLocalVisitorsData() {
        updateLocalVisitors(emptyList())
        updateLocalVisitorsCount(0)
    }

    /**
     * Fetches the page at localVisitorsOffset and advances the paging fields as a side effect;
     * both callers here hold isRequestingLocalVisitors. A null response or a null profile list
     * yields an empty list and leaves the offset and end flag unchanged.
     */
    internal suspend fun requestLocalVisitors(): List<Profile> {
        // Send a request to get visitors.
        val rs = webappRepo.getVisitors(localVisitorsOffset, VisitorsRq.FilterType.LOCAL)
        // Throws CancellationException if the job was cancelled while the request ran, for example
        // by clearCaches, so a stale response never moves the offset or posts a count.
        currentCoroutineContext().ensureActive()

        // Handle response from the API.
        return rs?.let {
            // First offset? Then need to get total count of visitors.
            if (localVisitorsOffset == VISITOR_FIRST_OFFSET) {
                // The total is taken only with the first offset. Later pages leave the posted
                // count alone, and deductProfileCountManually lowers it locally in between.
                updateLocalVisitorsCount(it.getVisitorCount())
            }

            // Get all profiles from `getVisitors` result.
            val profileList = it.getVisitors()

            // Get a list of profiles from response, if any.
            profileList?.let {
                // Example: offset 0 with 50 profiles back leaves the end flag false and moves the
                // offset to 50. 30 profiles back set the end flag and keep the offset, so the next
                // non-refresh load returns early.
                localVisitorsEndOfPage = it.size < VISITORS_LIMIT
                if (!localVisitorsEndOfPage) {
                    // We are not at the end of the page so update `localVisitorsOffset` for the next request.
                    localVisitorsOffset += VISITORS_LIMIT
                }

                // Handle visitors.
                VisitorsDataHelper(pref).handleVisitorsFromApiRs(it)
            }
        } ?: emptyList()
    }

    /**
     * With refresh true, paging restarts at the first offset and the API page replaces the list.
     * With refresh false, the next page is combined with the cached list. Either way the call
     * returns early while a local load or preload holds the guard.
     */
    fun loadLocalVisitors(refresh:Boolean) {
        if ((!refresh && localVisitorsEndOfPage) || !isRequestingLocalVisitors.compareAndSet(false, true)) {
            return
        }

        localVisitorsLoadJob = CoroutineScope(Dispatchers.IO).launch {
            // Taken before loadingLocalVisitors because, once Loading is applied, the
            // localVisitors getter would return an empty list.
            val localVisitorsFromCaches = localVisitors
            loadingLocalVisitors()

            // The offset is reset here, before requestLocalVisitors reads it, so a refresh fetches
            // the first page and also refreshes the total count.
            if (refresh) {
                resetLocalVisitorsFlags()
            }

            requestLocalVisitors().run {
                // Handle newVisitorsFromApi that came from API.
                val handledVisitors = handleVisitorsFromApiRsAndCaches(this, localVisitorsFromCaches, refresh)

                // Done
                updateLocalVisitors(handledVisitors)
                // Not reached when the job is cancelled, which is why clearCaches releases this
                // guard itself.
                resetRequestingLocalVisitors()

                // Count visitors flagged as new.
                val newVisitors = handledVisitors + worldwideVisitors
                // worldwideVisitors is the currently applied value, so a worldwide list still in
                // Loading adds nothing to this count.
                updateNewVisitorsCount(newVisitors.count {it.newVisitor})
            }
        }
    }

    //region Worldwide Visitors Data
    private val _worldwideVisitorsLiveData = MutableLiveData<IoStatus<List<Profile>>>()
    val worldwideVisitorsLiveData: LiveData<IoStatus<List<Profile>>>
        get() = _worldwideVisitorsLiveData

    /**
     * Same reading rule as localVisitors: Loading or an unset value gives an empty list.
     */
    private val worldwideVisitors
        get() = _worldwideVisitorsLiveData.value.let {
            if (it is IoStatus.Success) it.data else emptyList()
        }

    private fun loadingWorldwideVisitors() {
        _worldwideVisitorsLiveData.postValue(IoStatus.Loading(false))
    }

    private fun updateWorldwideVisitors(newList: List<Profile>) {
        _worldwideVisitorsLiveData.postValue(IoStatus.Success(newList, IoSource.API))
    }

    private val _worldwideVisitorsCountLiveData = MutableLiveData<Int>()
    val worldwideVisitorsCountLiveData: LiveData<Int>
        get() = _worldwideVisitorsCountLiveData

    /**
     * Falls back to 0 until the first worldwide page posts a total.
     */
    val worldwideVisitorsCount get() = _worldwideVisitorsCountLiveData.value ?: 0

    private fun updateWorldwideVisitorsCount(newCount: Int) {
        _worldwideVisitorsCountLiveData.postValue(newCount)
    }

    /**
     * Also claimed by preloadVisitors, together with the local guard.
     */
    private val isRequestingWorldwideVisitors: AtomicBoolean = AtomicBoolean(false)

    private var worldwideVisitorsLoadJob: Job? = null

    private fun resetRequestingWorldwideVisitors() {
        isRequestingWorldwideVisitors.set(false)
    }

    private var worldwideVisitorsOffset = VISITOR_FIRST_OFFSET
    private var worldwideVisitorsEndOfPage = false

    private fun resetWorldwideVisitorsFlags() {
        worldwideVisitorsOffset = VISITOR_FIRST_OFFSET
        worldwideVisitorsEndOfPage = false
    }

    private fun resetWorldwideVisitorsData() {
        updateWorldwideVisitors(emptyList())
        updateWorldwideVisitorsCount(0)
    }

    /**
     * Mirrors requestLocalVisitors with the WORLDWIDE filter type and its own offset, end flag and
     * count; both callers hold isRequestingWorldwideVisitors.
     */
    internal suspend fun requestWorldwideVisitors(): List<Profile> {
        // Send a request to get visitors.
        val rs = webappRepo.getVisitors(worldwideVisitorsOffset, VisitorsRq.FilterType.WORLDWIDE)
        // Stops a cancelled load or preload before the worldwide paging fields change.
        currentCoroutineContext().ensureActive()

        // Handle response from the API.
        return rs?.let {
            // First offset? Then need to get total count of visitors.
            if (worldwideVisitorsOffset == VISITOR_FIRST_OFFSET) {
                updateWorldwideVisitorsCount(it.getVisitorCount())
            }

            // Get all profiles from `getVisitors` result.
            val profileList = it.getVisitors()

            // Get a list of profiles from response, if any.
            profileList?.let {
                // With VISITORS_LIMIT 50, a full page of 50 moves the offset from 50 to 100, while
                // 49 profiles mark the end and stop further paging.
                worldwideVisitorsEndOfPage = it.size < VISITORS_LIMIT
                if (!worldwideVisitorsEndOfPage) {
                    // We are not at the end of the page so update `worldwideVisitorsOffset` for the next request.
                    worldwideVisitorsOffset += VISITORS_LIMIT
                }

                // Handle visitors.
                VisitorsDataHelper(pref).handleVisitorsFromApiRs(it)
            }
        } ?: emptyList()
    }

    /**
     * Same rules as loadLocalVisitors, using the worldwide guard, offset and cached list.
     */
    fun loadWorldwideVisitors(refresh:Boolean) {
        if ((!refresh && worldwideVisitorsEndOfPage) || !isRequestingWorldwideVisitors.compareAndSet(false, true)) {
            return
        }

        worldwideVisitorsLoadJob = CoroutineScope(Dispatchers.IO).launch {
            // Snapshot taken before Loading is posted, for the same reason as in the local loader.
            val worldwideVisitorsFromCaches = worldwideVisitors
            loadingWorldwideVisitors()

            if (refresh) {
                resetWorldwideVisitorsFlags()
            }

            requestWorldwideVisitors().run {
                // Handle newVisitorsFromApi that came from API.
                val handledVisitors = handleVisitorsFromApiRsAndCaches(this, worldwideVisitorsFromCaches, refresh)

                // Done
                updateWorldwideVisitors(handledVisitors)
                // Skipped on cancellation; clearCaches resets this guard.
                resetRequestingWorldwideVisitors()

                // Count visitors flagged as new.
                val newVisitors = handledVisitors + localVisitors
                // Counts new flags across this list and the applied local list, matching the local
                // loader so the posted number covers both lists.
                updateNewVisitorsCount(newVisitors.count {it.newVisitor})
            }
        }
    }
    //endregion

    private fun handleVisitorsFromApiRsAndCaches(newListFromApi: List<Profile>, cachedList: List<Profile>, refresh: Boolean): List<Profile> {
        // On refresh the cached list is ignored and the fresh first page stands alone. Otherwise
        // VisitorsDataHelper receives the cache first and the new page second, and its result
        // becomes the posted list.
        return if (refresh) {
            // Lets return new list if flag `refresh` is set.
            newListFromApi
        } else {
            // Handle new visitors by comparing it to existing list of visitors (caches).
            VisitorsDataHelper(pref).handleVisitorsFromApiRsAndCaches(cachedList, newListFromApi)
        }
    }

    //region Filtered Data
    private val _filteredVisitorsLiveData = MutableLiveData<IoStatus<List<Profile>>>()
    val filteredVisitorsLiveData: LiveData<IoStatus<List<Profile>>>
        get() = _filteredVisitorsLiveData

    /**
     * Same reading rule as the other lists: Loading or unset reads as empty.
     */
    private val filteredVisitors
        get() = _filteredVisitorsLiveData.value.let {
            if (it is IoStatus.Success) it.data else emptyList()
        }

    private fun loadingFilteredVisitors() {
        _filteredVisitorsLiveData.postValue(IoStatus.Loading(false))
    }

    private fun updateFilteredVisitors(newList: List<Profile>) {
        _filteredVisitorsLiveData.postValue(IoStatus.Success(newList, IoSource.API))
    }

    private val _filteredVisitorsCountLiveData = MutableLiveData<Int>()
    /**
     * Only the current value is exposed, with no public LiveData for it; it reads 0 before the
     * first filtered page.
     */
    val filteredVisitorsCount get() = _filteredVisitorsCountLiveData.value ?: 0

    private fun updateFilteredVisitorsCount(newCount: Int) {
        _filteredVisitorsCountLiveData.postValue(newCount)
    }

    /**
     * Unlike the other guards, a refresh sets this one directly instead of waiting for it, because
     * a refresh cancels the running filtered job.
     */
    private val isRequestingFilteredVisitors: AtomicBoolean = AtomicBoolean(false)

    private fun resetRequestingFilteredVisitors() {
        isRequestingFilteredVisitors.set(false)
    }

    private var filteredVisitorsOffset = VISITOR_FIRST_OFFSET
    /**
     * Cleared only by a refresh or clearCaches; a non-refresh load returns early while it is set.
     */
    private var filteredVisitorsEndOfPage = false

    private fun resetFilteredVisitorsFlags() {
        filteredVisitorsOffset = VISITOR_FIRST_OFFSET
        filteredVisitorsEndOfPage = false
    }

    /**
     * The running job clears this reference itself in its finally block, but only while the
     * reference still points to that job.
     */
    internal var filteredVisitorsLoadJob: Job? = null
    private fun resetFilteredVisitorsJob() {
        // Cancelling does not release isRequestingFilteredVisitors, because the job's finally
        // skips the release once the job is no longer active.
        filteredVisitorsLoadJob?.cancel()
        filteredVisitorsLoadJob = null
    }

    private fun resetFilteredVisitorsData() {
        updateFilteredVisitors(emptyList())
        updateFilteredVisitorsCount(0)
    }

    /**
     * Passed as-is to getFilteredVisitors; null counts as unset in hasAnyFilterEnabled and
     * resetFilters.
     */
    var selectedIntentionKeys: List<String>? = null

    /**
     * Both the setter and the getter pass the value through coerceAgeToInt; null is stored and
     * returned as null.
     */
    var selectedMinAge: Int? = null
        get() = field?.coerceAgeToInt()
        set(value) {
            field = value?.coerceAgeToInt()
        }

    /**
     * Stored and read through coerceAgeToInt, like selectedMinAge.
     */
    var selectedMaxAge: Int? = null
        get() = field?.coerceAgeToInt()
        set(value) {
            field = value?.coerceAgeToInt()
        }

    var selectedMaxDistanceKm: Int? = null

    var agreeToGroupPlay: Boolean? = null

    var hasPartner: Boolean? = null

    var selectedActivityStatus: String? = null

    var selectedGenderPref: String? = null

    /**
     * True as soon as any filter field is non-null, so an empty selectedIntentionKeys list still
     * counts as enabled.
     */
    fun hasAnyFilterEnabled(): Boolean {
        return selectedIntentionKeys != null
                || selectedMinAge != null
                || selectedMaxAge != null
                || selectedMaxDistanceKm != null
                || agreeToGroupPlay != null
                || hasPartner != null
                || selectedActivityStatus != null
                || selectedGenderPref != null
    }

    /**
     * Clears only the filter fields. The filtered list, offset and job stay as they are until
     * loadFilteredVisitors(true) or clearCaches resets them.
     */
    fun resetFilters() {
        selectedIntentionKeys = null
        selectedMinAge = null
        selectedMaxAge = null
        selectedMaxDistanceKm = null
        agreeToGroupPlay = null
        hasPartner = null
        selectedActivityStatus = null
        selectedGenderPref = null
    }

    /**
     * Sends the current filter fields together with filteredVisitorsOffset, so a filter change
     * applies from the next requested page; a refresh restarts at the first offset with the new
     * values.
     */
    internal suspend fun requestFilteredVisitors(): List<Profile> {
        // Send a request to get visitors.
        val rs = webappRepo.getFilteredVisitors(
            filteredVisitorsOffset,
            selectedIntentionKeys,
            selectedMinAge,
            selectedMaxAge,
            selectedMaxDistanceKm,
            agreeToGroupPlay,
            hasPartner,
            selectedActivityStatus,
            selectedGenderPref)
        // A refresh cancels the previous filtered job, so this check stops that job's late
        // response from moving the offset the new job has just reset.
        currentCoroutineContext().ensureActive()

        // Handle response from the API.
        return rs?.let {
            // First offset? Then need to get total count of visitors.
            if (filteredVisitorsOffset == VISITOR_FIRST_OFFSET) {
                updateFilteredVisitorsCount(it.getVisitorCount())
            }

            // Get all profiles from `getVisitors` result.
            val profileList = it.getVisitors()

            // Get a list of profiles from response, if any.
            profileList?.let {
                // Example: 50 profiles at offset 100 move it to 150, while 20 profiles set the end
                // flag.
                filteredVisitorsEndOfPage = it.size < VISITORS_LIMIT
                if (!filteredVisitorsEndOfPage) {
                    // We are not at the end of the page so update `filteredVisitorsOffset` for the next request.
                    filteredVisitorsOffset += VISITORS_LIMIT
                }

                // Handle visitors.
                VisitorsDataHelper(pref).handleVisitorsFromApiRs(it)
            }
        } ?: listOf()
    }

    /**
     * A refresh always starts a new request and cancels any running filtered job. A non-refresh
     * call returns early at the end of the list or while a load is running.
     */
    fun loadFilteredVisitors(refresh:Boolean) {
        if (!refresh && filteredVisitorsEndOfPage) {
            return
        }

        if (refresh) {
            resetFilteredVisitorsJob()

            // Note: Assign value of `true` directly, because a cancelled job does not reset the
            // requesting flag, so `compareAndSet(false, true)` could fail for this refresh.
            isRequestingFilteredVisitors.set(true)
        } else if (!isRequestingFilteredVisitors.compareAndSet(false, true)) {
            return
        }

        filteredVisitorsLoadJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                // On refresh no old profiles are kept, so profiles fetched under earlier filter
                // values never mix with the new first page.
                val filteredVisitorsFromCaches = if (refresh) emptyList() else filteredVisitors
                loadingFilteredVisitors()

                if (refresh) {
                    resetFilteredVisitorsFlags()
                }

                // Filtered pages are appended as returned, without the cache comparison that the
                // local and worldwide lists go through.
                requestFilteredVisitors().run {
                    // Append filtered newVisitorsFromApi.
                    val newFiltered = filteredVisitorsFromCaches + this
                    // The posted list is the whole accumulated filtered list, and the new-visitor
                    // count that follows covers only this list, not local or worldwide.
                    updateFilteredVisitors(newFiltered)

                    // Count visitors flagged as new.
                    updateNewVisitorsCount(newFiltered.count {it.newVisitor})
                }
            } finally {
                // A job cancelled by a refresh leaves the guard set, because the refresh has
                // already claimed it for the new job. Releasing it here would let another load run
                // alongside the new one.
                if (isActive) {
                    // Done
                    resetRequestingFilteredVisitors()
                }
                // Identity check: a cancelled job that finishes late must not clear the reference
                // to the newer job that replaced it.
                if (filteredVisitorsLoadJob === coroutineContext[Job]) {
                    filteredVisitorsLoadJob = null
                }
            }
        }
    }
    //endregion

    private val _likedHistoryLiveData = MutableLiveData<IoStatus<List<Profile>>>()
    val likedHistoryLiveData: LiveData<IoStatus<List<Profile>>>
        get() = _likedHistoryLiveData

    private val likedHistory
        get() = _likedHistoryLiveData.value.let {
            // Same reading rule as the visitor lists: Loading or unset reads as empty.
            if (it is IoStatus.Success) it.data else emptyList()
        }

    private fun loadingLikedHistory() {
        _likedHistoryLiveData.postValue(IoStatus.Loading(true))
    }

    private fun updateLikedHistory(newList: List<Profile>) {
        _likedHistoryLiveData.postValue(IoStatus.Success(newList, IoSource.API))
    }

    private val _likedHistoryCount = MutableLiveData<Int>()
    val likedHistoryCountLiveData: LiveData<Int>
        get() = _likedHistoryCount

    /**
     * Falls back to 0 until page 1 posts a total.
     */
    val likedHistoryCount get() = _likedHistoryCount.value ?: 0

    private fun updateLikedHistoryCount(newCount: Int) {
        _likedHistoryCount.postValue(newCount)
    }

    /**
     * Guard for liked history loads; nothing else here claims it, and clearCaches releases it.
     */
    private val isRequestingLikedHistory: AtomicBoolean = AtomicBoolean(false)

    private var likedHistoryLoadJob: Job? = null

    private fun resetRequestingLikedHistory() {
        isRequestingLikedHistory.set(false)
    }

    /**
     * A page number, not an offset: it starts at 1 and rises by one per full page of
     * YOU_LIKED_LIMIT.
     */
    private var likedHistoryPage = YOU_LIKED_FIRST_PAGE
    private var likedHistoryEndOfPage = false

    private fun resetLikedHistoryFlags() {
        likedHistoryPage = YOU_LIKED_FIRST_PAGE
        likedHistoryEndOfPage = false
    }

    private fun resetLikedHistoryData() {
        updateLikedHistory(emptyList())
        updateLikedHistoryCount(0)
    }

    /**
     * Takes the page as a parameter but still advances likedHistoryPage itself; its caller passes
     * likedHistoryPage after any refresh reset.
     */
    internal suspend fun requestLikedHistory(page: Int): List<Profile> {
        // Send a request to get visitors.
        val rs = webappRepo.getLikedHistory(page)
        currentCoroutineContext().ensureActive()

        // Handle response from the API.
        return rs?.let {
            // First page? Then need to get total count of visitors.
            if (page == YOU_LIKED_FIRST_PAGE) {
                // The total comes from getLikedHistoryCount and is posted only for page 1.
                updateLikedHistoryCount(it.getLikedHistoryCount())
            }

            // Get all profiles from `getProfileList` result.
            val profileList = it.getProfileList()

            // Return profileList from response, if any.
            profileList?.let {
                // Example: page 1 with 50 profiles moves to page 2, while page 2 with 12 profiles
                // sets the end flag and the page stays 2.
                likedHistoryEndOfPage = it.size < YOU_LIKED_LIMIT
                if (!likedHistoryEndOfPage) {
                    // We are not at the end of the page so update `likedHistoryPage` for the next request.
                    likedHistoryPage++
                }

                // Filter the list of profiles.
                VisitorsDataHelper(pref).filterProfileList(it)
            }
        } ?: emptyList()
    }

    /**
     * Unlike the visitor loaders, a refresh starts from an empty list, and later pages are
     * appended after filterProfileList with no merge step.
     */
    fun loadLikedHistory(refresh:Boolean) {
        if ((!refresh && likedHistoryEndOfPage) || !isRequestingLikedHistory.compareAndSet(false, true)) {
            return
        }

        likedHistoryLoadJob = CoroutineScope(Dispatchers.IO).launch {
            val likedHistoryFromCaches = if (refresh) emptyList() else likedHistory
            loadingLikedHistory()

            if (refresh) {
                resetLikedHistoryFlags()
            }

            // likedHistoryPage is read here, after resetLikedHistoryFlags, so a refresh always
            // asks for page 1.
            requestLikedHistory(likedHistoryPage).run {
                // Append this new list into cached list.
                val concatenatedList = likedHistoryFromCaches + this
                updateLikedHistory(concatenatedList)
                // Done
                resetRequestingLikedHistory()
            }
        }
    }

    /**
     * With the filter flag on, this is a filtered refresh. Otherwise it reloads the first local
     * and worldwide pages together and replaces both lists.
     */
    fun preloadVisitors() {
        if (enableFilters()) {
            loadFilteredVisitors(true)
            return
        }

        // Mark both requests as in progress.
        if (!isRequestingLocalVisitors.compareAndSet(false, true)) {
            // Returns without starting anything if a local load is already running.
            return
        }
        if (!isRequestingWorldwideVisitors.compareAndSet(false, true)) {
            // Gives back the local guard it just took, so local paging is not left blocked when
            // the worldwide side is busy.
            resetRequestingLocalVisitors()
            return
        }

        // Stored so clearCaches can cancel it; the individual load jobs are not replaced by a
        // preload.
        preloadVisitorsJob = CoroutineScope(Dispatchers.IO).launch {
            loadingLocalVisitors()
            loadingWorldwideVisitors()

            // Offsets are reset inside the job while both guards are held, so no other load moves
            // them between the reset and the requests.
            resetLocalVisitorsFlags()
            resetWorldwideVisitorsFlags()

            // The two requests run concurrently as children of this job; each touches only its own
            // offset, end flag and count.
            val local = async { requestLocalVisitors() }
            val worldwide = async { requestWorldwideVisitors() }

            // Wait for both requests to complete.
            val localVisitorsFromApi = local.await()
            // Neither list is posted until both pages are back.
            val worldwideVisitorsFromApi = worldwide.await()

            // Done, this request is the first request so lets just use the list of visitors from API.
            updateLocalVisitors(localVisitorsFromApi)
            updateWorldwideVisitors(worldwideVisitorsFromApi)

            // Count visitors flagged as new.
            val newLocalVisitors = localVisitorsFromApi.count {it.newVisitor}
            val newWorldwideVisitors = worldwideVisitorsFromApi.count {it.newVisitor}
            // Example: 3 new local and 2 new worldwide profiles post 5.
            updateNewVisitorsCount(newLocalVisitors + newWorldwideVisitors)

            // Done
            resetRequestingLocalVisitors()
            // Released only on completion; a cancelled preload relies on clearCaches to release
            // both guards.
            resetRequestingWorldwideVisitors()
        }
    }

    /**
     * Cancels every load job first, then resets guards, paging fields, filters and posted data.
     * The guards must be reset here because cancelled local, worldwide and liked history jobs
     * never reach their own release calls.
     */
    fun clearCaches() {
        // Reset all visitors state to its initial values.
        localVisitorsLoadJob?.cancel()
        worldwideVisitorsLoadJob?.cancel()
        preloadVisitorsJob?.cancel()
        likedHistoryLoadJob?.cancel()
        updateNewVisitorsCount(0)
        resetRequestingLocalVisitors()
        resetLocalVisitorsFlags()
        resetLocalVisitorsData()
        resetRequestingWorldwideVisitors()
        resetWorldwideVisitorsFlags()
        resetWorldwideVisitorsData()
        resetFilters()
        resetRequestingFilteredVisitors()
        resetFilteredVisitorsFlags()
        // The cancelled filtered job's finally sees that it is inactive and leaves the guard
        // alone, so the reset just above stays in force.
        resetFilteredVisitorsJob()
        resetFilteredVisitorsData()
        resetRequestingLikedHistory()
        resetLikedHistoryFlags()
        resetLikedHistoryData()
    }

    // Visitor can be local or worldwide.
    fun countOfVisitors(): Int {
        // Uses server totals, not loaded list sizes: with filters off, a local total of 120 and a
        // worldwide total of 30 give 150.
        return if (enableFilters()) {
            filteredVisitorsCount
        } else {
            localVisitorsCount + worldwideVisitorsCount
        }
    }

    fun countOfLikesOnlyVisitors(): Int {
        val profiles = if (enableFilters()) {
            filteredVisitors
        } else {
            localVisitors + worldwideVisitors
        }
        // Counts only profiles already loaded, so pages not yet fetched are left out, unlike
        // countOfVisitors.
        return profiles.count {it.likedYou()}
    }

    /**
     * Reads FlagrConfig on each call, so the count methods and preloadVisitors follow the flag's
     * current value.
     */
    fun enableFilters() = FlagrConfig.enableVisitorsFilters()

    fun ableToPerformPaging(type: VisitorsType): Boolean {
        // Paging is allowed only while no request for that list is running and its end flag is
        // clear.
        return when (type) {
            VisitorsType.VISITORS_LOCAL -> !isRequestingLocalVisitors.get() && !localVisitorsEndOfPage
            VisitorsType.VISITORS_WORLDWIDE -> !isRequestingWorldwideVisitors.get() && !worldwideVisitorsEndOfPage
            VisitorsType.VISITORS_FILTERED -> !isRequestingFilteredVisitors.get() && !filteredVisitorsEndOfPage
            VisitorsType.LIKED_HISTORY -> !isRequestingLikedHistory.get() && !likedHistoryEndOfPage
        }
    }

    /**
     * Returns the applied list for the type, which is empty while that list is Loading or unset.
     */
    fun getProfileList(type: VisitorsType) = when (type) {
        VisitorsType.VISITORS_LOCAL -> {
            localVisitors
        }
        VisitorsType.VISITORS_WORLDWIDE -> {
            worldwideVisitors
        }
        VisitorsType.VISITORS_FILTERED -> {
            filteredVisitors
        }
        VisitorsType.LIKED_HISTORY -> {
            likedHistory
        }
    }

    fun getProfileIndex(type: VisitorsType, profile: Profile): Int? {
        val currentList = getProfileList(type)
        // Matches by profileId, so a changed copy of the same profile is still found; a result of
        // -1 from indexOfFirst becomes null.
        return currentList.indexOfFirst { it.profileId == profile.profileId }.let {
            if (it == -1) null else it
        }
    }

    fun removeProfileByIndex(type: VisitorsType, index: Int) {
        var currentList = getProfileList(type)
        // An out-of-range index, including any index into an empty list, leaves the list
        // unchanged.
        val listInRange = if (index < 0 || index >= currentList.size) null else currentList
        listInRange?.run {
            // Edits a mutable copy and posts it, leaving the previously posted list object as it
            // was.
            val items = toMutableList()
            items.removeAt(index)
            updateCurrentList(type, items)
        }
    }

    /**
     * Does nothing when no profile with the same profileId is in the list. The total count is not
     * changed here; deductProfileCountManually does that.
     */
    fun removeProfile(type: VisitorsType, profile: Profile) {
        val index = getProfileIndex(type, profile)
        index?.run {
            removeProfileByIndex(type, this)
        }
    }

    fun updateProfile(type: VisitorsType, profile: Profile) {
        val index = getProfileIndex(type, profile)
        index?.run {
            val items = getProfileList(type).toMutableList()
            // Replaces the profile at the matched index, so it keeps its place in the list.
            items[this] = profile
            updateCurrentList(type, items)
        }
    }

    /**
     * Posts every type as a Success from IoSource.API, the same status the loaders use.
     */
    private fun updateCurrentList(type: VisitorsType, newList: List<Profile>) {
        when (type) {
            VisitorsType.VISITORS_LOCAL -> {
                updateLocalVisitors(newList)
            }
            VisitorsType.VISITORS_WORLDWIDE -> {
                updateWorldwideVisitors(newList)
            }
            VisitorsType.VISITORS_FILTERED -> {
                updateFilteredVisitors(newList)
            }
            VisitorsType.LIKED_HISTORY -> {
                updateLikedHistory(newList)
            }
        }
    }

    /**
     * Lowers the posted total for the type by one without making a request.
     */
    fun deductProfileCountManually(type: VisitorsType) {
        val currentCount = when (type) {
            VisitorsType.VISITORS_LOCAL -> {
                localVisitorsCount
            }
            VisitorsType.VISITORS_WORLDWIDE -> {
                worldwideVisitorsCount
            }
            VisitorsType.VISITORS_FILTERED -> {
                filteredVisitorsCount
            }
            VisitorsType.LIKED_HISTORY -> {
                likedHistoryCount
            }
        }
        // Never below 0: a count of 5 becomes 4, and 0 stays 0.
        val deductedValue = maxOf(currentCount - 1, 0)
        when (type) {
            VisitorsType.VISITORS_LOCAL -> {
                updateLocalVisitorsCount(deductedValue)
            }
            VisitorsType.VISITORS_WORLDWIDE -> {
                updateWorldwideVisitorsCount(deductedValue)
            }
            VisitorsType.VISITORS_FILTERED -> {
                updateFilteredVisitorsCount(deductedValue)
            }
            VisitorsType.LIKED_HISTORY -> {
                updateLikedHistoryCount(deductedValue)
            }
        }
    }

    // Clear the new flag on cached local and worldwide visitors.
    fun resetNewVisitors() {
        // Sets the flag on the profile objects in place. Nothing is posted, and newVisitorsCount
        // keeps its value until the next load recounts it.
        localVisitors.forEach { it.newVisitor = false }
        worldwideVisitors.forEach { it.newVisitor = false }
    }

    fun isEndOfPage(type: VisitorsType): Boolean {
        return when (type) {
            VisitorsType.VISITORS_LOCAL -> localVisitorsEndOfPage
            VisitorsType.VISITORS_WORLDWIDE -> worldwideVisitorsEndOfPage
            VisitorsType.VISITORS_FILTERED -> filteredVisitorsEndOfPage
            VisitorsType.LIKED_HISTORY -> likedHistoryEndOfPage
        }
    }

    /**
     * True only once the list has no more pages and the profile's id matches the last loaded
     * profile; an empty list has no last id to match.
     */
    fun isLastProfile(type: VisitorsType, profile: Profile): Boolean {
        val endOfPage = isEndOfPage(type)
        if (!endOfPage) {
            return false
        }
        val profileList = getProfileList(type)
        val lastProfileId = profileList.lastOrNull()?.profileId
        return lastProfileId == profile.profileId
    }

    companion object {
        /**
         * Page size shared by the three visitor lists; a shorter page marks the end of that list.
         */
        const val VISITORS_LIMIT = 50
        private const val VISITOR_FIRST_OFFSET = 0
        /**
         * Liked history counts pages from 1, while the visitor lists use offsets from 0.
         */
        private const val YOU_LIKED_FIRST_PAGE = 1
        const val YOU_LIKED_LIMIT = 50
    }
}
