/*
 * Supplies the host activity's default ViewModel factory, so ViewModels are built the activity's
 * way rather than the fragment's.
 */
package com.dorvotia.common.feature_phone_number_verification

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class PhoneNumberVerificationOtpFragmentActivityFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
