/*
 * Wraps an owner-producing function and forwards every call to it, caching nothing, so each
 * invocation may yield a different owner.
 */
package com.dorvotia.common.feature_snap_match.landing

import androidx.lifecycle.ViewModelStoreOwner

internal class SnapMatchLandingFragmentBuilderFragmentViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = this.ownerProducer.invoke()
}
