/*
 * Installs a debounced click listener, or clears the listener when onClick is null.
 */
package com.dorvotia.common.view_extensions

import android.view.View

fun View.setSafeOnClickListener(interval: Int = 500, onClick: ((View) -> Unit)?) {
    setOnClickListener(
        if (onClick != null) {
            SafeOnClickListener(interval, onClick)
        } else {
            null
        }
    )
}
