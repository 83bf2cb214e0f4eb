/*
 * Gives the optional producer's creation extras, or the host activity's default extras when the
 * producer is absent or returns null.
 */
package com.dorvotia.common.feature_picks

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class PicksFragmentActivityCreationExtras(private val extrasProducer: Function0<CreationExtras?>?, private val fragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
