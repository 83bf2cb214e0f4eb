/*
 * Picks the view model factory for a lazily supplied owner: that owner's default factory when it
 * offers one, otherwise the fragment's own.
 */
package com.dorvotia.common.feature_snap_match.landing

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class SnapMatchLandingFragmentBuilderOwnerViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    /**
     * Reading ownerDelegate.value forces the lazy owner on first use.
     */
    override fun invoke(): ViewModelProvider.Factory = this.ownerDelegate.value.let { value: ViewModelStoreOwner ->
        val defaultProviderFactory: ViewModelProvider.Factory? = (value as? HasDefaultViewModelProviderFactory)?.run {
            this.defaultViewModelProviderFactory
        }

        // For example, an owner without HasDefaultViewModelProviderFactory gives null above, so
        // the fragment's factory is used.
        defaultProviderFactory ?: this.fragment.defaultViewModelProviderFactory
    }
}
