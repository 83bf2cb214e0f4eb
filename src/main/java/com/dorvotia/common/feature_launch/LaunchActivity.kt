/*
 * Runs the app's launch and login flow: it shows the splash screen, hosts a navigation graph of
 * login screens, and then takes a logged-in user through push-notification permission, location
 * and final setup before opening the main tab screen. The steps form a chain. proceedLoginResult
 * leads to a fetch of account data, then to navigateToNextStepAfterLoggedIn,
 * determineToShowLocationScreenOrProceedToFinalLaunchStep and proceedLaunchFinalStep. At each step
 * the flow either moves to a permission screen or goes on to the next step. LaunchViewModel holds
 * the flow flags until navigateToMainPage packs them into a bundle. A connection observer is
 * active only between onResume and onPause, and it toggles the offline banner.
 */
package com.dorvotia.common.feature_launch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.databinding.ActivityLaunchBinding
import com.dorvotia.common.deep_link.parsePnFromBackground
import com.dorvotia.common.feature_account_creation.AccountCreationActivity
import com.dorvotia.common.feature_login.ui.LoginParentFragment
import com.dorvotia.common.feature_phone_number_verification.ui.PhoneLoginFragment
import com.dorvotia.common.feature_phone_number_verification.ui.PhoneLoginFragmentDirections
import com.dorvotia.common.feature_pn_permission.PnPermissionHelper
import com.dorvotia.common.utils.ConnectionHelper
import com.dorvotia.common.utils.createSlideNavOptions
import com.dorvotia.common.utils.launchWithResultAndAnim
import com.dorvotia.common.utils.navigateInGraph
import com.dorvotia.common.utils.performActionWithDelay
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LaunchActivity : Hilt_LaunchActivity() {

    private val binding by lazy {
        ActivityLaunchBinding.inflate(layoutInflater)
    }

    private val launchViewModel by viewModels<LaunchViewModel>()

    /**
     * Only RESULT_OK continues the flow, passing true so the run counts as coming from profile
     * creation. The loading view is used only when the current fragment is a LoginParentFragment.
     * Otherwise it is null and no spinner is toggled.
     */
    private val accountCreationResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val loadingView: View? = (getFragment() as? LoginParentFragment)?.getLoadingView()
            proceedLaunchFlowAfterLoggedIn(true, loadingView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires installSplashScreen to run before super.onCreate.
        installSplashScreen()
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Back sends the whole task to the background instead of finishing this activity.
        onBackPressedDispatcher.addCallback(this) {
            moveTaskToBack(true)
        }
        launchViewModel.initial(this, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The observer is added on every resume and removed on every pause, so repeated resumes do
        // not stack observers on this owner.
        observeConnectionStatus()
    }

    override fun onPause() {
        super.onPause()
        removeConnectionObserver()
    }

    private fun observeConnectionStatus() {
        ConnectionHelper.listenConnectionStatus().observe(this) {
            // The emitted value means "connected", so the warning shows when it is false.
            updateNoConnectionWarningVisibility(!it)
        }
    }

    private fun removeConnectionObserver() {
        ConnectionHelper.listenConnectionStatus().removeObservers(this)
    }

    private fun updateNoConnectionWarningVisibility(isVisible: Boolean) {
        binding.noConnectionWarning.isGone = !isVisible
    }

    /**
     * Shows and plays the splash exit animation
     */
    fun playSplashExitAnim() {
        binding.splashExitAnim.apply {
            isVisible = true
            playAnimation()
        }
    }

    /**
     * For a missing account, the loading view is hidden and profile creation starts. For an
     * existing account, the data fetch runs with fromProfileCreation false, which marks the run as
     * an existing-account login.
     */
    fun proceedLoginResult(accountExist: Boolean, loadingView: View?) {
        if (!accountExist) {
            loadingView?.isGone = true
            navigateToProfileCreation()
            return
        }

        proceedLaunchFlowAfterLoggedIn(false, loadingView)
    }

    /**
     * The flags passed on are always opposite: true gives (true, false), and false gives (false,
     * true). A null fetch result hides the loading view, shows an API error and stops the flow.
     */
    private fun proceedLaunchFlowAfterLoggedIn(fromProfileCreation: Boolean, loadingView: View?) {
        lifecycleScope.launch {
            loadingView?.isVisible = true
            if (launchViewModel.fetchAccountDataForExistingAccount() != null) {
                navigateToNextStepAfterLoggedIn(fromProfileCreation, !fromProfileCreation, loadingView)
            }
            else {
                loadingView?.isGone = true
                showApiError()
            }
        }
    }

    private fun navigateToProfileCreation() {
        // Stored account-creation data is cleared before the creation screen opens, so it starts
        // empty.
        launchViewModel.accountCreationPref.let { prefHelper ->
            prefHelper.clear()

            val intent = AccountCreationActivity.createIntent(this)
            accountCreationResult.launchWithResultAndAnim(this@LaunchActivity, intent)

            // When the phone login screen is current, it is moved to the login screen 500 ms after
            // the creation activity launches. This runs after the launch call, beneath the new
            // activity.
            val loginFragment = getFragment() as? PhoneLoginFragment ?: return
            performActionWithDelay(500L) {
                loginFragment.navigateInGraph(PhoneLoginFragmentDirections.fromPhoneLoginToLogin(false))
            }
        }
    }

    fun navigateToNextStepAfterLoggedIn(fromProfileCreation: Boolean,
                                        fromExistingAccountLogin: Boolean,
                                        loadingView: View?) {
        // These flags are stored so that navigateToMainPage can read them later, after any
        // permission screens.
        launchViewModel.fromProfileCreation = fromProfileCreation
        launchViewModel.fromExistingAccountLogin = fromExistingAccountLogin

        // 1. Determine to show PN permission request or not
        if (PnPermissionHelper.shouldAskPnPermission(this, launchViewModel.runtimePermissionPref)) {
            navigateToRequestPnPermission()
            return
        }

        determineToShowLocationScreenOrProceedToFinalLaunchStep(loadingView)
    }

    /**
     * A location already held by the view model skips the location screen and goes straight to the
     * final step. Otherwise the loading view is hidden before navigating to the location request.
     */
    fun determineToShowLocationScreenOrProceedToFinalLaunchStep(loadingView: View?) {
        // 2. Determine to show Location request or not
        launchViewModel.locationFromLaunchProcess?.let {
            proceedLaunchFinalStep(loadingView, it.locationLat, it.locationLng, it.locationName)
        } ?: run {
            loadingView?.isGone = true
            navigateToRequestLocation()
        }
    }

    fun proceedLaunchFinalStep(loadingView: View?, lat: Double, lng: Double, locationName: String) {
        lifecycleScope.launch {
            loadingView?.isVisible = true
            // The main page opens only after this suspending call returns.
            launchViewModel.proceedLaunchFinalStep(lat, lng, locationName)
            navigateToMainPage()
        }
    }

    private fun navigateToRequestPnPermission() {
        binding.navHost.navigateInGraph(R.id.toPnPermission, createSlideNavOptions())
    }

    private fun navigateToRequestLocation() {
        binding.navHost.navigateInGraph(R.id.toLocationPermission, createSlideNavOptions())
    }

    private fun navigateToMainPage() {
        // Notification data parsed from the launch intent takes precedence. When it is present,
        // the two flow flags are not added.
        val bundleFromPn = intent.parsePnFromBackground()
        val dataBundle = bundleFromPn ?: Bundle().apply {
            putBoolean(RESULT_KEY_FROM_ACCOUNT_CREATION, launchViewModel.fromProfileCreation)
            putBoolean(RESULT_KEY_FROM_EXISTING_ACCOUNT_LOGIN, launchViewModel.fromExistingAccountLogin)
        }
        MainTabActivity.navigate(this, dataBundle)
    }

    /**
     * Returns the first child fragment of the nav host, or null when the host or its fragments are
     * absent.
     */
    private fun getFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(R.id.navHost)
            ?.childFragmentManager?.fragments?.firstOrNull()
    }

    companion object {
        const val RESULT_KEY_FROM_ACCOUNT_CREATION = "RESULT_KEY_FROM_ACCOUNT_CREATION"
        const val RESULT_KEY_FROM_EXISTING_ACCOUNT_LOGIN = "RESULT_KEY_FROM_EXISTING_ACCOUNT_LOGIN"

        /**
         * The caller is finished after starting LaunchActivity, which removes it from the back
         * stack. Any given bundle is copied into the intent extras.
         */
        fun navigate(activity: Activity, bundle: Bundle? = null) {
            val intent =  Intent(activity, LaunchActivity::class.java).apply {
                bundle?.let {
                    putExtras(it)
                }
            }
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
