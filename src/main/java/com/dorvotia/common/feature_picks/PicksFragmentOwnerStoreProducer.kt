/*
 * Calls the wrapped producer each time and returns its owner, without caching it.
 */
package com.dorvotia.common.feature_picks

import androidx.lifecycle.ViewModelStoreOwner

class PicksFragmentOwnerStoreProducer(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
