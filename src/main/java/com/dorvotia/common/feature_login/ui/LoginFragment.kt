/*
 * Shows the login screen: it inflates the view binding, sets up the Google, phone and more-options
 * buttons and the terms label, and plays the lottie view's animation and slides the buttons in
 * when the navigation argument asks for it. The binding is created in onCreateView, so
 * onViewCreated and the loading-view overrides depend on that call having run first.
 */
package com.dorvotia.common.feature_login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.dorvotia.common.databinding.FragmentLoginBinding
import com.dorvotia.common.utils.slideFromBottom
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.view_extensions.setUpTermsOfUseAndPrivacyPolicy

class LoginFragment : LoginParentFragment() {
    /**
     * Assigned in onCreateView, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLoginBinding

    private val args: LoginFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            termsOfUseAndPrivacyPolicy.listenWindowInsetsApplied(updateBottomMargin = true)
            initGoogleLogin(googleLoginButton)
            initPhoneLogin(phoneLoginButton)
            initOtherLoginOptions(moreOptionsButton)
            initTermsOfUseAndPrivacyPolicy()
        }
        // playAnim is false unless the caller passed true, so a plain navigation here shows the
        // screen without the intro animation.
        if (args.playAnim) {
            binding.lottie.playAnimation()
            animateLoginButtons()
        }
    }

    private fun initTermsOfUseAndPrivacyPolicy() {
        binding.termsOfUseAndPrivacyPolicy.setUpTermsOfUseAndPrivacyPolicy()
    }

    override fun getLoadingView(): View = binding.loading

    /**
     * Toggles whatever view getLoadingView returns, so changing that override also changes which
     * view shows and hides.
     */
    override fun updateLoadingVisibility(visible: Boolean) {
        getLoadingView().isVisible = visible
    }

    /**
     * Uses a duration of 500 and a start delay of 500, so the buttons begin moving only after the
     * animation has started.
     */
    private fun animateLoginButtons() {
        binding.loginButtonsContainer.slideFromBottom(
            duration = 500, startDelay = 500
        )
    }
}
