/*
 * View holders for the chat-room ice-breaker list: two game-selection cards and one
 * would-you-rather question card. Each subclass's bind wires its clicks to the listener fields,
 * which the owning adapter assigns, then returns early when the reskin flag is on, or else applies
 * the legacy colours and images. The selection cards float their two icons only while the item is
 * attached to a window. The question card shows a random question and hides its shuffle tooltip
 * for good once AppPref records a shuffle or answer.
 */
package com.dorvotia.common.feature_message.chat_room.ice_breaker

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.VhGameSelectionPhotoChallengeBinding
import com.dorvotia.common.databinding.VhGameSelectionWouldYouRatherBinding
import com.dorvotia.common.databinding.VhGameWouldYouRatherBinding
import com.dorvotia.common.feature_ice_breaker.localizeIceBreakerWyrOptionA
import com.dorvotia.common.feature_ice_breaker.localizeIceBreakerWyrOptionB
import com.dorvotia.common.model.ChatRoomGameWouldYourRatherModel
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.getDp
import com.dorvotia.common.utils.setSafeOnClickListener
import com.dorvotia.common.utils.toColor

sealed class ChatRoomGameViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Read once when the holder is built. When true, every bind skips the legacy styling, so the
     * layout's own look is kept.
     */
    internal val reskin = FlagrConfig.shouldReskin(Screen.CHAT)

    /**
     * Receives the bound item's viewType, so one callback can tell which game card was tapped;
     * while null, taps do nothing.
     */
    var gameSelectListener: ((viewType: Int) -> Unit)? = null
    var shuffleQuestionListener: (() -> Unit)? = null
    /**
     * choiceName is "a" or "b"; gameId falls back to 0 when no question could be picked.
     */
    var questionSelectedListener: ((choiceName: String, gameId: Int) -> Unit)? = null

    /**
     * Click handlers are set before the reskin check in every subclass, so taps work in both
     * styles.
     */
    abstract fun bind(data: ChatRoomGameVhModel, pref: AppPref)

    class GameSelectWouldYouRather(val binding: VhGameSelectionWouldYouRatherBinding) :
        ChatRoomGameViewHolder(binding.root) {
        // The animators are made once per holder, not per bind, so recycling does not stack them.
        // They run in opposite directions and are cancelled on detach so off-screen rows stop
        // their endless animation.
        init {
            val cherryIconAnimator = createIconAnimator(binding.cherryIcon, up = false)
            val fireIconAnimator = createIconAnimator(binding.fireIcon, up = true)
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    cherryIconAnimator.start()
                    fireIconAnimator.start()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    cherryIconAnimator.cancel()
                    fireIconAnimator.cancel()
                }
            })
        }

        override fun bind(data: ChatRoomGameVhModel, pref: AppPref) {
            binding.playNowButton.setSafeOnClickListener {
                gameSelectListener?.invoke(data.viewType)
            }
            // The legacy values below are set again on each bind even though they never change
            // between items.
            if (reskin) return
            with(binding) {
                outerBg.setBackgroundResource(R.drawable.game_select_pink_bg)
                innerBg.setBackgroundResource(R.color.pink_3)
                gameTitleImg.setImageResource(R.drawable.big_title_would_you)
                gameDescription.setTextColor(Color.BLACK)
                playNowButton.backgroundTintList = ColorStateList.valueOf(Color.BLACK)
                playNowButton.setTextColor(Color.WHITE)
            }
        }
    }

    class GameSelectPhotoChallenge(val binding: VhGameSelectionPhotoChallengeBinding) :
        ChatRoomGameViewHolder(binding.root) {
        /**
         * Same lifecycle as the would-you-rather selection card, with the star floating down and
         * the camera floating up.
         */
        init {
            val starIconAnimator = createIconAnimator(binding.starIcon, up = false)
            val cameraIconAnimator = createIconAnimator(binding.cameraIcon, up = true)
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    starIconAnimator.start()
                    cameraIconAnimator.start()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    starIconAnimator.cancel()
                    cameraIconAnimator.cancel()
                }
            })
        }

        override fun bind(data: ChatRoomGameVhModel, pref: AppPref) {
            binding.playNowButton.setSafeOnClickListener {
                gameSelectListener?.invoke(data.viewType)
            }
            if (reskin) return
            with(binding) {
                outerBg.setBackgroundResource(R.drawable.bg_pc)
                innerBg.setBackgroundResource(R.color.purple_3)
                gameTitleImg.setImageResource(R.drawable.img_ps_l)
                gameDescription.setTextColor(Color.BLACK)
                playNowButton.backgroundTintList = ColorStateList.valueOf(Color.BLACK)
                playNowButton.setTextColor(Color.WHITE)
            }
        }
    }

    class GameWouldYouRatherViewHolder(val binding: VhGameWouldYouRatherBinding) :
        ChatRoomGameViewHolder(binding.root) {
        override fun bind(data: ChatRoomGameVhModel, pref: AppPref) {
            // takeIf turns an empty list into null, because random() would throw on an empty list.
            // A null or empty list leaves currentQuestion null, which the option buttons then
            // receive.
            var currentQuestion = data.wouldYouRatherQuestionList
                ?.takeIf { it.isNotEmpty() }
                ?.shuffled()
                ?.random()

            updateOption1Button(pref, currentQuestion)
            updateOption2Button(pref, currentQuestion)
            // The tooltip stays visible only until a shuffle or an answer marks it as read in
            // AppPref.
            updateShuffleToolTipsVisibility(!pref.hasShuffleWyrQuestionToolTipsRead())

            // Each shuffle draws again from the whole list, so the same question can come back.
            // The option buttons are then rebound so their clicks report the new question.
            binding.shuffleButton.setSafeOnClickListener {
                shuffleQuestionListener?.invoke()
                currentQuestion = data.wouldYouRatherQuestionList
                    ?.takeIf { it.isNotEmpty() }
                    ?.shuffled()
                    ?.random()
                updateOption1Button(pref, currentQuestion)
                updateOption2Button(pref, currentQuestion)
                updateShuffleToolTipsVisibility(false)
                pref.setShuffleWyrQuestionToolTipsRead()
            }

            if (reskin) return
            with(binding) {
                card.setCardBackgroundColor(itemView.context.toColor(R.color.darkest_gray))
                // A width of 0 removes the card's outline in the legacy style.
                card.strokeWidth = 0.getDp()
                gameTitleImg.setImageResource(R.drawable.big_title_would_you)
                option1Button.setTextColor(itemView.context.toColor(R.color.darkest_gray))
                option2Button.setTextColor(itemView.context.toColor(R.color.darkest_gray))
                shuffleButton.backgroundTintList =
                    ContextCompat.getColorStateList(itemView.context, R.color.grey_3)
                shuffleTooltips.setBackgroundResource(R.drawable.bg_shuffle_tooltips_legacy)
            }
        }

        private fun updateOption1Button(
            pref: AppPref,
            currentQuestion: ChatRoomGameWouldYourRatherModel?,
        ) {
            with(binding.option1Button) {
                text =
                    currentQuestion.localizeIceBreakerWyrOptionA(context)
                // The handler keeps the question passed into this call, which is why a shuffle has
                // to call this function again to replace it.
                setSafeOnClickListener {
                    updateShuffleToolTipsVisibility(false)
                    pref.setShuffleWyrQuestionToolTipsRead()
                    // Answering also counts as having seen the shuffle tip, so the tooltip is
                    // hidden and stored as read.
                    questionSelectedListener?.invoke("a", currentQuestion?.gameId ?: 0)
                }
            }
        }

        private fun updateOption2Button(
            pref: AppPref,
            currentQuestion: ChatRoomGameWouldYourRatherModel?,
        ) {
            with(binding.option2Button) {
                text =
                    currentQuestion.localizeIceBreakerWyrOptionB(context)
                setSafeOnClickListener {
                    updateShuffleToolTipsVisibility(false)
                    pref.setShuffleWyrQuestionToolTipsRead()
                    questionSelectedListener?.invoke("b", currentQuestion?.gameId ?: 0)
                }
            }
        }

        private fun updateShuffleToolTipsVisibility(visible: Boolean) {
            // GONE rather than INVISIBLE, so the hidden tooltip takes up no space in the layout.
            binding.shuffleTooltips.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    // Floats the view 10dp up or down and back again, endlessly.
    protected fun createIconAnimator(view: View, up: Boolean): ObjectAnimator {
        // The offset is relative to the view's present translation. For example, from 0 with up
        // true, the view moves to -10dp and back.
        val currentY = view.translationY
        val modifiedY = (if (up) -10 else 10).getDp() + currentY
        val propertyValuesHolder = PropertyValuesHolder.ofFloat(
            View.TRANSLATION_Y,
            currentY,
            modifiedY
        )
        return ObjectAnimator.ofPropertyValuesHolder(view, propertyValuesHolder).apply {
            // 1500 ms for each leg, and REVERSE with INFINITE makes a full up-and-back cycle take
            // 3 seconds.
            duration = 1500L
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
    }
}
