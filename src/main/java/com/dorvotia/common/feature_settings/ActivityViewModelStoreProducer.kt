/*
 * Returns the host activity's ViewModelStore when invoked, so ViewModels kept there are shared
 * with the activity.
 */
package com.dorvotia.common.feature_settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
