/*
 * Resolves creation extras for a lazily supplied owner, trying the caller's producer, then the
 * owner's defaults, then an empty set.
 */
package com.dorvotia.common.feature_snap_match.landing

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class SnapMatchLandingFragmentBuilderOwnerViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The lazy owner is resolved only when no producer was given.
        val defaultExtras: CreationExtras = this.extrasProducer?.run {
            this.invoke()
        } ?: this.ownerDelegate.value.let { value: ViewModelStoreOwner ->
            (value as? HasDefaultViewModelProviderFactory)?.run {
                // Owners that do not implement HasDefaultViewModelProviderFactory give null here
                // and fall through to CreationExtras.Empty.
                this.defaultViewModelCreationExtras
            }
        } ?: CreationExtras.Empty

        return defaultExtras
    }
}
