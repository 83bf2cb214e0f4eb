package com.dorvotia.common.feature_visitors

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.ProfileUpdatedFromDetailsEvent
import com.dorvotia.common.events.PurchaseBroadcastEvent
import com.dorvotia.common.feature_paywall.analytics.PaywallAnalytics
import com.dorvotia.common.feature_paywall.location.SubscribeSuperchargeFrom
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager.VisitorsType
import com.dorvotia.common.feature_visitors.profile_pagination.VisitorsProfilePaginationDialogFragment
import com.dorvotia.common.managers.DpsManager
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.enums.MainScreenId
import com.dorvotia.common.model.enums.ProfileMode
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.preferences.SensitiveContentPreferences
import com.dorvotia.common.screens.Screen
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The visitors tabs (local, worldwide or filtered) and the liked-history sheet: each call names
 * the list it acts on, and the lists themselves live in [visitorsDataManager].
 */
@HiltViewModel
class VisitorsViewModel @Inject constructor(
    private val webappRepo: WebAppRepository,
    val visitorsDataManager: VisitorsDataManager,
    private val dpsManager: DpsManager,
    private val pref: AppPref,
    private val sensitiveContentPreferences: SensitiveContentPreferences
) : ViewModel() {

    fun getSensitiveContentPref(): SensitiveContentPreferences = sensitiveContentPreferences

    val sensitiveContentPref: SensitiveContentPreferences
        @JvmName("sensitiveContentPrefValue") get() = getSensitiveContentPref()

    fun enableFilters() = visitorsDataManager.enableFilters()

    /** Every list but the liked history shows visitors. */
    fun isVisitorsRelatedTab(visitorsType: VisitorsType) = visitorsType != VisitorsType.LIKED_HISTORY

    fun shouldShowFilters(visitorsType: VisitorsType) =
        enableFilters() && visitorsType == VisitorsType.VISITORS_FILTERED

    fun getProfileListFromDataManager(visitorsType: VisitorsType): List<Profile> =
        visitorsDataManager.getProfileList(visitorsType)

    fun getProfileListLiveDataFromDataManager(visitorsType: VisitorsType): LiveData<IoStatus<List<Profile>>> =
        when (visitorsType) {
            VisitorsType.VISITORS_LOCAL -> visitorsDataManager.localVisitorsLiveData
            VisitorsType.VISITORS_WORLDWIDE -> visitorsDataManager.worldwideVisitorsLiveData
            VisitorsType.VISITORS_FILTERED -> visitorsDataManager.filteredVisitorsLiveData
            VisitorsType.LIKED_HISTORY -> visitorsDataManager.likedHistoryLiveData
        }

    /**
     * The first request loads the list from its first page; later ones load the next page.
     */
    fun requestProfileListFromManager(visitorsType: VisitorsType, isVisitorsProfileFirstTimeRequest: Boolean) {
        when (visitorsType) {
            VisitorsType.VISITORS_LOCAL -> visitorsDataManager.loadLocalVisitors(isVisitorsProfileFirstTimeRequest)
            VisitorsType.VISITORS_WORLDWIDE -> visitorsDataManager.loadWorldwideVisitors(isVisitorsProfileFirstTimeRequest)
            VisitorsType.VISITORS_FILTERED -> visitorsDataManager.loadFilteredVisitors(isVisitorsProfileFirstTimeRequest)
            VisitorsType.LIKED_HISTORY -> visitorsDataManager.loadLikedHistory(isVisitorsProfileFirstTimeRequest)
        }
    }

    fun ableToPerformPaging(visitorsType: VisitorsType) = visitorsDataManager.ableToPerformPaging(visitorsType)

    /** Paging starts once the grid shows the item half a page in. */
    fun getHalfCountOfAPage(visitorsType: VisitorsType): Int =
        if (isVisitorsRelatedTab(visitorsType)) VisitorsDataManager.VISITORS_LIMIT / 2
        else VisitorsDataManager.YOU_LIKED_LIMIT / 2

    fun isEndOfPage(visitorsType: VisitorsType) = visitorsDataManager.isEndOfPage(visitorsType)

    fun isLastProfile(visitorsType: VisitorsType, profile: Profile) =
        visitorsDataManager.isLastProfile(visitorsType, profile)

    /** VIP and female accounts see who visited; the others see them blurred. */
    private fun canSeeVisitors() = VirtualGoodsHelper.isVip() || AccountManager.isFemale

    /**
     * A visitor that can't be seen yet opens the paywall; else the profile pager opens on it.
     */
    fun logicForAProfileClicked(visitorsType: VisitorsType, activity: Activity?, profile: Profile) {
        if (isVisitorsRelatedTab(visitorsType) && !canSeeVisitors()) {
            showPaywall(activity)
            return
        }
        profile.sendViewVisitorProfileEvent(visitorsType, visitorsDataManager)
        VisitorsProfilePaginationDialogFragment.show(activity, visitorsType, profile)
    }

    /**
     * Answers a visitor with the action they sent; one that can't be seen yet opens the paywall.
     */
    fun logicForReplyMood(visitorsType: VisitorsType, profile: Profile, activity: Activity?) {
        if (!canSeeVisitors()) {
            showPaywall(activity)
            return
        }
        val mode = profile.profileSentToUserActionMode
        webappRepo.sendALike(Screen.VISITORS, profile, mode)
        profile.sendLikeVisitorEvent(visitorsType, visitorsDataManager, mode, VisitorsView.GRID)
        profile.updateActionFromUserSentToProfile(mode)
        visitorsDataManager.updateProfile(visitorsType, profile)
    }

    /** A like given on the profile pager: the profile already holds the new action. */
    fun logicOfSendALikeToVisitor(visitorsType: VisitorsType, profile: Profile) {
        val mode = profile.userSentToProfileActionMode
        webappRepo.sendALike(Screen.VISITORS, profile, mode)
        profile.sendLikeVisitorEvent(visitorsType, visitorsDataManager, mode, VisitorsView.PROFILE)
        visitorsDataManager.updateProfile(visitorsType, profile)
    }

    /** The server drops the visitor (POST v4/decline_visitors) and so does the list. */
    fun logicOfDeclineAVisitor(
        visitorsType: VisitorsType,
        visitorsView: VisitorsView,
        declineProfile: Profile,
        activity: Activity?
    ) {
        webappRepo.requestDeclineVisitor(declineProfile)
        declineProfile.sendDeclineVisitorEvent(visitorsType, visitorsDataManager, visitorsView)
        visitorsDataManager.removeProfile(visitorsType, declineProfile)
        visitorsDataManager.deductProfileCountManually(visitorsType)
    }

    /**
     * A reported (blocked) profile leaves the list; a new action updates it in place.
     */
    fun logicForReceiveUserLikeStatusChanged(visitorsType: VisitorsType, event: ProfileUpdatedFromDetailsEvent) {
        if (event.report) {
            visitorsDataManager.removeProfile(visitorsType, event.profile)
            visitorsDataManager.deductProfileCountManually(visitorsType)
            return
        }
        val newMode = event.newMode ?: return
        if (newMode == ProfileMode.NONE) return
        event.profile.updateActionFromUserSentToProfile(newMode)
        visitorsDataManager.updateProfile(visitorsType, event.profile)
    }

    /** Visitors seen on leaving are no longer new. */
    fun logicForLeaveScreen(activity: Activity?) {
        visitorsDataManager.resetNewVisitors()
    }

    fun navigateToDps(activity: Activity?) {
        (activity as? MainTabActivity)?.switchTab(MainScreenId.DAILY_PICKS)
    }

    fun showPaywall(activity: Activity?) {
        (activity as? MainTabActivity)?.showPaywall(SubscribeVipFrom.VISITOR)
    }

    /** The purchase starts in the bus subscriber that handles the event (MainTabActivity). */
    fun purchaseSupercharged() {
        val event = PaywallAnalytics.createSuperchargeEventProperties(SubscribeSuperchargeFrom.VISITOR_BANNER)
        BusProvider.get().post(
            PurchaseBroadcastEvent.SubscribeSuperchargeBroadcastEvent(
                SubscribeSuperchargeFrom.VISITOR_BANNER,
                FlagrConfig.superchargeSku,
                event,
            )
        )
    }
}
