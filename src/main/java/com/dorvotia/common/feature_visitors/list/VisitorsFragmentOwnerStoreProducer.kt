/*
 * Returns the ViewModelStore of the lazily resolved owner. The first call produces the owner, and
 * later calls reuse the same Lazy value.
 */
package com.dorvotia.common.feature_visitors.list

import androidx.lifecycle.ViewModelStore
import kotlin.Lazy
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class VisitorsFragmentOwnerStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
