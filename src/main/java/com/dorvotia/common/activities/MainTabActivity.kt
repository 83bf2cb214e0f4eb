/*
 * Hosts the signed-in main screen. It has a bottom navigation bar whose item ids are MainScreenId
 * ordinals, and each item swaps one fragment into the content container; paywalls, modals and chat
 * threads are shown over it. onCreate sends users without an account to LaunchActivity; otherwise
 * it builds the tabs, starts billing, runs the launch-sequence helper and then routes the
 * launching intent's deep link, while onNewIntent routes later ones. Purchases requested over the
 * Otto bus go through IabHelper, whose success callback hands each Purchase to a per-product
 * routine that confirms it with the server through MainViewModel before acknowledging it. Bus
 * subscriptions exist only between onResume and onPause, while LiveData badges and stompFlow are
 * observed against the activity's lifecycle.
 */
package com.dorvotia.common.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.activity.viewModels
import com.android.billingclient.api.Purchase
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.app.DownApplication
import com.dorvotia.common.component_account_avatar.EventBusShowAccountProfile
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.ActivityMainBinding
import com.dorvotia.common.deep_link.DatingMessagePayload
import com.dorvotia.common.deep_link.MatchDeepLinkPayload
import com.dorvotia.common.deep_link.isChatThreadRelatedPn
import com.dorvotia.common.deep_link.isVisitorsRelatedPn
import com.dorvotia.common.dialogs.showSimpleAppStyleDialog
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.MatchEvent
import com.dorvotia.common.events.NewVisitorsBusEvent
import com.dorvotia.common.events.ProfileReportedBroadcastEvent
import com.dorvotia.common.events.PurchaseBroadcastEvent
import com.dorvotia.common.events.ShowPicksFilterTutorialEvent
import com.dorvotia.common.events.SuperchargeActivatedBroadcastEvent
import com.dorvotia.common.events.SuperchargePurchaseSucceedBroadcastEvent
import com.dorvotia.common.events.VipUpgradeSucceedBroadcastEvent
import com.dorvotia.common.feature_account_profile.AccountProfileDialogFragment
import com.dorvotia.common.feature_account_profile.MeFragment
import com.dorvotia.common.feature_edit_profile.EditProfileActivity
import com.dorvotia.common.feature_edit_profile.analytics.EditProfileAnalytics
import com.dorvotia.common.feature_flirt.performStep4AfterFlirtSent
import com.dorvotia.common.feature_flirt.ui.paywall.ui.hideFlirtsPaywallLoading
import com.dorvotia.common.feature_flirt_request.FlirtRequestEntry
import com.dorvotia.common.feature_flirt_request.ui.FlirtRequestsModal
import com.dorvotia.common.feature_fresh_faces.FreshFacesFragment
import com.dorvotia.common.feature_hot_picks.logHotPicksTabOpened
import com.dorvotia.common.feature_hot_picks.view.HotPicksFragment
import com.dorvotia.common.feature_inbox.views.InboxParentFragment
import com.dorvotia.common.feature_launch.LaunchActivity
import com.dorvotia.common.feature_match.MatchFragment
import com.dorvotia.common.feature_message_thread.MessageThreadFragment
import com.dorvotia.common.feature_message_thread.MessageThreadModel
import com.dorvotia.common.feature_paywall.analytics.logNtoPnOpened
import com.dorvotia.common.feature_paywall.event_bus.NtoEndedBroadcastEvent
import com.dorvotia.common.feature_paywall.event_bus.NtoStartedBroadcastEvent
import com.dorvotia.common.feature_paywall.location.SubscribeSuperchargeFrom
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.feature_paywall.location.isProblematic
import com.dorvotia.common.feature_paywall.location.needUserAction
import com.dorvotia.common.feature_paywall.views.PaywallFragment
import com.dorvotia.common.feature_picks.PicksFragment
import com.dorvotia.common.feature_picks.modal.OutOfPicksModal
import com.dorvotia.common.feature_picks_preferences.util.PicksPreferencesSource
import com.dorvotia.common.feature_picks_preferences.util.showPicksPreferencesModal as showPicksPreferencesModalHelper
import com.dorvotia.common.feature_picks_tutorial.PicksTutorialDialogFragment
import com.dorvotia.common.feature_verification.VerificationActivity
import com.dorvotia.common.feature_verification.VerificationEvent
import com.dorvotia.common.feature_verification.view.intro.VerificationIntroDialogFragment
import com.dorvotia.common.feature_vip_benefits.VipBenefitsFragment
import com.dorvotia.common.feature_visitors.pager.VisitorsPagerFragment
import com.dorvotia.common.iab.IabHelper
import com.dorvotia.common.iab.data_source.AppProductType
import com.dorvotia.common.iab.data_source.AvailableSubscriptionProducts
import com.dorvotia.common.iab.error.showIabNetworkIssueAlert
import com.dorvotia.common.iab.error.showIabNotReadyAlert
import com.dorvotia.common.iab.error.showPlayStoreVersionIssueAlert
import com.dorvotia.common.iab.error.showProductUnavailableAlert
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.ReceiveNewMessageBroadcastEvent
import com.dorvotia.common.model.ZendeskSupportTicketPnModel
import com.dorvotia.common.model.enums.MainScreenId
import com.dorvotia.common.model.enums.findMainScreen
import com.dorvotia.common.pv.InboxPv
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.third_party_service.AppsFlyerHelper
import com.dorvotia.common.utils.ConnectionHelper
import com.dorvotia.common.utils.MainScreenLaunchHelper
import com.dorvotia.common.utils.getQuantityStringWithDefaultFallback
import com.dorvotia.common.utils.hideIme
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.utils.AppOpenBenchmark
import com.dorvotia.common.view_helper.enableFreshFacesTab
import com.dorvotia.common.view_helper.enableHotPicksTab
import com.dorvotia.common.view_helper.enableProfileTab
import com.dorvotia.common.view_helper.toColor
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.snackbar.Snackbar
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainTabActivity : Hilt_MainTabActivity() {

    /**
     * Set by initMainScreenLaunchCheck and nulled in onDestroy. While it is null,
     * runMainScreenLaunchCheck, showFlirtRequestModal and promptOutOfPicksModal skip every call
     * made through it.
     */
    private var mainScreenLaunchHelper: MainScreenLaunchHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is already set to draw behind the system bars
        // before any layout happens; setNavigationBarContrastEnforced(false) below then stops the
        // system from adding its own contrast scrim behind the navigation bar.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        AppOpenBenchmark.logTimeSpendOnEachProcess()

        // The account-creation preferences are cleared on every creation of this screen, including
        // the case where the early return below follows.
        mainViewModel.accountCreationPref.clear()

        // Without a signed-in account the user is sent to LaunchActivity and nothing below runs:
        // no layout, billing, tabs, launch checks or deep-link handling.
        if (AccountManager.getAccount() == null) {
            LaunchActivity.navigate(this)
            return
        }

        // binding is lazy, so this first access inflates the layout; every later use of binding
        // reads these same views.
        setContentView(binding.root)
        window.setNavigationBarContrastEnforced(false)
        registerBackButtonPressedListener()
        initIab()

        AnalyticsManager.sendAnalyticsEvent("main_activity")

        // Each lifecycle callback forwards to a matching proceedProcessesOn… method of
        // MainViewModel, so work tied to creation, resume, pause and destruction lives in the view
        // model.
        mainViewModel.proceedProcessesOnCreated(this)
        initBottomNavView()
        initNewVisitorsTooltips()
        // Creating the helper also runs its first check immediately, which is why the deep link
        // must be handled after this call.
        initMainScreenLaunchCheck()
        // This runs after initBottomNavView because switchTab selects a menu item by id, and that
        // item must already be in the bottom bar; and after the launch check, whose first run
        // switches to Daily Picks, so the tab of the deep link stays.
        handleDeepLink(intent)
        // Observation starts last, so the first badge and tooltip values arrive when the tab items
        // they look up by ordinal already exist.
        observeLiveData()
    }

    private fun registerBackButtonPressedListener() {
        // The callback is bound to this activity as LifecycleOwner, so it is removed on destroy,
        // and every back press goes to popBackStackOrMoveToBackground instead of the default
        // finish.
        onBackPressedDispatcher.addCallback(this) {
            popBackStackOrMoveToBackground()
        }
    }

    override fun onResume() {
        super.onResume()
        (application as? DownApplication)?.isMainScreenShowing = true

        // Otto delivers to the @Subscribe methods below only between this register call and the
        // unregister call in onPause, so events posted while the screen is paused never reach this
        // activity.
        BusProvider.get().register(this)
        mainViewModel.proceedProcessesOnResumed(this)
    }

    override fun onPause() {
        super.onPause()

        BusProvider.get().unregister(this)
        mainViewModel.proceedProcessesOnPaused()
    }

    override fun onDestroy() {
        super.onDestroy()
        (application as? DownApplication)?.isMainScreenShowing = false

        mainViewModel.proceedProcessesOnDestroyed()
        // Ends the billing connection opened in initIab; the remaining calls release the launch
        // helper and the LiveData observers set up in onCreate.
        iabHelper.destroy()
        destroyMainScreenLaunchHelper()
        removeLiveDataObservers()
    }

    // <editor-fold desc="Working with Views">

    val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    // </editor-fold desc="Working with Views">

    // <editor-fold desc="Working with ViewModels">

    val mainViewModel: MainViewModel by viewModels()

    // </editor-fold desc="Working with ViewModels">

    // <editor-fold desc="In-app purchase implementation">

    private val iabHelper by lazy {
        // IabHelper takes three callbacks. The first two both clear the flirts paywall loading
        // state for flirt events and do nothing for subscription events. The second also shows the
        // general error dialog for every event type. The trailing callback receives a completed
        // Purchase with its event and runs the matching logicOf… routine inside lifecycleScope,
        // because those routines are suspend functions.
        IabHelper(
            this,
            {
                when (it) {
                    is PurchaseBroadcastEvent.PurchaseFlirtsBroadcastEvent -> {
                        hideFlirtsPaywallLoading(this)
                    }

                    is PurchaseBroadcastEvent.SubscribeSuperchargeBroadcastEvent -> {
                    }

                    is PurchaseBroadcastEvent.SubscribeVipBroadcastEvent -> {
                    }
                }
            },
            {
                when (it) {
                    is PurchaseBroadcastEvent.PurchaseFlirtsBroadcastEvent -> {
                        hideFlirtsPaywallLoading(this)
                    }

                    is PurchaseBroadcastEvent.SubscribeSuperchargeBroadcastEvent -> {
                    }

                    is PurchaseBroadcastEvent.SubscribeVipBroadcastEvent -> {
                    }
                }
                // This dialog sits outside the when, so it appears for VIP, Supercharge and flirt
                // events alike.
                showSimpleAppStyleDialog(messageStringRes = com.dorvotia.common.R.string.general_error_alert__message)
            }
        ) { purchase, event ->
            lifecycleScope.launch {
                // Continue with the purchase logic that matches the kind of product
                when (event) {
                    is PurchaseBroadcastEvent.PurchaseFlirtsBroadcastEvent -> {
                        logicOfPurchaseFlirtsSucceed(purchase, event)
                    }

                    is PurchaseBroadcastEvent.SubscribeSuperchargeBroadcastEvent -> {
                        logicOfPurchaseSuperchargeSucceed(purchase, event)
                    }

                    is PurchaseBroadcastEvent.SubscribeVipBroadcastEvent -> {
                        logicOfPurchaseVipSucceed(purchase, event)
                    }
                }
            }
        }
    }

    private fun initIab() {
        // The first callback runs the VIP-purchases routine and the second runs the
        // flirts-purchases routine. Both are launched in lifecycleScope, so they are cancelled if
        // the activity is destroyed before they finish.
        iabHelper.startConnection({ lifecycleScope.launch { InitIabVipPurchasesRoutine(it, this@MainTabActivity)() } },
            { lifecycleScope.launch { InitIabFlirtsPurchasesRoutine(it, this@MainTabActivity)() } })
    }

    /**
     * Hops to the UI thread through performActionOnUiThreadWithDelay. When ableToPurchase rejects
     * the event, the unavailable-product alert is shown and the flirts paywall loading is cleared,
     * whatever the event type.
     */
    @Suppress("unused")
    @Subscribe
    fun receivePurchaseBroadcastEvent(event: PurchaseBroadcastEvent) {
        performActionOnUiThreadWithDelay {
            if (iabHelper.ableToPurchase(event)) {
                iabHelper.launchPurchaseFlow(event)
            } else {
                showProductUnavailableAlert()
                hideFlirtsPaywallLoading(this)
            }
        }
    }

    /**
     * Events of any other type return at once. Otherwise the paywall is closed, the chat may be
     * closed, VIP benefits are shown, and the server is asked through purchaseASubscription. Only
     * a non-null response leads to acknowledging the purchase, logging it to AppsFlyer, refreshing
     * the Picks tab and posting VipUpgradeSucceedBroadcastEvent.
     */
    suspend fun logicOfPurchaseVipSucceed(purchase: Purchase, event: PurchaseBroadcastEvent) {
        val subscribeVipBroadcastEvent =
            event as? PurchaseBroadcastEvent.SubscribeVipBroadcastEvent
                ?: return

        val subscribeVipFrom = subscribeVipBroadcastEvent.subscribeVipFrom

        // This first dismiss happens before the server round trip, so the benefits screen replaces
        // the paywall immediately instead of waiting on the network.
        dismissPaywall()

        if (subscribeVipFrom == SubscribeVipFrom.READ_RECEIPT_BANNER) {
            // A VIP bought from the read-receipt banner also closes the open chat thread, which is
            // found by its fragment tag.
            dismissChatRoomScreen()
        }

        // For problematic IAB, we don't show any UI at all, otherwise, show the VIP benefits screen
        if (!subscribeVipFrom.isProblematic()) {
            VipBenefitsFragment.show(this, subscribeVipFrom)
        }

        val response =
            mainViewModel.purchaseASubscription(purchase, event.propertiesForAnalytics) ?: run {
                // At this stage, Google purchase succeed but our server failed to get the info of the purchase receipt.
                if (!subscribeVipFrom.isProblematic()) {
                    showApiError()
                }

                // Returning here skips acknowledgeASubscription and the success broadcast, so a
                // purchase the server did not confirm is left unacknowledged by this routine.
                return
            }

        // This second dismiss runs after the suspend call and closes whatever PaywallFragment is
        // present at that point, not only the one closed before the call.
        dismissPaywall()

        iabHelper.acknowledgeASubscription(purchase)
        AppsFlyerHelper.logIabEvent(this, AppProductType.VIP, purchase)

        // The Picks tab title and icon are derived from VirtualGoodsHelper.isVip(), so they are
        // recomputed here once the upgrade is confirmed.
        updatePicksNavTabAfterVipPurchase()

        BusProvider.get().post(VipUpgradeSucceedBroadcastEvent(subscribeVipFrom))
    }

    /**
     * Unlike the VIP routine, this one posts SuperchargePurchaseSucceedBroadcastEvent before the
     * server confirms the purchase, and SuperchargeActivatedBroadcastEvent only after
     * acknowledgement. Both posts are skipped for problematic sources.
     */
    suspend fun logicOfPurchaseSuperchargeSucceed(
        purchase: Purchase,
        event: PurchaseBroadcastEvent
    ) {
        val subscribeSuperchargeBroadcastEvent =
            event as? PurchaseBroadcastEvent.SubscribeSuperchargeBroadcastEvent
                ?: return

        val subscribeSuperchargeFrom = subscribeSuperchargeBroadcastEvent.subscribeSuperchargeFrom

        // For problematic IAB, we don't show any UI at all.
        val isProblematic = subscribeSuperchargeFrom.isProblematic()
        if (!isProblematic) {
            BusProvider.get()
                .post(SuperchargePurchaseSucceedBroadcastEvent(subscribeSuperchargeFrom))
        }

        val response =
            mainViewModel.purchaseASubscription(purchase, event.propertiesForAnalytics) ?: run {
                // At this stage, Google purchase succeed but our server failed to get the info of the purchase receipt.
                if (!isProblematic) {
                    showApiError()
                }

                return
            }

        iabHelper.acknowledgeASubscription(purchase)
        AppsFlyerHelper.logIabEvent(this, AppProductType.SUPERCHARGE, purchase)

        // Show a snackbar if it was purchased from the Visitors banner
        if (subscribeSuperchargeFrom == SubscribeSuperchargeFrom.VISITOR_BANNER) {
            val msg = getString(com.dorvotia.common.R.string.supercharge__activated_message)
            showSnackBar(msg)
        }

        if (!isProblematic) {
            BusProvider.get()
                .post(SuperchargeActivatedBroadcastEvent(subscribeSuperchargeFrom))
        }
    }

    /**
     * The server response is handed to performStep4AfterFlirtSent whatever it holds. Unlike the
     * subscription routines, this one neither acknowledges the purchase here nor returns early on
     * a failed response.
     */
    suspend fun logicOfPurchaseFlirtsSucceed(purchase: Purchase, event: PurchaseBroadcastEvent) {
        val paywallFlirtsBroadcastEvent =
            event as? PurchaseBroadcastEvent.PurchaseFlirtsBroadcastEvent
                ?: return

        val paywallId = paywallFlirtsBroadcastEvent.paywallId
        val response = mainViewModel.requestPurchaseFlirts(
            purchase,
            paywallId,
            paywallFlirtsBroadcastEvent.propertiesForAnalytics
        )

        performStep4AfterFlirtSent(purchase, response, paywallFlirtsBroadcastEvent)
    }

    // </editor-fold desc="In-App purchase implementation">

    // <editor-fold desc="Deep link handling">

    override fun onNewIntent(intent: Intent) {
        // Activity.onNewIntent does not replace getIntent(), so the extras read in
        // initMainScreenLaunchCheck still come from the original launch intent; only
        // handleDeepLink sees the new one.
        super.onNewIntent(intent)
        handleDeepLink(intent)
    }

    /**
     * An intent without extras returns at once, even when it carries a data URI.
     */
    private fun handleDeepLink(intent: Intent) {
        val extras = intent.extras ?: return
        // The FCM message id is reported for every intent with extras, before checking whether any
        // deep-link target exists.
        mainViewModel.requestSendFcmMessageId(extras)

        val host = extras.getString("deep_link_target")
            ?: intent.data?.authority
            ?: return

        // Switch to the tab related to the push notification
        if (host.isVisitorsRelatedPn()) {
            switchTab(MainScreenId.VISITOR)
        } else if (host.isChatThreadRelatedPn()) {
            switchTab(MainScreenId.INBOX)
        }

        // Read as a plain Parcelable so the branches below can match it against several payload
        // classes; the result is null when the key is absent.
        val deepLinkPayload =
            BundleCompat.getParcelable(extras, "deep_link_payload", Parcelable::class.java)

        when (host) {
            "match", "dating_message" -> {
                // A "match" or "dating_message" link whose payload is neither DatingMessagePayload
                // nor MatchDeepLinkPayload yields null and opens nothing, though the tab switch
                // above may already have happened.
                val msgThreadModel = when (deepLinkPayload) {
                    is DatingMessagePayload -> MessageThreadModel(deepLinkPayload)
                    is MatchDeepLinkPayload -> MessageThreadModel(deepLinkPayload)
                    else -> null
                }

                msgThreadModel?.let {
                    // Display chat room screen
                    if (host == "dating_message") AppOpenBenchmark.fromChatDeepLink = true
                    // Every open dialog fragment is dismissed first, so the chat thread is shown
                    // without other dialogs over the main screen.
                    dismissAllDialogFragment()
                    showChatRoomScreen(it)
                }
            }

            "photos" -> {
                navigateToEditProfile()
            }

            "zendesk_support_ticket" -> {
                // ticketId is null when the payload is missing or of another type. The log line
                // runs only for a non-null id, and launchATicket is called in either case.
                val ticketId =
                    (deepLinkPayload as? ZendeskSupportTicketPnModel)?.ticketId.takeIf { it != null }
                        ?.also {
                            LogUtil.d("ZendeskHelper", "ticket ID: $it")
                        }

                mainViewModel.launchATicket(this, ticketId)
            }

            "paywall" -> {
                intent.logNtoPnOpened()
                // showPaywall may show a billing alert instead of the paywall if the billing
                // connection is not ready yet.
                showPaywall(SubscribeVipFrom.LOCAL_NOTIFICATION)
            }

            "visitors" -> {}

            else -> {
                // Any host not listed above lands on Daily Picks. "visitors" has its own empty
                // branch so it keeps the tab chosen earlier instead of falling through to here.
                switchTab(MainScreenId.DAILY_PICKS)
            }
        }
    }

    // </editor-fold desc="Deep link handling">

    // <editor-fold desc="Managing main screen launch sequence">

    private fun destroyMainScreenLaunchHelper() {
        // Nulling the field turns later calls made through mainScreenLaunchHelper?. into no-ops.
        mainScreenLaunchHelper?.destroy()
        mainScreenLaunchHelper = null
    }

    /**
     * Registered in a property initializer, so it exists before the activity reaches STARTED, as
     * the Activity Result API requires. The launch check reruns whatever result the verification
     * screen returns, including cancellation.
     */
    private val livenessVerificationResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            runMainScreenLaunchCheck()
        }

    private fun initMainScreenLaunchCheck() {
        // Both flags come from the intent that created the activity and default to false when the
        // extras are absent.
        val viewModelPref = mainViewModel.pref
        val isFromAccountCreation =
            intent.getBooleanExtra("RESULT_KEY_FROM_ACCOUNT_CREATION", false)
        val isFromAccountLogin =
            intent.getBooleanExtra("RESULT_KEY_FROM_EXISTING_ACCOUNT_LOGIN", false)
        val viewModelMatchesDataManager = mainViewModel.matchesDataManager
        val viewModelPicksManager = mainViewModel.picksManager

        // The lambda receives a Scene from the helper and maps each one to a single UI action.
        mainScreenLaunchHelper =
            MainScreenLaunchHelper(
                viewModelPref,
                isFromAccountCreation,
                isFromAccountLogin,
                viewModelPicksManager,
                viewModelMatchesDataManager
            ) {
                when (it) {
                    MainScreenLaunchHelper.Scene.APP_LAUNCH_PAYWALL_NEW_SESSION_PAYWALL_FOR_MALE -> {
                        // Unlike showPaywall, showAppLaunchPaywall waits for billing to become
                        // ready instead of showing a not-ready alert.
                        showAppLaunchPaywall(SubscribeVipFrom.NEW_SESSION)
                    }

                    MainScreenLaunchHelper.Scene.APP_LAUNCH_PAYWALL_EXISTING_SESSION_PAYWALL_FOR_MALE -> {
                        showAppLaunchPaywall(SubscribeVipFrom.EXISTING_SESSION)
                    }

                    MainScreenLaunchHelper.Scene.PICKS_TUTORIAL -> {
                        showPicksTutorial()
                    }

                    MainScreenLaunchHelper.Scene.FORCE_VERIFICATION_EXISTING_ACCOUNT_LOGIN,
                    MainScreenLaunchHelper.Scene.FORCE_VERIFICATION_COLD_LAUNCH -> {
                        // Both force-verification scenes share this branch and differ only in the
                        // source; for example, FORCE_VERIFICATION_COLD_LAUNCH maps to
                        // Source.FORCE_ON_COLD_LAUNCH_LOGGED_IN.
                        val source =
                            if (it == MainScreenLaunchHelper.Scene.FORCE_VERIFICATION_EXISTING_ACCOUNT_LOGIN) {
                                VerificationEvent.Source.FORCE_ON_EXISTING_ACCOUNT_LOGIN
                            } else {
                                VerificationEvent.Source.FORCE_ON_COLD_LAUNCH_LOGGED_IN
                            }

                        showForceVerificationIntro(source)
                    }

                    MainScreenLaunchHelper.Scene.PICKS_FILTER_TUTORIAL -> {
                        // The filter tutorial is requested over the bus, so it only reaches
                        // subscribers registered at the moment of posting.
                        BusProvider.get().post(ShowPicksFilterTutorialEvent())
                    }

                    MainScreenLaunchHelper.Scene.OUT_OF_PICKS_MODAL -> {
                        promptOutOfPicksModal()
                    }

                    MainScreenLaunchHelper.Scene.FLIRT_REQUEST -> {
                        showFlirtRequestModal()
                    }

                    MainScreenLaunchHelper.Scene.ALL_DONE -> {}
                }
            }
        // The first check runs at creation; later checks come from the verification result
        // callback.
        runMainScreenLaunchCheck()
    }

    fun runMainScreenLaunchCheck() {
        // Does nothing before initMainScreenLaunchCheck has run or after onDestroy, because the
        // helper is null then.
        mainScreenLaunchHelper?.runCheck(this)
    }

    // </editor-fold desc="Managing main screen launch sequence">

    // <editor-fold desc="View interacting">

    // <editor-fold desc="Tab and bottom-nav related functionality">

    private var currentMainScreenTab: Int = -1

    /**
     * currentMainScreenTab holds the ordinal of the shown tab, or -1 before any tab is shown. The
     * gradient is used when reskin reports true for that value; otherwise the background is plain
     * black.
     */
    private fun updateBackground() {
        if (mainViewModel.reskin(currentMainScreenTab)) {
            binding.root.setBackgroundResource(com.dorvotia.common.R.drawable.gradient_blue_pink_surface)
        } else {
            binding.root.setBackgroundColor(Color.BLACK)
        }
    }

    private fun initBottomNavView() {
        // The reskin answer for Screen.DPS drives text styles, icons and the badge colour across
        // all tabs.
        val reskin = mainViewModel.reskin(Screen.DPS)

        // Only the legacy look sets these text appearances; the reskinned look leaves the bar as
        // its layout and theme define it.
        if (!reskin) {
            binding.bottomNavBar.apply {
                setItemTextAppearanceActive(com.dorvotia.common.R.style.BottomNavigationView_Active)
                setItemTextAppearanceInactive(com.dorvotia.common.R.style.BottomNavigationView_Inactive)
            }
        }

        // Items appear in the order they are added, and each item id is the MainScreenId ordinal
        // that switchTab, findItem and the badges look up. Daily Picks, Visitors and Chats are
        // always added; the other three depend on feature checks.
        createBottomNavTab(
            MainScreenId.DAILY_PICKS,
            getPicksStringResId(),
            getPicksIconResId()
        )

        if (enableHotPicksTab()) {
            createBottomNavTab(
                MainScreenId.HOT_PICKS,
                "Hot Picks",
                com.dorvotia.common.R.drawable.check_bottom_nav_hot_picks
            )
        }

        if (enableFreshFacesTab()) {
            createBottomNavTab(
                MainScreenId.FRESH_FACES,
                "Fresh",
                if (reskin) com.dorvotia.common.R.drawable.check_bottom_nav_fresh_faces
                else com.dorvotia.common.R.drawable.check_bottom_nav_fresh_faces_legacy
            )
            // The Fresh Faces badge is set right after its item exists, because the badge is keyed
            // to that item id.
            updateBadgeOnFreshFacesTab()
        }

        // The label uses screen_name__likes for female accounts and screen_name__visitors for all
        // others.
        createBottomNavTab(
            MainScreenId.VISITOR,
            if (AccountManager.isFemale()) com.dorvotia.common.R.string.screen_name__likes
            else com.dorvotia.common.R.string.screen_name__visitors,
            if (reskin) com.dorvotia.common.R.drawable.check_bottom_nav_visitors
            else com.dorvotia.common.R.drawable.check_bottom_nav_visitors_legacy
        )

        createBottomNavTab(
            MainScreenId.INBOX,
            com.dorvotia.common.R.string.screen_name__chats,
            if (reskin) com.dorvotia.common.R.drawable.check_bottom_nav_chats
            else com.dorvotia.common.R.drawable.check_bottom_nav_chats_legacy
        )

        if (enableProfileTab()) {
            createBottomNavTab(
                MainScreenId.PROFILE,
                com.dorvotia.common.R.string.screen_name__profile,
                if (AccountManager.isFemale()) {
                    if (reskin) com.dorvotia.common.R.drawable.check_bottom_nav_female
                    else com.dorvotia.common.R.drawable.check_bottom_nav_female_legacy
                } else {
                    if (reskin) com.dorvotia.common.R.drawable.check_bottom_nav_male
                    else com.dorvotia.common.R.drawable.check_bottom_nav_male_legacy
                }
            )
        }

        binding.bottomNavBar.apply {
            // A null tint list lets each item's drawable show its own colours instead of the bar's
            // tint.
            itemIconTintList = null
            setOnItemSelectedListener {
                // Returning true marks the tapped item as selected. Taps and switchTab both end up
                // in navigateTab.
                navigateTab(it.itemId)
                true
            }
        }
    }

    /**
     * Resolves the string resource, then delegates to the String overload.
     */
    private fun createBottomNavTab(id: MainScreenId, title: Int, icon: Int?) {
        createBottomNavTab(
            id,
            getString(title),
            icon
        )
    }

    private fun createBottomNavTab(id: MainScreenId, title: String, icon: Int?) {
        // Menu.add with order Menu.NONE keeps insertion order. A null icon leaves the item without
        // one.
        val mi = binding.bottomNavBar
            .menu
            .add(Menu.NONE, id.ordinal, Menu.NONE, title)

        icon?.let { mi.setIcon(icon) }
    }

    private fun getOrCreateBadgeOnBottomNavView(id: MainScreenId): BadgeDrawable {
        // getOrCreateBadge returns the same badge for an id on later calls. Its colours are
        // reapplied on each call: pink under reskin, the error colour otherwise.
        return binding.bottomNavBar.getOrCreateBadge(id.ordinal).apply {
            backgroundColor =
                toColor(if (mainViewModel.reskin(Screen.DPS)) com.dorvotia.common.R.color.Pink else com.dorvotia.common.R.color.Error)
            badgeTextColor = Color.WHITE
        }
    }

    /**
     * Selecting by id triggers the item-selected listener, so navigateTab does the fragment swap.
     * This requires the item with that ordinal to have been added in initBottomNavView.
     */
    fun switchTab(screen: MainScreenId) {
        // Reset session behaviour
        if (screen != MainScreenId.DAILY_PICKS) {
            // Any tab other than Daily Picks clears AppOpenBenchmark's app-open flag.
            AppOpenBenchmark.fromAppOpen = false
        }
        binding.bottomNavBar.selectedItemId = screen.ordinal
    }

    /**
     * Returns early for ids without a MainScreenId, for the tab already shown, and when a fragment
     * already exists under the screen's name. For example, tapping Chats gives id INBOX.ordinal,
     * tag "INBOX" and fragment InboxParentFragment.
     */
    private fun navigateTab(id: Int) {
        val screen = findMainScreen(id) ?: return
        val screenTag = screen.name

        if (currentMainScreenTab == screen.ordinal) return
        if (supportFragmentManager.findFragmentByTag(screenTag) != null) return
        // The keyboard is hidden before the old tab's fragment is replaced.
        hideIme(binding.root)

        val fragment = when (screen) {
            MainScreenId.DAILY_PICKS -> {
                AnalyticsManager.sendAnalyticsEvent("home_down_clicked")
                PicksFragment()
            }

            MainScreenId.HOT_PICKS -> {
                mainViewModel.hotPicksManager.logHotPicksTabOpened()
                HotPicksFragment()
            }

            MainScreenId.FRESH_FACES -> FreshFacesFragment()
            MainScreenId.VISITOR -> VisitorsPagerFragment()

            MainScreenId.INBOX -> {
                InboxPv.sendInboxTabTappedEvent()
                InboxParentFragment.newInstance()
            }

            MainScreenId.PROFILE -> MeFragment()
        }

        // The enum name is used as the fragment tag, which is what the findFragmentByTag guard
        // above checks.
        replaceFragment(
            binding.cntFragment.id,
            fragment,
            screenTag
        )
        // Recorded after the swap so that updateBackground and the same-tab guard both use the new
        // tab.
        currentMainScreenTab = screen.ordinal
        updateBackground()
    }

    fun updatePicksNavTabAfterVipPurchase() {
        // The title and icon are derived again from the current VIP state; the safe calls skip the
        // update if the item is missing.
        binding.bottomNavBar.menu.findItem(MainScreenId.DAILY_PICKS.ordinal)
            ?.setTitle(getString(getPicksStringResId()))
            ?.setIcon(getPicksIconResId())
    }

    private fun getPicksStringResId() =
        if (VirtualGoodsHelper.isVip()) {
            com.dorvotia.common.R.string.screen_name__picks_vip
        } else {
            com.dorvotia.common.R.string.screen_name__picks
        }

    private fun getPicksIconResId(): Int {
        val isVip = VirtualGoodsHelper.isVip()
        val reskin = mainViewModel.reskin(Screen.DPS)
        // Four combinations: VIP with reskin, VIP legacy, non-VIP with reskin, non-VIP legacy.
        return if (isVip && reskin) {
            com.dorvotia.common.R.drawable.check_bottom_nav_picks_vip
        } else if (isVip) {
            com.dorvotia.common.R.drawable.check_bottom_nav_picks_vip_legacy
        } else if (reskin) {
            com.dorvotia.common.R.drawable.check_bottom_nav_picks
        } else {
            com.dorvotia.common.R.drawable.check_bottom_nav_picks_legacy
        }
    }

    fun updateBadgeOnHotPicksTab(visible: Boolean) {
        // The early return avoids creating a badge for an item id that was never added to the
        // menu.
        if (!enableHotPicksTab()) return

        getOrCreateBadgeOnBottomNavView(MainScreenId.HOT_PICKS).isVisible = visible
    }

    fun updateBadgeOnFreshFacesTab() {
        if (!enableFreshFacesTab()) return

        // The badge stays visible until the preferences record a tap on the Fresh Faces tab.
        getOrCreateBadgeOnBottomNavView(MainScreenId.FRESH_FACES).isVisible =
            !mainViewModel.pref.hasFreshFacesTabTapped()
    }

    fun updateBadgeOnVisitorsTab(visitorsCount: Int) {
        getOrCreateBadgeOnBottomNavView(MainScreenId.VISITOR).apply {
            // For example, a count of 3 shows a badge reading 3; a count of 0 or below hides it
            // but still stores the number.
            number = visitorsCount
            isVisible = visitorsCount > 0
        }
    }

    private fun updateBadgeOnInboxTab(messageUnreadCount: Int) {
        getOrCreateBadgeOnBottomNavView(MainScreenId.INBOX).apply {
            // Same rule as the Visitors badge: the badge is visible only for a positive unread
            // count.
            number = messageUnreadCount
            isVisible = messageUnreadCount > 0
        }
    }

    // </editor-fold desc="Tab and bottom-nav related functionality">

    // <editor-fold desc="New visitors tooltips">

    private fun initNewVisitorsTooltips() {
        // The reskinned look keeps the tooltip background from the layout; only the legacy look
        // swaps in the legacy drawable.
        if (mainViewModel.reskin(Screen.DPS)) return

        binding.newVisitorsTooltip.setBackgroundResource(com.dorvotia.common.R.drawable.tooltip_new_visitors_legacy)
    }

    private fun updateVisitorsTooltips(newVisitorsCount: Int) {
        // The tooltip appears only for a positive count and only until setVisitorsTipsRead has
        // been called.
        if (newVisitorsCount > 0 && !mainViewModel.didVisitorsTipsRead()) {
            binding.newVisitorsTooltip.also { viewTips ->
                viewTips.post {
                    // The count is passed both as the plural quantity and as the format argument;
                    // for example, 1 picks the singular form and fills in 1.
                    viewTips.text = getQuantityStringWithDefaultFallback(
                        com.dorvotia.common.R.plurals.visitors__bottom_nav__tooltip_text,
                        newVisitorsCount,
                        newVisitorsCount
                    )
                    viewTips.isVisible = true
                    lifecycleScope.launch { positionVisitorsTooltip(viewTips) }
                }
            }
        }
    }

    fun dismissVisitorsTooltips() {
        // isInvisible hides the tooltip but keeps its layout space. Marking the tips as read stops
        // updateVisitorsTooltips from showing it again.
        binding.newVisitorsTooltip.isInvisible = true
        mainViewModel.setVisitorsTipsRead()
    }

    // </editor-fold desc="New visitors tooltips">

    private fun showSnackBar(text: String) {
        // The snackbar is anchored to the bottom bar so it appears above it. The black text is set
        // against the custom background drawable applied below.
        Snackbar.make(binding.bottomNavBar, text, Snackbar.LENGTH_SHORT).also {
            it.view.findViewById<TextView>(com.dorvotia.common.R.id.snackbar_text)?.setTextColor(
                ContextCompat.getColor(
                    it.view.context,
                    android.R.color.black
                )
            )
            it.view.background =
                ContextCompat.getDrawable(it.view.context, com.dorvotia.common.R.drawable.rect_ecb75e_8dp)
            it.anchorView = binding.bottomNavBar
        }.show()
    }

    // </editor-fold desc="View interacting">

    // <editor-fold desc="LiveData observation">

    private fun observeLiveData() {
        // Listen to network connection changes
        ConnectionHelper.listenConnectionStatus().observe(this) {
            // The hint is shown when the connection status is false and hidden when it is true.
            updateNoConnectionHintVisibility(!it)
        }

        // Show number of new visitors.
        mainViewModel.visitorsDataManager.newVisitorsCount.observe(this) {
            // One count drives both the badge and the tooltip.
            updateBadgeOnVisitorsTab(it)
            updateVisitorsTooltips(it)
        }

        // Show number of matches has unread messages
        mainViewModel.matchesDataManager.unreadMessageCountLiveData.observe(this) {
            updateBadgeOnInboxTab(it)
        }

        // Listen to flirt requests update
        mainViewModel.matchesDataManager.flirtRequestListLiveData.observe(this) { ioStatus ->
            if (ioStatus is IoStatus.Success) {
                showFlirtRequestModal()
            }
        }

        lifecycleScope.launch {
            // Collection runs only while RESUMED: it is cancelled on pause and restarted on
            // resume. Only FlirtRequest events refresh the inbox, tagged STOMP_MESSAGE; the other
            // events are ignored.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Listen to STOMP events
                stompFlow.collect { matchUpdateEvent ->
                    when (matchUpdateEvent) {
                        is ChatlyStomp.Event.MessageSent, is ChatlyStomp.Event.MessageReadChanged -> {}
                        is ChatlyStomp.Event.FlirtRequest -> {
                            mainViewModel.refreshInbox(FlirtRequestEntry.STOMP_MESSAGE)
                        }
                    }
                }
            }
        }
    }

    private fun removeLiveDataObservers() {
        // Removes every observer owned by this activity from each source observed in
        // observeLiveData.
        ConnectionHelper.listenConnectionStatus().removeObservers(this)
        mainViewModel.matchesDataManager.unreadMessageCountLiveData.removeObservers(this)
        mainViewModel.visitorsDataManager.newVisitorsCount.removeObservers(this)
        mainViewModel.matchesDataManager.flirtRequestListLiveData.removeObservers(this)
    }

    // </editor-fold desc="LiveData observation">

    // <editor-fold desc="Modals and others">

    private fun updateNoConnectionHintVisibility(isVisible: Boolean) {
        binding.noConnectionHint.isVisible = isVisible
    }

    /**
     * Looks up the paywall by the tag "PaywallFragment" and does nothing when none is shown.
     */
    private fun dismissPaywall() {
        (supportFragmentManager.findFragmentByTag("PaywallFragment") as? PaywallFragment)?.dismiss()
    }

    private fun showAppLaunchPaywall(subscribeVipFrom: SubscribeVipFrom) {
        // Wait for IAB connection is finished
        if (!iabHelper.isIabReady()) {
            lifecycleScope.launch {
                delay(500)
                showAppLaunchPaywall(subscribeVipFrom)
            }
            return
        }

        showPaywall(subscribeVipFrom)
    }

    fun showPaywall(from: SubscribeVipFrom) {
        // A not-ready billing connection gets an alert instead of the paywall.
        if (!iabHelper.isIabReady()) {
            showIabNotReadyAlert()
            return
        }

        val hasValidSubscription = AvailableSubscriptionProducts.hasValidSubscription()
        val needUserAction = from.needUserAction()
        // With no valid subscription and a source that needs user action, the alert is about the
        // store version if that is the issue, otherwise about the network. With a valid
        // subscription, or a source that does not need user action, the paywall opens.
        if (!hasValidSubscription && needUserAction) {
            if (iabHelper.isStoreVersionIssue()) {
                showPlayStoreVersionIssueAlert()
            } else {
                showIabNetworkIssueAlert()
            }

            return
        }

        PaywallFragment.show(
            this, from
        )
    }

    private fun showChatRoomScreen(messageThreadModel: MessageThreadModel) {
        MessageThreadFragment.show(this, messageThreadModel)
    }

    /**
     * Finds the chat thread by the tag "MessageThreadFragment" and does nothing when none is
     * shown.
     */
    private fun dismissChatRoomScreen() {
        (supportFragmentManager.findFragmentByTag("MessageThreadFragment") as? MessageThreadFragment)?.dismiss()
    }

    private fun navigateToEditProfile() {
        // Uses the MESSAGE_LINK source, since the only caller here is the "photos" deep link.
        EditProfileActivity.navigate(this, EditProfileAnalytics.Source.MESSAGE_LINK)
    }

    private fun showPicksTutorial() {
        PicksTutorialDialogFragment.show(this)
    }

    private fun showMatchScreen(event: MatchEvent) {
        MatchFragment.show(this, event)
    }

    private fun showForceVerificationIntro(source: VerificationEvent.Source) {
        // The intro's callback opens the verification activity, whose result reruns the launch
        // check through livenessVerificationResult.
        VerificationIntroDialogFragment.show(this, source) {
            navigateToLivenessVerification(source)
        }
    }

    fun navigateToLivenessVerification(source: VerificationEvent.Source) {
        livenessVerificationResult.launchWithResult(
            VerificationActivity.createIntent(this, source),
        )
    }

    private fun showFlirtRequestModal() {
        // currentScene is passed so the view model's decision can depend on the launch sequence.
        // It is null when the helper is absent.
        val scene = mainScreenLaunchHelper?.currentScene
        if (!mainViewModel.shouldPromptFlirtRequestsModal(this, scene)) return

        FlirtRequestsModal.show(this)
    }

    fun promptOutOfPicksModal() {
        // Skipped while any dialog fragment is showing, and the helper's flag is set only when the
        // modal is actually shown.
        if (!isAnyDialogFragmentShowing()) {
            OutOfPicksModal.show(this)
            mainScreenLaunchHelper?.didOutOfPicksModalShown = true
        }
    }

    fun showPicksPreferencesModal(
        location: PicksPreferencesSource,
        fromPicksLocationSettings: Boolean = false
    ) {
        // The trailing lambda given to the helper resets Hot Picks in the view model.
        showPicksPreferencesModalHelper(
            location, fromPicksLocationSettings, mainViewModel.pref,
            mainViewModel.picksManager, mainViewModel.visitorsDataManager
        ) {
            mainViewModel.resetHotPicks()
        }
    }

    // </editor-fold desc="Modals and others">

    // <editor-fold desc="Otto events">

    @Suppress("unused")
    @Subscribe
    fun receiveReportAProfileEvent(event: ProfileReportedBroadcastEvent) {
        // Each report event adds a new observer, owned by this activity, to the LiveData returned
        // by logicOfReportProfile. Loading is ignored, Fail shows the API error and Success shows
        // the confirmation dialog.
        performActionOnUiThreadWithDelay {
            mainViewModel.logicOfReportProfile(event).observe(this) {
                when (it) {
                    is IoStatus.Fail -> showApiError()
                    is IoStatus.Loading -> {}
                    is IoStatus.Success -> {
                        showSimpleAppStyleDialog(
                            titleStringRes = com.dorvotia.common.R.string.report_profile__report_succeed_modal__title,
                            messageStringRes = com.dorvotia.common.R.string.report_profile__report_succeed_modal__message,
                            newBrandingStyle = mainViewModel.reskin(Screen.DPS)
                        )
                    }
                }
            }
        }
    }

    @Suppress("unused")
    @Subscribe
    fun receiveMatchEvent(event: MatchEvent) {
        // Opens the match screen on the UI thread for each MatchEvent received while the activity
        // is resumed.
        performActionOnUiThreadWithDelay { showMatchScreen(event) }
    }

    @Suppress("unused")
    @Subscribe
    fun receiveNewVisitorEvent(event: NewVisitorsBusEvent) {
        // A new-visitor event only preloads visitor data; the badge then updates through the
        // newVisitorsCount observer.
        mainViewModel.visitorsDataManager.preloadVisitors()
    }

    @Suppress("unused")
    @Subscribe
    fun receiveShowAccountProfileEvent(event: EventBusShowAccountProfile) {
        AccountProfileDialogFragment.show(this)
    }

    @Suppress("unused")
    @Subscribe
    fun receiveDiscountOfferStartedEvent(event: NtoStartedBroadcastEvent) {
        // The start and end of the discount offer are delegated to the view model: the start
        // begins a countdown, the end checks the related local notification.
        mainViewModel.startDiscountOfferCountdown()
    }

    @Suppress("unused")
    @Subscribe
    fun receiveDiscountOfferEndedEvent(event: NtoEndedBroadcastEvent) {
        mainViewModel.checkDiscountOfferLocalPn()
    }

    @Suppress("unused")
    @Subscribe
    fun receiveNewMessageBroadcastEvent(event: ReceiveNewMessageBroadcastEvent) {
        // The RECEIVE_MESSAGE_RELATED_PN entry tells the refresh apart from the one triggered by
        // stompFlow.
        mainViewModel.refreshInbox(FlirtRequestEntry.RECEIVE_MESSAGE_RELATED_PN)
    }

    // </editor-fold desc="Otto events">

    companion object {

        fun navigate(activity: Activity, bundle: Bundle? = null) {
            // Any bundle is copied into the intent's extras. The calling activity is finished, so
            // Back does not return to it.
            val intent = Intent(activity, MainTabActivity::class.java)
            bundle?.let { intent.putExtras(it) }
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
