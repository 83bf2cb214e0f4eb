/*
 * Wraps a plain function as a LiveData Observer and ties equality and hashing to the wrapped
 * function, so two wrappers of one function count as the same observer.
 */
package com.dorvotia.common.feature_dps

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Function 형태로 Observer 를 사용하기 위해 만든 FunctionObserver
 * */
class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // A fresh wrapper around the same function compares equal to an older one, and hashCode
        // agrees with this.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
