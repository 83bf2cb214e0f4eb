/*
 * Returns the fragment it was built with on every call, wrapping it as a zero-argument function.
 */
package com.dorvotia.common.feature_visitors.list

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class VisitorsFragmentFragmentProducer(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
