/*
 * Shows the new-branding login screen. onCreateView inflates the view binding. onViewCreated then
 * pads the terms text for window insets, wires the Google, phone and more-options buttons, and
 * sets up the terms and privacy text. The playAnim navigation argument, false by default, decides
 * whether the Lottie animation plays and the button container slides in. The loading indicator is
 * exposed through getLoadingView and shown or hidden by updateLoadingVisibility.
 */
package com.dorvotia.common.feature_login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.dorvotia.common.databinding.FragmentLoginNewBrandingBinding
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.setUpTermsOfUseAndPrivacyPolicy
import com.dorvotia.common.utils.slideFromBottom

class NewBrandingLoginFragment : LoginParentFragment() {

    /**
     * Assigned in onCreateView and read by onViewCreated, getLoadingView and
     * updateLoadingVisibility, so calling any of them before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLoginNewBrandingBinding
    private val args: NewBrandingLoginFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLoginNewBrandingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.termsOfUseAndPrivacyPolicy.listenWindowInsetsApplied(
            paddingBottom = true
        )

        with(binding) {
            googleLoginButton.initGoogleLogin()
            phoneLoginButton.initPhoneLogin()
            moreOptionsButton.initNewBrandingOtherLoginOptions()
        }

        initTermsOfUseAndPrivacyPolicy()

        if (args.playAnim) {
            binding.lottie.playAnimation()
            animateLoginButtons()
        }
    }

    private fun initTermsOfUseAndPrivacyPolicy() {
        binding.termsOfUseAndPrivacyPolicy.setUpTermsOfUseAndPrivacyPolicy()
    }

    private fun animateLoginButtons() {
        binding.loginButtonsContainer.slideFromBottom(500, delay = 500)
    }

    override fun getLoadingView(): View = binding.loading

    override fun updateLoadingVisibility(visible: Boolean) {
        getLoadingView().isVisible = visible
    }
}
