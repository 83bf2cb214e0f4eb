/*
 * Supplies the new-branding layout for the other-login-options sheet, inflating its binding and
 * passing its buttons to the parent's helpers, which the parent calls from onViewCreated. Beyond
 * that shared setup it prepares the terms-of-use text and shows the phone button only when the
 * remote config flag allows it.
 */
package com.dorvotia.common.feature_login.ui.other_login_options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorvotia.common.configs.FirebaseRemoteConfig
import com.dorvotia.common.databinding.BottomSheetOtherLoginOptionsNewBrandingBinding
import com.dorvotia.common.utils.setUpTermsOfUseAndPrivacyPolicy

class OtherLoginOptionsNewBrandingBottomSheet : OtherLoginOptionsParentBottomSheet() {

    private lateinit var binding: BottomSheetOtherLoginOptionsNewBrandingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BottomSheetOtherLoginOptionsNewBrandingBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Calling super first runs the parent's button setup before the terms text is prepared.
        super.onViewCreated(view, savedInstanceState)
        binding.termsOfUseAndPrivacyPolicy.setUpTermsOfUseAndPrivacyPolicy()
    }

    override fun initCloseButton() = initCloseButton(binding.closeButton)

    override fun initPhoneLoginButton() {
        binding.phoneLoginButton.let {
            it.visibility = if (FirebaseRemoteConfig.showOtherLoginOptionsButton()) View.VISIBLE else View.GONE
            initPhoneLoginButton(it)
        }
    }

    override fun initFacebookLoginButton() = initFacebookLoginButton(binding.facebookLoginButton)
}
