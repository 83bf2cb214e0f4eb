/*
 * Returns the host activity's default ViewModel factory, looked up only when invoked, so the
 * fragment must be attached by then.
 */
package com.dorvotia.common.feature_settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer2(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
