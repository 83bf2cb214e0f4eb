/*
 * Shows the instant-login screen for a remembered account, using the avatar, account info and
 * profile name that LoginViewModel reads from its instant-login preferences. onCreateView inflates
 * the binding. onViewCreated then applies window insets with bottom handling and fills the views
 * and buttons, all of which need that binding to exist first. Both the continue and switch-account
 * buttons can end at the same new-branding login destination. The base class reaches the loading
 * view through getLoadingView and updateLoadingVisibility.
 */
package com.dorvotia.common.feature_login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.databinding.FragmentInstantLoginNewBrandingBinding
import com.dorvotia.common.feature_login.LoginViewModel
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.navigateInGraph
import com.dorvotia.common.utils.setSafeOnClickListener
import com.dorvotia.common.utils.setUpTermsOfUseAndPrivacyPolicy
import com.dorvotia.common.utils.glide.load
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewBrandingInstantLoginFragment : Hilt_NewBrandingInstantLoginFragment() {

    /**
     * Assigned in onCreateView. Any access before that, including through getLoadingView, throws.
     */
    private lateinit var binding: FragmentInstantLoginNewBrandingBinding
    private val viewModel: LoginViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInstantLoginNewBrandingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.listenWindowInsetsApplied(handleBottomInsets = true)
        initAccountAvatar()
        initAccountInfo()
        initTitle()
        initContinueButton()
        initSwitchAccountButton()
        initTermsOfUseAndPrivacyPolicy()
    }

    override fun getLoadingView(): View = binding.loading

    override fun updateLoadingVisibility(visible: Boolean) {
        // Toggles only visibility; the loading view itself comes from the layout.
        getLoadingView().isVisible = visible
    }

    private fun initAccountAvatar() {
        // When loading becomes true, the placeholder is hidden and the mask shown. When it becomes
        // false, only the mask is hidden, so the placeholder stays hidden once loading has
        // started.
        binding.accountAvatar.load(
            res = viewModel.accountAvatarFromInstantLoginPref,
            crossFade = false,
            onLoadingChanged = {
                if (it) {
                    hideAccountAvatarPlaceHolderVisibility()
                }
                updateAccountAvatarMaskVisibility(it)
            }
        )
    }

    private fun updateAccountAvatarMaskVisibility(visible: Boolean) {
        binding.avatarMask.isVisible = visible
    }

    private fun hideAccountAvatarPlaceHolderVisibility() {
        binding.avatarPlaceholder.isVisible = false
    }

    private fun initAccountInfo() {
        binding.accountInfo.text = viewModel.accountInfoFromInstantLoginPref
    }

    private fun initTitle() {
        // The profile name is interpolated in code rather than taken from a string resource.
        binding.title.text = "Welcome back,  ${viewModel.accountProfileNameFromInstantLoginPref}!"
    }

    private fun initContinueButton() = with(binding) {
        continueAsButton.text = "Continue as ${viewModel.accountProfileNameFromInstantLoginPref}"
        // Continue logs in at once and opens the login screen only when that fails, the screen
        // that switch account opens directly.
        initInstantLoginButton(continueAsButton) {
            navigateToNewBrandingLogin()
        }
    }

    private fun initSwitchAccountButton() = with(binding) {
        switchAccountButton.setSafeOnClickListener {
            // The event is sent before navigation, on each tap that the click listener lets
            // through.
            AnalyticsManager.sendAnalyticsEvent("instant_login_change_account")
            navigateToNewBrandingLogin()
        }
    }

    private fun navigateToNewBrandingLogin() {
        // Both buttons share this route: a generated direction with true as its argument, plus
        // fade-in and fade-out animations.
        navigateInGraph(
            direction = NewBrandingInstantLoginFragmentDirections.fromNewBrandingInstantLoginToNewBrandingLogin(true),
            navOptions = NavOptions.Builder()
                .setEnterAnim(android.R.anim.fade_in)
                .setExitAnim(android.R.anim.fade_out)
                .build()
        )
    }

    private fun initTermsOfUseAndPrivacyPolicy() = with(binding) {
        termsOfUseAndPrivacyPolicy.setUpTermsOfUseAndPrivacyPolicy()
    }
}
