/*
 * Reads the lazy owner on invoke and returns that owner's ViewModelStore, so the owner is created
 * only once the store is requested.
 */
package com.dorvotia.common.feature_edit_preference

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelsStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
