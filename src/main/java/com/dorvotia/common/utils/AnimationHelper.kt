/*
 * Attaches a decelerating slide-up animation to a view, with a start delay and a duration that
 * defaults to 500 ms.
 */
package com.dorvotia.common.utils

import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import com.dorvotia.common.R

fun View.slideFromBottom(
    startDelay: Long = 0,
    duration: Long = 500
) {
    val anim = AnimationUtils.loadAnimation(
        context,
        R.anim.slide_from_bottom
    )
    anim.startOffset = startDelay
    anim.duration = duration
    anim.interpolator = DecelerateInterpolator()
    // Assigning the field only attaches the animation; it starts when the view is next drawn, and
    // nothing here forces a redraw.
    this.animation = anim
}
