/*
 * Coordinates the main screen's background work across the activity lifecycle: the activity calls
 * proceedProcessesOnCreated, then OnResumed and OnPaused in pairs, and finally OnDestroyed. Create
 * builds the screenshot-blocking helper and starts one-off loads (paywall settings, hot picks,
 * visitors, inbox, ice-breaker menu, survey, discount reminders). Resume and pause start and stop
 * the repeating work: screenshot blocking, location updates, maintenance polling, the discount
 * countdown and the survey timer. The other methods pass through to the injected repositories and
 * managers, so the activity reaches them through this one view model.
 */
package com.dorvotia.common.activities

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.dorvotia.common.R
import com.dorvotia.common.analytics.sendUserOnDayUserProperty
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.repository.BwfNewRepository
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.LocationUpdatedEvent
import com.dorvotia.common.events.ProfileReportedBroadcastEvent
import com.dorvotia.common.feature_core_exp_survey.CoreExpSurveyHelper
import com.dorvotia.common.feature_flirt_request.FlirtRequestEntry
import com.dorvotia.common.feature_hot_picks.HotPicksDataManager
import com.dorvotia.common.feature_inbox.data_manager.MatchesDataManager
import com.dorvotia.common.feature_location_permission.util.WarmLaunchLocationUpdateHelper
import com.dorvotia.common.feature_message_thread.data_manager.IceBreakerGameMenuManager
import com.dorvotia.common.feature_paywall.discount_countdown.DiscountPaywallCountdownHelper
import com.dorvotia.common.feature_paywall.discount_countdown.DiscountPaywallCountdownStatus
import com.dorvotia.common.feature_paywall.model.PaywallModel
import com.dorvotia.common.feature_paywall.model.offering.DiscountOffering
import com.dorvotia.common.feature_paywall.model.scheduleDiscountOfferLocalPn
import com.dorvotia.common.feature_paywall.model.toDiscountPaywall
import com.dorvotia.common.feature_paywall.model.ui.banner.getDiscountBannerText
import com.dorvotia.common.feature_rating.RatingPromptDataSource
import com.dorvotia.common.feature_screenshot_blocking.ScreenshotBlockingHelper
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.iab.data_source.AvailableSubscriptionProducts
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.managers.DpsManager
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.Location
import com.dorvotia.common.model.PurchaseApiRs
import com.dorvotia.common.model.PurchaseFlirtsApiRsData
import com.dorvotia.common.model.enums.MainScreenId
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.preferences.AccountCreationPref
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.screens.isHotPicksRelated
import com.dorvotia.common.third_party_service.ZendeskHelper
import com.dorvotia.common.utils.MainScreenLaunchHelper
import com.dorvotia.common.utils.calculateDistance
import com.dorvotia.common.utils.performActionWithDelay
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Most collaborators are public vals, so screens holding this view model can call the managers
 * directly as well as through the wrapper methods below.
 */
