/*
 * Returns the host activity's default ViewModel factory, read afresh on each call, so the fragment
 * must be attached by then.
 */
package com.dorvotia.common.feature_dps

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
