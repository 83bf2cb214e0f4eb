/*
 * Supplies the view model store of a lazily resolved owner, which is created on the first
 * invocation, not at construction.
 */
package com.dorvotia.common.feature_snap_match.landing

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class SnapMatchLandingFragmentBuilderOwnerViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = this.ownerDelegate.value.viewModelStore
}
