/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there have activity scope.
 */
package com.dorvotia.common.feature_picks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class PicksFragmentActivityViewModelStore(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
