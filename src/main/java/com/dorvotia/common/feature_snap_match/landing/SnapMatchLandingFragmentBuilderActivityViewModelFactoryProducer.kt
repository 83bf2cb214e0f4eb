/*
 * Supplies the host activity's default view model factory, read afresh on each invocation.
 */
package com.dorvotia.common.feature_snap_match.landing

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class SnapMatchLandingFragmentBuilderActivityViewModelFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    /**
     * requireActivity throws if the fragment is not attached.
     */
    override fun invoke(): ViewModelProvider.Factory = this.fragment.requireActivity().defaultViewModelProviderFactory
}
