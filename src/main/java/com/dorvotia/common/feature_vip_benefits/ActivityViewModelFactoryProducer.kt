package com.dorvotia.common.feature_vip_benefits

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Supplies the default view model factory of the fragment's host activity. */
class ActivityViewModelFactoryProducer(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Depends on the host activity, so this throws unless the fragment is attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
