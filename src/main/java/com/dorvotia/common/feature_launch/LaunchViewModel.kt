/*
 * Runs the app's launch sequence for a launch screen. `initial` logs a launch event and sends the
 * user to the age lock screen when the age policy flag is set. Otherwise it starts Firebase token
 * and ID requests and a maintenance check, and none of these is awaited. The caller then suspends
 * on `startLaunchFirstStep`, which runs a location lookup, a remote config fetch and an account
 * status check at the same time, keeps the location in `locationFromLaunchProcess` and returns the
 * account or null. `proceedLaunchFinalStep` comes later: it requests Flagr config with a scenario
 * picked from `fromProfileCreation`, migrates distance settings and sends the device location to
 * the server.
 */
package com.dorvotia.common.feature_launch

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvotia.common.activities.MaintenanceActivity
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.api.repository.BwfNewRepository
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.configs.FirebaseRemoteConfig
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.database.AppDbHelper
import com.dorvotia.common.feature_age_policy.AgeLockActivity
import com.dorvotia.common.feature_fresh_faces.FreshFacesDataSource
import com.dorvotia.common.feature_location_permission.util.RequestLocationFailedReason
import com.dorvotia.common.feature_location_permission.util.requestCurrentLocation
import com.dorvotia.common.feature_picks_preferences.util.migrateDistanceStepFromAccountCreation
import com.dorvotia.common.feature_rating.RatingPromptDataSource
import com.dorvotia.common.managers.AppLoginHelper
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.FlagrConfigRq
import com.dorvotia.common.model.Location
import com.dorvotia.common.preferences.AccountCreationPref
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.preferences.InstantLoginPreferences
import com.dorvotia.common.preferences.RuntimePermissionPref
import com.dorvotia.common.third_party_service.ZendeskHelper
import com.dorvotia.common.utils.AppOpenBenchmark
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.messaging.messaging
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class LaunchViewModel @Inject constructor(
    val pref: AppPref,
    val runtimePermissionPref: RuntimePermissionPref,
    private val instantLoginPref: InstantLoginPreferences,
    val accountCreationPref: AccountCreationPref,
    private val webappRepo: WebAppRepository,
    private val bwfNewRepo: BwfNewRepository,
    private val dbHelper: AppDbHelper,
    val appLoginHelper: AppLoginHelper,
    private val freshFacesDataSource: FreshFacesDataSource,
    private val ratingPromptDataSource: RatingPromptDataSource,
    private val zendeskHelper: ZendeskHelper,
) : ViewModel() {

    /**
     * Set by the caller; read only in proceedLaunchFinalStep, where true selects AFTER_ONBOARDING
     * and false selects LOGIN.
     */
    var fromProfileCreation: Boolean = false
    var fromExistingAccountLogin: Boolean = false
    /**
     * Filled by startLaunchFirstStep with the location half of the lookup result, so it is null
     * when no location came back; the failure reason is dropped.
     */
    var locationFromLaunchProcess: Location? = null

    fun initial(activity: Activity, savedInstanceState: Bundle?) {
        // A null bundle means a fresh start rather than a recreation such as a rotation, so
        // app_launch is sent once per real launch.
        if (savedInstanceState == null) {
            AnalyticsManager.sendAnalyticsEvent("app_launch")
        }

        // Returning here also skips the Firebase requests, the maintenance check and the benchmark
        // reset.
        if (pref.hadViolateAgePolicy()) {
            navigateToAgePolicy(activity = activity)
            return
        }

        // Each of these only registers a success listener, so the values reach pref at some later
        // time with no ordering against the launch steps.
        requestFcmToken()
        requestGaAppInstanceId()
        requestGaSessionId()
        checkMaintenance(activity = activity)

        // The maintenance check has only been launched at this point, not finished, so the
        // benchmark restarts without waiting for it.
        AppOpenBenchmark.reset()
        AppOpenBenchmark.fromAppOpen = true
    }

    private fun navigateToAgePolicy(activity: Activity) {
        AgeLockActivity.navigate(activity = activity)
    }

    /**
     * Try request maintenance, if maintenance information is available,
     * navigate to Maintenance screen immediately, then finish current screen.
     *
     * If cannot receive maintenance data, keep using app as normal.
     */
    private fun checkMaintenance(activity: Activity) {
        viewModelScope.launch {
            // A null response or a maintenance flag that is false or null fails the `== true`
            // test, so the app carries on; the coroutine is cancelled if the ViewModel is cleared
            // first.
            bwfNewRepo.requestMaintenance()
                ?.takeIf { it.maintenance == true }
                ?.let { maintenanceRs ->
                    MaintenanceActivity.navigate(activity, maintenanceRs)
                    // Finishing removes the launch screen, so pressing back from maintenance does
                    // not return to it.
                    activity.finish()
                }
        }
    }

    /**
     * Start first step of launch process:
     * - Request location permission & location from Google Service.
     * - Validate login info & request account data if account existed.
     * - Request/Fetch required configs data from Firebase Remote Configs.
     *
     * This function might take some time to get all data back, so the requests
     * run concurrently with async and are awaited afterwards.
     */
    suspend fun startLaunchFirstStep(activity: AppCompatActivity): Account? = coroutineScope {
        // All three asyncs start before any await, so the wait is about as long as the slowest
        // one, with location capped at 3000 ms; inside coroutineScope, one failure cancels the
        // others and is rethrown.
        val locationRsDeferred: Deferred<Pair<Location?, RequestLocationFailedReason?>> =
            async {
                activity.requestCurrentLocation(
                    fromLaunch = true,
                    timeOut =
                    3000L
                )
            }
        val fetchFirebaseConfigRsDeferred: Deferred<Boolean> = async { FirebaseRemoteConfig.fetchConfig() }
        val accountStatusRsDeferred: Deferred<Account?> = async { performAccountStatusCheck() }

        val locationRs = locationRsDeferred.await()
        // The Boolean result is ignored; awaiting only makes sure the fetch has finished before
        // the account is returned.
        fetchFirebaseConfigRsDeferred.await()
        val accountStatusRs: Account? = accountStatusRsDeferred.await()

        // A result of (null, someReason) leaves locationFromLaunchProcess null even when an
        // account is returned.
        locationFromLaunchProcess = locationRs.first

        return@coroutineScope accountStatusRs
    }

    suspend fun performAccountStatusCheck(): Account? {
        val loginResult = appLoginHelper.validateSavedLoginInfo()

        // Only ACCOUNT_EXIST loads an account; any other result clears the benchmark flags and
        // returns null.
        when (loginResult) {
            AppLoginHelper.LoginResult.ACCOUNT_EXIST -> return fetchAccountDataForExistingAccount()
            else                      -> {
                AppOpenBenchmark.resetFlags()
            }
        }

        return null
    }

    /**
     * From local device account info & token exchange:
     * Fetch account data from local DB first, then fall back to the API when none is stored.
     */
    suspend fun fetchAccountDataForExistingAccount(): Account? {
        var accountInfo: Account? = null

        // A stored account is returned at once while a refresh runs detached; with no stored
        // account the caller waits on the API call instead.
        accountInfo = fetchAccountFromDb()
        when {
            accountInfo != null -> syncAccountInBackground()
            else                -> accountInfo = fetchAccountFromApi()
        }

        if (accountInfo != null) {
            // Runs for an account from either source, and never when both gave null.
            performBackgroundTasksAfterAccountFetched()
        }

        return accountInfo
    }

    /**
     * Nothing here is awaited, so the account is returned while these requests are still running.
     */
    private fun performBackgroundTasksAfterAccountFetched() {
        // Request register Firebase CM Token to BE
        bwfNewRepo.registerFcmToken(unregistered = false)

        // Request register Zendesk Token ID to Zendesk
        CoroutineScope(Dispatchers.IO).launch {
            zendeskHelper.registerSupportTicketPn()
        }

        webappRepo.getMissionList()
        webappRepo.getHistoryFlirt()
        ratingPromptDataSource.requestRatingPrompt()
    }

    private suspend fun fetchAccountFromDb(): Account? {
        AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.READ_ACCOUNT_FROM_DB_START)
        val accountInfo = dbHelper.accountDao.getAccountInfo()

        if (accountInfo != null) {
            // The conversion runs before caching, so AccountManager and the virtual goods check
            // both see the converted account.
            accountInfo.doConversion()

            // Update cached account
            AccountManager.cacheAccount(accountInfo)
            VirtualGoodsHelper.validateVirtualGoodFromCachedAccountData(accountInfo)
        }
        AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.READ_ACCOUNT_FROM_DB_END)

        return accountInfo
    }

    private fun syncAccountInBackground() {
        // Detached like the Zendesk call; its result is discarded, unlike in fetchAccountFromApi,
        // where the caller waits for it.
        CoroutineScope(Dispatchers.IO).launch {
            webappRepo.syncAccountAndPurchaseHistory()
        }
    }

    private suspend fun fetchAccountFromApi(): Account? {
        AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.FETCH_ACCOUNT_FROM_API_START)
        val result = webappRepo.syncAccountAndPurchaseHistory()
        AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.FETCH_ACCOUNT_FROM_API_END)

        // With no stored account and no API result, the saved login is logged out, though not
        // deleted, and null goes back to the caller.
        if (result == null) {
            appLoginHelper.logout(isDeletingAccount = false)
        }

        return result
    }

    fun ableToInstantLogin(): Boolean {
        val ableToInstantLogin = appLoginHelper.canUseInstantLogin()
        if (!ableToInstantLogin) {
            // Instant login data is cleared whenever it can't be used, so stale entries are not
            // carried to a later check.
            instantLoginPref.clear()
        }
        return ableToInstantLogin
    }

    /*
    Fetch FCM device token
     */
    private fun requestFcmToken() {
        // Failures have no listener, so pref keeps whatever token it held before.
        Firebase.messaging.token.addOnSuccessListener { token -> pref.setFcmToken(token) }
    }

    /*
    Fetch GA app instance id
     */
    private fun requestGaAppInstanceId() {
        Firebase.analytics.appInstanceId.addOnSuccessListener {
            // A null ID is skipped, so an earlier stored value is not overwritten.
            if (it != null) {
                pref.setGaAppInstanceId(it)
            }
        }
    }

    /*
    Fetch GA session id
     */
    private fun requestGaSessionId() {
        Firebase.analytics.sessionId.addOnSuccessListener {
            if (it != null) {
                pref.setGaSessionId(it)
            }
        }
    }

    suspend fun proceedLaunchFinalStep(lat: Double, lng: Double, locationName: String?) {
        // Fetch FLAGR config
        val scenario = when (fromProfileCreation) {
            true  -> FlagrConfigRq.Scenario.AFTER_ONBOARDING
            false -> FlagrConfigRq.Scenario.LOGIN
        }

        webappRepo.requestFlagrConfigAfterAccountCreated(lat, lng, scenario)

        // Runs only when account creation stored a distance model, and reads FlagrConfig's step
        // list after the Flagr request above has returned; auto expand is turned on only in that
        // case.
        accountCreationPref.selectedDistanceModel?.let {
            pref.migrateDistanceStepFromAccountCreation(
                listFromConfig = FlagrConfig.picksPreferencesDistanceStepList,
                cacheFromAccountCreation = it
            )
            pref.enableAutoExpandDistance()
        }

        // The caches and the distance are reset so the next fetch starts fresh for this session.
        freshFacesDataSource.clearCaches(clearDistance = true)

        // update current location to server
        AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.UPDATE_ACCOUNT_SETTINGS_START)
        // The start and end timestamps around this call time only the server update.
        webappRepo.updateAccountDeviceLocationAndInfo(lat = lat, lng = lng, locationName = locationName)
        AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.UPDATE_ACCOUNT_SETTINGS_END)
    }
}
