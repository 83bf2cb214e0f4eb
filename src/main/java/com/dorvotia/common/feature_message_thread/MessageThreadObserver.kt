/*
 * Adapts a plain function into a lifecycle Observer whose equality and hash code follow the
 * wrapped function, so two adapters around one function compare equal.
 */
package com.dorvotia.common.feature_message_thread

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class MessageThreadObserver(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)

    /**
     * Observers that are not function adapters are never equal to this one.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is Observer<*> -> if (other is FunctionAdapter) {
            this.functionDelegate == other.functionDelegate
        } else {
            false
        }
        else -> false
    }

    override fun hashCode(): Int = this.functionDelegate.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
