/*
 * Supplies the ViewModelProvider.Factory by reading the lazy owner on each invoke. It prefers the
 * owner's default factory when the owner implements HasDefaultViewModelProviderFactory, and
 * otherwise uses the fragment's default factory.
 */
package com.dorvotia.common.feature_edit_preference

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelsFactoryProducer(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        return if (hasDefaultViewModelProviderFactory != null && hasDefaultViewModelProviderFactory.defaultViewModelProviderFactory != null) hasDefaultViewModelProviderFactory.defaultViewModelProviderFactory else fragment.defaultViewModelProviderFactory;
    }
}
