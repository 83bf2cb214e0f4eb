/*
 * Drives the flirt request screen by passing calls through to its collaborators.
 * MatchesDataManager owns the list, its LiveData, paging and the entry value, so this view model
 * holds no list state of its own. AppPref stores the tutorial flag, the permanent-decline-modal
 * flag and the last reviewed timestamp. WebAppRepository carries out accept and decline.
 */
package com.dorvotia.common.feature_flirt_request

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.feature_inbox.data_manager.MatchesDataManager
import com.dorvotia.common.model.matches.MatchApiModel
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.screens.Screen

import javax.inject.Inject

class FlirtRequestsViewModel @Inject constructor(
    private val webappRepo: WebAppRepository,
    val pref: AppPref,
    val matchesDataManager: MatchesDataManager
) : ViewModel() {

    val isFemale: Boolean
        get() = AccountManager.isFemale

    val entry
        get() = matchesDataManager.entry

    val flirtRequestLiveData: LiveData<IoStatus<List<MatchApiModel>>>
        get() = matchesDataManager.flirtRequestListLiveData

    val flirtRequestList get() = matchesDataManager.flirtRequestList

    fun pagingFlirtRequests() = matchesDataManager.pagingFlirtRequests()

    /**
     * currentPosition is zero-based. For example, position 2 in a list of 10 gives 3 seen and 7
     * not seen. It expects a valid index into the current list.
     */
    fun getSeenAndNotSeenCounts(currentPosition: Int): Pair<Int, Int> {
        val seenCount = currentPosition + 1
        val notSeenCount = flirtRequestList.size - seenCount

        return seenCount to notSeenCount
    }

    fun hasFlirtRequestsTutorialRead() = pref.hasFlirtRequestsTutorialRead()

    fun setFlirtRequestsTutorialRead() = pref.setFlirtRequestsTutorialRead()

    /**
     * Stores the first item's matchedDateInMillis. An empty list or a null timestamp saves
     * nothing.
     */
    fun saveLatestReviewedFlirtRequestTimestamp() {
        flirtRequestList.firstOrNull()?.matchedDateInMillis?.let { timestamp ->
            pref.saveLatestReviewedFlirtRequestTimestamp(timestamp)
        }
    }

    /**
     * Only female accounts see the modal, and only while the pref flag is unset. This method never
     * sets that flag.
     */
    fun shouldShowPermanentDeclineModal() =
        isFemale && !pref.isFlirtRequestsPermanentDeclineModalShown()

    fun acceptFlirtRequest(profile: Profile) {
        webappRepo.acceptAFlirtRequest(Screen.FLIRT_REQUESTS, profile)
    }

    /**
     * Declining blocks the sender. It returns null without any call when the sender or its
     * profileId is missing.
     */
    fun declineFlirtRequest(model: MatchApiModel) =
        model.sender?.profileId?.let { webappRepo.blockUser(it) }
}
