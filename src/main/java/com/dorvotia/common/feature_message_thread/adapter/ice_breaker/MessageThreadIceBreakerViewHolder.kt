/*
 * Creates and binds the RecyclerView rows that offer ice-breaker games inside a message thread. A
 * factory picks one of three subclasses from the row's view type and gives each new holder the
 * three callbacks. The two menu rows bob a pair of icons while they are attached to the window,
 * and their play button reports the model's view type. The answer row shows two options from a
 * randomly picked question, lets the user shuffle to another, and hides a shuffle tooltip once a
 * flag in AppPref is set. When the reskin flag is off, each bind also applies the legacy colours
 * and images after wiring its clicks.
 */
package com.dorvotia.common.feature_message_thread.adapter.ice_breaker

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.VhIceBreakerPcMenuBinding
import com.dorvotia.common.databinding.VhIceBreakerWyrAnswerSelectionBinding
import com.dorvotia.common.databinding.VhIceBreakerWyrMenuBinding
import com.dorvotia.common.feature_ice_breaker.localizeIceBreakerWyrOptionA
import com.dorvotia.common.feature_ice_breaker.localizeIceBreakerWyrOptionB
import com.dorvotia.common.model.ice_breaker.IceBreakerGameInfo
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.getDp
import com.dorvotia.common.view_helper.toColor

abstract class MessageThreadIceBreakerViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        /**
         * The view type is matched against enum ordinals. Any value other than
         * WYR_ANSWER_SELECTION or MENU_PC, unknown values included, falls through to WyrMenu. The
         * listeners are assigned only after construction, so they are still null inside the
         * subclasses' init blocks and are read only from click handlers.
         */
        fun createVh(
            viewType: Int,
            parent: ViewGroup,
            gameSelectedListener: (MessageThreadIceBreakerVhModel.ViewType) -> Unit,
            wyrAnswerSelectedListener: (IceBreakerGameInfo, String) -> Unit,
            wyrQuestionShuffledListener: () -> Unit
        ): MessageThreadIceBreakerViewHolder =
            (if (viewType == MessageThreadIceBreakerVhModel.ViewType.WYR_ANSWER_SELECTION.ordinal) {
                WyrAnswerSelection(
                    VhIceBreakerWyrAnswerSelectionBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            } else if (viewType == MessageThreadIceBreakerVhModel.ViewType.MENU_PC.ordinal) {
                PcMenu(
                    VhIceBreakerPcMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            } else {
                WyrMenu(
                    VhIceBreakerWyrMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }).apply {
                this.gameSelectedListener = gameSelectedListener
                this.wyrAnswerSelectedListener = wyrAnswerSelectedListener
                this.wyrQuestionShuffledListener = wyrQuestionShuffledListener
            }
    }

    /**
     * Read once per holder when it is constructed, so a later flag change only affects holders
     * created after it.
     */
    internal val reskin = FlagrConfig.shouldReskin(Screen.CHAT)

    /**
     * Moves the view from its current translationY by 10dp, upward (negative) when up is true. For
     * example, up=true from 0 runs 0 to -10dp in 1.5s, then back to 0, forever. The start value is
     * captured here, so each restart begins from the offset the view had at creation.
     */
    protected fun createIconAnimator(view: View, up: Boolean) =
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(
                View.TRANSLATION_Y, view.translationY, view.translationY + getDp(if (up) -10 else 10)
            )
        ).apply {
            duration = 1500L
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
        }

    /**
     * All three listeners are nullable and are invoked with ?. so a holder with no listener set
     * ignores the click.
     */
    var gameSelectedListener: ((viewType: MessageThreadIceBreakerVhModel.ViewType) -> Unit)? = null

    var wyrAnswerSelectedListener: ((iceBreakerGameInfo: IceBreakerGameInfo, answer: String) -> Unit)? = null

    var wyrQuestionShuffledListener: (() -> Unit)? = null

    /**
     * Called on every rebind of a recycled holder, so each implementation replaces its click
     * listeners rather than adding to them.
     */
    abstract fun bind(model: MessageThreadIceBreakerVhModel, pref: AppPref)

    class WyrAnswerSelection(
        val binding: VhIceBreakerWyrAnswerSelectionBinding
    ) : MessageThreadIceBreakerViewHolder(binding.root) {

        override fun bind(model: MessageThreadIceBreakerVhModel, pref: AppPref) {
            // takeIf turns an empty list into null, so a null or empty list gives a null question.
            // The text is then produced by the nullable-receiver localize calls, and option clicks
            // only hide the tooltip. This is a var because the shuffle handler below reassigns it.
            var question = model.wyrQuestionList?.takeIf { it.isNotEmpty() }?.shuffled()?.random()
            updateOption1Button(pref, question)
            updateOption2Button(pref, question)
            // The tooltip stays visible until the read flag has been stored by a shuffle or an
            // option click.
            updateShuffleToolTipsVisibility(!pref.hasShuffleWyrQuestionToolTipsRead())
            // Each shuffle draws again from the whole list, so the same question can come back.
            // Both option buttons are rebuilt because their click handlers captured the old
            // question by value.
            binding.shuffleButton.setSafeOnClickListener {
                wyrQuestionShuffledListener?.invoke()
                question = model.wyrQuestionList?.takeIf { it.isNotEmpty() }?.shuffled()?.random()
                updateOption1Button(pref, question)
                updateOption2Button(pref, question)
                updateShuffleToolTipsVisibility(false)
                pref.setShuffleWyrQuestionToolTipsRead()
            }

            // reskin
            if (reskin) {
                return
            }
            binding.apply {
                card.setCardBackgroundColor(itemView.context.toColor(R.color.darkest_gray))
                card.strokeWidth = getDp(0)
                gameTitleImg.setImageResource(R.drawable.big_title_would_you)
                option1Button.setTextColor(itemView.context.toColor(R.color.darkest_gray))
                option2Button.setTextColor(itemView.context.toColor(R.color.darkest_gray))
                shuffleButton.backgroundTintList =
                    ContextCompat.getColorStateList(itemView.context, R.color.grey_3)
                shuffleTooltips.setBackgroundResource(R.drawable.bg_shuffle_tooltips_legacy)
            }
        }

        // The click handler captures the question passed in, so it must be called again whenever
        // the question changes. Selecting reports the answer key "a" and also dismisses the
        // tooltip permanently.
        private fun updateOption1Button(pref: AppPref, question: IceBreakerGameInfo?) {
            binding.option1Button.apply {
                text = question.localizeIceBreakerWyrOptionA(context)
                setSafeOnClickListener {
                    updateShuffleToolTipsVisibility(false)
                    pref.setShuffleWyrQuestionToolTipsRead()
                    question?.let {
                        wyrAnswerSelectedListener?.invoke(it, "a")
                    }
                }
            }
        }

        // This is the same as option 1 but reads option B text and reports the answer key "b".
        private fun updateOption2Button(pref: AppPref, question: IceBreakerGameInfo?) {
            binding.option2Button.apply {
                text = question.localizeIceBreakerWyrOptionB(context)
                setSafeOnClickListener {
                    updateShuffleToolTipsVisibility(false)
                    pref.setShuffleWyrQuestionToolTipsRead()
                    question?.let {
                        wyrAnswerSelectedListener?.invoke(it, "b")
                    }
                }
            }
        }

        private fun updateShuffleToolTipsVisibility(visible: Boolean) {
            binding.shuffleTooltips.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    class PcMenu(
        val binding: VhIceBreakerPcMenuBinding
    ) : MessageThreadIceBreakerViewHolder(binding.root) {

        /**
         * The animators are created once per holder. They run only while the row is attached and
         * are cancelled on detach, so rows that are off screen or recycled do not keep infinite
         * animations running. The star moves down and the camera moves up.
         */
        init {
            val starAnimator = createIconAnimator(binding.starIcon, false)
            val cameraAnimator = createIconAnimator(binding.cameraIcon, true)
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    starAnimator.start()
                    cameraAnimator.start()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    starAnimator.cancel()
                    cameraAnimator.cancel()
                }
            })
        }

        /**
         * The click reports the bound model's view type. Because this listener is replaced on each
         * bind, it always refers to the most recent model.
         */
        override fun bind(model: MessageThreadIceBreakerVhModel, pref: AppPref) {
            binding.playNowButton.setSafeOnClickListener {
                gameSelectedListener?.invoke(model.viewType)
            }

            // reskin
            if (reskin) {
                return
            }
            binding.apply {
                outerBg.setBackgroundResource(R.drawable.bg_pc)
                innerBg.setBackgroundResource(R.color.purple_3)
                gameTitleImg.setImageResource(R.drawable.img_ps_l)
                gameDescription.setTextColor(Color.BLACK)
                playNowButton.backgroundTintList = ColorStateList.valueOf(Color.BLACK)
                playNowButton.setTextColor(Color.WHITE)
            }
        }
    }

    class WyrMenu(
        val binding: VhIceBreakerWyrMenuBinding
    ) : MessageThreadIceBreakerViewHolder(binding.root) {

        init {

            // This uses the same attach and detach lifecycle as PcMenu. The cherry moves down and
            // the fire moves up.
            val cherryAnimator = createIconAnimator(binding.cherryIcon, false)
            val fireAnimator = createIconAnimator(binding.fireIcon, true)
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    cherryAnimator.start()
                    fireAnimator.start()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    cherryAnimator.cancel()
                    fireAnimator.cancel()
                }
            })
        }

        /**
         * This mirrors PcMenu.bind, with pink legacy backgrounds in place of purple.
         */
        override fun bind(model: MessageThreadIceBreakerVhModel, pref: AppPref) {
            binding.playNowButton.setSafeOnClickListener {
                gameSelectedListener?.invoke(model.viewType)
            }

            // reskin
            if (reskin) {
                return
            }
            binding.apply {
                outerBg.setBackgroundResource(R.drawable.game_select_pink_bg)
                innerBg.setBackgroundResource(R.color.pink_3)
                gameTitleImg.setImageResource(R.drawable.big_title_would_you)
                gameDescription.setTextColor(Color.BLACK)
                playNowButton.backgroundTintList = ColorStateList.valueOf(Color.BLACK)
                playNowButton.setTextColor(Color.WHITE)
            }
        }
    }
}
