/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there are shared with the
 * activity rather than scoped to the fragment.
 */
package com.dorvotia.common.feature_visitors.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class VisitorsFragmentActivityStoreProducer(private val fragment: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
