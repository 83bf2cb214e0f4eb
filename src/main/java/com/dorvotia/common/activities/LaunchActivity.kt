/*
 * Runs the app's launch sequence and hands the user on to the next screen. onCreate starts
 * analytics, install-referrer and dynamic-link tracking. It then waits for remote config before
 * checking maintenance. If the app is not under maintenance, startFlow checks the app version,
 * then login, then loads user settings on a background thread. The settings step computes VIP
 * status, sends user properties and moves to the push-permission or location screen, passing
 * mForwardBundle along and finishing. API error events received between onResume and onPause log
 * the user out and restart the flow through the login screen.
 */
package com.dorvotia.common.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.dorvotia.common.R
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.api.Datastore
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.repository.BwfApiNewService
import com.dorvotia.common.api.repository.BwfApiNewService_
import com.dorvotia.common.api.repository.WebAppRepositoryK_
import com.dorvotia.common.api.repository.WebAppRepository_
import com.dorvotia.common.app.ApplicationMain
import com.dorvotia.common.configs.AppConfigManager
import com.dorvotia.common.configs.RemoteConfigManager
import com.dorvotia.common.databinding.ActivityLaunchBinding
import com.dorvotia.common.deep_link.parsePnFromBackground
import com.dorvotia.common.dialogs.showAppStyleDialog
import com.dorvotia.common.events.ApiErrorEvent
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.feature_dps.adapter.filter.DpsFilterImageHelper
import com.dorvotia.common.feature_location_request.RequestLocationActivity
import com.dorvotia.common.feature_pn_permission_request.PnPermissionHelper
import com.dorvotia.common.feature_pn_permission_request.PnPermissionRequestActivity
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.managers.CheckAppVersion
import com.dorvotia.common.managers.LoginManager_
import com.dorvotia.common.model.MaintenanceRs
import com.dorvotia.common.preferences.PreferencesUtil
import com.dorvotia.common.third_party_service.RollbarExceptionExtraInfoKey
import com.dorvotia.common.third_party_service.RollbarHelper
import com.dorvotia.common.utils.AppOpenBenchmark
import com.dorvotia.common.utils.ConnectionHelper
import com.dorvotia.common.utils.getFontScale
import com.dorvotia.common.utils.getScreenHeight
import com.dorvotia.common.utils.getScreenWidth
import com.dorvotia.common.utils.handleInstallReferrerResponse
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.performActionWithDelay
import com.dorvotia.common.utils.showOrHide
import com.dorvotia.common.views.LoadingView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.squareup.otto.Subscribe
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class LaunchActivity : AppCompatActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivityLaunchBinding.inflate(layoutInflater) }
    /**
     * Built only once by startInstallReferrerConnection; later calls reuse the same client.
     */
    private var installReferrerClient: InstallReferrerClient? = null

    private val webAppService by lazy { WebAppRepository_.getInstance_(this) }
    private val webAppServiceK by lazy { WebAppRepositoryK_.getInstance_(this) }
    private val loginManager by lazy { LoginManager_.getInstance_(this) }

    /**
     * Taken from the launching intent in onCreate and may be null. getUserSettings creates it if
     * needed, adds the profile-creation flag and passes it to the next screen.
     */
    private var mForwardBundle: Bundle? = null

    /**
     * Assigned in onCreate before checkMaintenance can run, because checkMaintenance only runs
     * from the remote-config callback registered after this assignment.
     */
    private lateinit var newService: BwfApiNewService
    private val pref by lazy { PreferencesUtil(this) }

    /**
     * Set from the login screen's result and copied into mForwardBundle once settings load.
     */
    private var fromProfileCreation = false

    companion object {

        /**
         * Starts the launch screen with no extras, so parsePnFromBackground sees only this plain
         * intent.
         */
        fun navigate(
            context: Context,
        ) {
            val launchIntent = Intent(context, LaunchActivity::class.java)
            context.startActivity(launchIntent)
        }
    }

    //----- Init & Destroy --------------------------------------------------------------
    @SuppressLint("CustomSplashScreen")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Reset before any timestamps are recorded, so the maintenance and settings times measure
        // this launch only.
        AppOpenBenchmark.reset()
        AppOpenBenchmark.setFromAppOpen(true)

        RemoteConfigManager.setContext(applicationContext)

        newService = BwfApiNewService_.getInstance_(this)
        (application as ApplicationMain).underSafeMode = false

        // A saved state exists only when the activity is recreated, so app_launch is sent once per
        // real launch and not after a configuration change.
        if (savedInstanceState == null) {
            AnalyticsManager.sendAnalyticsEvent(this, "app_launch", null)
        }

        startInstallReferrerConnection()

        sendUserPseudoId()

        observeConnection()

        initFirebaseDynamicLink()

        mForwardBundle = intent.parsePnFromBackground(this)

        DpsFilterImageHelper.downloadDpsFilterImageList()

        // The whole navigation flow waits for this callback, so no later step reads remote config
        // before initialization ends.
        RemoteConfigManager.initialize(this) {
            checkMaintenance()
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed, so an ApiErrorEvent posted while the screen is paused
        // does not reach onApiErrorEvent.
        BusProvider.get().register(this)
    }

    override fun onPause() {
        super.onPause()
        BusProvider.get().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches connectionObserver from the shared connection status LiveData.
        removeConnectionObserver()
    }

    //----- Views ------------------------------------------------------------------------
    private fun changeLoadingVisibility(isVisible: Boolean) =
        binding.loading.showOrHide(isVisible) as LoadingView

    /**
     * The no-connection message is the opposite of the loading view; connectionObserver drives
     * both together.
     */
    private fun changeErrorMessageVisibility(isVisible: Boolean) {
        binding.noConnectionFlow.apply {
            visibility = if (isVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    //----- API & callback ---------------------------------------------------------------
    private fun checkMaintenance() {
        AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.MAINTENANCE_API_START)
        // Each call makes a new request and observes its LiveData for this activity's lifecycle.
        val response = newService.getMaintenance()
        response.observe(this) {
            when (it) {
                is IoStatus.Loading -> {}
                // retry until the maintenance state is known
                is IoStatus.Fail -> checkMaintenance()
                is IoStatus.Success -> {
                    AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.MAINTENANCE_API_END)
                    val rs = (it as IoStatus.Success).data
                    // A null or false maintenance flag both count as "not in maintenance" and
                    // continue to startFlow.
                    if (rs.maintenance == true) {
                        navigateToMaintenance(rs)
                    } else {
                        startFlow()
                    }
                }
            }
        }
    }

    private fun getUserSettings() {
        AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.SETTINGS_API_START)
        // The settings request runs off the main thread; every preference, UI and navigation step
        // after it is posted back with runOnUiThread.
        Thread {
            val settings = webAppService.settings
            runOnUiThread {
                if (settings == null) {
                    AnalyticsManager.sendAnalyticsEvent(this, "get_settings_from_backend_is_null")
                    // logout leads to the login screen; a successful login result calls startFlow
                    // again, which reaches this method a second time.
                    logout()
                    return@runOnUiThread
                }
                // The internal id is saved and passed to Rollbar only when the backend returns
                // one.
                settings.userInternalId?.let {
                    pref.saveUserInternalId(it)
                    RollbarHelper.setPersonData(it)
                }
                pref.userGender = settings.userGender

                // set the vip to false be default.
                var vipValid = false
                val vipUntil = settings.vipUntil
                if (vipUntil == null) {
                    Datastore.getInstance().setHasSubscription(vipValid)
                } else {
                    // drop the last colon so the zone offset matches the "ZZ" pattern
                    val stringBuilder = StringBuilder(vipUntil)
                    // The string must contain a colon. For an offset such as "+09:00", removing
                    // the last colon gives "+0900", which the ZZ pattern below can parse.
                    val lastColonPos = vipUntil.lastIndexOf(':')
                    stringBuilder.deleteCharAt(lastColonPos)

                    val dateFormat =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.ENGLISH)
                    // A parse error is logged with the edited string. Both that case and a null
                    // parse result fall back to Date(0), which is always in the past and so makes
                    // vipValid false.
                    val vipExpDate = try {
                        dateFormat.parse(stringBuilder.toString())
                    } catch (e: ParseException) {
                        RollbarHelper.logError(
                            e,
                            mutableMapOf(
                                RollbarExceptionExtraInfoKey.TYPE to "convert VIP date string to Date object failed",
                                RollbarExceptionExtraInfoKey.ORIGIN to stringBuilder.toString(),
                            ),
                        )
                        Date(0)
                    } ?: Date(0)

                    // after() is strict, so an expiry exactly equal to the current time is not
                    // counted as VIP.
                    vipValid = vipExpDate.after(Date())
                    Datastore.getInstance().setHasSubscription(vipValid)
                }

                val userProperty: MutableMap<String, Any> = mutableMapOf()
                // A missing gender is sent as an empty string, so the property is always present.
                userProperty["gender"] = settings.gender ?: ""
                userProperty["premium"] = vipValid
                userProperty["firebaseUser"] = FirebaseAuth.getInstance().currentUser != null
                userProperty["device_width"] = getScreenWidth()
                userProperty["device_height"] = getScreenHeight()
                userProperty["font_scale"] = getFontScale(this@LaunchActivity)
                userProperty["snap_match_flow"] = AppConfigManager.getSnapMatchFlow()
                userProperty["app_open_upsell"] = RemoteConfigManager.getAppOpenUpsellStyle()
                userProperty["free_vip_enabled"] = RemoteConfigManager.enableFreeVipString()
                userProperty["profile_completed"] = settings.profileProgress

                // likes_in_inbox_enabled is added only for male users; for other users the
                // property is left out of the map.
                if (settings.isMale) {
                    // only sent for male users
                    userProperty["likes_in_inbox_enabled"] = RemoteConfigManager.getString("likes_in_inbox_enabled")
                }

                AnalyticsManager.sendUserProperties(this, userProperty)

                // The bundle may be null when the launching intent carried nothing to forward, so
                // one is created here before the flag is added.
                if (mForwardBundle == null) {
                    mForwardBundle = Bundle()
                }

                mForwardBundle!!.putBoolean("RESULT_KEY_FROM_PROFILE_CREATION", fromProfileCreation)

                AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.SETTINGS_API_END)

                // The custom push-permission screen appears only when remote config enables it and
                // the helper says permission should be asked. In every other case the location
                // screen comes next.
                if (RemoteConfigManager.shouldShowCustomPnPermissionScreenBeforeNativePnPermissionDialog() &&
                    PnPermissionHelper.shouldAskPnPermission(this)
                ) {
                    navigateToRequestPnPermission()
                } else {
                    navigateToRequestLocation()
                }
            }
        }.start()
    }

    private fun getPurchases() {
        webAppService.purchases
    }

    //----- navigations ------------------------------------------------------------------
    private fun startFlow() {
        // The version check runs only once per session. After a NO_NEED_UPDATE result the session
        // flag is set, so the next startFlow goes straight to the login check.
        if (CheckAppVersion.isCheckedAtThisSession()) {
            checkIfLoginNeeded()
        } else {
            checkAppVersion()
        }
    }

    private fun checkIfLoginNeeded() {
        // A token and a user id must both be non-null to continue as logged in. If either is
        // missing, the login screen opens.
        loginManager.getJWTTokenAndUserId(this) { jwtToken, userId ->
            if (jwtToken != null && userId != null) {
                // send analytic event
                AnalyticsManager.sendAnalyticsEvent(this, "jwt_and_user_id_are_not_null")
                // These requests start without waiting for each other; only getUserSettings
                // decides the next screen.
                webAppServiceK.getMissionList()
                webAppServiceK.getHistoryFlirt()
                getPurchases()
                getUserSettings()
            } else {
                // The event is sent only when a token type was stored in preferences but no usable
                // token or user id came back.
                if (pref.jwtTokenType.isNotEmpty()) {
                    // send analytic event
                    AnalyticsManager.sendAnalyticsEvent(this, "jwt_and_user_id_are_null")
                }
                navigateToLogin()
            }
        }
    }

    //Check app version
    private fun checkAppVersion() {
        // Any result other than the three listed does nothing, and the user stays on this screen.
        when (CheckAppVersion.checkVersion()) {
            CheckAppVersion.CheckVersionResult.NO_NEED_UPDATE -> {
                CheckAppVersion.setCheckedAtThisSession(true)
                startFlow()
            }
            CheckAppVersion.CheckVersionResult.UPDATE_AVAILABLE -> showUpdateAlert(false)
            CheckAppVersion.CheckVersionResult.UPDATE_REQUIRED -> showUpdateAlert(true)
            else -> {}
        }
    }

    private fun showUpdateAlert(isForceUpdate: Boolean) {
        // For a forced update the negative button is null, so the only choice opens the store and
        // closes this screen. "Later" calls startFlow again.
        showAppStyleDialog(
            activity = this,
            title = if (isForceUpdate) R.string.app_update_required_text else R.string.app_update_available_text,
            message = if (isForceUpdate) R.string.app_update_required_message else R.string.app_update_available_message,
            strPDBtn = R.string.update_now,
            strNDBtn = if (!isForceUpdate) R.string.update_later else null,
            actionPB = {
                CheckAppVersion.openGooglePlay(this)
                finish()
            },
            actionND = {
                startFlow()
            },
        )
    }

    // navigations
    private fun navigateToLogin() {
        // Retries every 500 ms for as long as the remote config is incomplete, with no attempt
        // limit.
        if (RemoteConfigManager.isComplete()) {
            loginIntentResult.launchWithResult(Intent(this, LoginActivity::class.java))
            overridePendingTransition(R.anim.act_fade_in, R.anim.act_fade_out)
        } else {
            // wait until the remote config is loaded
            performActionWithDelay(this, 500) {
                navigateToLogin()
            }
        }
    }

    /**
     * Registered as a field initializer so it exists before the activity starts. The
     * profile-creation flag is read even when login was cancelled, and defaults to false when no
     * data comes back.
     */
    private val loginIntentResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            fromProfileCreation = result.data?.getBooleanExtra("RESULT_KEY_FROM_PROFILE_CREATION", false) ?: false
            // On success startFlow runs again, and the login check now finds the stored token. Any
            // other result closes the app's launch screen.
            if (result.resultCode == RESULT_OK) {
                startFlow()
            } else {
                finish()
            }
        }

    private fun navigateToRequestPnPermission() {
        PnPermissionRequestActivity.navigate(this, mForwardBundle)
        overridePendingTransition(R.anim.act_fade_in, R.anim.act_fade_out)

        // Finishing removes this screen from the back stack, so Back does not return to the launch
        // flow.
        finish()
    }

    private fun navigateToRequestLocation() {
        RequestLocationActivity.navigate(this, mForwardBundle)
        overridePendingTransition(R.anim.act_fade_in, R.anim.act_fade_out)

        finish()
    }

    /**
     * The maintenance response is handed over whole, and this screen finishes.
     */
    private fun navigateToMaintenance(rs: MaintenanceRs) {
        MaintenanceActivity.navigate(this, rs)

        finish()
    }

    private fun logout() {
        // Clears the login state, then returns to the login screen.
        loginManager.logout(false)
        navigateToLogin()
    }

    // WHEN ALLOW NETWORK TO LAUNCH
    private val connectionObserver = Observer<Boolean> {
        changeLoadingVisibility(it)
        changeErrorMessageVisibility(!it)
    }

    private fun observeConnection() {
        // Observed with this activity as lifecycle owner, so updates arrive only while it is at
        // least started.
        ConnectionHelper.listenConnectionStatus().observe(this, connectionObserver)
    }

    private fun removeConnectionObserver() {
        ConnectionHelper.listenConnectionStatus().removeObserver(connectionObserver)
    }

    private fun initFirebaseDynamicLink() {
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener {
                // The result is null when the intent holds no dynamic link. Only success is
                // handled; a failure sends nothing.
                if (it != null) {
                    val deepLink = it.link
                    if (deepLink != null) {
                        AnalyticsManager.sendAnalyticsEvent(
                            this,
                            "dynamic_link_open",
                            JSONObject().apply {
                                put("link", deepLink)
                            },
                        )
                    }
                }
            }
    }

    private fun sendUserPseudoId() {
        val analytics = FirebaseAnalytics.getInstance(this)
        // If the instance-id task fails, instanceId stays null and no property is sent.
        analytics.appInstanceId.addOnCompleteListener { task ->
            val instanceId = if (task.isSuccessful) {
                task.result
            } else {
                null
            }
            instanceId?.let {
                val userProperty = mapOf("user_pseudo_id" to it)
                AnalyticsManager.sendUserProperties(this, userProperty)
                // keep log for debugging
                LogUtil.d("user_pseudo_id", it)
            }
        }
    }

    /**
     * Any non-null ApiErrorEvent logs the user out; the logout is posted to the UI thread because
     * it navigates to another screen.
     */
    @Subscribe
    fun onApiErrorEvent(ev: ApiErrorEvent?) {
        ev?.let {
            runOnUiThread {
                logout()
            }
        }
    }

    private fun startInstallReferrerConnection() {
        // A new client is built only if none exists, and each call starts a connection on the same
        // client.
        if (installReferrerClient == null) {
            installReferrerClient = InstallReferrerClient.newBuilder(this).build()
        }
        installReferrerClient?.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                // The referrer response is handled by an extension function that is given this
                // activity.
                installReferrerClient?.handleInstallReferrerResponse(this@LaunchActivity, responseCode)
            }

            override fun onInstallReferrerServiceDisconnected() {}
        })
    }
}
