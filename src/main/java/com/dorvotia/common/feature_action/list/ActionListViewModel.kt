/*
 * Connects the visitor and you-liked list screens to the repositories, the event bus and the
 * app-wide Datastore. initial must run first, because the three repository fields are lateinit and
 * any method reading them throws until they are set. The list requests hand back repository
 * LiveData for the screen to observe. The navigation and purchase helpers act only when given a
 * MainActivity and otherwise return null. Account checks read subscription, supercharge and user
 * fields on every call rather than storing them.
 */
package com.dorvotia.common.feature_action.list

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.dorvotia.common.activities.MainActivity
import com.dorvotia.common.api.Datastore
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.api.repository.WebAppRepositoryK
import com.dorvotia.common.api.repository.WebAppRepositoryK_
import com.dorvotia.common.api.repository.WebAppRepository_
import com.dorvotia.common.configs.AppConfigManager
import com.dorvotia.common.configs.RemoteConfigManager
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.BuyEvent
import com.dorvotia.common.feature_paywall.ShowPaywallFrom
import com.dorvotia.common.feature_paywall.ShowSuperchargeFrom
import com.dorvotia.common.fragment.ProfileDetailsFragment
import com.dorvotia.common.model.Friend
import com.dorvotia.common.model.Visitor
import com.dorvotia.common.model.enums.MainScreen
import com.dorvotia.common.model.enums.ProfileMode
import com.dorvotia.common.pv.MatchPv
import com.dorvotia.common.pv.PaywallPv
import com.dorvotia.common.screens.Screen

class ActionListViewModel : ViewModel() {
    private lateinit var apiV3: WebAppRepository
    private lateinit var apiV3k: WebAppRepositoryK
    private lateinit var webAppRepository: WebAppRepository

    fun initial(context: Context) {
        apiV3 = WebAppRepository_.getInstance_(context)
        apiV3k = WebAppRepositoryK_.getInstance_(context)
        webAppRepository = WebAppRepository_.getInstance_(context)
    }

    fun requestYouLikedList(): LiveData<IoStatus<List<Friend>>> {
        // The LiveData comes straight from the repository; this model keeps no list of its own.
        return apiV3k.likeList
    }

    fun requestVisitorList(): LiveData<IoStatus<List<Visitor>>> {
        // The visitor request is parameterised by the user's own gender through isFemale.
        return apiV3k.getVisitorList(isFemale)
    }

    fun requestReplyMood(friend: Friend) {
        val profileMode = friend.profileMode

        // A NONE mood means no reply was chosen, so no request is made.
        if (profileMode != ProfileMode.NONE) {
            // A crush reply is sent as swiped down
            apiV3.setProfileMode(
                friend,
                if (profileMode == ProfileMode.CRUSH) ProfileMode.SWIPED_DOWN else profileMode,
                MatchPv.MatchSource.VISITORS
            )
        }
    }

    fun navigateToDps(activity: Activity?): Unit? {
        // Returns null without switching tabs when activity is null or not a MainActivity.
        return (activity as? MainActivity)?.let {
            it.switchTab(MainScreen.DAILY_PICKS)
        }
    }

    fun showFriendProfileDetails(activity: Activity?, data: Friend, fromVisitor: Boolean) {
        val fromScreen = if (fromVisitor) Screen.VISITOR else Screen.YOU_LIKE
        // The edits below go to the copy rather than data, so the Friend held in the list keeps
        // its own flags.
        val friendData = data.copy()
        if (fromVisitor) {
            // hide like OR dislike btn
            friendData.isHangOrBangSet = false

            // show respond mood btn
            friendData.typeFlag = ProfileMode.NONE.value
        }
        ProfileDetailsFragment.show(activity, fromScreen, friendData)
    }

    fun purchaseVip(activity: FragmentActivity?): Unit? {
        // As with navigateToDps, nothing happens and null is returned outside a MainActivity.
        return (activity as? MainActivity)?.let {
            it.showPaywall(ShowPaywallFrom.VISITOR, null)
        }
    }

    fun purchaseSupercharged() {
        // The purchase is requested by posting a BuyEvent carrying the supercharge SKU from remote
        // config and the visitor banner as its source; whichever bus subscriber handles it
        // performs the purchase.
        BusProvider.get().post(
            BuyEvent(
                null,
                RemoteConfigManager.getSuperchargeSku(),
                ShowSuperchargeFrom.VISITOR_BANNER.value,
                PaywallPv.createSuperchargeCommonProperties(
                    ShowSuperchargeFrom.VISITOR_BANNER
                )
            )
        )
    }

    fun isUserSupercharged(): Boolean {
        return Datastore.getInstance().isSuperchargeActive
    }

    fun isUserVip(): Boolean {
        return Datastore.getInstance().hasSubscription
    }

    fun getUserProfileImage(): String {
        // Falls back to an empty string when there is no user or no leading picture URL.
        return webAppRepository.user?.userLeadingPictureUrl ?: ""
    }

    val isInterestedInMale: Boolean
        get() {
            val user = webAppRepository.user
            // A missing user counts as not interested in male, and the gender comparison is exact
            // and case-sensitive.
            return user != null && "male" == user.userInterestedGender
        }

    fun allowFreeUserToSeeVisitors(): Boolean =
        AppConfigManager.shouldFreeUserSeeVisitors() && webAppRepository.user?.underSlowMode() == false

    val isFemale: Boolean
        get() = webAppRepository.isFemale
}
