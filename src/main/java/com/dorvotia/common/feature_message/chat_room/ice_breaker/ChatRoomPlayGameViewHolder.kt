/*
 * Binds the cards of a chat-room ice-breaker game list: two game-selection cards and a
 * would-you-rather question card. The sealed base holds three nullable callback lambdas that are
 * set from outside; each subclass fires them from click handlers it installs in bind. The
 * selection cards build two looping float animations in init and tie them to the item's attach
 * state. The question card picks a random question from the bound model and keeps a shuffle
 * tooltip visible until a flag in AppPref records that the user has shuffled once.
 */
package com.dorvotia.common.feature_message.chat_room.ice_breaker

import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.databinding.VhGameSelectionPhotoChallengeBinding
import com.dorvotia.common.databinding.VhGameSelectionWouldYouRatherBinding
import com.dorvotia.common.databinding.VhGameWouldYouRatherBinding
import com.dorvotia.common.feature_ice_breaker.localizeIceBreakerWyrOptionA
import com.dorvotia.common.feature_ice_breaker.localizeIceBreakerWyrOptionB
import com.dorvotia.common.model.ChatRoomGameWouldYourRatherModel
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.utils.convertPxToDp
import com.dorvotia.common.utils.setSafeOnClickListener
import com.dorvotia.common.utils.showOrHide

