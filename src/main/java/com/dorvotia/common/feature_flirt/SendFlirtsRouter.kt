/*
 * Routes a send-flirt action through a chain of screens: a tap leads to the VIP paywall, a
 * one-time introduction sheet or the send-flirt screen, and after a flirt is sent, delayed steps
 * show a sent popup, a match screen when there is a match event, and a flirts paywall when a VIP
 * runs out. Each step is an extension on a nullable activity that returns early on null input. The
 * next step starts from the previous dialog's callback, so the order is step 1, then step 2 only
 * with a match, then step 3. After a paywall purchase, step 4 dismisses the paywall and picks the
 * follow-up UI by trigger. Delays run in the activity's lifecycleScope, so they stop if the
 * activity is destroyed.
 */
package com.dorvotia.common.feature_flirt

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.android.billingclient.api.Purchase
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.FlirtSentBroadcastEvent
import com.dorvotia.common.events.MatchEvent
import com.dorvotia.common.events.PurchaseBroadcastEvent.PurchaseFlirtsBroadcastEvent
import com.dorvotia.common.feature_flirt.analytics.FlirtsPaywallAnalytics.PaywallTrigger
import com.dorvotia.common.feature_flirt.analytics.logPaywallPurchaseConfirmationEvent
import com.dorvotia.common.feature_flirt.analytics.SendFlirtsAnalytics
import com.dorvotia.common.feature_flirt.ui.FlirtsSentPopup
import com.dorvotia.common.feature_flirt.ui.PurchaseFlirtsConfirmationBottomSheet
import com.dorvotia.common.feature_flirt.ui.introduction.SendFlirtIntroductionBottomSheet
import com.dorvotia.common.feature_flirt.ui.paywall.ui.FlirtsPaywallParentDialogFragment
import com.dorvotia.common.feature_flirt.ui.paywall.ui.dismissFlirtsPaywall
import com.dorvotia.common.feature_flirt.ui.send_flirt.SendFlirtFragment
import com.dorvotia.common.feature_flirt.ui.send_flirt.updateSendFlirtUiAfterFlirtsPurchased
import com.dorvotia.common.feature_match.MatchFragment
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.feature_profile_details.sendFlirtTappedEvent
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager.VisitorsType
import com.dorvotia.common.iab.data_source.AppProductType
import com.dorvotia.common.iab.data_source.AvailableOnTimePurchaseProducts
import com.dorvotia.common.managers.DpsManager
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.PurchaseFlirtsApiRsData
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.third_party_service.AppsFlyerHelper

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun MainTabActivity?.performFlirtButtonTapped(
    pref: AppPref,
    screen: Screen,
    profile: Profile?,
    picksManager: DpsManager,
    visitorsType: VisitorsType?
) {
    if (this == null) return
    if (profile == null) return
    // The tap analytics event is logged only here; callers of performSendFlirtFlow directly skip
    // it.
    profile.sendFlirtTappedEvent(screen, picksManager, visitorsType)
    performSendFlirtFlow(pref, screen, profile, visitorsType)
}

fun MainTabActivity?.performSendFlirtFlow(pref: AppPref, screen: Screen, profile: Profile?, visitorsType: VisitorsType?) {
    if (this == null) return
    if (profile == null) return
    val analytics = SendFlirtsAnalytics(screen, profile, visitorsType)
    // The VIP paywall opens only when all three hold: no flirts left, not VIP, and the flag
    // disallows the send screen at zero flirts. A non-VIP with zero flirts but the flag on still
    // reaches the intro or the send screen.
    if (!VirtualGoodsHelper.hasRemainingFlirts() && !VirtualGoodsHelper.isVip() && !FlagrConfig.shouldShowSendFlirtScreenIfNoRemainingFlirts()) {
        showPaywall(SubscribeVipFrom.SEND_FLIRT)
    } else if (!pref.hasSendFlirtIntroductionShown()) {
        analytics.logSendFlirtIntroShownEvent()
        // The flag is stored before the sheet is shown, so later taps take the else branch.
        pref.setSendFlirtIntroductionShown()
        SendFlirtIntroductionBottomSheet.show(this) {
            lifecycleScope.launch {
                // The 200 ms wait runs in the activity's scope, so the send screen is not opened
                // after the activity is destroyed.
                delay(200)
                showSendFlirtScreen(this@performSendFlirtFlow, screen, profile, visitorsType)
            }
        }
    } else {
        showSendFlirtScreen(this, screen, profile, visitorsType)
    }
}

