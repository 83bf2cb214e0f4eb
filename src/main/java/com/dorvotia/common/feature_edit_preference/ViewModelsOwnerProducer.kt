/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner, so a result of another
 * type throws ClassCastException.
 */
package com.dorvotia.common.feature_edit_preference

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsOwnerProducer(private val ownerProducer: () -> Any) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
