/*
 * Calls the supplied owner producer on every invocation, without caching its result.
 */
package com.dorvotia.common.feature_message_thread

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
