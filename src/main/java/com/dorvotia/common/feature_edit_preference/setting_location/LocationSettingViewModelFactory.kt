/*
 * Acts as a function that returns the lazily resolved owner's default ViewModelProvider.Factory,
 * or the fragment's default factory when that owner offers none.
 */
package com.dorvotia.common.feature_edit_preference.setting_location

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/*
Provides the ViewModelProvider.Factory of the owner, falling back to the fragment's default factory
 */
class LocationSettingViewModelFactory(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Resolves the lazy owner only when a factory is actually requested.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
