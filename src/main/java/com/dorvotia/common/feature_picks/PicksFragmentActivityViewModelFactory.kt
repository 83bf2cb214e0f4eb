/*
 * Returns the host activity's default ViewModel factory on each call. requireActivity throws if
 * the fragment is not attached.
 */
package com.dorvotia.common.feature_picks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class PicksFragmentActivityViewModelFactory(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
