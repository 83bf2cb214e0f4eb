/*
 * Returns the hosting activity's view model store, so the resulting view models are scoped to that
 * activity.
 */
package com.dorvotia.common.feature_message_thread

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
