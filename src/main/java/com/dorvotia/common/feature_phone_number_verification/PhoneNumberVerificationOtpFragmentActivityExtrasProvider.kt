/*
 * Supplies the ViewModel creation extras: a caller-given producer's result wins, and the host
 * activity's defaults are used when the producer is absent or returns null.
 */
package com.dorvotia.common.feature_phone_number_verification

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class PhoneNumberVerificationOtpFragmentActivityExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
