/*
 * Adapts a Kotlin function to a LiveData Observer by forwarding each change to it. Equality and
 * hash come from the wrapped function, so two wrappers around the same function compare equal and
 * hash alike.
 */
package com.dorvotia.common.feature_visitors.list

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class VisitorsFragmentObserver(private val function: (value: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) = function(value)

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
