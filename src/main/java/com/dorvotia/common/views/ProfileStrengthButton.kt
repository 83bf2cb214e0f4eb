/*
 * A card-style button shows a profile-strength percentage as a label and a bar that animates from
 * the last shown value to a new one. updateProgress posts the work so the bar's track has been
 * measured, then a ValueAnimator updates the bar width and the label on every frame. The value
 * reached at the end of each animation is kept in currentProgress and becomes the starting point
 * of the next one, and the optional callback receives it when the animation finishes. When the
 * reskin flag for the account-profile screen is false, init applies a grey card, no stroke, a
 * white icon tint and a gradient bar.
 */
package com.dorvotia.common.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.ButtonProfileStrengthBinding
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.getDp
import com.dorvotia.common.view_helper.toColor

class ProfileStrengthButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding: ButtonProfileStrengthBinding = ButtonProfileStrengthBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Changed only in onAnimationEnd, so a call made while an animation is still running starts
     * from the previous finished value, not from the value currently on screen.
     */
    private var currentProgress: Int = 0

    init {
        if (FlagrConfig.shouldReskin(Screen.ACCOUNT_PROFILE) == false) {
            binding.card.setCardBackgroundColor(context.toColor(R.color.grey_3))
            binding.card.strokeWidth = getDp(0)
            binding.endIcon.imageTintList = ContextCompat.getColorStateList(context, android.R.color.white)
            binding.progress.setBackgroundResource(R.drawable.bg_gradient)
        }
    }

    fun updateProgress(progress: Int, callback: ((Int) -> Unit)? = null) {
        // Posting runs the animation after layout, so progressBg.measuredWidth is already known;
        // before measurement it would be 0 and the bar would get no width.
        post { updateProgressTextAndColor(progress, callback) }
    }

    private fun updateProgressTextAndColor(progress: Int, callback: ((Int) -> Unit)? = null) {
        ValueAnimator
            .ofInt(currentProgress, progress).setDuration(1500L).apply {
                interpolator = DecelerateInterpolator()

                addUpdateListener {
                    val newValue = it.animatedValue as Int
                    updateProgressColor(newValue)
                    updateProgressText(newValue)
                }

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                    }
                    override fun onAnimationEnd(animator: Animator) {
                        currentProgress = progress
                        // Only a finished animation sets the stored value and calls the callback,
                        // because onAnimationCancel is empty.
                        callback?.invoke(currentProgress)
                    }
                    override fun onAnimationCancel(animator: Animator) {
                    }
                    override fun onAnimationRepeat(animator: Animator) {
                    }
                    }
                )

                start()
            }
    }

    private fun updateProgressColor(newProgress: Int) {
        // The bar width is a share of the track's width, for example a 300px track at 40 gives
        // 120px.
        val progressWidth: Float = binding.progressBg.measuredWidth * (newProgress / 100.0f)
        // The bar is hidden at 0 and at 1 percent and shown from 2 upward.
        updateProgressVisibility(newProgress > 1)
        binding.progress.layoutParams.width = progressWidth.toInt()
        binding.progress.requestLayout()
    }

    private fun updateProgressVisibility(visible: Boolean) {
        val visibility: Int = if (visible) VISIBLE else GONE
        binding.progress.visibility = visibility
    }

    private fun updateProgressText(newProgress: Int) {
        binding.label.text = String.format(context.getString(R.string.profile_strength__total_percentage), newProgress)
    }

    fun setSafeOnClickListener(onClick: (View) -> Unit) {
        binding.card.setSafeOnClickListener {
            onClick(it)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.card.isEnabled = enabled
    }
}
