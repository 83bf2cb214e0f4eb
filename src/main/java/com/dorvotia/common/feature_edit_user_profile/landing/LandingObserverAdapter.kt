package com.dorvotia.common.feature_edit_user_profile.landing

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 *   LandingObserverAdapter.kt
 *   Wraps a function as an Observer; equality and hash code follow the wrapped function.
 */
internal class LandingObserverAdapter<T>(private val function: (T) -> Unit) :
    Observer<T> by Observer(function), FunctionAdapter {

    /**
     * Equal to any FunctionAdapter Observer wrapping the same function, so separate wrappers of
     * one lambda match.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    /**
     * Hashes only the function, consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function

}
