package com.dorvotia.common.feature_hot_picks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorvotia.common.api.io.IoException
import com.dorvotia.common.api.io.IoSource
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.model.hot_picks.convertExpiryDateToUnixTime
import com.dorvotia.common.model.hot_picks.isExpiryDateValid
import com.dorvotia.common.model.hot_picks.HotPicksApiRs
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.preferences.AppPref
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Fetch hot picks data from API and store the info. When the batch expiry date changes, the cached batch info
 * is replaced and the last seen profile is cleared.
 */
class HotPicksDataManager @Inject constructor(private val webappRepo: WebAppRepository, val pref: AppPref) {

    /**
     * Expiry time of the current batch. Set when a countdown is started for a fetched batch and reset to zero
     * when the request fails.
     */
    private var hotPicksBatchExpiryUnixTime: Long = 0

    /**
     * The running countdown job, if any.
     */
    private var job: Job? = null

    private val mutableHotPicksProfileLiveData = MutableLiveData<IoStatus<List<Profile>>>()
    val hotPicksProfileLiveData: LiveData<IoStatus<List<Profile>>> = mutableHotPicksProfileLiveData

    /**
     * Remaining time in milliseconds until the current batch expires, never below zero once the countdown has
     * started. The value is -1 until a countdown has been started.
     */
    private val mutableHotPicksTimeLeftInMillis: MutableStateFlow<Long> = MutableStateFlow(-1)
    val hotPicksBatchExpiryStateFlow: StateFlow<Long> = mutableHotPicksTimeLeftInMillis.asStateFlow()

    /**
     * Check the ongoing state of the loading. Make sure if one hot picks loading request has started, then the
     * following hot picks loading request has to be ignored until it's done.
     */
    private val isLoading = AtomicBoolean(false)

    fun getProfileList(): List<Profile> {
        return when (val hotPicks = mutableHotPicksProfileLiveData.value) {
            is IoStatus.Success -> hotPicks.data

            else -> emptyList()
        }
    }

    private fun updateToSucceedStatus(newList: List<Profile>, source: IoSource) {
        // postValue is used because callers run on Dispatchers.IO. Until the main thread applies
        // it, getProfileList() still returns the previous value.
        mutableHotPicksProfileLiveData.postValue(IoStatus.Success(data = newList, source = source))
    }

    private fun updateToLoadingStatus() {
        mutableHotPicksProfileLiveData.postValue(IoStatus.Loading(true))
    }

    private fun updateToErrorState() {
        // With the expiry reset to 0, batch-seen checks use id 0 until a new countdown starts.
        hotPicksBatchExpiryUnixTime = 0
        pref.clearHotPicksPref()
        mutableHotPicksProfileLiveData.postValue(IoStatus.Fail(IoException.defaultException()))
    }

    /**
     * Cache the batch info (expiry date and originProfileCount) for future validation to
     * see if the batch is expired or the batch config hasn't been changed.
     */
    private fun cacheBatchInfo(apiRs: HotPicksApiRs) {
        apiRs.expiryDate?.let { expiryDate ->
            val cachedInfo: Pair<String, Int>? = pref.getHotPicksBatchInfo()

            // If the new data that hasn't been cached before, then the last seen profile has been clear,
            // and start the user from the 1st profile.
            val shouldReset = cachedInfo == null || expiryDate != cachedInfo.first
            // A response with the same expiry date as the cached one is treated as the same batch,
            // so the last seen profile survives a refetch.
            if (shouldReset) {
                pref.setHotPicksBatchInfo(apiRs = apiRs)
                pref.clearLastSeenProfileId()
            }
        }
    }

    /**
     * The value for tracking funnel
     * @return null if no batch info is cached
     */
    fun getOriginProfileCountOfTheBatch(): Int? {
        // The second item of the cached pair is the origin profile count.
        return pref.getHotPicksBatchInfo()?.second
    }

    fun markHotPicksBatchSeen() {
        // The batch id is the expiry unix time. It is 0 before any countdown has started and after
        // an error.
        pref.setHotPicksBatchSeen(nextRefreshUnixTime = hotPicksBatchExpiryUnixTime)
    }

    fun hasHotPicksBatchSeen(): Boolean {
        return pref.hasHotPicksBatchSeen(nextRefreshUnixTime = hotPicksBatchExpiryUnixTime)
    }

    /**
     * Start the countdown to the expiry time of the new batch and notify observers of the [mutableHotPicksTimeLeftInMillis].
     * The job runs until the batch expires or the given scope is cancelled.
     */
    private fun startCountdown(scope: CoroutineScope, batchExpiryUnixTime: Long) {
        // A non-positive expiry starts no countdown. Any earlier job keeps running and the stored
        // expiry stays unchanged.
        if (batchExpiryUnixTime <= 0) return

        hotPicksBatchExpiryUnixTime = batchExpiryUnixTime

        // Cancel the existing job, and start a new one.
        job?.cancel()
        job = scope.launch {
            while (isActive) {
                // Check whether the time to request new hot picks data is approaching or not yet
                val timeLeftInMillis = batchExpiryUnixTime - System.currentTimeMillis()
                // Observers never see a negative value. For example, 500 ms past expiry is
                // published as 0.
                mutableHotPicksTimeLeftInMillis.value = timeLeftInMillis.coerceAtLeast(minimumValue = 0)
                if (timeLeftInMillis <= 0) {
                    // Countdown reached, fetch the latest hot picks
                    requestHotPicksProfiles(scope)
                    break
                }

                // Ticks once per second, so the published time left steps by about 1000 ms.
                delay(1_000)
            }
        }
    }

