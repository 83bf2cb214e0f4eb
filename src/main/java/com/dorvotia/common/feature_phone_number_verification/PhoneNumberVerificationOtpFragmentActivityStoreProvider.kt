/*
 * Returns the host activity's ViewModelStore, so any ViewModel stored there is shared with the
 * activity and its other fragments.
 */
package com.dorvotia.common.feature_phone_number_verification

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class PhoneNumberVerificationOtpFragmentActivityStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
