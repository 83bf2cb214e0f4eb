/*
 * Starts the left and right heart animators when a would-you-rather view attaches, but only if the
 * answers match. Any other attach, and every detach, cancels both, so the hearts never run off the
 * window.
 */
package com.dorvotia.common.feature_message.chat_room.thread

import android.animation.ObjectAnimator
import android.view.View

class ChatRoomWouldYouRatherAttachListener(
    private val isSameAnswer: Boolean,
    private val leftHeartAnimator: ObjectAnimator,
    private val rightHeartAnimator: ObjectAnimator
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        if (isSameAnswer) {
            leftHeartAnimator.start()
            rightHeartAnimator.start()
        } else {
            leftHeartAnimator.cancel()
            rightHeartAnimator.cancel()
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        leftHeartAnimator.cancel()
        rightHeartAnimator.cancel()
    }
}
