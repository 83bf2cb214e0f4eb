/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.dorvotia.common.feature_dps

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
