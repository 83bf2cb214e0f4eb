/*
 * Supplies the inbox screen's decisions and actions: whether to show a visitors banner and with
 * what text, how to split cached chats into local and worldwide groups, and what happens when a
 * snap-match inbound request or the banner is tapped. It holds no state of its own beyond the
 * injected VisitorsDataManager. Each call reads the FlagrConfig values and the account and VIP
 * flags at the moment it runs. The navigation and paywall methods take a nullable Activity and
 * pass it on or cast it.
 */
package com.dorvotia.common.feature_message.list

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.configs.SensitiveFeatureController
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.feature_dps.adapter.filter.DpsFilterImageHelper
import com.dorvotia.common.feature_paywall.location.ShowPaywallFrom
import com.dorvotia.common.feature_snap_match.accept_inbound_request.AcceptSnapMatchRequestBuilderFragment
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.SnapMatchRequest
import com.dorvotia.common.model.isOfficialAccount
import com.dorvotia.common.pv.InboxPv
import com.dorvotia.common.pv.SnapMatchPv
import javax.inject.Inject

class InboxViewModel @Inject constructor(
    val visitorsDataManager: VisitorsDataManager ,

    ) : ViewModel() {


    fun enableSnapMatch() = SensitiveFeatureController.enableSnapMatch()


    /**
     * Read on each grouping call, so a config change takes effect at the next groupChatList.
     */
    private fun getInboxLocalDistanceKm() = FlagrConfig.inboxLocalDistanceKm

    // a visitors banner will be shown to male-user if these conditions are met
    // 1 - user is not VIP already
    // 2 - user is male
    // 3 - visitors banner on inbox screen is enabled by remote flagr config
    // 4 - user has at least the configured minimum amount of visitors
    fun shouldShowVisitorsBanner(): Boolean {
        // The checks short-circuit in order, so the visitor count is queried only after the VIP,
        // gender and flag checks have passed.
        return !VirtualGoodsHelper.isVip &&
                AccountManager.isMale &&
                FlagrConfig.enableVisitorsBannerOnInboxScreen() &&
                visitorsDataManager.countOfVisitors() >= FlagrConfig.minVisitsForVisitorsBanner
    }

    fun getVisitorsBannerTitle(): String {
        return FlagrConfig.visitorsChatBannerTitle
    }

    fun getVisitorsBannerSubtitle(): String {
        return FlagrConfig.visitorsChatBannerSubtitle
    }

    fun logicOfTapSMInboundRequestProfile(
        activity: Activity? ,
        data: SnapMatchRequest ,
        messageCountsPair: Pair<Int , Int> ,
        snapMatchInboundRqCount: Int
    ) {
        // do nothing for expired snap match request
        if (data.hasExpired()) {
            return
        }
        // send pv
        InboxPv.sendEvent(
            action = InboxPv.Action.TAP_SNAP_INBOUND_REQUEST ,
            messageCountsPair = messageCountsPair ,
            inboundSnapMatchRequestCount = snapMatchInboundRqCount ,
            chattingWithUid = data.senderUid
        )

        // The tap event is sent before navigation; messageCountsPair and the inbound count only
        // feed that event.
        navigateToAcceptSMRequest(activity, data)
    }

    fun groupChatList(
        cachedChatList: List<ChatListVhModel> ,
    ): Triple<List<ChatListVhModel> , List<ChatListVhModel> , List<ChatListVhModel>> {
        // group chat list
        val inboxLocalDistanceFromConfig = getInboxLocalDistanceKm()
        // Each item lands in exactly one of local and worldWide. Official accounts always go
        // local, while snap matches and unknown distances go worldwide. With a 50 km threshold, a
        // distance of 50 is local and 50.1 is worldwide.
        val local = cachedChatList.filter {
            it.senderId.isOfficialAccount() ||
                    (it.isSnapMatch.not() && it.distance != null && it.distance!! <= inboxLocalDistanceFromConfig)
        }

        val worldWide = cachedChatList.filter {
            it.senderId.isOfficialAccount().not() &&
                    (it.isSnapMatch || it.distance == null || it.distance!! > inboxLocalDistanceFromConfig)
        }
        // all is a new list holding every input item, so callers can change it without altering
        // cachedChatList; the Triple is ordered all, local, worldWide.
        val all = ArrayList(cachedChatList)
        return Triple(all , local , worldWide)
    }

    fun getARandomFilterImageUrl(): String {
        return DpsFilterImageHelper.getRandomImageUrl(null , 3)
    }

    /**
     * Opens the accept screen, tagged with the inbox as its source.
     */
    private fun navigateToAcceptSMRequest(activity: Activity? , data: SnapMatchRequest) {
        AcceptSnapMatchRequestBuilderFragment.show(
            context = activity ,
            senderDetail = data ,
            source = SnapMatchPv.InboundRequestSource.INBOX
        )
    }

    fun showPaywall(activity: Activity?) {
        // A null activity, or any Activity that is not a MainTabActivity, makes this call do
        // nothing.
        val mainTabActivity = activity as? MainTabActivity
        mainTabActivity?.showPaywall(ShowPaywallFrom.VISITORS_BANNER_INBOX)
    }
}
