/*
 * Resolves the CreationExtras for a view model in a fixed order. It first uses the caller's extras
 * when both the producer and its result are non-null. Otherwise it uses the owner's default extras
 * if the owner implements HasDefaultViewModelProviderFactory, and falls back to
 * CreationExtras.Empty.
 */
package com.dorvotia.common.feature_edit_preference

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class ViewModelsExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        if (extrasProducer != null) {
            val creationExtras = extrasProducer.invoke()
            if (creationExtras != null) {
                return creationExtras
            }
        }
        // The lazy owner is read only on this fallback path.
        val owner = ownerDelegate.value
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        return if ((hasDefaultViewModelProviderFactory != null)) hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