sealed class ChatRoomPlayGameViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Receives the bound item's viewType when its Play now button is tapped; while null, taps do
     * nothing.
     */
    var gameSelectListener: ((viewType: Int) -> Unit)? = null

    /**
     * Fired on every shuffle tap, before the replacement question is picked.
     */
    var shuffleQuestionListener: (() -> Unit)? = null

    /**
     * answer is "a" or "b"; gameId becomes 0 when no question is bound.
     */
    var questionSelectedListener: ((answer: String, gameId: Int) -> Unit)? = null

    /**
     * Does nothing by default, so a subclass without an override shows static content.
     */
    open fun bind(data: ChatRoomGameVhModel, pref: AppPref) { }

    class GameSelectWouldYouRather(
        val binding: VhGameSelectionWouldYouRatherBinding
    ) : ChatRoomPlayGameViewHolder(binding.root) {
        init {
            binding.run {
                // Both start values are read once, at construction, so each keyframe set returns
                // to the offset the view had then.
                var btnAnimator1TranslationY = imageViewTopLeft.translationY
                var btnAnimator2TranslationY = imageViewTopLeft.translationY

                val animator1TranslateMax = 10.convertPxToDp(itemView.context)
                // Example: with a start offset of 0 and a converted maximum M, the top-left image
                // moves 0 → M → 0 over 2000 ms and repeats without end.
                val animator1 = ObjectAnimator.ofFloat(
                    imageViewTopLeft, "translationY",
                    btnAnimator1TranslationY, btnAnimator1TranslationY + animator1TranslateMax, btnAnimator1TranslationY
                ).apply {
                    duration = 2000
                    repeatCount = ObjectAnimator.INFINITE
                    // Starts right away in init; the attach listener below starts it again
                    // whenever the item reattaches.
                    start()
                }

                val animator2TranslateMax = 10.convertPxToDp(itemView.context)
                // Subtracts the maximum, so the bottom-right image moves opposite to the top-left
                // one.
                val animator2 = ObjectAnimator.ofFloat(
                    imageViewBotRight, "translationY",
                    btnAnimator2TranslationY, btnAnimator2TranslationY - animator2TranslateMax, btnAnimator2TranslationY
                ).apply {
                    duration = 2000
                    repeatCount = ObjectAnimator.INFINITE
                    start()
                }

                // Run the floating animation only while the item is attached
                itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        animator1.start()
                        animator2.start()
                    }

                    // Cancelling on detach stops the infinite animators from running while the
                    // item is off-screen or recycled.
                    override fun onViewDetachedFromWindow(v: View) {
                        animator1.cancel()
                        animator2.cancel()
                    }
                })
            }
        }

        /**
         * The listener is replaced on every bind, so a recycled holder reports the viewType of the
         * item it currently shows.
         */
        override fun bind(data: ChatRoomGameVhModel, pref: AppPref) {
            binding.run {
                buttonPlayNow.setSafeOnClickListener {
                    gameSelectListener?.invoke(data.viewType)
                }
            }
        }
    }

    class GameSelectPhotoChallenge(
        val binding: VhGameSelectionPhotoChallengeBinding
    ) : ChatRoomPlayGameViewHolder(binding.root) {
        /**
         * Same float animations as the would-you-rather selection card, applied to this card's own
         * images.
         */
        init {
            binding.run {
                var btnAnimator1TranslationY = imageViewTopLeft.translationY
                var btnAnimator2TranslationY = imageViewTopLeft.translationY

                val animator1TranslateMax = 10.convertPxToDp(itemView.context)
                val animator1 = ObjectAnimator.ofFloat(
                    imageViewTopLeft, "translationY",
                    btnAnimator1TranslationY, btnAnimator1TranslationY + animator1TranslateMax, btnAnimator1TranslationY
                ).apply {
                    duration = 2000
                    repeatCount = ObjectAnimator.INFINITE
                    start()
                }

                val animator2TranslateMax = 10.convertPxToDp(itemView.context)
                val animator2 = ObjectAnimator.ofFloat(
                    imageViewBotRight, "translationY",
                    btnAnimator2TranslationY, btnAnimator2TranslationY - animator2TranslateMax, btnAnimator2TranslationY
                ).apply {
                    duration = 2000
                    repeatCount = ObjectAnimator.INFINITE
                    start()
                }

                // Run the floating animation only while the item is attached
                itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        animator1.start()
                        animator2.start()
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        animator1.cancel()
                        animator2.cancel()
                    }
                })
            }
        }

        override fun bind(data: ChatRoomGameVhModel, pref: AppPref) {
            binding.run {
                buttonPlayNow.setSafeOnClickListener {
                    gameSelectListener?.invoke(data.viewType)
                }
            }
        }
    }

    class PlayGameWouldYouRatherViewHolder(
        val binding: VhGameWouldYouRatherBinding
    ) :  ChatRoomPlayGameViewHolder(binding.root) {
        /**
         * Each bind draws a fresh random question, so rebinding the same item can show a different
         * one.
         */
        override fun bind(data: ChatRoomGameVhModel, pref: AppPref) {

            // Yields null when the list is null or empty, otherwise one random element; callers
            // must handle a null question.
            fun ChatRoomGameVhModel.getQuestion() =
                wouldYouRatherQuestionList
                    ?.takeIf { it.isNotEmpty() }
                    ?.shuffled()
                    ?.random()

            // A var because each shuffle tap replaces it with a new draw.
            var question = data.getQuestion()

            binding.run {

                updateAnswer1(question)
                updateAnswer2(question)
                // The tooltip is shown only until the preference records that it was read.
                updateShuffleToolTipsVisibility(!pref.hasShuffleWyrQuestionToolTipsRead())

                // Order: notify the listener, draw and show a new question, then hide the tooltip
                // and save the flag so later binds keep it hidden.
                btnShuffleQuestion.setSafeOnClickListener {
                    shuffleQuestionListener?.invoke()
                    question = data.getQuestion()
                    updateAnswer1(question)
                    updateAnswer2(question)
                    updateShuffleToolTipsVisibility(false)
                    pref.setShuffleWyrQuestionToolTipsRead()
                }
            }
        }

        /**
         * Fills the first option from the localized option A text; a null question is passed
         * through unchanged. Resetting the click listener makes a tap report "a" with the current
         * question's gameId.
         */
        private fun updateAnswer1(question: ChatRoomGameWouldYourRatherModel?) {
            binding.run {
                textViewGameAnswer1.run {
                    text = question.localizeIceBreakerWyrOptionA(context)
                    setSafeOnClickListener {
                        questionSelectedListener?.invoke("a", question?.gameId ?: 0)
                    }
                }
            }
        }

        /**
         * Mirror of updateAnswer1 for option B; a tap reports "b" with the current question's
         * gameId, or 0 when none.
         */
        private fun updateAnswer2(question: ChatRoomGameWouldYourRatherModel?) {
            binding.run {
                textViewGameAnswer2.run {
                    text = question.localizeIceBreakerWyrOptionB(context)
                    setSafeOnClickListener {
                        questionSelectedListener?.invoke("b", question?.gameId ?: 0)
                    }
                }
            }
        }

        /**
         * The tooltip image and its text are always shown or hidden together.
         */
        private fun updateShuffleToolTipsVisibility(visible: Boolean) {
            binding.run {
                imageViewShuffleToolTips.showOrHide(visible)
                textViewShuffleToolTips.showOrHide(visible)
            }
        }
    }
}
