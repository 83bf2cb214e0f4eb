package com.dorvotia.common.component_profile_card_view.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.dorvotia.common.model.enums.ProfileMode

import kotlin.math.abs

/**
 * The animations of the profile cards: the shake at either end of the pages, the Down and Date
 * masks that follow a vertical drag, and the action status label.
 */
object ProfileCardAnimationHelper {

    /**
     * Rotates the card a little to one side and back, three times in 300 ms. The callback is told
     * when the animation starts and when it ends or is cancelled.
     */
    fun performShakeAnim(view: View, overshootLeft: Boolean, runningStateChanged: (Boolean) -> Unit) {
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.ROTATION, 0F, if (overshootLeft) -1F else 1F, 0F)
        ).apply {
            duration = 100
            repeatCount = 2
            addListener(runningStateListener(runningStateChanged))
        }.start()
    }

    /**
     * The Down mask hangs from the top of the anchor and grows with a downward drag. A recorded
     * Down or Flirt fixes it at full size (height 0 = match constraints), a recorded Date hides it.
     */
    fun moveActionDownMask(
        cardView: View,
        anchorView: View,
        maskView: View,
        actionStatus: ProfileMode,
        deltaY: Float,
        threshold: Float,
        isReset: Boolean
    ) {
        val params = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { topToTop = anchorView.id }

        when (actionStatus) {
            ProfileMode.SWIPED_UP -> setMaskHeight(maskView, params, 1, false)
            ProfileMode.SWIPED_DOWN, ProfileMode.CRUSH -> setMaskHeight(maskView, params, 0, true)
            else -> if (isReset) {
                shrinkMask(maskView, params)
            } else {
                // With a card height of 1200 and a threshold of 400, a drag of 200 gives a 600 px
                // mask. An upward (negative) drag clamps to 1 and the mask is hidden.
                val maskHeight = cardView.height * (deltaY / threshold)
                setMaskHeight(maskView, params, if (maskHeight < 1) 1 else maskHeight.toInt(), deltaY > 0)
            }
        }
    }

    /**
     * The Date mask stands on the bottom of the anchor and grows with an upward drag. A recorded
     * Date fixes it at full size, a recorded Down or Flirt hides it.
     */
    fun moveActionDateMask(
        cardView: View,
        anchorView: View,
        maskView: View,
        actionStatus: ProfileMode,
        deltaY: Float,
        threshold: Float,
        isReset: Boolean
    ) {
        val params = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { bottomToBottom = anchorView.id }

        when (actionStatus) {
            ProfileMode.SWIPED_DOWN, ProfileMode.CRUSH -> setMaskHeight(maskView, params, 1, false)
            ProfileMode.SWIPED_UP -> setMaskHeight(maskView, params, 0, true)
            else -> if (isReset) {
                shrinkMask(maskView, params)
            } else {
                val fraction = if (deltaY < 0) abs(deltaY) / threshold else 0F
                val maskHeight = (cardView.height * fraction).toInt()
                setMaskHeight(maskView, params, if (fraction == 0F || maskHeight < 1) 1 else maskHeight, deltaY < 0)
            }
        }
    }

    /**
     * Scales the status label up to 1.15 and back: two 400 ms runs, then onEnd.
     */
    fun animateActionStatus(view: View, runningStateChanged: (Boolean) -> Unit, onEnd: () -> Unit) {
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1.15F),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.15F)
        ).apply {
            duration = 400
            repeatCount = 1
            repeatMode = ValueAnimator.REVERSE
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    runningStateChanged(true)
                }

                override fun onAnimationCancel(animation: Animator) {
                    runningStateChanged(false)
                }

                override fun onAnimationEnd(animation: Animator) {
                    runningStateChanged(false)
                    onEnd()
                }
            })
        }.start()
    }

    /**
     * Fades the view in or out.
     */
    fun animateViewVisibilityChanged(view: View, visible: Boolean) {
        view.animate().alpha(if (visible) 1F else 0F)
    }

    private fun setMaskHeight(maskView: View, params: ConstraintLayout.LayoutParams, height: Int, visible: Boolean) {
        params.height = height
        maskView.layoutParams = params
        maskView.isVisible = visible
    }

    /**
     * Shrinks the mask from its measured height down to 1 px, then hides it.
     */
    private fun shrinkMask(maskView: View, params: ConstraintLayout.LayoutParams) {
        ValueAnimator.ofFloat(maskView.height.toFloat(), 0F).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                params.height = if (value < 1) 1 else value.toInt()
                maskView.layoutParams = params
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    maskView.isGone = true
                }
            })
            start()
        }
    }

    private fun runningStateListener(runningStateChanged: (Boolean) -> Unit) =
        object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                runningStateChanged(true)
            }

            override fun onAnimationCancel(animation: Animator) {
                runningStateChanged(false)
            }

            override fun onAnimationEnd(animation: Animator) {
                runningStateChanged(false)
            }
        }
}
