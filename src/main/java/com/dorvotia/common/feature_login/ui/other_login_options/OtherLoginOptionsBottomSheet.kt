/*
 * Shows a bottom sheet with extra login choices and reports the user's choice through a callback.
 * The companion show function creates the sheet and attaches the callback, and onViewCreated then
 * wires the close, phone, Facebook and terms views. The remote config decides whether the phone
 * and Facebook buttons are visible, and every button dismisses the sheet after it is tapped.
 */
package com.dorvotia.common.feature_login.ui.other_login_options

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.dorvotia.common.configs.FirebaseRemoteConfig
import com.dorvotia.common.databinding.BottomSheetOtherLoginOptionsBinding
import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_extensions.setUpTermsOfUseAndPrivacyPolicy

class OtherLoginOptionsBottomSheet : SafeTransactionBottomSheetDialogFragment() {
    /**
     * Set only through the companion show. An instance created any other way has a null listener,
     * so the option buttons then only dismiss the sheet.
     */
    private var listener: ((OtherLoginOptions) -> Unit)? = null
    private lateinit var binding: BottomSheetOtherLoginOptionsBinding

    companion object {
        /**
         * Attaches the callback before showing, so it is already in place by the time any button
         * can be tapped.
         */
        fun show(activity: Activity?, listener: (OtherLoginOptions) -> Unit) {
            OtherLoginOptionsBottomSheet().let {
                it.listener = listener
                it.show(activity)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetOtherLoginOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            layout.listenWindowInsetsApplied(updateBottomMargin = true)
            initCloseButton()
            initPhoneLoginButton()
            initFacebookLoginButton()
            initToSLabel()
        }
    }

    private fun initCloseButton() {
        binding.closeButton.setSafeOnClickListener {
            dismiss()
        }
    }

    private fun initPhoneLoginButton() {
        binding.phoneLoginButton.run {
            // The remote config value is read once, when the view is created, so later changes to
            // it do not affect a sheet that is already open.
            isVisible = FirebaseRemoteConfig.showOtherLoginOptionsButton()
            setSafeOnClickListener {
                // The listener runs before dismiss, so the callback is handled while the sheet is
                // still showing.
                listener?.invoke(OtherLoginOptions.PHONE_NUMBER)
                dismiss()
            }
        }
    }

    private fun initFacebookLoginButton() {
        binding.facebookLoginButton.run {
            isVisible = FirebaseRemoteConfig.showLoginWithFacebook()
            setSafeOnClickListener {
                listener?.invoke(OtherLoginOptions.FACEBOOK)
                dismiss()
            }
        }
    }

    private fun initToSLabel() {
        binding.termsOfUseAndPrivacyPolicy.setUpTermsOfUseAndPrivacyPolicy()
    }
}
