/*
 * Supplies the host activity's view model store, looked up through the fragment on each call.
 */
package com.dorvotia.common.feature_snap_match.landing

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class SnapMatchLandingFragmentBuilderActivityViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {

    /**
     * Throws if the fragment is detached.
     */
    override fun invoke(): ViewModelStore = this.fragment.requireActivity().viewModelStore
}
