/*
 * Supplies the baseline layout for the other-login-options sheet by inflating its binding and
 * handing the close, phone and Facebook buttons to the parent's helpers.
 */
package com.dorvotia.common.feature_login.ui.other_login_options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorvotia.common.databinding.BottomSheetOtherLoginOptionsBaselineBinding

class OtherLoginOptionsBaselineBottomSheet : OtherLoginOptionsParentBottomSheet() {

    /**
     * Set only in onCreateView; the init overrides read it later, when the parent's onViewCreated
     * calls them.
     */
    private lateinit var binding: BottomSheetOtherLoginOptionsBaselineBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BottomSheetOtherLoginOptionsBaselineBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun initCloseButton() = initCloseButton(binding.closeButton)
    override fun initPhoneLoginButton() = initPhoneLoginButton(binding.phoneLoginButton)
    override fun initFacebookLoginButton() = initFacebookLoginButton(binding.facebookLoginButton)
}
