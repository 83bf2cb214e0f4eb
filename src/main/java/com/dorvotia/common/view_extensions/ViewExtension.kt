/*
 * View helpers that find the hosting Activity, edit margins, and resize a view. updateSize defers
 * the resize until a layout pass has given the view a size, then applies it once.
 */
package com.dorvotia.common.view_extensions

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

fun View.findActivity(): Activity? {
    // Views often hold a wrapped context, such as a themed wrapper, so the loop unwraps
    // baseContext until it reaches an Activity. A context that is not a wrapper ends the search
    // with null.
    var context = context
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

fun View.updateMargins(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null,
) {
    // The cast throws ClassCastException when the parent's layout params have no margins.
    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
    // A null argument keeps the current margin, so only the given sides change.
    layoutParams.leftMargin = left ?: layoutParams.leftMargin
    layoutParams.topMargin = top ?: layoutParams.topMargin
    layoutParams.rightMargin = right ?: layoutParams.rightMargin
    layoutParams.bottomMargin = bottom ?: layoutParams.bottomMargin
    // Assigning the params back makes the view request a new layout.
    this.layoutParams = layoutParams
}

fun View.updateMargins(
    margin: Int
) {
    updateMargins(
        left = margin,
        top = margin,
        right = margin,
        bottom = margin
    )
}

fun View.updateSizeAfterViewBeenMeasured(
    width: Int = getWidth(),
    height: Int = getHeight(),
) {
    val layoutParams = getLayoutParams()
    layoutParams.width = width
    layoutParams.height = height
    setLayoutParams(layoutParams)
}

fun View.updateSize(
    width: Int? = null, height: Int? = null,
    callback: ((width: Int, height: Int) -> Unit)? = null,
) {
    viewTreeObserver.addOnGlobalLayoutListener(
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Passes where the view has no size yet are ignored, and the listener stays
                // registered for the next pass.
                if (this@updateSize.width == 0 && this@updateSize.height == 0) return
                this@updateSize.updateSizeAfterViewBeenMeasured(
                    width = width ?: this@updateSize.width,
                    height = height ?: this@updateSize.height,
                )
                // The reported size is from the layout just finished, not the size just set,
                // because the new params have not been laid out yet.
                callback?.invoke(
                    this@updateSize.width,
                    this@updateSize.height,
                )

                // Removing the listener makes the resize happen once only.
                this@updateSize.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        },
    )
}
