/*
 * Supplies the inbox screen with a visitors banner and match lists. The banner's visibility, text
 * and image come from account data, VIP status and remote flags. The match lists are split by
 * distance. Match and flirt-request data is passed straight through from MatchesDataManager, and
 * each property getter calls the data manager on every read. The view model keeps no state of its
 * own beyond its injected dependencies.
 */
package com.dorvotia.common.feature_inbox

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.feature_inbox.data_manager.MatchesDataManager
import com.dorvotia.common.feature_inbox.vh_model.InboxVhModel
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.matches.MatchApiModel
import com.dorvotia.common.model.matches.isOfficialAccount
import com.dorvotia.common.view_helper.getResPath
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class InboxViewModel @Inject constructor(
    @ApplicationContext
    private val appContext: Context,

    val matchesDataManager: MatchesDataManager,

    val visitorsDataManager: VisitorsDataManager,
) : ViewModel() {

    fun getVisitorsBannerAvatarResPath(): String {
        // Only the exact value "female" selects the female image. Any other value, including null,
        // falls through to the male image.
        val resId = if (AccountManager.genderPreference == "female")
            R.drawable.img_visitors_banner_female
        else
            R.drawable.img_visitors_banner_male

        return appContext.getResPath(resId)
    }

    fun shouldShowVisitorsBanner(): Boolean {
        // All four conditions must hold: not VIP, account not female, flag enabled, and visitor
        // count at least the configured minimum. For example, with a minimum of 3, two visitors
        // keep the banner hidden.
        val shouldShowVisitorsBanner = !VirtualGoodsHelper.isVip() &&
                !AccountManager.isFemale &&
                FlagrConfig.enableVisitorsBannerOnInboxScreen() &&
                visitorsDataManager.countOfVisitors() >= FlagrConfig.minVisitsForVisitorsBanner

        return shouldShowVisitorsBanner
    }

    fun getVisitorsBannerTitle(): String {
        return FlagrConfig.visitorsChatBannerTitle
    }

    fun getVisitorsBannerSubtitle(): String {
        return FlagrConfig.visitorsChatBannerSubtitle
    }

    fun getAllMatchList(): List<InboxVhModel> = matchesDataManager.getAllMatchesList()

    /**
     * Returns the full list, then the local list, then the other list. Official accounts are
     * always local. Other accounts are local only when they have a distance within the configured
     * radius. The two filters are exact complements, so each item lands in exactly one of local or
     * other. With a radius of 50, a distance of 50 is local, while 51 or a missing distance is
     * other.
     */
    fun groupChatList(): Triple<List<InboxVhModel>, List<InboxVhModel>, List<InboxVhModel>> {
        val allMatchList = getAllMatchList()

        val inboxLocalDistanceKm = FlagrConfig.inboxLocalDistanceKm
        val localChatList = allMatchList
            .filter { it.matchApiModel.isOfficialAccount
                    || ( it.display?.distance != null && it.display.distance <= inboxLocalDistanceKm ) }
        val otherChatList = allMatchList
            .filter { !it.matchApiModel.isOfficialAccount
                    && ( it.display?.distance == null || it.display.distance > inboxLocalDistanceKm ) }

        // The first element of the Triple is a new mutable list holding every match, not the list
        // returned by the data manager.
        val chatList = mutableListOf<InboxVhModel>()
        chatList.addAll(allMatchList)

        return Triple(chatList, localChatList, otherChatList)
    }

    fun placeFlirtRequestOnTopOfInbox(): Boolean {
        return FlagrConfig.placeFlirtRequestOnTopOfInbox()
    }

    val matchesWithoutMessageLiveData: LiveData<IoStatus<List<InboxVhModel>>>
        get() = matchesDataManager.getMatchesWithoutMessageLiveData()

    fun pagingMatchesWithoutMessage() = matchesDataManager.pagingMatchesWithoutMessage()

    val matchesWithoutMessageList: List<InboxVhModel>
        get() = matchesDataManager.getMatchesWithoutMessageList()

    val matchesWithMessagesLiveData: LiveData<IoStatus<List<InboxVhModel>>>
        get() = matchesDataManager.getMatchesWithMessagesLiveData()

    fun pagingMatchesWithMessages() = matchesDataManager.pagingMatchesWithMessages()

    val flirtRequestsLiveData: LiveData<IoStatus<List<MatchApiModel>>>
        get() = matchesDataManager.getFlirtRequestListLiveData()

    val flirtRequestList: List<MatchApiModel>
        get() = matchesDataManager.getFlirtRequestList()

    /**
     * Does nothing when the activity is null or is not a MainTabActivity.
     */
    fun showPaywall(activity: Activity?) {
        (activity as? MainTabActivity)?.showPaywall(SubscribeVipFrom.VISITORS_BANNER_INBOX)
    }
}
