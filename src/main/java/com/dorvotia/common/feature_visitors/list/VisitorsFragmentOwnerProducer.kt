/*
 * Calls ownerProducer afresh on each invoke with no caching of its own, so any caching has to come
 * from the producer or a Lazy around it.
 */
package com.dorvotia.common.feature_visitors.list

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class VisitorsFragmentOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
