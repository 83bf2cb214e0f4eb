/*
 * Serves a batch of profile picks to the UI as LiveData, from the local table when allowed and
 * from the remote call otherwise, and keeps quota and refresh times in preferences. getPicks may
 * emit the saved batch first, stops there if the refresh time has not passed, and otherwise
 * fetches, stores the quota fields, replaces the saved profiles and emits the new batch. Each
 * emission is then blacklist-filtered and wrapped in a status, with loading on before it and
 * loading off after it. The force flag, the cached id set and lastViewedProfileId are shared
 * state, written by getPicks and by the methods callers use to mark likes or clear the cache.
 */
package com.dorvotia.common.managers

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dorvotia.common.api.io.IoException
import com.dorvotia.common.api.io.IoSource
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.parseException
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.database.AppDbHelper
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.model.DpsRs
import com.dorvotia.common.model.enums.ProfileMode
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.utils.convertToUnixTime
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
open class DpsManager @Inject constructor(
    private val webAppRepository: WebAppRepository,
    private val dbHelper: AppDbHelper,
    private val pref: AppPref,
) {
    var lastViewedProfileId = ""
        private set

    /**
     * With the force flag set, the next getPicks skips the DB emission and always reaches the API.
     */
    fun clearCache() {
        lastViewedProfileId = ""
        forceUpdateDps = true
    }

    private var forceUpdateDps = false
    fun setForceUpdateDps() {
        forceUpdateDps = true
    }

    var outOfPicksWithSkippedProfiles = false
        private set

    /**
     * Holds the ids of the last filtered emission, whether from the DB or the API, so a like to
     * one of them marks the batch stale.
     */
    private var cachedProfileIdList = setOf<String>()
    private fun setCachedProfileIdList(newProfileList: List<Profile>) {
        cachedProfileIdList = newProfileList.map { it.profileId }.toSet()
    }

    fun checkIfForceRefreshNeededAfterLikeSent(profile: Profile) {
        if (profile.profileId in cachedProfileIdList) {
            setForceUpdateDps()
        }
    }

    fun getPicks(
        filterId: String,
        endOfBatch: Boolean,
    ): LiveData<IoStatus<DpsRs>> = flow {
        val profileListFromDb = dbHelper.dpsDao.getSavedProfileList()
        // The saved batch is shown first only when the flag is not forced and this is not the
        // batch end; an empty table falls through to the API.
        if (profileListFromDb.isNotEmpty() && !forceUpdateDps && !endOfBatch) {
            LogUtil.d("DpsFragment", "load profiles from DB")
            emit(Pair(IoSource.DB, DpsRs(pref, profileListFromDb)))
        }

        // With saved profiles and no refresh due, the flow ends here, so the API runs only on an
        // empty table, at the batch end, past the refresh time, or when forced.
        if (profileListFromDb.isNotEmpty() && !ableToRefreshBatch() && !endOfBatch) {
            // no more DPS until time to refresh
            return@flow
        }

        val result = webAppRepository.getDps(filterId, endOfBatch)
        if (result == null) throw IoException.defaultException()
        // Missing fields become empty strings or zero, so values from an earlier response never
        // linger.
        pref.picksRefreshTimestamp = result.picksRefreshTimestamp.orEmpty()
        pref.likesQuota = result.likesQuota ?: 0
        pref.likesQuotaRefreshTimestamp = result.likesQuotaNextRefreshTimestamp.orEmpty()
        pref.picksEmptyReason = result.outOfPicksReason.orEmpty()

        // The table is replaced with this response before the force flag is cleared, so the next
        // DB load matches it.
        dbHelper.dpsDao.deleteAll()
        dbHelper.dpsDao.saveProfiles(result.dpsProfileList ?: listOf())
        forceUpdateDps = false

        LogUtil.d("DpsFragment", "load profiles from picks API")
        emit(Pair(IoSource.API, result))

        if (result == null) throw IoException.defaultException()

    }.map<Pair<IoSource, DpsRs>, IoStatus<DpsRs>> {
        val ioSource = it.first
        val result = it.second

        val apiDpsProfileList = result.dpsProfileList ?: listOf()
        // This is true only if the server reports no picks left and at least one profile in the
        // unfiltered list has skipped set.
        this@DpsManager.outOfPicksWithSkippedProfiles = result.isOutOfPicks && apiDpsProfileList.any { prof -> prof.skipped }
        LogUtil.d("DpsFragment", "out of picks: ${this@DpsManager.outOfPicksWithSkippedProfiles}")
        val blackList = pref.getBlackList()
        // Blacklisted ids are dropped, and each kept profile is tagged in memory with the
        // requesting filter id.
        val filteredDpsProfileList = apiDpsProfileList.filter { prof ->
            !blackList.contains(prof.profileId)
        }.onEach { it.filterId = filterId }
        LogUtil.devDebug(filteredDpsProfileList.map { it.profileId }.toString())

        // filter the list
        result.dpsProfileList = filteredDpsProfileList
        setCachedProfileIdList(filteredDpsProfileList)
        // Takes the first profile that is neither skipped nor liked, else the last one, else "".
        // For example, a (skipped), b, c gives b.
        lastViewedProfileId = filteredDpsProfileList.firstOrNull { !it.hasBeenSkipped() && !it.didUserSentLikeToProfile() }?.profileId
            ?: filteredDpsProfileList.lastOrNull()?.profileId ?: ""
        IoStatus.Success(result, ioSource)
    }.catch { e ->
        emit(IoStatus.Fail<DpsRs>(e.parseException()))
    }.onStart {
        // Loading(true) comes before any data, and onCompletion sends Loading(false) after a
        // success and also after a failure that catch turned into Fail.
        emit(IoStatus.Loading(true))
    }.onCompletion {
        emit(IoStatus.Loading(false))
    }
        .flowOn(Dispatchers.IO)
        .asLiveData()

    private val picksRefreshUnixTime: Long
        get() = pref.picksRefreshTimestamp.convertToUnixTime("yyyy-MM-dd'T'HH:mm:ssXXX")
    val quotaRefreshUnixTime: Long
        get() = pref.likesQuotaRefreshTimestamp.convertToUnixTime("yyyy-MM-dd'T'HH:mm:ssXXX")

    /**
     * Forcing bypasses the wait. Otherwise the refresh timestamp, parsed with its zone offset, is
     * compared with the current time in milliseconds.
     */
    private fun ableToRefreshBatch(): Boolean = System.currentTimeMillis() > picksRefreshUnixTime || forceUpdateDps

    fun ableToSendLike(): Boolean {
        return ableToSendLike(pref)
    }

    /**
     * The in-memory profile is changed before it is saved, and exceptions from either step are
     * caught and dropped.
     */
    suspend fun updateProfileMode(profile: Profile, newMode: ProfileMode) {
        try {
            profile.updateActionFromUserSentToProfile(newMode)
            dbHelper.dpsDao.updateProfile(profile)
        } catch (_: Exception) {
        }
    }

    /**
     * As above, the flag stays set on the object even if the DB update throws.
     */
    suspend fun markAsSkippedProfile(profile: Profile) {
        try {
            profile.skipped = true
            dbHelper.dpsDao.updateProfile(profile)
        } catch (_: Exception) {
        }
    }

    suspend fun removeAProfile(profile: Profile) {
        try {
            dbHelper.dpsDao.removeAProfile(profile)
        } catch (_: Exception) {
        }
    }

    companion object {
        const val LIKES_MISSION_NUMBER_OF_LIKES = 10
    }
}

/**
 * A VIP can always like. Otherwise a positive quota is enough. With no quota left, a like is
 * allowed only after the refresh time has passed.
 */
fun ableToSendLike(pref: AppPref): Boolean {
    if (VirtualGoodsHelper.isVip()) {
        return true
    }

    if (pref.likesQuota > 0) {
        return true
    }

    // This is in milliseconds, so the parsed refresh timestamp has to be on the same scale for the
    // comparison to hold.
    val currentTimeInUnix = System.currentTimeMillis()
    // The timestamp is ISO-8601 with a zone offset, for example 2000-01-01T00:00:00+09:00.
    val refreshTimeInUnix = pref.likesQuotaRefreshTimestamp.convertToUnixTime("yyyy-MM-dd'T'HH:mm:ssXXX")
    return currentTimeInUnix > refreshTimeInUnix
}
