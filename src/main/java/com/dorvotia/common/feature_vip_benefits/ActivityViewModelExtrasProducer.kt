package com.dorvotia.common.feature_vip_benefits

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/** Uses the given extras when available, otherwise the host activity's default creation extras. */
class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The fallback applies only when no producer was given; a given producer's result is
        // always used.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
