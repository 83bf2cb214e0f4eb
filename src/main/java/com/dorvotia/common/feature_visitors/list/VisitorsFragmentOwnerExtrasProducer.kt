/*
 * Picks CreationExtras in three steps: the caller's producer if it returns non-null, then the
 * owner's defaults if the owner implements HasDefaultViewModelProviderFactory, and otherwise
 * CreationExtras.Empty. Reading ownerDelegate.value resolves the lazy owner on first use.
 */
package com.dorvotia.common.feature_visitors.list

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class VisitorsFragmentOwnerExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
