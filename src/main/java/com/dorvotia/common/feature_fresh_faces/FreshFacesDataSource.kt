/*
 * Loads a paged list of profiles from the web repository, removes blacklisted profile ids, and
 * keeps the filtered page in memory so that NONE requests within the cache window skip the
 * network. getProfileList picks a page from the strategy and shared state (current page,
 * end-of-page flag, start-page error flag, refresh deadline), then wraps the result in IoStatus,
 * with Loading(true) emitted at start and Loading(false) at completion. clearCaches resets that
 * state; updateCurrentDistanceMiles sets the radius later calls send. As a singleton, every caller
 * shares one paging cursor.
 */
package com.dorvotia.common.feature_fresh_faces

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dorvotia.common.api.io.IoException
import com.dorvotia.common.api.io.IoSource
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.parseException
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.utils.convertMilesToKm
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

@Singleton
class FreshFacesDataSource @Inject constructor(
    private val webappRepo: WebAppRepository,
    private val pref: AppPref,
) {
    // related properties
    var cachedProfileList: List<Profile>? = null
        private set

    private var nextForceRefreshTimestamp: Long = 0

    private var currentDistanceKm: Int = 0

    var currentMiles: Int = 0
        private set

    var currentPage: Int = 0
        private set

    private var endOfPage: Boolean = false

    private var apiErrorOnStartPage: Boolean = false

    //
    // Fresh Faces loading
    //

    /**
     *  'NONE' returns cachedProfileList while it is not empty and not expired;
     *  'RESET' (or 'NONE' once expired) will clear currentPage/apiErrorOnStartPage/nextForceRefresh/cachedProfileList;
     *  ----------
     *  'NEXT' will retrieve 'page = currentPage + 1'
     *  'PREVIOUS' will retrieve 'page = currentPage - 1'
     *
     *  result will be cached in cachedProfileList;
     */
    fun getProfileList(strategy: Strategy): LiveData<IoStatus<List<Profile>>> {
        return flow<Pair<IoSource, List<Profile>>> {

            // A cache hit needs a non-empty list and an unexpired deadline, so an empty filtered
            // list falls through to the API.
            if (strategy == Strategy.NONE && !cachedProfileList.isNullOrEmpty() && !canRefresh()) {
                emit(Pair(IoSource.CACHE, cachedProfileList!!))
                return@flow
            }

            // reset caches: cachedData/currentPage/nextForceRefreshTimestamp/endOfPage/apiErrorOnStartPage
            if (strategy == Strategy.RESET ||
                strategy == Strategy.NONE && canRefresh()
            ) {
                // The distance is kept, so a forced refresh reloads page 1 at the chosen radius.
                clearCaches(false)
            }

            // calculate page
            // if the start page's api failed, retry the start page
            val page = when {
                // A failed start page overrides the strategy: NEXT after a failed page 1 retries
                // page 1, not page 2.
                apiErrorOnStartPage -> 1

                // NEXT at the end re-requests the same page, and PREVIOUS on page 1 stays on page
                // 1, via the else branch.
                strategy == Strategy.NEXT && !endOfPage -> currentPage + 1

                strategy == Strategy.PREVIOUS && currentPage > 1 -> currentPage - 1

                else -> currentPage
            }

            // call api
            val rs = webappRepo.getFreshFacesProfileList(page, currentDistanceKm)

            // update currentPage
            rs.pagination?.page?.let { currentPage = it }

            val serverFacesData = rs.profileList
            if (serverFacesData == null) {
                // Only a failure on page 1 sets the retry flag; a failure on a later page clears
                // it.
                apiErrorOnStartPage = (page == 1)
                // The catch below turns this into IoStatus.Fail, so collectors get a status rather
                // than a crash.
                throw IoException.defaultException()
            }

            // A non-null list, even an empty one, counts as success. With a batch size of 20, a
            // page of 12 profiles sets endOfPage, so the next NEXT reloads this page.
            apiErrorOnStartPage = false

            // update refresh value
            updateNextForceRefreshTimestamp()

            // if current page contains not enough data, treat current page as last page
            endOfPage = serverFacesData.size < FlagrConfig.freshFacesBatchSize

            emit(Pair(IoSource.API, serverFacesData))
        }
            .map<_, IoStatus<List<Profile>>> { pair ->
                val blackList = pref.blackList
                // The cache is replaced by this one filtered page, not added to, so it holds only
                // the latest page.
                val cleanData = pair.second.filter { !blackList.contains(it.profileId) }
                cachedProfileList = cleanData
                IoStatus.Success(cleanData, pair.first)
            }
            .catch { e -> emit(IoStatus.Fail(e.parseException())) }
            .onStart { emit(IoStatus.Loading(true)) }
            .onCompletion { emit(IoStatus.Loading(false)) }
            .flowOn(Dispatchers.IO)
            .asLiveData()
    }

    /**
     * Zeroing the deadline makes canRefresh true at once, so the next NONE call goes to the API.
     */
    fun clearCaches(clearDistance: Boolean) {
        currentPage = 1
        apiErrorOnStartPage = false
        endOfPage = false
        nextForceRefreshTimestamp = 0
        if (clearDistance) {
            resetDistance()
        }
        cachedProfileList = null
    }

    fun updateCurrentDistanceMiles(miles: Int) {
        currentMiles = miles
        // Cached data is not cleared here, so a NONE call can still return profiles fetched at the
        // old distance until the deadline passes.
        currentDistanceKm = convertMilesToKm(miles)
    }

    private fun resetDistance() {
        currentMiles = FlagrConfig.freshFacesDefaultDistanceMi
        currentDistanceKm = convertMilesToKm(currentMiles)
    }

    private fun canRefresh(): Boolean {
        return System.currentTimeMillis() >= nextForceRefreshTimestamp
    }


    private fun updateNextForceRefreshTimestamp() {
        // With 300 cache seconds, the deadline is now plus 300000 ms.
        nextForceRefreshTimestamp = System.currentTimeMillis() + FlagrConfig.freshFacesProfileCacheSeconds * 1000
    }

    /**
     * Selects how getProfileList moves the page cursor or uses the cache.
     */
    enum class Strategy {
        NONE,
        NEXT,
        PREVIOUS,
        RESET
    }

    /**
     * Starts on page 1 at the configured default distance.
     */
    init {
        clearCaches(true)
        currentPage = 1
    }
}
