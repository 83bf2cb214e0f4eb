/*
 * Fades a view in or out by alpha. It is made visible before fading in, and only after the
 * animation ends does the listener run and the view become GONE.
 */
package com.dorvotia.common.view_helper

import android.view.View

fun View.updateVisibilityWithAnim(
    visible: Boolean,
    duration: Long = 300,
    endListener: (() -> Unit)? = null
) {
    if (visible) visibility = View.VISIBLE
    animate()
        .alpha(if (visible) 1F else 0F)
        .setDuration(duration)
        .withEndAction {
            endListener?.invoke()
            visibility = if (visible) View.VISIBLE else View.GONE
        }
}