private fun showSendFlirtScreen(activity: Activity, screen: Screen, profile: Profile, visitorsType: VisitorsType?) {
    SendFlirtFragment.show(activity, screen, profile, visitorsType)
}

fun AppCompatActivity?.performStep1AfterFlirtSent(screen: Screen?, profile: Profile?, visitorsType: VisitorsType?, matchEvent: MatchEvent?, pref: AppPref) {
    if (screen == null) return
    if (profile == null) return
    if (this == null) return
    lifecycleScope.launch {
        // 500 ms pass before the sent popup, and its callback drives the rest of the chain.
        delay(500)
        FlirtsSentPopup.show(this@performStep1AfterFlirtSent) {
            // With a match, step 2 posts the broadcast; without one it is posted here, so each
            // path posts it once.
            if (matchEvent != null) {
                performStep2AfterFlirtSent(screen, profile, visitorsType, matchEvent, pref)
            } else {
                broadcastFlirtSentEvent(profile)
                performStep3AfterFlirtSent(screen, profile, visitorsType, pref)
            }
        }
    }
}

private fun AppCompatActivity?.performStep2AfterFlirtSent(screen: Screen, profile: Profile, visitorsType: VisitorsType?, matchEvent: MatchEvent?, pref: AppPref) {
    // The broadcast is posted before the activity null check, so listeners hear of the flirt even
    // when no match screen can be shown.
    broadcastFlirtSentEvent(profile)
    if (matchEvent != null) {
        if (this == null) return
        lifecycleScope.launch {
            delay(800)
            MatchFragment.show(this@performStep2AfterFlirtSent, matchEvent) {
                performStep3AfterFlirtSent(screen, profile, visitorsType, pref)
            }
        }
    }
}

fun AppCompatActivity?.performStep3AfterFlirtSent(screen: Screen, profile: Profile, visitorsType: VisitorsType?, pref: AppPref) {
    // Only a VIP who has just used the last flirt sees the flirts paywall; a non-VIP is sent to
    // the VIP paywall on the next tap instead.
    if (!VirtualGoodsHelper.hasRemainingFlirts() && VirtualGoodsHelper.isVip()) {
        if (this == null) return
        lifecycleScope.launch {
            delay(1000)
            showFlirtsPaywall(screen, profile, visitorsType, PaywallTrigger.AFTER_THE_LAST_FLIRT, pref)
        }
    }
}

private fun broadcastFlirtSentEvent(profile: Profile?) {
    if (profile != null) {
        BusProvider.get().post(FlirtSentBroadcastEvent(profile))
    }
}

fun AppCompatActivity?.showFlirtsPaywall(
    screen: Screen?,
    profile: Profile?,
    visitorsType: VisitorsType?,
    trigger: PaywallTrigger,
    pref: AppPref
) {
    if (screen == null) return
    // Without a successful product query the paywall is skipped silently.
    if (!AvailableOnTimePurchaseProducts.hasProductsQuerySucceeded()) return
    FlirtsPaywallParentDialogFragment.show(this, screen, profile, visitorsType, trigger, pref)
}

fun AppCompatActivity?.performStep4AfterFlirtSent(purchase: Purchase, apiRs: PurchaseFlirtsApiRsData?, event: PurchaseFlirtsBroadcastEvent) {
    // The paywall is closed first, whatever the server result.
    dismissFlirtsPaywall()
    // A non-null response counts as a confirmed purchase; only then is the purchase logged to
    // AppsFlyer.
    if (apiRs != null) {
        AppsFlyerHelper.logIabEvent(this, AppProductType.FLIRTS, purchase)
        when (event.trigger) {
            PaywallTrigger.PROBLEMATIC -> {
                // No need to show anything in this case
            }
            PaywallTrigger.SEND_FLIRT_ATTEMPT -> {
                updateSendFlirtUiAfterFlirtsPurchased(event)
            }
            PaywallTrigger.AFTER_THE_LAST_FLIRT -> {
                event.logPaywallPurchaseConfirmationEvent()
                // The confirmation sheet shows the purchased flirt count carried by the event.
                PurchaseFlirtsConfirmationBottomSheet.show(this, event.purchaseFlirtCount)
            }
            PaywallTrigger.HOT_PICKS_TAB -> {
                // No need to show anything in this case
            }
        }
    } else {
        // A failed purchase shows an API error, except for the PROBLEMATIC trigger or when there
        // is no activity.
        if (event.trigger != PaywallTrigger.PROBLEMATIC && this != null) {
            this.showApiError()
        }
    }
}
