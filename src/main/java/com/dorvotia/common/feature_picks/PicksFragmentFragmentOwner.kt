/*
 * Returns, as a producer, the fragment it was built with.
 */
package com.dorvotia.common.feature_picks

import androidx.fragment.app.Fragment

class PicksFragmentFragmentOwner(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
