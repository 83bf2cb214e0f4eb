/*
 * Adapts an owner-supplying lambda into a Function0, calling it afresh on each invoke.
 */
package com.dorvotia.common.feature_dps

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
