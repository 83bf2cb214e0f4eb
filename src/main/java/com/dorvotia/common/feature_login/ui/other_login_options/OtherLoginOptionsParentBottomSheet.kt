/*
 * Shared base for the other-login-options bottom sheets: onViewCreated calls the three abstract
 * init hooks, and each subclass passes its own views back to the protected helpers. A phone or
 * Facebook click publishes the chosen OtherLoginOptions under one fragment-result key and
 * dismisses the sheet, while close only dismisses, so no result is sent.
 */
package com.dorvotia.common.feature_login.ui.other_login_options

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.dorvotia.common.configs.FirebaseRemoteConfig
import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment
import com.dorvotia.common.utils.setSafeOnClickListener

abstract class OtherLoginOptionsParentBottomSheet : SafeTransactionBottomSheetDialogFragment() {

    companion object {
        /**
         * Used as both the request key and the bundle key, so a listener reads the chosen option
         * from the bundle under this same string.
         */
        const val FRAGMENT_RESULT_OTHER_LOGIN_OPTIONS_KEY = "FRAGMENT_RESULT_OTHER_LOGIN_OPTIONS_KEY"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCloseButton()
        initPhoneLoginButton()
        initFacebookLoginButton()
    }

    protected fun initCloseButton(view: View) {
        view.setSafeOnClickListener { dismiss() }
    }


    protected fun initPhoneLoginButton(view: View) {
        view.setSafeOnClickListener {
            setFragmentResultAndDismiss(OtherLoginOptions.PHONE_NUMBER)
        }
    }

    protected fun initFacebookLoginButton(view: View) {
        view.visibility = if (FirebaseRemoteConfig.showLoginWithFacebook()) View.VISIBLE else View.GONE
        view.setSafeOnClickListener { setFragmentResultAndDismiss(OtherLoginOptions.FACEBOOK) }
    }

    private fun setFragmentResultAndDismiss(options: OtherLoginOptions) {
        setFragmentResult(FRAGMENT_RESULT_OTHER_LOGIN_OPTIONS_KEY, bundleOf(
            FRAGMENT_RESULT_OTHER_LOGIN_OPTIONS_KEY to options)
        )
        dismiss()
    }

    abstract fun initCloseButton()
    abstract fun initPhoneLoginButton()
    abstract fun initFacebookLoginButton()
}
