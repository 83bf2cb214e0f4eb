/*
 * Base login fragment that wires Google, phone, other-options and instant-login controls, runs
 * each sign-in flow, and sends analytics events at each step. The init methods are protected and
 * take a view, so visibility rules and click handlers attach to whatever view a subclass passes.
 * Google, Facebook and instant login all end in proceedLoginResult on success; it reads the auth
 * type from LoginViewModel and hands the outcome and loading view to a hosting LaunchActivity.
 * Both view models are activity-scoped, so they are shared with the activity and any other
 * fragment that uses them.
 */
package com.dorvotia.common.feature_login.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.dorvotia.common.R
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.configs.FirebaseRemoteConfig
import com.dorvotia.common.dialogs.showSimpleAppStyleDialog
import com.dorvotia.common.feature_launch.LaunchActivity
import com.dorvotia.common.feature_launch.LaunchViewModel
import com.dorvotia.common.feature_login.LoginViewModel
import com.dorvotia.common.feature_login.helper.AuthType
import com.dorvotia.common.feature_login.ui.other_login_options.OtherLoginOptions
import com.dorvotia.common.feature_login.ui.other_login_options.OtherLoginOptionsBottomSheet
import com.dorvotia.common.managers.AppLoginHelper
import com.dorvotia.common.third_party_service.AppsFlyerHelper
import com.dorvotia.common.utils.createSlideNavOptions
import com.dorvotia.common.utils.navigateInGraph
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.json.JSONObject

@AndroidEntryPoint
abstract class LoginParentFragment : Hilt_LoginParentFragment() {

    protected val launchViewModel by activityViewModels<LaunchViewModel>()
    protected val loginViewModel by activityViewModels<LoginViewModel>()

