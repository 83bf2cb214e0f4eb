/*
 * Ties four heart animators to the attach state of a photo challenge game view. On attach, the
 * hearts run only if the game is completed and are cancelled otherwise. Any detach cancels all
 * four, so no heart animation keeps running for a view off the window.
 */
package com.dorvotia.common.feature_message.chat_room.thread

import android.animation.ObjectAnimator
import android.view.View

class ChatRoomPhotoChallengeGameAttachListener(
    private val isGameCompleted: Boolean,
    private val heart1Animator: ObjectAnimator,
    private val heart2Animator: ObjectAnimator,
    private val heart3Animator: ObjectAnimator,
    private val heart4Animator: ObjectAnimator,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        if (isGameCompleted) {
            heart1Animator.start()
            heart2Animator.start()
            heart3Animator.start()
            heart4Animator.start()
        } else {
            // Cancelling here rather than doing nothing means a view shown for an unfinished game
            // never keeps hearts started earlier.
            heart1Animator.cancel()
            heart2Animator.cancel()
            heart3Animator.cancel()
            heart4Animator.cancel()
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        heart1Animator.cancel()
        heart2Animator.cancel()
        heart3Animator.cancel()
        heart4Animator.cancel()
    }
}
