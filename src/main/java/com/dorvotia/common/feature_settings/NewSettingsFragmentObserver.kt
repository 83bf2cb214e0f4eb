/*
 * Wraps a lambda as an Observer that passes each value straight to it, and bases equality and hash
 * code on that lambda, so two wrappers around one lambda compare equal.
 */
package com.dorvotia.common.feature_settings

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class NewSettingsFragmentObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        val thisFun = getFunctionDelegate()
        // Any Observer that also exposes a function delegate matches when the delegates are equal;
        // anything else, null included, is unequal.
        return if (other is Observer<*> && other is FunctionAdapter)
            thisFun == other.getFunctionDelegate()
        else false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