    /**
     * Request the hot picks batch. If anything failed to deliver the requested data, the error status is
     * delivered to the consumer.
     *
     * While a request is in progress, further requests are ignored.
     */
    fun requestHotPicksProfiles(scope: CoroutineScope) {
        // If the hot picks feature hasn't been enabled, then don't attempt to request the data and ignore the
        // hot pick loading state.
        if (!FlagrConfig.enableHotPicksTab()) return
        // Only the caller that flips the flag from false to true starts a request. Later calls
        // return immediately until the flag is cleared.
        if (isLoading.compareAndSet(false, true)) {
            // The request runs in its own IO scope, so cancelling the caller's scope does not stop
            // it. The caller's scope is used only for the countdown.
            CoroutineScope(Dispatchers.IO).launch {
                updateToLoadingStatus()

                // Get the result from API
                val rs = webappRepo.getHotPicks()
                if (rs != null) {
                    // Remove blocked profile
                    val blockedList = pref.getBlackList()
                    // Blocked profiles are removed before the emptiness check. A batch made up
                    // only of blocked profiles therefore counts as empty.
                    val list = (rs.profileList ?: emptyList()).filter { it.profileId !in blockedList }
                    LogUtil.d(LOG_TAG, list.map { it.profileId }.toString())

                    // Only treat the response as an error when the expiry date is invalid and no profile is left
                    val isInvalidData = !rs.isExpiryDateValid() && list.isEmpty()
                    if (isInvalidData) {
                        updateToErrorState()
                    } else {
                        cacheBatchInfo(apiRs = rs)
                        // Update the data source of the batch
                        updateToSucceedStatus(newList = list, source = IoSource.API)
                        startCountdown(scope = scope, batchExpiryUnixTime = rs.convertExpiryDateToUnixTime())
                    }
                } else {
                    updateToErrorState()
                }
                // Cleared only after the final status has been posted.
                isLoading.set(false)
            }
        }
    }

    /**
     * Whether the feature is enabled and the profile list has been loaded successfully.
     */
    private fun ableToPerformLogicOnDataSource(): Boolean {
        // While the status is Loading or Fail, or before any value is set, every sync/mark call
        // does nothing.
        return FlagrConfig.enableHotPicksTab() && mutableHotPicksProfileLiveData.value is IoStatus.Success
    }

    /**
     * Mark the profile action status across all of the data source holders when status is changed. This
     * function is only changing the action value that the user has done to the profile. Any action update
     * that is done by other users will not be handled by this function.
     */
    fun syncProfileActionStatusChanged(profile: Profile) {
        if (ableToPerformLogicOnDataSource()) {
            // The list is a new instance, but the profiles are the same objects, so the mutation
            // below also changes the previously posted list.
            val list = getProfileList().toList()
            list.firstOrNull { it.profileId == profile.profileId }?.apply {
                updateActionFromUserSentToProfile(profileMode = profile.userSentToProfileActionMode)
                updateToSucceedStatus(newList = list, source = IoSource.CACHE)
            }
        }
    }

    /**
     * Remove the reported profile from the data source.
     */
    fun syncProfileBeenReported(profile: Profile) {
        if (ableToPerformLogicOnDataSource()) {
            val newList = getProfileList().toMutableList()
            // removeAll returns false when nothing matched, and in that case no update is posted.
            val isInList = newList.removeAll { it.profileId == profile.profileId }
            if (isInList) {
                updateToSucceedStatus(newList = newList, source = IoSource.CACHE)
            }
        }
    }

    /**
     * Mark the profile as skipped in the data source.
     */
    fun markProfileSkipped(profile: Profile) {
        if (ableToPerformLogicOnDataSource()) {
            val list = getProfileList().toList()
            list.firstOrNull { it.profileId == profile.profileId }?.apply {
                skipped = true
                updateToSucceedStatus(newList = list, source = IoSource.CACHE)
            }
        }
    }

    /**
     * Mark the profile as visited in the data source.
     */
    fun markProfileVisited(profile: Profile) {
        if (ableToPerformLogicOnDataSource()) {
            // Mutates the profile in place without posting, so observers are not notified.
            getProfileList().firstOrNull { it.profileId == profile.profileId }?.apply { hotPicksVisited = true }
        }
    }

    /**
     * @return the profile count that the user has taken the action
     */
    fun getActionedProfileCountInTheBatch(): Int {
        return getProfileList().count { !it.isACleanProfile() }
    }

    fun resetHotPicksBatchInfo() {
        pref.clearHotPicksPref()
    }

    companion object {
        const val LOG_TAG = "HotPicksDataManager"
    }
}
