/*
 * Returns the host activity's ViewModelStore, so ViewModels fetched through it are shared with the
 * activity, not the fragment.
 */
package com.dorvotia.common.feature_dps

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
