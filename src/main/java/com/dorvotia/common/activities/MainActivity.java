/*
 * Hosts the app's main screen: a bottom navigation bar whose tabs swap fragments into one
 * container, plus the Google Play Billing purchase flow and the routing of notification deep
 * links. Otto bus events arrive only between onResume and onPause, and most of them open a
 * fragment, dialog or paywall. Each purchase passes through one path: onBuyEvent stores the
 * BuyEvent and launches the purchase, then onPurchasesUpdated reads it for attribution and sends
 * the purchase to the server, and the later VipUpgradeSucceedEvent or SuperchargeActivateEvent
 * hands it to IabHelper.activatePurchasedProduct. The view-model LiveData keep the message,
 * snap-match and visitor tab badges up to date.
 */
package com.dorvotia.common.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.dorvotia.common.R;
import com.dorvotia.common.analytics.AnalyticsManager;
import com.dorvotia.common.api.Datastore;
import com.dorvotia.common.api.io.IoStatus;
import com.dorvotia.common.api.repository.BwfApiNewService;
import com.dorvotia.common.api.repository.SnapMatchRepository_;
import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.app.ApplicationMain;
import com.dorvotia.common.configs.FlagrConfig;
import com.dorvotia.common.configs.RemoteConfigManager;
import com.dorvotia.common.deep_link.DatingMessagePayload;
import com.dorvotia.common.deep_link.MatchDeepLinkPayload;
import com.dorvotia.common.dialogs.AppDialogKt;
import com.dorvotia.common.events.ApiErrorEvent;
import com.dorvotia.common.events.BusProvider;
import com.dorvotia.common.events.BuyEvent;
import com.dorvotia.common.events.ChangeFragmentEvent;
import com.dorvotia.common.events.CloseFlirtIntroductionEvent;
import com.dorvotia.common.events.CoinBalanceEvent;
import com.dorvotia.common.events.MatchEvent;
import com.dorvotia.common.events.NotifyToShowDpsFilterEvent;
import com.dorvotia.common.events.OptionUserEvent;
import com.dorvotia.common.events.ReportProfileEvent;
import com.dorvotia.common.events.SendFlirtEvent;
import com.dorvotia.common.events.ShowFlirtEvent;
import com.dorvotia.common.events.ShowMoreIgPhotosEvent;
import com.dorvotia.common.events.SuperchargeActivateEvent;
import com.dorvotia.common.events.SuperchargePurchaseSucceedEvent;
import com.dorvotia.common.events.ThreeSomeIntroOnClickedEvent;
import com.dorvotia.common.events.UserSendLikeEvent;
import com.dorvotia.common.events.VipUpgradeSucceedEvent;
import com.dorvotia.common.fcm.NotificationBuilderKt;
import com.dorvotia.common.feature_action.CachedActionDataManager;
import com.dorvotia.common.feature_action.pager.ActionPagerFragment;
import com.dorvotia.common.feature_app_open_upsell.AppOpenUpSellFullscreenFragment;
import com.dorvotia.common.feature_app_open_upsell.AppOpenUpsellBottomSheetDialog;
import com.dorvotia.common.feature_dps.DpsFragment;
import com.dorvotia.common.feature_edit_preference.EditPreferencesSettingsFragment;
import com.dorvotia.common.feature_edit_user_profile.EditUserProfileActivity;
import com.dorvotia.common.feature_flirt.SendFlirtMessageV3Fragment;
import com.dorvotia.common.feature_match.MatchV2Fragment;
import com.dorvotia.common.feature_me.MeFragment;
import com.dorvotia.common.feature_message.chat_room.ChatRoomFragment;
import com.dorvotia.common.feature_message.chat_room.ChatRoomModel;
import com.dorvotia.common.feature_message.list.MessageListFragment;
import com.dorvotia.common.feature_paywall.PaywallFragment;
import com.dorvotia.common.feature_paywall.ShowPaywallFrom;
import com.dorvotia.common.feature_paywall.ShowPaywallFromKt;
import com.dorvotia.common.feature_paywall.ShowSuperchargeFrom;
import com.dorvotia.common.feature_pn_permission_request.PnPermissionHelper;
import com.dorvotia.common.feature_pn_permission_request.PnPermissionRequestFragment;
import com.dorvotia.common.feature_rating.RatingHelperKt;
import com.dorvotia.common.feature_rating.RatingTriggerLocation;
import com.dorvotia.common.feature_snap_match.SnapMatchSharedViewModel;
import com.dorvotia.common.feature_snap_match.accept_request.AcceptSnapMatchRequestBuilderFragment;
import com.dorvotia.common.feature_snap_match.landing.SnapMatchLandingFragmentBuilder;
import com.dorvotia.common.feature_vip_benefits.VipBenefitsFragment;
import com.dorvotia.common.fragment.ThreeSomeIntroductionFragment;
import com.dorvotia.common.fragment.friend_ig_photo_theater_mode.FriendIgPhotoTheaterModeFragment;
import com.dorvotia.common.iab.IabErrorAlertKt;
import com.dorvotia.common.iab.IabHelper;
import com.dorvotia.common.iab.IabHelperKt;
import com.dorvotia.common.managers.DpsManager;
import com.dorvotia.common.model.Friend;
import com.dorvotia.common.model.SnapMatchRequest;
import com.dorvotia.common.model.SnapMatchRoom;
import com.dorvotia.common.model.User;
import com.dorvotia.common.model.enums.MainScreen;
import com.dorvotia.common.model.enums.OptionUserType;
import com.dorvotia.common.preferences.PreferencesUtil;
import com.dorvotia.common.pv.EditUserProfilePv;
import com.dorvotia.common.pv.MatchPv;
import com.dorvotia.common.pv.PaywallPv;
import com.dorvotia.common.pv.SnapMatchPv;
import com.dorvotia.common.third_party_service.RollbarExceptionExtraInfoKey;
import com.dorvotia.common.third_party_service.RollbarHelper;
import com.dorvotia.common.utils.AppOpenBenchmark;
import com.dorvotia.common.utils.ConnectionHelper;
import com.dorvotia.common.utils.DateUtilKt;
import com.dorvotia.common.utils.FlavorUtil;
import com.dorvotia.common.utils.PermissionHelperKt;
import com.dorvotia.common.utils.UiUtilKt;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.otto.Subscribe;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Registers itself as the BillingClient's PurchasesUpdatedListener in initIab, so every purchase
 * result from the Play Billing library, for any SKU, arrives in onPurchasesUpdated.
 */