    /**
     * Its result is passed to LaunchActivity.proceedLoginResult once login succeeds.
     */
    abstract fun getLoadingView(): View
    /**
     * Shown when a provider step succeeds or instant login starts, and hidden again on every
     * cancel or failure path.
     */
    abstract fun updateLoadingVisibility(visible: Boolean)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppsFlyerHelper.logLoginScreenDisplayedEvent(view.context)
        // Records whether the other-options button is enabled in remote config and whether instant
        // login is currently possible.
        AnalyticsManager.sendAnalyticsEvent(
            "login_screen_displayed",
            JSONObject()
                .put("other_options_enabled", FirebaseRemoteConfig.showOtherLoginOptionsButton())
                .put("instant_login", launchViewModel.ableToInstantLogin()),
        )
    }

    protected fun initGoogleLogin(view: View) {
        view.visibility = if (FirebaseRemoteConfig.showLoginWithGoogle()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The listener is attached even when the view is set to GONE.
        view.setSafeOnClickListener { signInWithGoogle() }
    }

    private fun signInWithGoogle() {
        // The login helper takes an AppCompatActivity, so the click is ignored if the host is
        // anything else.
        val activity = activity as? AppCompatActivity ?: return

        AnalyticsManager.sendAnalyticsEvent("firebase_google_login_clicked")
        // Runs in the fragment's lifecycleScope, so the coroutine is cancelled if the fragment is
        // destroyed.
        lifecycleScope.launch {
            // The callback shows loading before the final result arrives. Success branches leave
            // it visible, and the other branches hide it.
            when (val result = launchViewModel.appLoginHelper.signInWithGoogle(
                activity = activity,
                signInSucceedCallback = { updateLoadingVisibility(true) },
            )) {
                AppLoginHelper.LoginResult.USER_CANCELED_LOGIN -> {
                    AnalyticsManager.sendAnalyticsEvent("firebase_google_login_canceled")
                    updateLoadingVisibility(false)
                }

                AppLoginHelper.LoginResult.ACCOUNT_EXIST -> performGoogleSignInResult(true)
                AppLoginHelper.LoginResult.ACCOUNT_NOT_EXIST -> performGoogleSignInResult(false)
                else -> {
                    AnalyticsManager.sendAnalyticsEvent("firebase_google_login_failed")
                    AnalyticsManager.sendAnalyticsEvent(
                        "google_sign_in_failed_reason",
                        JSONObject().put("category", result.name)
                    )
                    updateLoadingVisibility(false)
                    // If the fragment is detached, context is null and no dialog is shown.
                    context?.showSimpleAppStyleDialog(
                        titleStringRes = R.string.general_error_alert__title,
                        messageStringRes = R.string.login__google_login_failed_alert__message,
                    )
                }
            }
        }
    }

    private fun performGoogleSignInResult(isExists: Boolean) {
        AnalyticsManager.sendAnalyticsEvent("firebase_google_login_success")
        proceedLoginResult(isExists)
    }

    protected fun initPhoneLogin(view: View) {
        // This is the reverse of the other-options flag: if that flag is true, this button is GONE
        // and phone login is reached through the bottom sheet instead.
        view.visibility = if (!FirebaseRemoteConfig.showOtherLoginOptionsButton()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        view.setSafeOnClickListener { navigateToPhoneLogin() }
    }

    /**
     * Called only from the other-options bottom sheet. With justLoginFacebook = false, the helper
     * returns account-existence results in the same way as the Google flow.
     */
    private fun loginWithFacebook() {
        val activity = activity as? AppCompatActivity ?: return

        AnalyticsManager.sendAnalyticsEvent("fb_login_clicked")
        lifecycleScope.launch {
            when (val result = launchViewModel.appLoginHelper.loginWithFacebook(
                activity = activity,
                signInSucceedCallback = { updateLoadingVisibility(true) },
                justLoginFacebook = false,
            )) {
                AppLoginHelper.LoginResult.USER_CANCELED_LOGIN -> {
                    AnalyticsManager.sendAnalyticsEvent("fb_login_canceled")
                    // Each Facebook outcome logs two event names.
                    AnalyticsManager.sendAnalyticsEvent("facebook_login_canceled")
                    updateLoadingVisibility(false)
                }

                AppLoginHelper.LoginResult.ACCOUNT_EXIST -> performFacebookLoginResult(true)
                AppLoginHelper.LoginResult.ACCOUNT_NOT_EXIST -> performFacebookLoginResult(false)
                else -> {
                    AnalyticsManager.sendAnalyticsEvent("fb_login_error")
                    AnalyticsManager.sendAnalyticsEvent("facebook_login_failed")
                    updateLoadingVisibility(false)
                    context?.showSimpleAppStyleDialog(
                        titleStringRes = R.string.general_error_alert__title,
                        messageStringRes = R.string.login__facebook_login_failed_alert__message,
                    )
                }
            }
        }
    }

    private fun performFacebookLoginResult(isExists: Boolean) {
        AnalyticsManager.sendAnalyticsEvent("fb_login_succeeded")
        AnalyticsManager.sendAnalyticsEvent("facebook_login_success")
        proceedLoginResult(isExists)
    }

    protected fun initOtherLoginOptions(view: View) {
        // Hidden only when both flags are false. If either one is true, the view is shown and the
        // bottom sheet offers both choices.
        view.visibility = if (
            !FirebaseRemoteConfig.showLoginWithFacebook() &&
            !FirebaseRemoteConfig.showOtherLoginOptionsButton()
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
        view.setSafeOnClickListener { navigateToOtherLoginOptions() }
    }

    protected fun initInstantLoginButton(view: View, failedCallback: () -> Unit) {
        view.setSafeOnClickListener {
            AnalyticsManager.sendAnalyticsEvent("instant_login_cta")
            updateLoadingVisibility(true)
            // The first lambda handles failure and hides loading before calling the subclass
            // callback. The second receives whether the account exists and keeps loading visible
            // for the handoff.
            loginViewModel.performInstantLogin({
                updateLoadingVisibility(false)
                failedCallback()
            }, {isExist ->
                proceedLoginResult(isExist, isInstant = true)
            })
        }
    }

    private fun navigateToOtherLoginOptions() {
        // The sheet reports the chosen option, which is routed to the same handlers as the
        // dedicated buttons.
        OtherLoginOptionsBottomSheet.show(activity) {
            when (it) {
                OtherLoginOptions.PHONE_NUMBER -> navigateToPhoneLogin()
                OtherLoginOptions.FACEBOOK -> loginWithFacebook()
            }
        }
    }

    private fun navigateToPhoneLogin() {
        AnalyticsManager.sendAnalyticsEvent("firebase_login_clicked")
        navigateInGraph(
            navDirections = LoginFragmentDirections.toPhoneLogin(),
            navOptions = createSlideNavOptions()
        )
    }

    protected fun proceedLoginResult(isExist: Boolean, isInstant: Boolean = false) {
        val authType = loginViewModel.authType
        // The event name is built from the raw auth type string: an auth type "x" for an existing
        // account gives "x_login_existing_user". If the auth type is null, nothing is sent.
        authType?.let { type ->
            AnalyticsManager.sendAnalyticsEvent(
                if (isExist) "${type}_login_existing_user" else "${type}_login_new_user"
            )
        }

        // This summary event is always sent, even when the auth type is null. Afterwards the
        // result goes to the host only if it is a LaunchActivity.
        AnalyticsManager.sendAnalyticsEvent(
            "login_success",
            JSONObject()
                .put("existing_account", isExist)
                .put("instant_login", isInstant)
                .putOpt(
                    "method",
                    authType?.let {
                        // An unmatched or null auth type gives null, and putOpt then leaves the
                        // "method" key out.
                        when {
                            it == AuthType.FACEBOOK.authType -> "facebook"
                            // The FIREBASE_EMAIL auth type is reported as method "google".
                            it == AuthType.FIREBASE_EMAIL.authType -> "google"
                            it == AuthType.FIREBASE_PHONE.authType -> "phone"
                            else -> null
                        }
                    },
                )
        )

        (activity as? LaunchActivity)?.proceedLoginResult(isExist, getLoadingView())
    }
}
