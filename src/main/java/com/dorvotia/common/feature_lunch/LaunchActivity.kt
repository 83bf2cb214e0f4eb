/*
 * Drives the launch flow that follows sign-in. A new user goes to account or profile creation; an
 * existing one has account data fetched, then passes through the push-permission step, the
 * location step and a final view-model step before reaching the main tab screen. Values that must
 * survive between steps live in LaunchViewModel, so the public methods can resume the chain at a
 * given step: whether the user came from profile creation or an existing-account login, and the
 * stored location. A connection observer, attached in onResume and removed in onPause, toggles an
 * offline warning.
 */
package com.dorvotia.common.feature_lunch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.configs.FirebaseRemoteConfig
import com.dorvotia.common.databinding.ActivityLaunchBinding
import com.dorvotia.common.deep_link.parsePnFromBackground
import com.dorvotia.common.feature_account_creation.AccountCreationActivity
import com.dorvotia.common.feature_login.ui.LoginParentFragment
import com.dorvotia.common.feature_phone_number_verification.ui.PhoneLoginFragment
import com.dorvotia.common.feature_phone_number_verification.ui.PhoneLoginFragmentDirections
import com.dorvotia.common.feature_pn_permission.PnPermissionHelper
import com.dorvotia.common.feature_profile_creation.ProfileCreationActivity
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.utils.ConnectionHelper
import com.dorvotia.common.utils.createSlideNavOptions
import com.dorvotia.common.utils.launchWithResultAndAnim
import com.dorvotia.common.utils.navigateInGraph
import com.dorvotia.common.utils.performActionWithDelay

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class LaunchActivity : Hilt_LaunchActivity() {

    companion object {
        const val RESULT_KEY_FROM_PROFILE_CREATION = "RESULT_KEY_FROM_PROFILE_CREATION"
        const val RESULT_KEY_FROM_EXISTING_ACCOUNT_LOGIN =
            "RESULT_KEY_FROM_EXISTING_ACCOUNT_LOGIN"

        /**
         * Starts the launch screen with any push-notification extras copied into its intent, then
         * finishes the caller so it does not stay on the back stack.
         */
        fun navigate(activity: Activity, pnBundle: Bundle? = null) {
            val intent = Intent(activity, LaunchActivity::class.java).apply {
                if (pnBundle != null)
                    putExtras(pnBundle)
            }
            activity.startActivity(intent)
            activity.finish()
        }
    }

    /**
     * Lazy so inflation waits until layoutInflater is usable; onCreate forces it by reading
     * binding.root.
     */
    private val binding by lazy { ActivityLaunchBinding.inflate(layoutInflater) }

    internal val launchViewModel: LaunchViewModel by viewModels()

    /**
     * Only RESULT_OK continues, so a cancelled creation leaves the user where they were. The
     * spinner is borrowed from LoginParentFragment when that is the current child and is otherwise
     * absent. True marks the flow as coming from profile creation.
     */
    private val accountCreationResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val currentFragment = getFragment()
            val loadingView = if (currentFragment is LoginParentFragment)
                currentFragment.loadingView else null
            proceedLaunchFlowAfterLoggedIn(true, loadingView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate so the splash screen is set up before the activity's
        // content is created.
        installSplashScreen()
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Back press sends the app to the background instead of leaving the launch flow
        onBackPressedDispatcher.addCallback(this) {
            moveTaskToBack(true)
        }
        launchViewModel.initial(this, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        observeConnectionStatus()
    }

    override fun onPause() {
        super.onPause()
        removeConnectionObserver()
    }

    private fun observeConnectionStatus() {
        // Uses this activity as owner, and onPause removes every observer for that owner, so
        // repeated resumes do not stack observers.
        ConnectionHelper.listenConnectionStatus().observe(this) { connected ->
            updateNoConnectionWarningVisibility(!connected)
        }
    }

    private fun removeConnectionObserver() {
        ConnectionHelper.listenConnectionStatus().removeObservers(this)
    }

    private fun updateNoConnectionWarningVisibility(show: Boolean) {
        binding.noConnectionWarning.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun playSplashExitAnim() {
        binding.splashExitAnim.apply {
            visibility = View.VISIBLE
            playAnimation()
        }
    }

    /**
     * With no account, the spinner is hidden before leaving for creation. With an account, it
     * stays up while account data loads, and the flow counts as an existing-account login.
     */
    fun proceedLoginResult(accountExist: Boolean, loadingView: View?) {
        if (!accountExist) {
            loadingView?.visibility = View.GONE
            navigateToProfileCreation()
        } else
            proceedLaunchFlowAfterLoggedIn(false, loadingView)
    }

    /**
     * The two flags passed on are always opposites: false gives (false, true) and true gives
     * (true, false). A null account hides the spinner and shows an API error, stopping the chain.
     */
    private fun proceedLaunchFlowAfterLoggedIn(fromProfileCreation: Boolean, loadingView: View?) {
        lifecycleScope.launch {
            loadingView?.isVisible = true
            val account = launchViewModel.fetchAccountDataForExistingAccount()
            if (account != null) {
                navigateToNextStepAfterLoggedIn(fromProfileCreation, !fromProfileCreation, loadingView)
            } else {
                loadingView?.isVisible = false
                showApiError()
            }
        }
    }

    private fun navigateToProfileCreation() {
        // Cleared first so the creation screen does not start from leftover data.
        launchViewModel.profileCreationPref.clear()
        val intent = if (launchViewModel.useNewBrandingAccountCreationUi())
            AccountCreationActivity.createIntent(this)
        else ProfileCreationActivity.createIntent(this)
        accountCreationResult.launchWithResultAndAnim(this, intent)
        (getFragment() as? PhoneLoginFragment)?.let {
            performActionWithDelay(500L) {
                it.navigateInGraph(
                    if (FirebaseRemoteConfig.useNewBrandingPhoneLoginUi())
                        PhoneLoginFragmentDirections.fromPhoneLoginToNewBrandingLogin(false)
                    else
                        PhoneLoginFragmentDirections.fromPhoneLoginToLogin(),
                )
            }
        }
    }

    /**
     * The flags are stored in the view model because navigateToMainPage reads them later, possibly
     * after the permission and location screens. When permission is needed it is asked first;
     * otherwise the flow goes straight to the location check.
     */
    fun navigateToNextStepAfterLoggedIn(fromProfileCreation: Boolean, fromExistingAccountLogin: Boolean, loadingView: View?) {
        launchViewModel.fromProfileCreation = fromProfileCreation
        launchViewModel.fromExistingAccountLogin = fromExistingAccountLogin
        if (PnPermissionHelper.shouldAskPnPermission(this, launchViewModel.pref))
            navigateToRequestPnPermission()
        else
            determineToShowLocationScreenOrProceedToFinalLaunchStep(loadingView)
    }

    /**
     * Without a stored location the spinner is hidden and the location screen opens. With one, its
     * latitude, longitude and name go directly to the final step.
     */
    fun determineToShowLocationScreenOrProceedToFinalLaunchStep(loadingView: View?) {
        val lastLocation = launchViewModel.locationFromLaunchProcess
        if (lastLocation == null) {
            loadingView?.isVisible = false
            navigateToRequestLocation()
        } else {
            proceedLaunchFinalStep(
                loadingView,
                lastLocation.locationLat, lastLocation.locationLng, lastLocation.locationName
            )
        }
    }

    fun proceedLaunchFinalStep(loadingView: View?, lat: Double, lng: Double, locationName: String) {
        // navigateToMainPage runs only after the suspend call returns, and the spinner stays
        // visible until then.
        lifecycleScope.launch {
            loadingView?.isVisible = true
            launchViewModel.proceedLaunchFinalStep(lat, lng, locationName)
            navigateToMainPage()
        }
    }

    private fun navigateToRequestPnPermission() {
        binding.navHost.navigateInGraph(
            com.dorvotia.common.R.id.toPnPermission, createSlideNavOptions()
        )
    }

    private fun navigateToRequestLocation() {
        binding.navHost.navigateInGraph(
            com.dorvotia.common.R.id.toLocationPermission, createSlideNavOptions()
        )
    }

    /**
     * Extras parsed from a background push take priority. Only when there are none is a bundle
     * built with the two origin flags under the companion keys, for example (true, false) after
     * profile creation.
     */
    internal fun navigateToMainPage() {
        val pnBundle = intent.parsePnFromBackground() ?: Bundle().apply {
            putBoolean(RESULT_KEY_FROM_PROFILE_CREATION, launchViewModel.fromProfileCreation)
            putBoolean(
                RESULT_KEY_FROM_EXISTING_ACCOUNT_LOGIN,
                launchViewModel.fromExistingAccountLogin
            )
        }
        MainTabActivity.navigate(this, pnBundle)
    }

    /**
     * Takes the first child of the nav host's fragment manager as the current screen. It returns
     * null when the host is missing or has no children.
     */
    private fun getFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(com.dorvotia.common.R.id.navHost)
            ?.getChildFragmentManager()?.fragments?.firstOrNull()
    }
}
