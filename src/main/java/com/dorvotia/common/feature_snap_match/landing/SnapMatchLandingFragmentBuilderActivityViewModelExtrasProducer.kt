/*
 * Supplies view model creation extras, taking the caller's producer when given and otherwise the
 * host activity's defaults.
 */
package com.dorvotia.common.feature_snap_match.landing

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class SnapMatchLandingFragmentBuilderActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    /**
     * The fallback runs only when extrasProducer is null, and requireActivity throws if the
     * fragment is detached.
     */
    override fun invoke(): CreationExtras = (
            this.extrasProducer?.invoke() ?: this.fragment.requireActivity().defaultViewModelCreationExtras
            )
}
