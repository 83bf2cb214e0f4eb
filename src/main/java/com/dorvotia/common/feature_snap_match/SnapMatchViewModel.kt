/*
 * Keeps SnapMatch state for the UI: the quota and the inbound request list live in LiveData that
 * is filled by repository calls in viewModelScope coroutines. The synchronous getters read
 * whatever is cached at that moment, so they return 0, null or false until the matching load has
 * finished. After a report, the cached list is filtered against the blacklist from AppPref. A
 * separate boolean LiveData tells observers to restart (true) or pause (false) the send countdown.
 */
package com.dorvotia.common.feature_snap_match

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.repository.SnapMatchRepository
import com.dorvotia.common.model.SnapMatchProfile
import com.dorvotia.common.model.SnapMatchQuotaRs
import com.dorvotia.common.model.SnapMatchRequest
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.utils.convertToUnixTime

import javax.inject.Inject

import kotlinx.coroutines.launch

class SnapMatchViewModel @Inject constructor(
    private val repository: SnapMatchRepository,
    private val pref: AppPref
) : ViewModel() {

    private val quotaInfo = MutableLiveData<SnapMatchQuotaRs>()

    private val inboundRequestList = MutableLiveData<List<SnapMatchRequest>>()

    fun snapMatchLogin(): LiveData<IoStatus<SnapMatchProfile>> {
        return repository.loginUser()
    }

    /////////////////////////////////////////////////////////////
    // Snapmatch quota
    /////////////////////////////////////////////////////////////

    fun getUserQuotaInfoLiveData(): LiveData<SnapMatchQuotaRs> = quotaInfo

    /**
     * Returns 0 until snapMatchQuota has delivered a response.
     */
    fun getRemainingQuota() = quotaInfo.value?.quota ?: 0

    /**
     * Parses the timestamp with a pattern that expects milliseconds and a zone offset.
     */
    fun getQuotaNextRefreshTime() = quotaInfo.value?.nextRefreshDateTime.convertToUnixTime("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")

    fun snapMatchQuota() {
        viewModelScope.launch {
            val rs = repository.getQuota()
            // A null response leaves the previously cached quota in place instead of clearing it.
            if (rs != null) {
                quotaInfo.value = rs
            }
        }
    }

    /////////////////////////////////////////////////////////////
    // Snapmatch Inbound Message
    /////////////////////////////////////////////////////////////

    fun getInboundRequestListLiveData(): LiveData<List<SnapMatchRequest>> = inboundRequestList

    /**
     * Returns the first non-expired inbound request other than the one with [excludeRequestId], if any.
     * The cached LiveData is left unchanged.
     */
    fun removeARequestAndGetExpiringInboundRequest(excludeRequestId: Long): SnapMatchRequest? {
        val cached = inboundRequestList.value ?: return null
        // Works on a copy, so the cached list and its observers stay untouched.
        val updated = cached.toMutableList()
        updated.removeIf { it.requestId == excludeRequestId }

        // For example, with cached [id 1, id 2 (expired), id 3] and excludeRequestId 1, id 1 is
        // removed, id 2 is skipped as expired, and id 3 is returned.
        return updated.firstOrNull { !it.hasExpired() }
    }

    fun requestInboundRequestList() {
        viewModelScope.launch {
            val requestList = repository.getRequestList(true)
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here; the result replaces the cached list whole.
            inboundRequestList.value = requestList
        }
    }

    fun getInboundRequestListCount(): Int = inboundRequestList.value?.size ?: 0

    fun hasSnapMatchInboundRequest(): Boolean {
        return !inboundRequestList.value.isNullOrEmpty()
    }

    fun refreshMessageListAfterReport() {
        // Blacklist entries are compared as strings, so each senderUserId is converted with
        // toString before the lookup.
        val blockedIds = pref.getBlackList()
        inboundRequestList.value
            ?.filter { request -> !blockedIds.contains(request.senderUserId?.toString()) }
            ?.let { inboundRequestList.postValue(it) }
    }

    fun clearCacheData() {
        // Posts an empty list rather than null; once it is applied, the count becomes 0 and
        // hasSnapMatchInboundRequest returns false.
        inboundRequestList.postValue(emptyList())
    }

    /**
     * True asks observers to restart the send countdown and false asks them to pause it.
     */
    private val sendSnapMatchRestartCountdown = MutableLiveData<Boolean>()
    fun listenSendSnapMatchRestartCountdown(): MutableLiveData<Boolean> = sendSnapMatchRestartCountdown

    fun triggerSendSnapMatchRestartCountdown() {
        sendSnapMatchRestartCountdown.value = true
    }

    fun pauseSendSnapMatchRestartCountdown() {
        sendSnapMatchRestartCountdown.value = false
    }
}
