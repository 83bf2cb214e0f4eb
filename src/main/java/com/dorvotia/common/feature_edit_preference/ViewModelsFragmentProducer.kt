/*
 * Returns the fragment given at construction every time it is invoked.
 */
package com.dorvotia.common.feature_edit_preference

import androidx.fragment.app.Fragment

internal class ViewModelsFragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
