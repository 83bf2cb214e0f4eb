/*
 * Returns the same fragment it was constructed with on every invocation, with no lifecycle check.
 */
package com.dorvotia.common.feature_snap_match.landing

import androidx.fragment.app.Fragment

internal class SnapMatchLandingFragmentBuilderFragmentViewModelProducer(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = this.fragment
}
