/*
 * Supplies CreationExtras as a zero-argument function, using the caller's producer when it gives a
 * non-null value and the host activity's default extras otherwise.
 */
package com.dorvotia.common.feature_visitors.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class VisitorsFragmentActivityExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // requireActivity throws when the fragment is not attached, so this must run only while it
        // is.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
