/*
 * Supplies creation extras for an activity-scoped view model, preferring the caller's producer and
 * otherwise the hosting activity's defaults.
 */
package com.dorvotia.common.feature_message_thread

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