public class MainActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    WebAppRepository mApi;

    BwfApiNewService v3New;

    DpsManager dpsManager;

    FrameLayout mFragmentContainer;

    ConstraintLayout rootView;

    MaterialTextView noConnectionHint;

    /**
     * Floating tip shown above the visitor tab while unread likes exist;
     * setBadgeAndTipsOnVisitorTab centres it on the tab and closeVisitorsTips hides it.
     */
    TextView visitorsTips; // display new likes tips in visitor tab

    private MainViewModel mainViewModel;

    private PreferencesUtil pref;

    private SnapMatchSharedViewModel snapMatchSharedViewModel;

    BottomNavigationView mBottomNavigation;

    /**
     * Tab ids 1 to 5 are only compared against clickedTab to detect a repeated tap on the current
     * tab; they are not menu ids, which come from MainScreen.getMenuId and R.id.menu_*.
     */
    private static final int TAB_DAILY_PICKS = 1;

    private static final int TAB_SNAP_MATCH = 2;

    private static final int TAB_VISITORS = 3;

    private static final int TAB_MESSAGE = 4;

    private static final int TAB_ME = 5;

    private BillingClient billingClient;

    private BuyEvent buyEvent = null;

    /**
     * Starts at the daily picks tab. The tab handlers set it before replacing the fragment, so a
     * second tap on the same tab can skip the rebuild.
     */
    private int clickedTab = TAB_DAILY_PICKS; // DPS

    /**
     * True only between onResume and onPause; showAlert checks it so no dialog is opened while the
     * activity is in the background.
     */
    private boolean mIsResumed = false;

    /**
     * The observers are kept in fields so that onDestroy can pass the same instances to
     * removeObserver; a fresh lambda there would not match the registered one.
     */
    private final Observer<Integer> messageUnreadCountObserver = this::setBadgeOnMessageTab;

    private final Observer<List<SnapMatchRequest>> snapMatchRequestObserver = requests -> updateBadgeOnSnapMatchTab();

    /**
     * Shows the no-connection hint when the connection LiveData emits false and hides it when it
     * emits true.
     */
    private final Observer<Boolean> connectionObserver = connected -> UiUtilKt.showOrHide(noConnectionHint, !connected);

    /**
     * Counts product-fetch retries; initIab resets it to 0 and handleIabFetchProductsIssue allows
     * four retries (counts 0 through 3) before it logs a final failure.
     */
    private int retryIabFetchAndInitProductsCount = 0;

    private boolean didDpsAnim = false; // makes sure the DPS animation runs only once

    /**
     * These flags stop the app-open upsell and app-open paywall from being shown more than once
     * for this activity instance; they are not persisted.
     */
    private boolean hasAppOpenUpsellShown = false;

    private boolean hasAppOpenPaywallShown = false;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. The granted flag is forwarded as an APP_LAUNCH permission
     * result.
     */
    private final ActivityResultLauncher<String> pnPermissionLauncher =
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted ->
            PnPermissionHelper.INSTANCE.sendPermissionResultEvent(isGranted, this, PnPermissionHelper.Source.APP_LAUNCH)
        );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives both config singletons the application context rather than the activity context,
        // so they do not keep this activity alive once it is destroyed.
        RemoteConfigManager.INSTANCE.setContext(getApplicationContext());
        FlagrConfig.INSTANCE.setContext(getApplicationContext());

        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        snapMatchSharedViewModel = new ViewModelProvider(this).get(SnapMatchSharedViewModel.class);
        snapMatchSharedViewModel.initial(this);
        pref = new PreferencesUtil(this);

        // The dating registration runs whether or not the token fetch succeeded; on failure it
        // uses whatever token pref already held.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if(task.isSuccessful()) {
                pref.setFcmToken(task.getResult());
            }

            // register the FCM token to dating
            v3New.registerFcmTokenToDating();
        });

        pref.setVipStartTime();

        // 开启打开 App 的 analytics 事件
        AnalyticsManager.INSTANCE.sendAnalyticsEvent(this, "main_activity", null);

        // Billing setup begins here, so that by the time a tab can open a paywall the client may
        // already be ready; showPaywall still checks isIabReady because the connection is
        // asynchronous.
        sendDeviceInfo();
        initIab();


        mApi.getPaywallDisplaySettings();

        String fbId = mApi.getUserFbId();
        FirebaseCrashlytics.getInstance().setUserId(fbId);

        // Without a stored user, the launch screen takes over and this activity finishes, so the
        // rest of the setup (age segment, tab icon, profile badge) runs only for a signed-in user.
        User user = mApi.getUser();
        if (user == null) {
            startActivity(new Intent(this, LaunchActivity.class));
            finish();
        } else {
            consumeUserBwfObject(user);
        }
    }


    /**
     * Reads the user record after start-up: it reports an age bucket to analytics, may ask for
     * notification permission, and sets the profile tab icon and badge.
     */
    void consumeUserBwfObject(User object) {
        if (object.getBirthday() != null) {
            // Age comes from the current year minus the first four characters of the birthday, so
            // a year-first string is required and the day and month are ignored. For example, a
            // birth year 30 years before the current year gives age 30, which lands in "25-34".
            int age = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(object.getBirthday().substring(0, 4));
            String ageRange = age >= 13 && age <= 17 ? "13-17" :
                    age >= 18 && age <= 24 ? "18-24" :
                            age >= 25 && age <= 34 ? "25-34" :
                                    age >= 35 && age <= 44 ? "35-44" :
                                            age >= 45 && age <= 54 ? "45-54" :
                                                    age >= 55 && age <= 64 ? "55-64" :
                                                            "65+";
            Map subSegment = new HashMap<>();
            subSegment.put("age_group", ageRange);
            AnalyticsManager.INSTANCE.sendUserProperties(this, subSegment);
        }
        // When the DPS tutorial has not yet been read, the permission request is left to
        // paywallLogicForAfterDpsTutorial, which calls requestPnPermissionWhenAppLaunch once the
        // tutorial ends.
        if (pref.hasDpsTutorialRead()) requestPnPermissionWhenAppLaunch();

        updateProfileTabGender(object.getGender());
        updateProfileBadgeVisibility();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleDeepLink(intent);
    }

    /**
     * Builds a device record and sends it to the API; any exception is printed and swallowed, so a
     * failed report never blocks start-up.
     */
    protected void sendDeviceInfo() {
        try {
            // A new random id is generated on every call, so each creation of this activity
            // registers a new device id rather than reusing an earlier one.
            String duid = UUID.randomUUID().toString();
            String osVer = "Android " + Build.VERSION.RELEASE;
            String language = Locale.getDefault().toString();
            mApi.registerDevice(duid);
            mApi.updateDeviceInfo(duid, "bang2021 v21 (683)", osVer, language);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mApi.getUser() != null) {
            Map subSegment = new HashMap<>();
            subSegment.put("user_on_day", mApi.getUser().getUserOnDay());
            AnalyticsManager.INSTANCE.sendUserProperties(this, subSegment);
        }

        ((ApplicationMain) getApplication()).isActivityDailyPicksShowing = true;
        BusProvider.get().register(this);
        mIsResumed = true;
    }

    @Override
    protected void onPause() {
        try {
            // Otto throws IllegalArgumentException when unregistering an object that is not
            // registered; catching it keeps onPause from crashing in that case.
            BusProvider.get().unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        mIsResumed = false;
        super.onPause();
    }

    /**
     * Releases what onCreate and initializeViews set up: the billing connection, the hot-profile
     * round counter reset to 0, the application's showing flag, and the three observers that were
     * registered as field instances.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        endIabConnection();

        SnapMatchRepository_.getInstance_(this).setHotProfileRound(0);
        ((ApplicationMain) getApplication()).isActivityDailyPicksShowing = false;
        removeConnectionObserver();
        removeMessageUnreadCountObserver();
        removeSnapMatchRequestObserver();
    }

    /**
     * Wires the UI in order: insets, connection hint, tab listener, then the default daily-picks
     * fragment. The deep link is handled after that default tab is placed so a link can switch
     * away from it, and the LiveData observers are attached last.
     */
    void initializeViews() {
        UiUtilKt.edgeToEdge(this, rootView, false);
        // Clearing the listener keeps the bottom navigation from applying its own window-inset
        // padding on top of the edge-to-edge handling done for rootView.
        mBottomNavigation.setOnApplyWindowInsetsListener(null);

        observeConnectionStatus();
        initPageControl();
        onClickedSingleTab();
        handleDeepLink(getIntent());
        observeLiveData();
    }

    private void removeMessageUnreadCountObserver() {
        snapMatchSharedViewModel.getMessageUnreadCount().removeObserver(messageUnreadCountObserver);
    }

    private void removeSnapMatchRequestObserver() {
        snapMatchSharedViewModel.getInboundRequestList().removeObserver(snapMatchRequestObserver);
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity when no fragment is on the back stack; otherwise only the top
        // transaction is undone. Tab fragments are added without a back-stack entry, so back from
        // a tab root closes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 0) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    private void observeConnectionStatus() {
        ConnectionHelper.INSTANCE.listenConnectionStatus().observe(this, connectionObserver);
    }

    private void removeConnectionObserver() {
        ConnectionHelper.INSTANCE.listenConnectionStatus().removeObserver(connectionObserver);
    }

    /**
     * Chooses what a flirt tap opens from the saved coin balance (at least 1 counts as having a
     * coin) and the subscription flag.
     */
    @Subscribe
    public void onShowFlirtEvent(ShowFlirtEvent event) {
        boolean hasCoin = Datastore.getInstance().getSavedCoinBalance() >= 1;
        boolean hasSub = Datastore.getInstance().getHasSubscription();

        // Three outcomes: a subscriber with no coins gets an explanatory dialog; anyone with a
        // coin, or a non-subscriber when the remote flag allows it, gets the send screen; everyone
        // else gets the flirt paywall.
        if (hasSub || hasCoin || FlagrConfig.INSTANCE.shouldShowSendFlirtScreenIfNoCoin()) {
            if (hasSub && !hasCoin) {
                AppDialogKt.showAppStyleDialog(this, R.string.title_no_flirt, null, null, R.string.message_no_flirt, null,
                    null, R.string.cta_no_flirt, null, null, null, null, null, null, null, true);
            } else {
                SendFlirtMessageV3Fragment.Companion.show(this, event.getFriend(), event.getSource());
            }
        } else {
            showPaywall(ShowPaywallFrom.FLIRT, event.getFriend());
        }
    }

    /**
     * After a flirt is sent: closes the intro, lowers the local balance by one and may prompt for
     * a rating.
     */
    @Subscribe
    public void receiveSendFlirtEvent(SendFlirtEvent event) {
        BusProvider.get().post(new CloseFlirtIntroductionEvent());

        // Updates the local balance at once without waiting for the server, e.g. a saved balance
        // of 5 becomes 4; the value is stored through onReceiveCoin.
        int totalCoin = Datastore.getInstance().getSavedCoinBalance() - 1;
        onReceiveCoin(new CoinBalanceEvent(totalCoin));
        // 送出邀约后 rating
        RatingHelperKt.showRating(this, RatingTriggerLocation.FLIRT_SENT);
    }

    @Subscribe
    public void onReceiveCoin(CoinBalanceEvent event) {
        // 將最新的 coin balance 存到本地
        Datastore.getInstance().setCoin(event.amount);
    }

    @Subscribe
    public void onApiErrorEvent(ApiErrorEvent ev) {
        // A null event is ignored; otherwise the throwable's localized message is shown in the
        // full-screen error overlay.
        if (ev == null) return;

        handleError(ev.getThrowable());
    }

    /**
     * The reported profile is blacklisted and the cached lists and snap-match data are refreshed
     * before the report call is sent, so the profile disappears from the UI without waiting on the
     * network.
     */
    @Subscribe
    public void onReportProfileEvent(ReportProfileEvent event) {
        pref.addToBlackList(event.getFriend().getFriendId());
        CachedActionDataManager.INSTANCE.refreshDataListAfterProfileReported(this);
        snapMatchSharedViewModel.refreshAfterReport();
        mApi.reportUser(event.getFriend().getFriendId(), event.getReason(), event.getSource());
    }

    /**
     * Picks the dialog text from the option type: REPORTED and BLOCKED get their own messages, and
     * any other type gets a generic try-again message.
     */
    @Subscribe
    public void onOptionUserEvent(OptionUserEvent event) {
        String title = "";
        String body = "";

        if (event.getType() == OptionUserType.REPORTED) {
            title = getString(R.string.profile_reported_title);
            body = getString(R.string.profile_reported_message);
        } else if (event.getType() == OptionUserType.BLOCKED) {
            title = getString(R.string.profile_blocked_title);
            body = getString(R.string.profile_blocked_message);
        } else {
            title = getString(R.string.label_oops_try_again);
            body = getString(R.string.label_something_went_wrong);
        }

        AppDialogKt.showSimpleAppStyleDialog(this, null, null, title, null, null, body, null, true);
    }

    /**
     * Delays the match screen 1500 ms, or shows it with no delay when the event's source matches
     * the notification source (compared case-insensitively); the delay runs on the main looper.
     */
    @Subscribe
    public void onMatchEvent(MatchEvent event) {
        long delay = 1500;
        if (event.getSource() != null && event.getSource().equalsIgnoreCase(MatchPv.MatchSource.NOTIFICATION.getValue()))
            delay = 0;

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            MatchV2Fragment.Companion.show(this, event);
        }, delay);
    }

    @Subscribe
    public void receive3SomeIntroOnClickedEvent(ThreeSomeIntroOnClickedEvent event) {
        ThreeSomeIntroductionFragment.Companion.show(this);
    }

    @Subscribe
    public void receiveLoadMoreFriendIgPhoto(ShowMoreIgPhotosEvent event) {
        FriendIgPhotoTheaterModeFragment.Companion.show(this, event);
    }

    @Subscribe
    public void receiveUserSendLikeEvent(UserSendLikeEvent event) {
        requestPnPermissionWhenFirstLikeSent();
    }

    /**
     * Opens the paywall only when billing is usable. If the client is not ready, the not-ready
     * alert is shown. If an earlier billing error is recorded and this entry point needs user
     * action, the alert is chosen by error kind (Play Store version or network). Otherwise the
     * paywall opens even when an error is recorded.
     */
    public void showPaywall(ShowPaywallFrom type, Friend friend) {
        if (!isIabReady())
            IabErrorAlertKt.showIabNotReadyAlert(this);
        else if (IabHelper.INSTANCE.hasIabError() && ShowPaywallFromKt.needUserAction(type)) {
            if (IabHelper.INSTANCE.getIabErrorCondition() == IabHelper.IabErrorCondition.PLAY_STORE_VERSION)
                IabErrorAlertKt.showPlayStoreVersionIssueAlert(this);
            else
                IabErrorAlertKt.showIabNetworkIssueAlert(this);
        }
        else
            PaywallFragment.Companion.show(this, type, friend);
    }

    /**
     * Finds the paywall by the tag "PaywallFragment", the same tag that paywallIsNotShowing
     * checks; both stop working if the tag under which the paywall is added changes.
     */
    private void dismissPaywall() {
        Fragment paywall = getSupportFragmentManager().findFragmentByTag("PaywallFragment");
        if (paywall != null)
            ((PaywallFragment) paywall).dismiss();
    }

    /**
     * Shows the error overlay over the current screen. It stays visible until the next
     * onChangeFragmentEvent hides it.
     */
    private void handleError(Throwable throwable) {
        FrameLayout fl_error = findViewById(R.id.fl_error);
        TextView message = findViewById(R.id.tv_error_message);
        fl_error.setVisibility(View.VISIBLE);
        message.setText(throwable.getLocalizedMessage());
    }

    private void showAlert(String message) {
        if (!mIsResumed) return;

        AppDialogKt.showSimpleAppStyleDialog(this, null, null, null, null, null, message,null, true);
    }

    private boolean paywallIsNotShowing() {
        return getSupportFragmentManager().findFragmentByTag("PaywallFragment") == null;
    }

    /**
     * Selects the tab's menu item; BottomNavigationView then calls the listener set in
     * initPageControl, which swaps the fragment. Leaving daily picks clears the app-open benchmark
     * flag, so later timing is not counted as an app-open.
     */
    public void switchTab(MainScreen screen) {
        if(screen != MainScreen.DAILY_PICKS) {
            AppOpenBenchmark.INSTANCE.setFromAppOpen(false);
        }
        if (mBottomNavigation != null)
            mBottomNavigation.setSelectedItemId(screen.getMenuId());
    }

    /**
     * Maps each menu item to its tab handler and returns true so the item is shown as selected; an
     * unknown id returns false and the selection does not change.
     */
    private void initPageControl() {
        mBottomNavigation.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_daily_picks: {
                    onClickedSingleTab();
                    return true;
                }
                case R.id.menu_snap_match: {
                    // The TAB source is set on every snap-match selection, including those caused
                    // by switchTab from a deep link. That is why the deep-link handlers set their
                    // own source after a 500 ms delay, so their value is applied after this one.
                    snapMatchSharedViewModel.setLandingPvSource(SnapMatchPv.SnapMatchSource.TAB);
                    onClickedSnapMatchTab();
                    return true;
                }
                case R.id.menu_visitor: {
                    onClickedVisitorTab();
                    return true;
                }
                case R.id.menu_message: {
                    onClickedMessageTab();
                    return true;
                }
                case R.id.menu_profile: {
                    navigateToProfileSettings();
                    return true;
                }
            }
            return false;
        });
        // A null tint list lets each tab use its drawable's own colors instead of the navigation
        // view's tint.
        mBottomNavigation.setItemIconTintList(null);

        updateDpsTabTitle();
        updateSnapMatchTabVisibility();
        updateVisitorTabTitle();
        mApi.preloadYouLikedList();
        // The visitor count callback posts back to the UI thread before the badge and tip views
        // are touched.
        mApi.preloadVisitorList(ct -> runOnUiThread(() -> setBadgeAndTipsOnVisitorTab(ct)));
    }

    /**
     * Shows daily picks. A repeat tap is ignored only when this tab is current and its fragment is
     * found by tag and visible; otherwise the back stack is cleared and a new DpsFragment replaces
     * the container without a back-stack entry.
     */
    private void onClickedSingleTab() {
        final String TAG = DpsFragment.Companion.getFragmentTag();
        Fragment frag = getSupportFragmentManager().findFragmentByTag(TAG);
        if (clickedTab == TAB_DAILY_PICKS && frag != null && frag.isVisible())
            return;

        clickedTab = TAB_DAILY_PICKS;
        clearBackStack();
        frag = DpsFragment.Companion.newInstance();
        onChangeFragmentEvent(new ChangeFragmentEvent(frag, false, TAG));
        AnalyticsManager.INSTANCE.sendAnalyticsEvent(this, "home_down_clicked", null);
    }

    /**
     * Same pattern as the daily-picks tab: skipped only when snap match is current and its landing
     * fragment is visible, otherwise the back stack is cleared and a new landing fragment replaces
     * the container.
     */
    private void onClickedSnapMatchTab() {
        final String TAG = SnapMatchLandingFragmentBuilder.Companion.getFragmentTag();
        Fragment frag = getSupportFragmentManager().findFragmentByTag(TAG);
        if (clickedTab == TAB_SNAP_MATCH && frag != null && frag.isVisible())
            return;

        clickedTab = TAB_SNAP_MATCH;
        clearBackStack();
        frag = SnapMatchLandingFragmentBuilder.Companion.newInstance();
        onChangeFragmentEvent(new ChangeFragmentEvent(frag, false, TAG));
        AnalyticsManager.INSTANCE.sendAnalyticsEvent(this, "home_snap_match_clicked", null);
    }

    /**
     * Unlike the first two tabs, the skip check here needs only the fragment to exist under its
     * tag, not to be visible. The deep-link "visitors" case depends on this, since its following
     * switchTab calls this method a second time.
     */
    private void onClickedVisitorTab() {
        final String TAG = "ActionPagerFragment";
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG);
        if (clickedTab == TAB_VISITORS && fragment != null)
            return;

        clickedTab = TAB_VISITORS;
        clearBackStack();
        fragment = new ActionPagerFragment();

        onChangeFragmentEvent(new ChangeFragmentEvent(fragment, false, TAG));
        AnalyticsManager.INSTANCE.sendAnalyticsEvent(this, "home_interest_clicked", null);
    }

    /**
     * Skips when the message tab is current and its fragment exists; otherwise clears the back
     * stack and shows a new message list.
     */
    private void onClickedMessageTab() {
        final String TAG = "MessageListFragment";
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG);
        if (clickedTab == TAB_MESSAGE && fragment != null)
            return;

        clickedTab = TAB_MESSAGE;
        clearBackStack();
        fragment = new MessageListFragment();
        onChangeFragmentEvent(new ChangeFragmentEvent(fragment, false, TAG));
        AnalyticsManager.INSTANCE.sendAnalyticsEvent(this, "home_messages_clicked", null);
    }

    /**
     * The Me tab counts as already shown when it is current and nothing is on the back stack; any
     * pushed screen on top makes a tap rebuild MeFragment from scratch.
     */
    private void navigateToProfileSettings() {
        if (clickedTab == TAB_ME && getSupportFragmentManager().getBackStackEntryCount() == 0)
            return;

        clickedTab = TAB_ME;
        clearBackStack();

        final String TAG = "MeFragment";

        Fragment fragment = new MeFragment();
        onChangeFragmentEvent(new ChangeFragmentEvent(fragment, false, TAG));
    }

    public void changeNavBottomBarVisibility(boolean show) {
         UiUtilKt.showOrHide(mBottomNavigation, show);
    }

    /**
     * Real VIPs get the VIP title and icon on the daily-picks tab; this runs at setup and again
     * after a VIP purchase through updateTabsAndShowVipBenefitAnim.
     */
    private void updateDpsTabTitle() {
        boolean isRealVip = Datastore.getInstance().isRealVip();

        mBottomNavigation
            .getMenu()
            .findItem(R.id.menu_daily_picks)
            .setTitle(getString(isRealVip ? R.string.bot_label_down_vip : R.string.bot_label_single))
            .setIcon(isRealVip ? R.drawable.check_bottom_nav_daily_picks_vip : R.drawable.check_bottom_nav_daily_picks);
    }

    /**
     * The snap-match tab is shown only when Google Play services report SUCCESS and the remote
     * flag enables the feature.
     */
    private void updateSnapMatchTabVisibility() {
        if (mBottomNavigation != null) {
            int errorCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
            mBottomNavigation
                .getMenu()
                .findItem(R.id.menu_snap_match)
                .setVisible(errorCode == ConnectionResult.SUCCESS && RemoteConfigManager.INSTANCE.enableSnapMatch());
        }
    }

    /**
     * Shows the count of inbound requests. With no requests and the introduction still unread, the
     * count is forced to 1 so the badge stays visible and draws the user to the introduction. For
     * example, 0 requests with the intro unread shows 1, and 0 requests with it read hides the
     * badge.
     */
    public void updateBadgeOnSnapMatchTab() {
        int count = snapMatchSharedViewModel.getInboundRequestListCount();
        if (count <= 0 && !pref.hasSnapMatchIntroductionRead())
            count = 1;
        BadgeDrawable badgeDrawable = mBottomNavigation.getOrCreateBadge(R.id.menu_snap_match);
        badgeDrawable.setBackgroundColor(ContextCompat.getColor(this, R.color.app_primary));
        badgeDrawable.setBadgeTextColor(ContextCompat.getColor(this, android.R.color.white));
        badgeDrawable.setNumber(count);
        badgeDrawable.setVisible(count > 0);
    }

    /**
     * Female users see the likes label and everyone else sees the visitors label on the same tab.
     */
    private void updateVisitorTabTitle() {
        if (mBottomNavigation != null) {
            boolean isFemale = mApi.isFemale();
            mBottomNavigation
                .getMenu()
                .findItem(R.id.menu_visitor)
                .setTitle(getString(isFemale ? R.string.label_likes : R.string.bot_label_visitor));
        }
    }

    /**
     * Updates the visitor badge, and the first time there are new likes it pops up the tip; a
     * count of 0 hides the badge and shows no tip.
     */
    private void setBadgeAndTipsOnVisitorTab(final int count) {
        if (mBottomNavigation != null) {
            BadgeDrawable badgeDrawable = mBottomNavigation.getOrCreateBadge(R.id.menu_visitor);
            badgeDrawable.setBackgroundColor(ContextCompat.getColor(this, R.color.app_primary));
            badgeDrawable.setBadgeTextColor(ContextCompat.getColor(this, android.R.color.white));
            badgeDrawable.setNumber(count);
            badgeDrawable.setVisible(count > 0);

            // like tips
            if (count > 0 && !pref.didVisitorsTipsRead() && visitorsTips != null) {
                final View tab = findViewById(R.id.menu_visitor);
                // Centres the tip over the tab: tab x plus half the tab width minus half the tip
                // width, with the halves taken by shifting right one bit. For example, a tab at x
                // 200 that is 100 wide and a tip 80 wide gives 200 + 50 - 40 = 210.
                final float x = tab.getX() + (tab.getWidth() >> 1) - (visitorsTips.getWidth() >> 1);

                visitorsTips.animate().translationY(-UiUtilKt.convertDpToPx(10, this)).start();
                visitorsTips.setX(x);
                visitorsTips.setText(String.format(getString((R.string.label_new_likes)), count));
                visitorsTips.setVisibility(View.VISIBLE);
                UiUtilKt.setSafeOnClickListener(visitorsTips, __ -> {
                    onClickedVisitorTab();
                    return Unit.INSTANCE;
                });
                // The tip closes on its own after 5000 ms; closeVisitorsTips also marks it read,
                // so it does not appear again.
                new Handler(Looper.getMainLooper()).postDelayed(this::closeVisitorsTips, 5 * 1000);
            }
        }
    }

    /**
     * Clears the visitor badge only for subscribers; non-subscribers keep the count.
     */
    public void hideBadgeOnVisitorTab() {
        if (mBottomNavigation != null) {
            BadgeDrawable badgeDrawable = mBottomNavigation.getOrCreateBadge(R.id.menu_visitor);
            if(Datastore.getInstance().getHasSubscription()) {
                badgeDrawable.setNumber(0);
                badgeDrawable.setVisible(false);
            }
        }
    }

    /**
     * Hides the tip and records it as read. Both the timeout and any other caller reach the same
     * read flag, so the tip appears at most once.
     */
    private void closeVisitorsTips() {
        if (visitorsTips != null) {
            visitorsTips.clearAnimation();
            visitorsTips.setVisibility(View.INVISIBLE);
            pref.setVisitorsTipsRead();
        }
    }

    private void setBadgeOnMessageTab(final int count) {
        BadgeDrawable badgeDrawable = mBottomNavigation.getOrCreateBadge(R.id.menu_message);
        badgeDrawable.setBackgroundColor(ContextCompat.getColor(this, R.color.app_primary));
        badgeDrawable.setBadgeTextColor(ContextCompat.getColor(this, android.R.color.white));
        badgeDrawable.setNumber(count);
        badgeDrawable.setVisible(count > 0);
    }

    private void updateProfileTabGender(final String gender) {
        if (mBottomNavigation != null) {
            // A missing gender falls back to the male icon; any other non-male value gets the
            // female icon.
            boolean isMale = gender != null ? gender.equalsIgnoreCase("male") : true;
            mBottomNavigation
                .getMenu()
                .findItem(R.id.menu_profile)
                .setIcon(isMale ? R.drawable.check_bottom_nav_male : R.drawable.check_bottom_nav_female);
        }
    }

    /**
     * The profile badge shows only when a user exists, has not finished their profile and the
     * remote flag asks for the incomplete-profile hint.
     */
    public void updateProfileBadgeVisibility() {
        if (mBottomNavigation != null) {
            BadgeDrawable badgeDrawable = mBottomNavigation.getOrCreateBadge(R.id.menu_profile);
            badgeDrawable.setBackgroundColor(ContextCompat.getColor(this, R.color.app_primary));
            User user = mApi.getUser();
            boolean shouldShow = user != null && !user.finishedProgress() && RemoteConfigManager.INSTANCE.showProfileIncompleteNotification();
            badgeDrawable.setVisible(shouldShow);
        }
    }

    /**
     * @param message what will be shown in the snack bar
     * @param yellowTheme light/dark theme switcher
     */
    public void showSnackBar(String message, boolean yellowTheme) {
        if (mBottomNavigation != null) {
            // Anchoring to the bottom navigation makes the snackbar appear above the tab bar
            // instead of behind it.
            Snackbar snackBar = Snackbar.make(mBottomNavigation, message, Snackbar.LENGTH_SHORT);
            TextView textView = snackBar.getView().findViewById(R.id.snackbar_text);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this, yellowTheme ? android.R.color.black : android.R.color.white));
            }
            snackBar.getView().setBackground(ContextCompat.getDrawable(this, yellowTheme ? R.drawable.rect_ecb75e_8dp : R.drawable.round_rect_purple_8dp));
            snackBar.setAnchorView(mBottomNavigation);
            snackBar.show();
        }
    }

    /**
     * Every fragment change goes through here: tab handlers call it directly and other code posts
     * it on the bus. It hides the keyboard first, then replaces the container's content.
     */
    @Subscribe
    public void onChangeFragmentEvent(ChangeFragmentEvent ev) {
        if (mBottomNavigation != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mBottomNavigation.getWindowToken(), 0);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = ev.getFragment();
        // A fragment that is already added is not replaced again, since replacing a fragment that
        // is already attached would fail. The overlay is still hidden below.
        if (!fragment.isAdded()) {
            try {
                transaction.setCustomAnimations(R.anim.act_fade_in, R.anim.act_fade_out, R.anim.act_fade_in, R.anim.act_fade_out);
                transaction.replace(R.id.cnt_fragment, fragment, ev.getTag());
                if (ev.getAddToBackStack()) {
                    transaction.addToBackStack(ev.getTag());
                }
                // commitAllowingStateLoss lets a change that arrives after state is saved (for
                // example from a delayed deep-link handler) go through instead of throwing; the
                // change may then be lost on restore.
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
                Map map = new HashMap<>();
                map.put(RollbarExceptionExtraInfoKey.TYPE, "replace fragment failed");
                RollbarHelper.INSTANCE.logError(e, map);
            }
        }
        // Showing any new screen hides the error overlay that handleError may have shown.
        findViewById(R.id.fl_error).setVisibility(View.GONE);
    }

    /**
     * Pops every back-stack entry at once, using a null name with POP_BACK_STACK_INCLUSIVE, so
     * each tab starts from a flat stack; failures are logged to Rollbar instead of crashing.
     */
    private void clearBackStack() {
        try {
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Exception e) {
            Map map = new HashMap<>();
            map.put(RollbarExceptionExtraInfoKey.TYPE, "clear fragment back stack failed");
            RollbarHelper.INSTANCE.logError(e, map);
        }
    }

    /**
     * Dismisses every DialogFragment currently added, such as a paywall or bottom sheet, so a
     * deep-link screen is not hidden behind an old dialog.
     */
    private void dismissAllDialogFragment() {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment frag : fragmentList) {
            if (frag instanceof DialogFragment) ((DialogFragment) frag).dismiss();
        }
    }

    /**
     * Resets the billing error state and retry counter, builds a client that accepts pending
     * purchases and reports to this activity, then connects. A successful setup leads on to
     * fetchAndInitProductsFromIab.
     */
    private void initIab() {
        IabHelper.INSTANCE.resetIabError();
        retryIabFetchAndInitProductsCount = 0;

        try {
            billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();

            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // The null check covers a client that was cleared before the asynchronous
                    // setup callback arrived; a failed result is only logged, so isIabReady stays
                    // false.
                    if (billingClient != null && IabHelperKt.succeed(billingResult))
                        fetchAndInitProductsFromIab();
                    else
                        IabHelper.INSTANCE.logIabSetupFinishedButResultIsFailed(billingResult);

                }

                @Override
                public void onBillingServiceDisconnected() {}
            });
        }
        catch (Exception ignore) {}
    }

    /**
     * Fetches product details and then finds purchases that were never acknowledged, so a purchase
     * whose earlier processing was interrupted is completed on the next launch.
     */
    private void fetchAndInitProductsFromIab() {
        IabHelper.INSTANCE.fetchAndInitProducts(billingClient, result -> {
            // The result pair holds success in first and the error in second; a failure is
            // recorded on IabHelper and retried with a delay.
            if (!result.getFirst().booleanValue()) {
                IabHelper.INSTANCE.addIabFetchSubsError(result.getSecond());
                handleIabFetchProductsIssue();
            } else {
                IabHelper.INSTANCE.asyncPurchasedProducts(billingClient, purchasedList -> {
                    if (purchasedList != null && !purchasedList.isEmpty()) {
                        final String source = ShowPaywallFrom.SUB_NOT_ACKNOWLEDGE.getValue();

                        for (Purchase purchase : purchasedList) {
                            // Only unacknowledged purchases are processed. Each is routed by SKU
                            // type, and all use the SUB_NOT_ACKNOWLEDGE source for attribution.
                            if (!purchase.isAcknowledged()) {
                                if (IabHelper.INSTANCE.hasVipSku(purchase.getProducts())) {
                                    // When the server already shows the user as VIP, the purchase
                                    // goes straight to activatePurchasedProduct; otherwise it is
                                    // sent to the server first, and the resulting
                                    // VipUpgradeSucceedEvent later activates it.
                                    if (Datastore.getInstance().isRealVip())
                                        IabHelper.INSTANCE.activatePurchasedProduct(billingClient, purchase, (isConsumed) -> Unit.INSTANCE);
                                    else {
                                        JSONObject extraPayload = new JSONObject();
                                        try {
                                            extraPayload.put("source", source);
                                        } catch (Exception ignore) {
                                        }

                                        mApi.upgradeSubscriptionByType(purchase, source, extraPayload);
                                    }
                                } else if (IabHelper.INSTANCE.hasSuperchargeSku(purchase.getProducts())) {
                                    // Same split for supercharge: if it is already active the
                                    // purchase is activated locally, otherwise the server
                                    // activation runs first and SuperchargeActivateEvent completes
                                    // it.
                                    if (Datastore.getInstance().isSuperchargeActive())
                                        IabHelper.INSTANCE.activatePurchasedProduct(billingClient, purchase, (isConsumed) -> Unit.INSTANCE);
                                    else
                                        mApi.activateSupercharge(purchase, source);
                                }
                            }
                        }
                    }

                    return Unit.INSTANCE;
                });
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Retries the fetch 3000 ms later while the counter is 0 to 3. For example, after failures
     * with counter 0, 1, 2 and 3 it has retried four times; the fifth failure, with counter 4,
     * only logs.
     */
    private void handleIabFetchProductsIssue() {
        if (retryIabFetchAndInitProductsCount <= 3) {
            ++retryIabFetchAndInitProductsCount;
            new Handler(Looper.getMainLooper()).postDelayed(this::fetchAndInitProductsFromIab, 3000);
        }
        else
            IabHelper.INSTANCE.logIabFetchProductsFailedSeveralTimes();
    }

    private boolean isIabReady() {
        return billingClient != null && billingClient.isReady();
    }

    /**
     * A SKU can be bought only when the client is ready and IabHelper already holds its product
     * details from the fetch.
     */
    private boolean ableToPurchase(String sku) {
        return isIabReady() && IabHelper.INSTANCE.getProductDetails(sku) != null;
    }

    /**
     * Only a ready client is disconnected; a client that is null or not connected is left as is.
     */
    private void endIabConnection() {
        if (isIabReady()) billingClient.endConnection();
    }

    /**
     * Keeps the event even when the product is unavailable. onPurchasesUpdated reads it later for
     * the SKU, source and analytics properties, so it must be set before the purchase flow starts.
     */
    @Subscribe
    public void onBuyEvent(BuyEvent event) {
        this.buyEvent = event;

        if (ableToPurchase(event.getSku()))
            IabHelper.INSTANCE.launchSubsPurchase(this, billingClient, event.getSku());
        else
            IabErrorAlertKt.showProductUnavailableAlert(this);
    }

    /**
     * Handles the Play result of a purchase started from onBuyEvent. Cancel and error both restart
     * the snap-match countdown and log an analytics event keyed by the stored BuyEvent's SKU type;
     * OK processes the purchase.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchaseList) {
        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.USER_CANCELED: {
                snapMatchSharedViewModel.triggerSendSnapMatchRestartCountdown();
                if (buyEvent != null) {
                    if (IabHelper.INSTANCE.isVipSku(buyEvent.getSku()))
                        PaywallPv.INSTANCE.sendVipPaywallEventAfterDoPurchase(
                            this,
                            PaywallPv.VipPaywallEventName.CANCELED,
                            buyEvent.getPropertiesForAnalytics(),
                            null
                        ) ;
                    else if (IabHelper.INSTANCE.isSuperchargeSku(buyEvent.getSku()))
                        AnalyticsManager.INSTANCE.sendAnalyticsEvent(
                            this,
                            "dailypicks_supercharge_cancelled",
                            buyEvent.getPropertiesForAnalytics()
                        );
                }

                break;
            }
            case BillingClient.BillingResponseCode.OK: {
                // Without a stored BuyEvent or a purchase that has at least one product there is
                // nothing to attribute, so the method returns and the paywall stays open.
                if (
                    buyEvent == null ||
                    purchaseList == null ||
                    purchaseList.isEmpty() ||
                    purchaseList.get(0).getProducts().isEmpty()
                ) {
                    return;
                }

                dismissPaywall();

                // Only the first purchase in the list is handled, and its SKU decides between the
                // VIP and supercharge paths; a SKU of neither type is added to the product map and
                // nothing more.
                Purchase purchase = purchaseList.get(0);
                IabHelper.INSTANCE.addPurchaseToProductMap(purchase);

                String sku = IabHelperKt.getSku(purchase);

                if (IabHelper.INSTANCE.isVipSku(sku)) {
                    mApi.upgradeSubscriptionByType(purchase, buyEvent.getPurchaseFrom(), buyEvent.getPropertiesForAnalytics());
                    // Runs right after the server call starts, without waiting for its reply, so
                    // the VIP tab and benefits screen appear at once.
                    updateTabsAndShowVipBenefitAnim(buyEvent.getPurchaseFrom());
                    PaywallPv.INSTANCE.sendVipPaywallEventAfterDoPurchase(
                        this,
                        PaywallPv.VipPaywallEventName.SUCCEED,
                        buyEvent.getPropertiesForAnalytics(),
                        null
                    );
                }
                else if (IabHelper.INSTANCE.isSuperchargeSku(sku)) {
                    BusProvider.get().post(new SuperchargePurchaseSucceedEvent());
                    mApi.activateSupercharge(purchase, buyEvent.getPurchaseFrom());
                }

                break;
            }
            default: {
                snapMatchSharedViewModel.triggerSendSnapMatchRestartCountdown();
                // Goes through showAlert, so the error dialog is shown only while the activity is
                // resumed.
                showAlert(getString(R.string.label_something_went_wrong));
                if (buyEvent != null) {
                    if (IabHelper.INSTANCE.isVipSku(buyEvent.getSku()))
                        PaywallPv.INSTANCE.sendVipPaywallEventAfterDoPurchase(
                            this,
                            PaywallPv.VipPaywallEventName.FAILED,
                            buyEvent.getPropertiesForAnalytics(),
                            billingResult.getDebugMessage()
                        );
                    else if (IabHelper.INSTANCE.isSuperchargeSku(buyEvent.getSku()))
                        AnalyticsManager.INSTANCE.sendAnalyticsEvent(this, "dailypicks_supercharge_error", null);
                }
                break;
            }
        }
    }

    /**
     * The server has recorded the VIP upgrade, so the Play purchase can now be activated; nothing
     * happens if the billing client is null.
     */
    @Subscribe
    public void onReceiveVipUpgradeSucceedEvent(VipUpgradeSucceedEvent event) {
        if (billingClient != null)
            IabHelper.INSTANCE.activatePurchasedProduct(billingClient, event.getPurchase(), (isConsumed) -> Unit.INSTANCE);
    }

    /**
     * Ignores activations without a validity end. Otherwise it logs success if a BuyEvent is
     * stored, shows a snackbar when the purchase came from the visitor banner, and activates the
     * Play purchase.
     */
    @Subscribe
    public void onSuperchargeActivated(SuperchargeActivateEvent ev) {
        if (ev.validUntil == null || ev.validUntil.isEmpty()) return;

        if(buyEvent != null)
            PaywallPv.INSTANCE.sendPurchaseSuperchargeSucceedEvent(this, buyEvent.getPropertiesForAnalytics());

        if (ev.from.equals(ShowSuperchargeFrom.VISITOR_BANNER.getValue()))
            showSnackBar(getString(R.string.supercharge_activated), true);

        if (billingClient != null)
            IabHelper.INSTANCE.activatePurchasedProduct(billingClient, ev.purchase, (isConsumed) -> Unit.INSTANCE);
    }

    /**
     * Runs after a VIP purchase: it refreshes the daily-picks tab and shows the benefits screen,
     * and depending on the case-insensitive source it also reloads snap-match quota, closes the
     * chat room or moves to the visitor tab.
     */
    public void updateTabsAndShowVipBenefitAnim(String from) {
        updateDpsTabTitle();

        if (
            from.equalsIgnoreCase(ShowPaywallFrom.SNAP_MATCH_NO_QUOTA.getValue()) ||
            from.equalsIgnoreCase(ShowPaywallFrom.SNAP_MATCH_NO_QUOTA_START_SPIN.getValue())
        )
            snapMatchSharedViewModel.snapMatchLogin().observe(this, status -> {
                if (status instanceof IoStatus.Success)
                    snapMatchSharedViewModel.snapMatchQuota();
            });

        VipBenefitsFragment.Companion.show(this, from);
        if (from.equalsIgnoreCase(ShowPaywallFrom.READ_RECEIPT_BANNER.getValue())) {
            ChatRoomFragment chatRoomFragment = (ChatRoomFragment) getSupportFragmentManager().findFragmentByTag("ChatRoomFragment");
            if (chatRoomFragment != null) chatRoomFragment.dismiss();
        }

        if (from.equalsIgnoreCase(ShowPaywallFrom.LIKES_UPSELL_SCREEN.getValue()))
            switchTab(MainScreen.VISITOR);
    }

    /**
     * Draws the current root view into a new ARGB_8888 bitmap; drawToBitmap throws when the view
     * has not been laid out yet.
     */
    public Bitmap getRenderedDrawable() {
        return ViewKt.drawToBitmap(rootView, Bitmap.Config.ARGB_8888);
    }

    /**
     * Attaches every LiveData observer to this activity's lifecycle: the preferences screen
     * trigger, the message and request badges, and notification signals that refresh the message
     * and request lists.
     */
    private void observeLiveData() {
        mainViewModel
            .getUserPreferencesScreenTrigger()
            .observe(this, t -> EditPreferencesSettingsFragment.Companion.show(this));

        snapMatchSharedViewModel
            .getMessageUnreadCount()
            .observe(this, messageUnreadCountObserver);

        snapMatchSharedViewModel
            .getInboundRequestList()
            .observe(this, snapMatchRequestObserver);

        NotificationBuilderKt.getGotNewMessageNotification().observe(this, functionReturnUnit -> {
            // new message coming, refresh the message list
            snapMatchSharedViewModel.requestMessageList();
        });

        NotificationBuilderKt.getGotSnapMatchRequestNotification().observe(this, functionReturnUnit -> {
            // new request coming, refresh the inbound request list
            snapMatchSharedViewModel.requestInboundRequestList();
        });

        // The outbound-expired notification refreshes the message list only when snap match is
        // enabled and the build is not the Sweet flavor.
        if (RemoteConfigManager.INSTANCE.enableSnapMatch() && !FlavorUtil.INSTANCE.isSweet()) {
            NotificationBuilderKt.getGotSnapMatchOutboundExpiredNotification().observe(this, functionReturnUnit -> {
                snapMatchSharedViewModel.requestMessageList();
            });
        }

        // Any non-Loading status, success or error, refreshes both the message list and the
        // inbound request list.
        snapMatchSharedViewModel.snapMatchLogin().observe(this, status -> {
            if (!(status instanceof IoStatus.Loading)) {
                snapMatchSharedViewModel.requestMessageList();
                snapMatchSharedViewModel.requestInboundRequestList();
            }
        });
    }

    /**
     * Routes a notification or link into the app. The target comes from the "deep_link_target"
     * extra, or from the data URI's authority when that extra is missing, and the
     * "deep_link_payload" parcelable must be of the type the target expects; a wrong type does
     * nothing.
     */
    private void handleDeepLink(Intent intent) {
        // 用于后台deep link
        Bundle data = intent.getExtras();

        if (data != null) {
            // Handle GCM messages BI
            String gMessageId = data.getString("google.message_id");
            // Any message carrying a Google message id is reported, whether or not it also has a
            // deep-link target.
            if (gMessageId != null) mApi.sendFcmMessageId(gMessageId);

            String target = data.getString("deep_link_target");

            if (target == null && intent.getData() != null)
                target = intent.getData().getAuthority();

            Parcelable payload = data.getParcelable("deep_link_payload");

            if (target != null) {
                switch (target) {
                    case "dating_message":
                        if (payload instanceof DatingMessagePayload) {
                            switchTab(MainScreen.MESSAGE);
                            AppOpenBenchmark.INSTANCE.setFromChatDeepLink(true);
                            DatingMessagePayload it = (DatingMessagePayload) payload;
                            // The payload timestamp is parsed with a numeric zone offset, such as
                            // +0000, before the chat room opens on the message tab.
                            Date timestamp = DateUtilKt.convertDateStringToDate(it.getTimestamp(), "yyyy-MM-dd'T'HH:mm:ssZ");
                            ChatRoomFragment.Companion.show(this, new ChatRoomModel(it, timestamp));
                        }
                        break;
                    case "match":
                        if (payload instanceof MatchDeepLinkPayload) {
                            MatchEvent matchEvent = new MatchEvent((MatchDeepLinkPayload) payload);
                            // The match screen opens only for a valid match, and it goes through
                            // onMatchEvent, so the 1500 ms delay applies unless the source is the
                            // notification source.
                            if (matchEvent.isValidMatch()) onMatchEvent(matchEvent);
                        }
                        break;
                    case "snap_match_request": {
                        // Each snap-match target falls back to the daily-picks tab when the
                        // feature is disabled remotely.
                        if (!RemoteConfigManager.INSTANCE.enableSnapMatch())
                            switchTab(MainScreen.DAILY_PICKS);
                        else {
                            if (payload instanceof SnapMatchRequest) {
                                // The notification source is set after 500 ms, so it lands after
                                // the TAB source that switchTab's listener sets. Dialogs are
                                // cleared so the accept screen shows on top.
                                new Handler(Looper.getMainLooper()).postDelayed(
                                    () -> snapMatchSharedViewModel.setLandingPvSource(SnapMatchPv.SnapMatchSource.NOTIFICATION_REQUEST),
                                    500
                                );
                                switchTab(MainScreen.SNAP_MATCH);
                                dismissAllDialogFragment();
                                AcceptSnapMatchRequestBuilderFragment.Companion.show(this, (SnapMatchRequest) payload);
                            }
                        }
                        break;
                    }
                    case "snap_match_message":
                    case "snap_match_request_got_accepted": {
                        if (!RemoteConfigManager.INSTANCE.enableSnapMatch())
                            switchTab(MainScreen.DAILY_PICKS);
                        else {
                            if (payload instanceof SnapMatchRoom) {
                                switchTab(MainScreen.MESSAGE);
                                AppOpenBenchmark.INSTANCE.setFromChatDeepLink(true);
                                dismissAllDialogFragment();
                                ChatRoomFragment.Companion.show(this, new ChatRoomModel((SnapMatchRoom) payload));
                            }
                        }
                        break;
                    }
                    case "snap_match_engagement":
                    case "snap_match_quota_refilled":
                        if (!RemoteConfigManager.INSTANCE.enableSnapMatch())
                            switchTab(MainScreen.DAILY_PICKS);
                        else {
                            // Picks the analytics source from the target:
                            // "snap_match_quota_refilled" maps to the quota-refilled source and
                            // "snap_match_engagement" to the engagement source.
                            SnapMatchPv.SnapMatchSource source = target.equalsIgnoreCase(
                                "snap_match_quota_refilled") ?
                                SnapMatchPv.SnapMatchSource.NOTIFICATION_QUOTA_REFILLED :
                                SnapMatchPv.SnapMatchSource.NOTIFICATION_ENGAGEMENT;
                            switchTab(MainScreen.SNAP_MATCH);
                            new Handler(Looper.getMainLooper()).postDelayed(
                                () -> snapMatchSharedViewModel.setLandingPvSource(source),
                                500
                            );
                        }
                        break;
                    case "paywall":
                        // Subscribers are not shown the paywall from a notification.
                        if (!Datastore.getInstance().getHasSubscription())
                            showPaywall(ShowPaywallFrom.NOTIFICATION, null);
                        break;
                    case "photos":
                        EditUserProfileActivity.Companion.navigate(this, EditUserProfilePv.Source.MESSAGE_LINK, EditUserProfileActivity.Section.NONE);
                        break;
                    case "visitors":
                        // Calls the visitor handler directly and then selects the tab; the second
                        // call from the tab listener finds clickedTab already set and, once the
                        // fragment is found, returns early.
                        onClickedVisitorTab();
                        switchTab(MainScreen.VISITOR);
                        break;
                    // Any unknown target falls back to the daily-picks tab.
                    default: switchTab(MainScreen.DAILY_PICKS);
                }
            }
        }
    }

    /**
     * Lets the DPS screen check and record, through setDpsAnimDid, that its animation already ran
     * for this activity instance.
     */
    public boolean didDpsAnim() {
        return didDpsAnim;
    }

    public void setDpsAnimDid() {
        this.didDpsAnim = true;
    }

    /**
     * The app-open upsell needs all of these: no paywall on screen, not shown yet in this
     * activity, no subscription, a male user, the remote flag, and at least one like from
     * visitors.
     */
    public boolean shouldShowAppOpenSell() {
        return paywallIsNotShowing() &&
        !hasAppOpenUpsellShown &&
        !Datastore.getInstance().getHasSubscription() &&
        mApi.isMale() &&
        RemoteConfigManager.INSTANCE.shouldShowAppOpenUpsell() &&
        CachedActionDataManager.INSTANCE.likesFromVisitorCount() > 0;
    }

    /**
     * Marks the upsell shown even when neither remote style flag is on and nothing appears, so it
     * is offered at most once per activity.
     */
    public void showAppOpenUpsell() {
        if (RemoteConfigManager.INSTANCE.useFullScreenAppOpenUpsell())
            AppOpenUpSellFullscreenFragment.Companion.show(this);
        else if (RemoteConfigManager.INSTANCE.useBottomSheetAppOpenUpsell())
            AppOpenUpsellBottomSheetDialog.Companion.show(this);

        hasAppOpenUpsellShown = true;
    }

    /**
     * The app-open paywall is for non-female users without a subscription, at most once per
     * activity, and only when no paywall is already showing.
     */
    public boolean shouldShowAppOpenPaywall() {
        return
        !Datastore.getInstance().getHasSubscription() &&
        !mApi.isFemale() &&
        !hasAppOpenPaywallShown &&
        paywallIsNotShowing();
    }

    public void showAppOpenPaywall(ShowPaywallFrom type) {
        showPaywall(type, null);
        hasAppOpenPaywallShown = true;
    }

    /**
     * Runs after the DPS tutorial. The upsell wins over the paywall, and the DPS filter prompt is
     * posted only when neither is shown; the rating prompt and the permission request run in every
     * case.
     */
    public void paywallLogicForAfterDpsTutorial() {
        if (shouldShowAppOpenSell()) showAppOpenUpsell();
        else if (shouldShowAppOpenPaywall()) showAppOpenPaywall(ShowPaywallFrom.NEW_SESSION);
        else BusProvider.get().post(new NotifyToShowDpsFilterEvent());
        
        RatingHelperKt.showRating(this, RatingTriggerLocation.AFTER_TUT);

        requestPnPermissionWhenAppLaunch();
    }

    /**
     * The native permission dialog is skipped whenever either custom permission screen is enabled
     * remotely, since those flows ask for the permission instead. The asked flag is saved before
     * launching, so it counts even if the dialog is dismissed.
     */
    public void requestPnPermissionWhenAppLaunch() {
        if (
            RemoteConfigManager.INSTANCE.shouldShowCustomPnPermissionScreenBeforeNativePnPermissionDialog() ||
            RemoteConfigManager.INSTANCE.shouldShowCustomPnPermissionScreenAfterFirstLikeSent()
        )
            return;

        if (PnPermissionHelper.INSTANCE.shouldAskPnPermission(this)) {
            pref.setPnPermissionAsked();
            UiUtilKt.launchWithResult(pnPermissionLauncher, PermissionHelperKt.getPnPermission());
        }
    }

    /**
     * Shows the custom permission screen 800 ms after the first like, only when the sent major
     * action count is exactly 1, the remote flag is on and the helper says the permission should
     * still be asked.
     */
    private void requestPnPermissionWhenFirstLikeSent() {
        if (
            RemoteConfigManager.INSTANCE.shouldShowCustomPnPermissionScreenAfterFirstLikeSent() &&
            PnPermissionHelper.INSTANCE.shouldAskPnPermission(this) &&
            pref.getSentMajorActionCount() == 1
        )
            new Handler(Looper.getMainLooper()).postDelayed(() -> PnPermissionRequestFragment.Companion.show(this), 800);
    }
}
