/*
 * Progress bar whose filled length follows the percent position of a ConstraintLayout guideline.
 * Each call animates the guideline over 500 ms with a decelerating curve, and can run an optional
 * callback when the animation finishes.
 */
package com.dorvotia.common.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvotia.common.databinding.LinearProgressIndicatorGradientBinding

class GradientLinearProgressIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(
    context, attrs, defStyle
) {
    private val binding = LinearProgressIndicatorGradientBinding.inflate(
        LayoutInflater.from(
            context
        ), this, true
    )

    fun setProgress(progress: Int, animEndListener: (() -> Unit)? = null) {
        val gv1 = binding.gv1
        val layoutParams = gv1.layoutParams as ConstraintLayout.LayoutParams
        // The input is clamped to a fraction from 0 to 1; for example 42 gives 0.42, -5 gives 0
        // and 150 gives 1.
        val percent = when {
            progress <= 0 -> 0f
            progress >= 100 -> 1f
            else -> progress / 100f
        }
        // The animation starts from the guideline's current percent, so each call continues from
        // wherever the previous value left it.
        ValueAnimator.ofFloat(layoutParams.guidePercent, percent).setDuration(500).apply {
            interpolator = DecelerateInterpolator()
            addUpdateListener { gv1.setGuidelinePercent((it.animatedValue as Float)) }
            addListener(object : AnimatorListenerAdapter() {
                // The optional callback runs when the animator ends; with a null listener the
                // override just returns Unit.
                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) = animEndListener?.invoke() ?: Unit
            })
            start()
        }
    }
}
