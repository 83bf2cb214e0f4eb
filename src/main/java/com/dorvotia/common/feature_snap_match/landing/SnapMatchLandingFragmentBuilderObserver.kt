/*
 * Adapts a plain function to a LiveData Observer, forwarding each changed value to it and basing
 * equality on the wrapped function.
 */
package com.dorvotia.common.feature_snap_match.landing

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SnapMatchLandingFragmentBuilderObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = this.function

    override fun onChanged(value: T): Unit {
        this.function.invoke(value)
    }

    // Observers wrapping the same function are considered equal.
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            // Any Observer that is also a FunctionAdapter matches when its delegate equals this
            // one, even if its class differs.
            this.functionDelegate == other.functionDelegate
        } else {
            false
        }

    /**
     * Hashes the delegate so that adapters which compare equal also hash alike.
     */
    override fun hashCode(): Int = this.functionDelegate.hashCode()
}