class MainViewModel @Inject constructor(
    private val webappRepo: WebAppRepository,
    private val bwfNewRepo: BwfNewRepository,
    val pref: AppPref,
    val picksManager: DpsManager,
    val hotPicksManager: HotPicksDataManager,
    val visitorsDataManager: VisitorsDataManager,
    val matchesDataManager: MatchesDataManager,
    val iceBreakerGameMenuManager: IceBreakerGameMenuManager,
    val accountCreationPref: AccountCreationPref,
    val ratingPromptDataSource: RatingPromptDataSource,
    val discountPaywallCountdownHelper: DiscountPaywallCountdownHelper,
    private val zendeskHelper: ZendeskHelper,
    /**
     * Exp survey related helper
     */
    val coreExpSurveyHelper: CoreExpSurveyHelper,
) : ViewModel() {

    /**
     * Holds the current maintenance polling coroutine; each resume replaces it with a new job, and
     * pause cancels it.
     */
    private var maintenanceJob: Job? = null
    /**
     * Null until the first resume, and reset to null on destroy so that the next activity builds a
     * fresh helper.
     */
    private var warmLaunchLocationUpdateHelper: WarmLaunchLocationUpdateHelper? = null
    /**
     * Created on create and only reached through the null-safe calls below; destroy tears it down
     * but does not null it.
     */
    private var screenshotBlockingHelper: ScreenshotBlockingHelper? = null

    fun proceedProcessesOnCreated(activity: AppCompatActivity) {
        initScreenshotBlocking(activity)
        sendAccountIdToFirebaseCrashlytics()

        requestPaywallSettings()

        requestHotPicks()
        preloadVisitors()
        // If the flirt-request modal was already shown during a cold launch, this refresh counts
        // as IN_APP; otherwise it counts as part of the launch process.
        refreshInbox(if (matchesDataManager.hasNewFlirtRequestModalShownFromColdLaunch)
            FlirtRequestEntry.IN_APP else FlirtRequestEntry.LAUNCH_PROCESS)
        refreshIceBreakerGameMenu()

        coreExpSurveyHelper.initial()

        checkDiscountOfferLocalPn()
    }

    fun proceedProcessesOnResumed(activity: AppCompatActivity) {
        // Pairs with unregisterScreenshotBlocking in onPaused, so blocking is active only while
        // the activity is in the foreground.
        registerScreenshotBlocking()

        sendUserOnDayUserProperty()

        startLocationUpdate(activity)

        // A new polling job starts on every resume; the job started on the previous resume was
        // cancelled on pause.
        checkMaintenance(activity)

        resumeDiscountPaywallCountdown()

        coreExpSurveyHelper.startCountdownTimer(activity)
    }

    fun proceedProcessesOnPaused() {
        unregisterScreenshotBlocking()
        pauseLocationUpdate()
        stopMaintenanceCheck()
        pauseDiscountPaywallCountdown()
        coreExpSurveyHelper.stopCountdownTimer()
    }

    fun proceedProcessesOnDestroyed() {
        destroyScreenshotBlocking()
        // Drops the helper that holds the destroyed activity; startLocationUpdate then rebuilds
        // one for the next activity.
        warmLaunchLocationUpdateHelper = null
    }

    private fun addProfileToBlackList(internalId: String) {
        pref.addToBlackList(internalId)
    }

    fun setVisitorsTipsRead() {
        pref.setVisitorsTipsRead()
    }

    fun didVisitorsTipsRead(): Boolean {
        return pref.didVisitorsTipsRead()
    }

    private fun sendAccountIdToFirebaseCrashlytics() {
        // Only tags crash reports when an account id is known; otherwise Crashlytics keeps
        // whatever user id it had.
        AccountManager.getFbId()?.let {
            FirebaseCrashlytics.getInstance().setUserId(it)
        }
    }

    /**
     * Polls until the server reports maintenance. All rounds run in one job stored in
     * maintenanceJob, so stopMaintenanceCheck always cancels the polling. It runs outside
     * viewModelScope, so only that cancel stops it.
     */
    private fun checkMaintenance(activity: AppCompatActivity) {
        maintenanceJob = CoroutineScope(Dispatchers.IO).launch {
            do {
                // A null response, such as a failed request, counts the same as "no maintenance":
                // the loop waits and asks again.
                val rs = bwfNewRepo.requestMaintenance()
                if (rs?.maintenance == true) {
                    // The coroutine runs on an IO thread, so the screen switch is posted to the UI
                    // thread before the activity is finished.
                    activity.performActionWithDelay {
                        activity.runOnUiThread {
                            MaintenanceActivity.navigate(activity, rs)
                            activity.finish()
                        }
                    }
                } else {
                    // The wait between rounds comes from remote config and is read again on each
                    // round.
                    delay(FlagrConfig.maintenanceCheckFrequency)
                }
            } while (rs?.maintenance != true)
        }
    }

    private fun stopMaintenanceCheck() {
        maintenanceJob?.cancel()
    }

    private fun requestPaywallSettings() {
        webappRepo.requestPaywallSettings()
    }

    private fun requestReportProfile(
        internalId: String,
        reason: String,
        reportFrom: Screen
    ): LiveData<IoStatus<Unit>> {
        // The screen enum's name is sent as the report source, so renaming a Screen constant
        // changes what the server receives.
        return webappRepo.reportUser(internalId, reason, reportFrom.name)
    }

    suspend fun purchaseASubscription(
        purchase: Purchase,
        eventProperties: JSONObject
    ): PurchaseApiRs? {
        return webappRepo.requestPurchaseASubscription(purchase, eventProperties)
    }

    suspend fun requestPurchaseFlirts(
        purchase: Purchase,
        paywallId: String,
        eventProperties: JSONObject
    ): PurchaseFlirtsApiRsData? {
        return webappRepo.requestPurchaseFlirts(purchase, paywallId, eventProperties)
    }

    fun requestSendFcmMessageId(bundle: Bundle) {
        // Reads the message id that Firebase Cloud Messaging puts in the data bundle; bundles
        // without it send nothing.
        bundle.getString("google.message_id")?.let {
            webappRepo.sendPnMessageId(it)
        }
    }

    private suspend fun updateUserDeviceLocation(location: Location): Account? {
        return webappRepo.updateAccountDeviceLocation(location)
    }

    /**
     * Blocks and removes the profile locally before the report request is sent, so it disappears
     * from matches and hot picks even if the request fails; the caller observes the returned
     * LiveData for the result.
     */
    fun logicOfReportProfile(event: ProfileReportedBroadcastEvent): LiveData<IoStatus<Unit>> {
        val profileId = event.profile.profileId
        addProfileToBlackList(profileId)
        matchesDataManager.refreshMatchListAfterProfileReported()
        hotPicksManager.syncProfileBeenReported(event.profile)
        return requestReportProfile(profileId, event.reason, event.screen)
    }

    fun asyncAccountRemainingFlirtsIfNeeded() {
        // The remaining-flirts sync only runs for VIP accounts; non-VIP accounts skip it.
        if (VirtualGoodsHelper.isVip()) {
            asyncAccountRemainingFlirts()
        }
    }

    fun asyncAccountRemainingFlirts() {
        webappRepo.requestAsyncAccountRemainingFlirts()
    }

    fun shouldPromptFlirtRequestsModal(
        activity: AppCompatActivity,
        launchScene: MainScreenLaunchHelper.Scene?
    ): Boolean {
        // All conditions must hold, with a null scene rejected first. This relies on the order in
        // which Scene constants are declared: only scenes declared at or after FLIRT_REQUEST pass.
        return FlagrConfig.enableFlirtModal()
                && !activity.isFlirtRequestsModalShowing()
                && matchesDataManager.hasNewFlirtRequests() && launchScene != null
                && launchScene >= MainScreenLaunchHelper.Scene.FLIRT_REQUEST
    }

    fun resetHotPicks() {
        // Clears the batch state first, so the next request starts again from the first batch.
        hotPicksManager.resetHotPicksBatchInfo()
        requestHotPicks()
    }

    fun requestHotPicks() {
        // Requests run in viewModelScope, so they are cancelled when the view model is cleared.
        hotPicksManager.requestHotPicksProfiles(viewModelScope)
    }

    private fun preloadVisitors() {
        visitorsDataManager.preloadVisitors()
        // Passes true along with the visitor preload, so both lists are fetched on create.
        visitorsDataManager.loadLikedHistory(true)
    }

    fun refreshInbox(entry: FlirtRequestEntry) {
        matchesDataManager.restart(entry)
    }

    fun refreshIceBreakerGameMenu() {
        viewModelScope.launch {
            iceBreakerGameMenuManager.requestGameMenu()
        }
    }

    private fun startLocationUpdate(activity: AppCompatActivity) {
        // The helper is built once per activity and keeps that activity until it is destroyed.
        // Later resumes only restart it.
        if (warmLaunchLocationUpdateHelper == null) {
            warmLaunchLocationUpdateHelper = WarmLaunchLocationUpdateHelper(activity) { location ->
                if (location.locationName != AccountManager.getLocationName()) {
                    viewModelScope.launch {
                        // If the distance cannot be computed, it defaults to 1000 km.
                        val distance = location.calculateDistance(
                            AccountManager.getDeviceAndroidLocation()
                        ) ?: 1000f
                        //an unknown distance counts as far away
                        LogUtil.d("LocationLogTag", "distance between: $distance km")
                        // The picks refresh and the event depend on the server accepting the
                        // update (a non-null Account). Example: with a 5 km threshold, a 3 km move
                        // saves the location without refreshing picks, while a 12 km move
                        // refreshes both.
                        updateUserDeviceLocation(location)?.let {
                            if (distance >= FlagrConfig.getLocationUpdateThresholdKm()) {
                                picksManager.setForceUpdateDps()
                                BusProvider.get().post(LocationUpdatedEvent())
                            }
                        }
                    }
                }
            }
        }
        warmLaunchLocationUpdateHelper?.start()
    }

    private fun pauseLocationUpdate() {
        warmLaunchLocationUpdateHelper?.pause()
    }

    fun checkDiscountOfferLocalPn() {
        // VIP accounts get neither the discount reminders nor the countdown.
        if (VirtualGoodsHelper.isVip()) {
            return
        }
        // Schedules local push reminders for the configured offers, using the preferences store
        // passed in here.
        FlagrConfig.discountOfferList.scheduleDiscountOfferLocalPn(pref)
        //also trigger the countdown at startup
        startDiscountOfferCountdown()
    }

    fun startDiscountOfferCountdown() {
        if (VirtualGoodsHelper.isVip()) {
            return
        }
        // With no currently valid offer there is nothing to count down, so no countdown starts.
        val discountOffer = FlagrConfig.validDiscountOffer ?: return
        startADiscountCountdown(discountOffer.toDiscountPaywall())
    }

    fun startADiscountCountdown(paywallModel: PaywallModel) {
        discountPaywallCountdownHelper.startADiscountCountdown(paywallModel)
    }

    /**
     * A null offer id is passed straight to the helper, which decides what to return for it.
     */
    fun getDiscountCountdownTimerLiveData(discountOfferId: String?): LiveData<DiscountPaywallCountdownStatus>? {
        return discountPaywallCountdownHelper.getDiscountCountdownTimerLiveData(discountOfferId)
    }

    private fun getValidDiscountPaywall(): DiscountOffering? {
        return FlagrConfig.validDiscountOffer
    }

    /**
     * Returns countdown data only when a banner will be shown for this screen, so the timer and
     * the banner text both depend on the same VIP check and offer validity.
     */
    fun getDiscountCountdownLiveDataForBanner(screen: Screen) =
        if (getDiscountBannerText(screen) != null) {
            getDiscountCountdownTimerLiveData(getValidDiscountPaywall()?.offerId)
        } else null

    fun getDiscountBannerText(screen: Screen): Pair<String, String>? {
        if (VirtualGoodsHelper.isVip()) {
            return null
        }
        // The text is a pair of strings for the given screen; it is null for VIP accounts, when no
        // offer is valid, or when the offer has no banner for the screen.
        return getValidDiscountPaywall()?.getDiscountBannerText(pref, screen)
    }

    private fun pauseDiscountPaywallCountdown() {
        discountPaywallCountdownHelper.pause()
    }

    private fun resumeDiscountPaywallCountdown() {
        discountPaywallCountdownHelper.resume()
    }

    fun getSuperchargePriceDisplay(context: Context): String {
        // Inserts the store's localized weekly price of the configured supercharge SKU into the
        // introduction template.
        return String.format(
            context.getString(R.string.supercharge__introduction__week),
            AvailableSubscriptionProducts.getLocalizedSubscriptionPriceDisplay(FlagrConfig.superchargeSku)
        )
    }

    fun reskin(screenId: Int): Boolean {
        // The hot picks tab always uses the reskin, whatever the remote flag says.
        if (screenId == MainScreenId.HOT_PICKS.ordinal) {
            return true
        }
        // Maps tab indexes to screens by enum ordinal, so reordering MainScreenId changes this
        // mapping. Unknown indexes pass null to the flag check.
        return reskin(
            when (screenId) {
                MainScreenId.DAILY_PICKS.ordinal -> Screen.DPS
                MainScreenId.FRESH_FACES.ordinal -> Screen.FRESH_FACES
                MainScreenId.VISITOR.ordinal -> Screen.VISITORS
                MainScreenId.INBOX.ordinal -> Screen.INBOX
                MainScreenId.PROFILE.ordinal -> Screen.ACCOUNT_PROFILE
                else -> null
            }
        )
    }

    fun reskin(screen: Screen?): Boolean = FlagrConfig.shouldReskin(screen)

    fun launchATicket(activity: Activity, ticketId: String?) {
        // Launched in viewModelScope, so opening the ticket is abandoned if the view model is
        // cleared first.
        viewModelScope.launch {
            zendeskHelper.launchTheTicket(activity, ticketId)
        }
    }

    /**
     * An example to call this func to launch the issue list.
     * ```
     * viewModel.getZendeskIssueListIntent(this, ZendeskTag.DEFAULT).let {
     *     startActivity(it)
     * }
     * ```
     */
    suspend fun getZendeskIssueListIntent(
        context: Context,
        tag: ZendeskHelper.ZendeskTag = ZendeskHelper.ZendeskTag.DEFAULT
    ) = zendeskHelper.createIssueListIntent(context, tag)

    fun registerZendeskSupportTicketPn() {
        zendeskHelper.registerSupportTicketPn()
    }

    private fun initScreenshotBlocking(activity: AppCompatActivity) {
        // Keeps a reference to the activity until the helper is destroyed in onDestroyed.
        screenshotBlockingHelper = ScreenshotBlockingHelper(activity)
    }

    private fun registerScreenshotBlocking() {
        screenshotBlockingHelper?.register()
    }

    private fun unregisterScreenshotBlocking() {
        screenshotBlockingHelper?.unregister()
    }

    private fun destroyScreenshotBlocking() {
        screenshotBlockingHelper?.destroy()
    }

    /**
     * Syncs the local picks data after a like or flirt was sent.
     * @see Screen - for the screen where profiles are sent.
     */
    fun checkProfilesAfterLikeOrFlirtSent(sentFrom: Screen, profile: Profile) {
        // Profiles sent from screens that are not related to hot picks only update the hot picks
        // cache, and the daily picks check below is skipped.
        if (!(sentFrom.isHotPicksRelated())) {
            hotPicksManager.syncProfileActionStatusChanged(profile)
            return
        }
        // For screens related to hot picks, daily picks may need a forced refresh, except when the
        // like was sent from the daily picks screen itself.
        if (sentFrom != Screen.DPS) {
            picksManager.checkIfForceRefreshNeededAfterLikeSent(profile)
        }
    }
}
