/*
 * Supplies the host activity's default ViewModelProvider.Factory on each call, and throws through
 * requireActivity if the fragment is not attached.
 */
package com.dorvotia.common.feature_visitors.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class VisitorsFragmentActivityFactoryProducer(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
