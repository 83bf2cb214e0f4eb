package com.dorvotia.common.feature_edit_preference

import androidx.lifecycle.Observer

internal class LifecycleObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    // Adapters wrapping the same function are equal, so observers can be removed by function
    override fun equals(other: Any?): Boolean {
        return other is LifecycleObserverAdapter<*> && function == other.function
    }

    /**
     * The hash follows the wrapped function, matching equals, so hashed collections find the same
     * adapter.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
