/*
 * Supplies CreationExtras on demand: the given producer's result when one is passed, otherwise the
 * host activity's default creation extras.
 */
package com.dorvotia.common.feature_settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // If extrasProducer is null or returns null, the activity's extras are used;
        // requireActivity throws when the fragment is not attached.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
