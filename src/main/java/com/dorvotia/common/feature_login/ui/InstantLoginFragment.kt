/*
 * Shows a returning-account screen filled from values that LoginViewModel reads from instant-login
 * preferences: avatar, account info, greeting and button labels. onCreateView inflates the
 * binding, then onViewCreated runs each init step, so every view access depends on that order. The
 * continue and switch-account buttons both open the login destination with a fade and playAnim set
 * to true. Only the switch-account path also sends an analytics event first.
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
import com.dorvotia.common.databinding.FragmentInstantLoginBinding
import com.dorvotia.common.feature_login.LoginViewModel
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.navigateInGraph
import com.dorvotia.common.utils.glide.load
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_extensions.setUpTermsOfUseAndPrivacyPolicy
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InstantLoginFragment : Hilt_InstantLoginFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentInstantLoginBinding
    /**
     * Scoped to this fragment and created lazily on first access.
     */
    private val viewModel: LoginViewModel by viewModels()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentInstantLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The mask is shown only after the avatar image has loaded successfully.
     */
    private fun updateAccountAvatarMaskVisibility(visible: Boolean) {
        binding.avatarMask.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun hideAccountAvatarPlaceHolderVisibility() {
        binding.avatarPlaceholder.visibility = View.GONE
    }

    private fun initAccountInfo() {
        binding.accountInfo.text = viewModel.accountInfoFromInstantLoginPref
    }

    private fun initTitle() {
        // The name is read again on each call, so the title reflects the preference value at view
        // creation.
        binding.title.text = "Welcome back,  ${viewModel.accountProfileNameFromInstantLoginPref}!"
    }

    private fun initContinueButton() {
        binding.continueAsButton.text = "Continue as ${viewModel.accountProfileNameFromInstantLoginPref}"
        // The callback routes to the same destination as switch-account, but without the analytics
        // event.
        initInstantLoginButton(binding.continueAsButton) { navigateToLogin() }
    }

    private fun initSwitchAccountButton() {
        binding.switchAccountButton.setSafeOnClickListener {
            AnalyticsManager.sendAnalyticsEvent("instant_login_change_account")
            navigateToLogin()
        }
    }

    private fun navigateToLogin(){
        // playAnim = true reaches the login screen as the "playAnim" bundle argument.
        val action = InstantLoginFragmentDirections.fromInstantLoginToLogin(playAnim = true)
        val navOptions = NavOptions.Builder().setEnterAnim(android.R.anim.fade_in).setExitAnim(android.R.anim.fade_out).build()
        navigateInGraph(action, navOptions)
    }

    private fun initTermsOfUseAndPrivacyPolicy(){
        binding.termsOfUseAndPrivacyPolicy.setUpTermsOfUseAndPrivacyPolicy()
    }

    private fun initAccountAvatar() {
        // On success the placeholder is hidden and the mask shown; on failure the placeholder
        // stays visible and the mask is hidden.
        binding.accountAvatar.load(url = viewModel.accountAvatarFromInstantLoginPref, loadingFinishedCallback = { success ->
            if (success) {
                hideAccountAvatarPlaceHolderVisibility()
            }
            updateAccountAvatarMaskVisibility(success)
        })
    }

    /**
     * Reads the binding, so it is valid only after onCreateView has run.
     */
    override fun getLoadingView(): View = binding.loading

    override fun updateLoadingVisibility(visible:Boolean) {
        getLoadingView().isVisible = visible
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the bottom of the root view by the applied window insets.
        view.listenWindowInsetsApplied(updateBottomPadding = true)
        initAccountAvatar()
        initAccountInfo()
        initTitle()
        initContinueButton()
        initSwitchAccountButton()
        initTermsOfUseAndPrivacyPolicy()
    }

}
