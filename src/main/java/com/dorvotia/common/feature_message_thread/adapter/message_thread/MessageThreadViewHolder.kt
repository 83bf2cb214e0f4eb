/*
 * Builds and fills the RecyclerView rows of a chat thread: text bubbles from the account and from
 * the matched profile, timestamp group labels, and two ice-breaker game cards (would-you-rather
 * and photo challenge). The companion create turns the adapter's view-type int into a subclass
 * holding its inflated binding, and the adapter then calls bind with a MessageThreadVhModel. Each
 * bind first sets content, visibility and layout from the model; it then returns early when the
 * reskin flag is on, or else applies legacy colors and drawables on top. Game holders report taps
 * through listener properties set by their owner. They also keep one attach-state listener each,
 * so the looping heart animations start and stop as rows are attached, detached and rebound.
 */
package com.dorvotia.common.feature_message_thread.adapter.message_thread

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Color
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.util.LinkifyCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.VhMessageThreadAccountBinding
import com.dorvotia.common.databinding.VhMessageThreadMatchedProfileBinding
import com.dorvotia.common.databinding.VhMessageThreadPcBinding
import com.dorvotia.common.databinding.VhMessageThreadTimestampGroupBinding
import com.dorvotia.common.databinding.VhMessageThreadWyrBinding
import com.dorvotia.common.feature_ice_breaker.localizeIceBreakerPhotoChallengeQuestion
import com.dorvotia.common.feature_ice_breaker.localizeIceBreakerWyrOptionA
import com.dorvotia.common.feature_ice_breaker.localizeIceBreakerWyrOptionB
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.ice_breaker.getAvatar
import com.dorvotia.common.model.matches.isOfficialAccount
import com.dorvotia.common.model.profile.picture.ProfilePicture
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.copyToClipboard
import com.dorvotia.common.utils.glide.load
import com.dorvotia.common.view_extensions.drawableEnd
import com.dorvotia.common.view_extensions.setHtml
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_extensions.updateMargins
import com.dorvotia.common.view_helper.HyperLinkInTextViewHandler
import com.dorvotia.common.view_helper.getDp
import com.dorvotia.common.view_helper.toColor
import org.json.JSONObject

/**
 * Sealed base for every row type; holds the shared listeners, the reskin flag and the text and
 * animation helpers the subclasses call from bind.
 */
sealed class MessageThreadViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    /**
     * Set by the owner; MessageThreadWyrViewHolder calls it with the chosen option "a" or "b" and
     * the game progress id, or 0 when the model has none.
     */
    var wouldYouRatherReplyListener: ((String, Long) -> Unit)? = null
    /**
     * MessageThreadPcViewHolder calls it with the question text (empty when absent) and progress
     * id when the receiver taps their own photo slot on an unfinished challenge.
     */
    var photoChallengeReplyListener: ((String, Long) -> Unit)? = null
    /**
     * Receives the picture to show when a photo slot on a photo-challenge card is tapped in a
     * viewing state; the value is never null because missing avatars fall back to
     * ProfilePicture.empty().
     */
    var photoChallengeViewPhotoListener: ((ProfilePicture) -> Unit)? = null
    /**
     * Read once when the holder is constructed, so a later change to the flag only affects newly
     * created holders.
     */
    internal val reskin = FlagrConfig.shouldReskin(Screen.CHAT)

    /**
     * Intentionally empty; every subclass calls super.bind first, so shared per-bind work could be
     * added here.
     */
    open fun bind(data: MessageThreadVhModel) {
    }

    /**
     * Renders one chat message into textView and wires long-press copy and link handling; shared
     * by both text-bubble holders.
     */
    internal fun handleMessage(
        textView: TextView,
        message: String,
        isOfficialAccount: Boolean
    ) {
        // The string is treated as HTML, while the long-press copy below puts the raw string, tags
        // included, on the clipboard.
        textView.setHtml(message)
        textView.setOnLongClickListener {
            // The clip label is left empty; returning true consumes the long click.
            it.context.copyToClipboard("", message)
            true
        }

        // A literal "<a " marks a message that already carries anchor tags, so links come from the
        // HTML rather than from auto-detection; the handler's onLinkClick sends the
        // "team_message_link_opened" event with text and URL, but only for official-account
        // senders.
        if (message.contains("<a ")) {
            textView.movementMethod = object : HyperLinkInTextViewHandler() {
                override fun onLinkClick(url: String) {
                    if (isOfficialAccount) {
                        AnalyticsManager.sendAnalyticsEvent("team_message_link_opened", JSONObject().apply {
                            put("message_text", message)
                            put("message_link", url)
                        })
                    }
                }
            }
        } else {
            // Plain messages are scanned for e-mail addresses, phone numbers and web URLs, which
            // become clickable spans.
            LinkifyCompat.addLinks(textView, Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS or Linkify.WEB_URLS)
            textView.linksClickable = true
        }
    }

    /**
     * Returns a looping vertical bob for a game icon: translationY runs from the view's value at
     * call time to that value plus getDp(6) and back.
     */
    internal fun createGameIconAnimator(view: View): ObjectAnimator {
        val translationY = view.translationY
        val targetTranslationY = translationY + getDp(6)
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(
                View.TRANSLATION_Y,
                translationY,
                targetTranslationY
            )
        ).apply {
            // 1500 ms per leg; REVERSE with INFINITE makes it move down then up until the animator
            // is cancelled, so the caller must cancel it.
            duration = 1500
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
    }

    /**
     * Bubble for messages sent by the signed-in account, with a read/sent status line under the
     * last one.
     */
    class MessageThreadAccountMessageViewHolder(
        private val binding: VhMessageThreadAccountBinding
    ) : MessageThreadViewHolder(binding.root) {
        override fun bind(data: MessageThreadVhModel) {
            super.bind(data)
            // Consecutive messages from the same sender get a top margin of 0 so they stack;
            // otherwise getDp(6). A null flag counts as a new sender.
            binding.root.updateMargins(
                top = getDp(if (data.sameSenderAsPrevious == true) 0 else 6)
            )
            // A null message is shown as an empty bubble.
            handleMessage(
                binding.message,
                data.message ?: "",
                data.senderId.isOfficialAccount()
            )

            // Read on every bind, so a change of VIP state shows on the next rebind.
            val isVip = VirtualGoodsHelper.isVip()

            // Has matched profile read this message
            binding.readStatus.apply {
                // Only the row flagged as the last message shows a status line.
                isVisible = data.isLastMessage == true
                // "Seen" needs both a read flag and a VIP account; a read message shown to a
                // non-VIP account still says "sent". The sent timestamp follows after one space.
                text = itemView.context.getString(
                    if (
                        data.hasMatchedProfileReadTheMessage == true &&
                        isVip
                    ) {
                        R.string.chat_room__message_status__seen
                    } else {
                        R.string.chat_room__message_status__sent
                    }
                ) + " " + data.messageSentTimestamp
                // The icon uses the same two-part condition, so text and icon always agree.
                drawableEnd(
                    if (
                        data.hasMatchedProfileReadTheMessage == true &&
                        isVip
                    ) {
                        R.drawable.ic_message_read
                    } else {
                        R.drawable.ic_message_sent
                    }
                )
            }

            // Under the reskin the layout's own styling stays; the lines below apply the legacy
            // grey card, white text and grey status.
            if (reskin) return

            binding.card.setCardBackgroundColor(itemView.context.toColor(R.color.grey_1))
            binding.message.setTextColor(Color.WHITE)
            binding.readStatus.setTextColor(itemView.context.toColor(R.color.grey_2))
            TextViewCompat.setCompoundDrawableTintList(
                binding.readStatus,
                ContextCompat.getColorStateList(itemView.context, R.color.grey_2)
            )
        }
    }

    /**
     * Bubble for messages from the matched profile; the same grouping and link handling as the
     * account bubble, without a status line.
     */
    class MatchedProfileViewHolder(
        private val binding: VhMessageThreadMatchedProfileBinding
    ) : MessageThreadViewHolder(binding.root) {
        override fun bind(data: MessageThreadVhModel) {
            super.bind(data)
            binding.root.updateMargins(
                top = getDp(if (data.sameSenderAsPrevious == true) 0 else 6)
            )
            handleMessage(
                binding.message,
                data.message ?: "",
                data.senderId.isOfficialAccount()
            )

            // The legacy path overrides the card with white and the text with grey_3.
            if (reskin) return

            binding.card.setCardBackgroundColor(Color.WHITE)
            binding.message.setTextColor(itemView.context.toColor(R.color.grey_3))
        }
    }

    /**
     * Label row for a timestamp group; create also falls back to it for any view type it does not
     * recognise.
     */
    class MessageTimestampViewHolder(
        private val binding: VhMessageThreadTimestampGroupBinding
    ) : MessageThreadViewHolder(binding.root) {
        override fun bind(data: MessageThreadVhModel) {
            super.bind(data)
            // A null group label shows as empty text.
            binding.messageTimestampGroupLabel.text = data.messageTimestampGroup ?: ""

            if (reskin) return

            binding.messageTimestampGroupCard.setCardBackgroundColor(itemView.context.toColor(R.color.grey_3))
            binding.messageTimestampGroupLabel.setTextColor(itemView.context.toColor(R.color.grey_5))
        }
    }

    /**
     * Would-you-rather card; its appearance depends on three inputs: whether the account sent the
     * game, whether the game is completed, and which option each side chose.
     */
    class MessageThreadWyrViewHolder(
        private val binding: VhMessageThreadWyrBinding
    ) : MessageThreadViewHolder(binding.root) {
        /**
         * The one attach-state listener this holder has put on itemView, kept so the next bind can
         * cancel its animators and remove it.
         */
        private var attachListener: View.OnAttachStateChangeListener? = null

        override fun bind(data: MessageThreadVhModel) {
            super.bind(data)
            // The account is the sender when its internal id, as a string, equals the model's
            // senderId.
            val accountId = AccountManager.internalId.toString()
            val isSender = accountId == data.senderId
            // The account's result is the first entry whose profileId matches the account; the
            // matched profile's is the first one that does not. With a null list both are null.
            val accountResult = data.gameResultList?.firstOrNull { it.profileId.toString() == accountId }
            // Answer "a" maps to option 1 and "b" to option 2; a missing or other answer leaves
            // both flags false.
            val isOwnAnswerQ1 = accountResult?.answer == "a"
            val isOwnAnswerQ2 = accountResult?.answer == "b"
            val accountAvatar = accountResult.getAvatar()
            val matchedProfileName = data.matchedProfileName
            val matchedProfileResult = data.gameResultList?.firstOrNull { it.profileId.toString() != accountId }
            val isMatchedAnswerQ1 = matchedProfileResult?.answer == "a"
            val isMatchedAnswerQ2 = matchedProfileResult?.answer == "b"
            val matchedProfileAvatar = matchedProfileResult.getAvatar()
            // A missing progress id is reported to the listener as 0.
            val gameProgressId = data.gameProgressId ?: 0

            val isCompleted = data.isGameCompleted == true
            // Compared only once the game is completed. Example: "b" and "b" gives true; "a" and
            // "b" gives false; two missing results compare null == null and also give true.
            val hasSameAnswer = if (isCompleted) {
                accountResult?.answer == matchedProfileResult?.answer
            } else {
                false
            }

            // The fill for the button the account picked: Pink under the reskin, pink_3 otherwise.
            val reskinPink = itemView.context.toColor(if (reskin) R.color.Pink else R.color.pink_3)
            val reskinDarkBlue = itemView.context.toColor(R.color.DarkBlue)
            val reskinDarkBlue50 = itemView.context.toColor(R.color.DarkBlue50)
            val legacyBlack = itemView.context.toColor(R.color.grey_5)

            // Completed cards get narrower outer margins (5 and 4) but more inner padding (28 top,
            // 38 bottom) than pending ones (16 and 6; 16 and 28).
            binding.root.updateMargins(
                left = getDp(if (isCompleted) 5 else 16),
                top = getDp(if (isCompleted) 4 else 6),
                right = getDp(if (isCompleted) 5 else 16),
                bottom = getDp(if (isCompleted) 4 else 6)
            )
            binding.layout.updatePadding(
                top = getDp(if (isCompleted) 28 else 16),
                bottom = getDp(if (isCompleted) 38 else 28)
            )
            val buttonMargin = getDp(if (isCompleted) 34 else 24)
            binding.q1Button.updateMargins(
                left = buttonMargin,
                right = buttonMargin
            )
            binding.q2Button.updateMargins(
                left = buttonMargin,
                right = buttonMargin
            )
            // Pending cards have a 2 dp stroke; completed ones drop it and use a result background
            // drawable instead.
            binding.card.strokeWidth = getDp(if (isCompleted) 0 else 2)
            binding.layout.setBackgroundResource(
                if (isCompleted) {
                    if (reskin) {
                        R.drawable.bg_complete_wyr
                    } else {
                        R.drawable.game_result_would_you_bg
                    }
                } else {
                    android.R.color.transparent
                }
            )

            binding.instruction.apply {
                // The "already went" instruction shows only to the receiver of an unfinished game,
                // with the matched profile's name filled into the format string.
                isVisible = !isCompleted && !isSender
                text = String.format(itemView.context.getString(R.string.ice_break__wyr__already_went), matchedProfileName)
            }
            // The account's avatar sits on the option it picked, even before the game is
            // completed.
            binding.accountAvatarCardQ1.isVisible = isOwnAnswerQ1
            if (isOwnAnswerQ1) {
                binding.accountAvatarQ1.load(
                    url = accountAvatar?.origin.orEmpty(),
                    circleCrop = true,
                    thumbnailUrl = accountAvatar?.superlow
                )
            }

            binding.accountAvatarCardQ2.isVisible = isOwnAnswerQ2
            if (isOwnAnswerQ2) {
                binding.accountAvatarQ2.load(
                    url = accountAvatar?.origin.orEmpty(),
                    circleCrop = true,
                    thumbnailUrl = accountAvatar?.superlow
                )
            }

            // The matched profile's avatar card becomes visible only once the game is completed.
            binding.matchedProfileAvatarCardQ1.isVisible = isMatchedAnswerQ1 && isCompleted
            if (isMatchedAnswerQ1) {
                binding.matchedProfileAvatarQ1.load(
                    url = matchedProfileAvatar?.origin.orEmpty(),
                    circleCrop = true,
                    thumbnailUrl = matchedProfileAvatar?.superlow
                )
            }

            binding.matchedProfileAvatarCardQ2.isVisible = isMatchedAnswerQ2 && isCompleted
            if (isMatchedAnswerQ2) {
                binding.matchedProfileAvatarQ2.load(
                    url = matchedProfileAvatar?.origin.orEmpty(),
                    circleCrop = true,
                    thumbnailUrl = matchedProfileAvatar?.superlow
                )
            }

            binding.q1Button.apply {
                // Only the receiver of an unfinished game can tap an option; for the sender and
                // for completed games both buttons are disabled.
                isEnabled = !isCompleted && !isSender
                setCardBackgroundColor(if (isOwnAnswerQ1) reskinPink else Color.WHITE)
                // The tap shows the loading view and reports "a"; the loading stays until the next
                // bind hides it again.
                setSafeOnClickListener {
                    updateLoadingVisibility(true)
                    wouldYouRatherReplyListener?.invoke("a", gameProgressId)
                }
            }

            binding.q2Button.apply {
                isEnabled = !isCompleted && !isSender
                setCardBackgroundColor(if (isOwnAnswerQ2) reskinPink else Color.WHITE)
                setSafeOnClickListener {
                    updateLoadingVisibility(true)
                    wouldYouRatherReplyListener?.invoke("b", gameProgressId)
                }
            }

            binding.q1Content.apply {
                // Text color order: own pick is white (reskin) or black; otherwise a completed
                // game gives dark blue or black; a pending game gives DarkBlue50 or grey_5 for the
                // sender and dark blue or black for the receiver. Example: sender, pending, reskin
                // off gives grey_5.
                setTextColor(
                    if (isOwnAnswerQ1) {
                        if (reskin) {
                            Color.WHITE
                        } else {
                            Color.BLACK
                        }
                    } else {
                        if (isCompleted) {
                            if (reskin) {
                                reskinDarkBlue
                            } else {
                                Color.BLACK
                            }
                        } else {
                            if (isSender) {
                                if (reskin) {
                                    reskinDarkBlue50
                                } else {
                                    legacyBlack
                                }
                            } else {
                                if (reskin) {
                                    reskinDarkBlue
                                } else {
                                    Color.BLACK
                                }
                            }
                        }
                    }
                )
                // Option text is localised from wyrOptionModel; the second option uses the
                // matching B helper.
                text = data.wyrOptionModel.localizeIceBreakerWyrOptionA(itemView.context)
            }

            binding.q2Content.apply {
                setTextColor(
                    if (isOwnAnswerQ2) {
                        if (reskin) {
                            Color.WHITE
                        } else {
                            Color.BLACK
                        }
                    } else {
                        if (isCompleted) {
                            if (reskin) {
                                reskinDarkBlue
                            } else {
                                Color.BLACK
                            }
                        } else {
                            if (isSender) {
                                if (reskin) {
                                    reskinDarkBlue50
                                } else {
                                    legacyBlack
                                }
                            } else {
                                if (reskin) {
                                    reskinDarkBlue
                                } else {
                                    Color.BLACK
                                }
                            }
                        }
                    }
                )
                text = data.wyrOptionModel.localizeIceBreakerWyrOptionB(itemView.context)
            }

            // Hearts appear only when the game is completed and both sides chose the same option.
            binding.heartIconGroup.isVisible = isCompleted && hasSameAnswer

            // New animators are built on every bind, because each listener captures the animators
            // and hasSameAnswer of its own bind.
            val leftAnimator = createGameIconAnimator(binding.leftHeartIcon)
            val rightAnimator = createGameIconAnimator(binding.rightHeartIcon)
            // The old listener's detach callback is called directly to cancel the previous bind's
            // endless animators on these same heart views before it is removed.
            attachListener?.let {
                it.onViewDetachedFromWindow(itemView)
                itemView.removeOnAttachStateChangeListener(it)
            }
            // Hearts bob only while the row is attached and the answers match; on detach, or when
            // the answers differ, the animators are cancelled.
            attachListener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    if (hasSameAnswer) {
                        leftAnimator.start()
                        rightAnimator.start()
                    } else {
                        leftAnimator.cancel()
                        rightAnimator.cancel()
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    leftAnimator.cancel()
                    rightAnimator.cancel()
                }
            }.also {
                itemView.addOnAttachStateChangeListener(it)
                // Adding a listener to an already attached view does not deliver an attach
                // callback, so it is called here to start the animation right away.
                if (itemView.isAttachedToWindow) it.onViewAttachedToWindow(itemView)
            }

            // The hint card shows only while the game is pending; the sender sees "waiting for
            // reply" with the name, the receiver sees "your turn".
            binding.hintCard.isVisible = !isCompleted
            binding.hint.text = if (isSender) {
                String.format(itemView.context.getString(R.string.ice_break__wyr__waiting_for_reply), matchedProfileName)
            } else {
                itemView.resources.getString(R.string.ice_break__wyr__your_turn)
            }
            // The mask covers the card only for the sender of a pending game.
            binding.mask.isVisible = !isCompleted && isSender

            // Clears any loading view left from an earlier tap, now that the model has been bound
            // again.
            updateLoadingVisibility(false)

            // Everything below is legacy styling, skipped under the reskin.
            if (reskin) {
                return
            }

            binding.gameTitleImage.setImageResource(R.drawable.big_title_would_you)
            binding.instruction.drawableEnd(R.drawable.ic_already_went)
            binding.leftHeartIcon.setImageResource(R.drawable.heart_bg)
            binding.rightHeartIcon.setImageResource(R.drawable.heart_bg)
            binding.hint.setTextColor(Color.BLACK)
            TextViewCompat.setCompoundDrawableTintList(
                binding.hint,
                ContextCompat.getColorStateList(itemView.context, android.R.color.black)
            )
            // Legacy avatar cards get a 3 dp stroke.
            binding.matchedProfileAvatarCardQ1.setStrokeWidth(getDp(3))
            binding.matchedProfileAvatarCardQ2.setStrokeWidth(getDp(3))
            binding.accountAvatarCardQ1.setStrokeWidth(getDp(3))
            binding.accountAvatarCardQ2.setStrokeWidth(getDp(3))
        }

        /**
         * Toggles the loading view; called with true from both option taps and with false on every
         * bind.
         */
        private fun updateLoadingVisibility(isVisible: Boolean) {
            binding.loading.isVisible = isVisible
        }
    }

    /**
     * Photo-challenge card: each side shares a photo for a question; photos stay blurred or hidden
     * until the game is completed.
     */
    class MessageThreadPcViewHolder(
        private val binding: VhMessageThreadPcBinding
    ) : MessageThreadViewHolder(binding.root) {
        private var attachListener: View.OnAttachStateChangeListener? = null

        override fun bind(data: MessageThreadVhModel) {
            super.bind(data)
            // The sender test is the same as in the would-you-rather card.
            val accountId = AccountManager.internalId.toString()
            val isSender = accountId == data.senderId
            // The account's name comes from AccountManager rather than from the model; the matched
            // profile's comes from the model, defaulting to "".
            val accountName = AccountManager.getProfileName()
            // A missing result falls back to ProfilePicture.empty(), so the loads and listener
            // calls below always get a picture.
            val accountPicture = data.gameResultList
                ?.firstOrNull { it.profileId.toString() == accountId }
                ?.getAvatar() ?: ProfilePicture.empty()
            val matchedProfileName = data.matchedProfileName ?: ""
            val matchedProfilePhoto = data.gameResultList
                ?.firstOrNull { it.profileId.toString() != accountId }
                ?.getAvatar() ?: ProfilePicture.empty()

            val isCompleted = data.isGameCompleted == true
            // Same outer spacing as the would-you-rather card; the bottom padding is 15 for
            // completed games and 32 for pending ones.
            val reskinMargin = getDp(if (isCompleted) 5 else 16)
            val reskinSpace = getDp(if (isCompleted) 4 else 6)
            binding.root.updateMargins(
                left = reskinMargin,
                top = reskinSpace,
                right = reskinMargin,
                bottom = reskinSpace
            )
            binding.layout.updatePadding(
                top = getDp(if (isCompleted) 28 else 16),
                bottom = getDp(if (isCompleted) 15 else 32)
            )
            // One inset (57 completed, 45 pending) is applied to the question card, the tips, and
            // the outer sides of the two photo cards: left of the matched photo, right of the
            // account's.
            val cardMargin = getDp(if (isCompleted) 57 else 45)
            binding.questionContentCard.updateMargins(
                left = cardMargin,
                right = cardMargin
            )
            binding.tips.updateMargins(
                left = cardMargin,
                right = cardMargin
            )
            binding.matchedProfilePhotoCard.updateMargins(left = cardMargin)
            binding.accountPhotoCard.updateMargins(right = cardMargin)
            binding.card.strokeWidth = getDp(if (isCompleted) 0 else 2)
            binding.layout.setBackgroundResource(
                if (isCompleted) {
                    if (reskin) {
                        R.drawable.bg_complete_pc
                    } else {
                        R.drawable.bg_pc_result
                    }
                } else {
                    android.R.color.transparent
                }
            )

            // A null question shows as empty text and is passed as "" to the reply listener.
            binding.questionContent.text = data.pcQuestion?.localizeIceBreakerPhotoChallengeQuestion(itemView.context) ?: ""
            binding.tips.apply {
                isVisible = !isCompleted && !isSender
                text = String.format(itemView.context.getString(R.string.ice_break__photo_challenge__share_photo), matchedProfileName)
            }

            // The click listener is set every time, but the card is enabled only after completion.
            binding.matchedProfilePhotoCard.isEnabled = isCompleted
            binding.matchedProfilePhotoCard.setSafeOnClickListener {
                photoChallengeViewPhotoListener?.invoke(matchedProfilePhoto)
            }

            // Once completed, or for the sender, a tap views the account's own photo; for the
            // receiver of a pending game it starts the reply flow instead.
            binding.accountPhotoCard.setSafeOnClickListener {
                if (isCompleted || isSender) {
                    photoChallengeViewPhotoListener?.invoke(accountPicture)
                } else {
                    photoChallengeReplyListener?.invoke(data.pcQuestion ?: "", data.gameProgressId ?: 0)
                }
            }

            // The matched photo loads for the receiver and after completion, blurred until
            // completed; for the pending sender the slot is cleared so a recycled row shows no old
            // image.
            if (isCompleted || !isSender) {
                binding.matchedProfilePhoto.load(
                    url = matchedProfilePhoto.origin,
                    thumbnailUrl = matchedProfilePhoto.low,
                    blur = !isCompleted
                )
            } else {
                binding.matchedProfilePhoto.setImageDrawable(null)
            }

            // The reverse rule for the account's photo: it loads for the sender (blurred) and
            // after completion, and is cleared for the pending receiver.
            if (isCompleted || isSender) {
                binding.accountPhoto.load(
                    url = accountPicture.origin,
                    thumbnailUrl = accountPicture.low,
                    blur = !isCompleted
                )
            } else {
                binding.accountPhoto.setImageDrawable(null)
            }

            binding.matchedProfileName.text = matchedProfileName
            binding.accountName.text = accountName

            // Pending status icons: the sender sees a question mark on the matched slot and a lock
            // on their own; the receiver sees a lock on the matched slot and an add icon on their
            // own. Both hide once completed.
            binding.matchedProfilePhoStatusIcon.apply {
                isVisible = !isCompleted
                setImageResource(
                    if (isSender) {
                        R.drawable.ic_question
                    } else {
                        R.drawable.ic_lock
                    }
                )
            }

            binding.accountPhotoStatusIcon.apply {
                isVisible = !isCompleted
                setImageResource(
                    if (isSender) {
                        R.drawable.ic_lock
                    } else {
                        R.drawable.ic_add
                    }
                )
            }
            binding.hint.apply {
                isVisible = !isCompleted
                text = if (isSender) {
                    String.format(
                        itemView.context.getString(R.string.ice_break__photo_challenge__waiting_for_reply),
                        matchedProfileName
                    )
                } else {
                    itemView.resources.getString(R.string.ice_break__photo_challenge__your_turn)
                }
            }

            // Unlike the would-you-rather card, the hearts need only completion, with no
            // matching-answer check.
            binding.heartsIconGroup.isVisible = isCompleted

            // Same animator and listener swap as the would-you-rather card, across four hearts,
            // gated on isCompleted.
            val heart1Animator = createGameIconAnimator(binding.heart1Icon)
            val heart2Animator = createGameIconAnimator(binding.heart2Icon)
            val heart3Animator = createGameIconAnimator(binding.heart3Icon)
            val heart4Animator = createGameIconAnimator(binding.heart4Icon)
            attachListener?.let {
                it.onViewDetachedFromWindow(itemView)
                itemView.removeOnAttachStateChangeListener(it)
            }
            attachListener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    if (isCompleted) {
                        heart1Animator.start()
                        heart2Animator.start()
                        heart3Animator.start()
                        heart4Animator.start()
                    } else {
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
            }.also {
                itemView.addOnAttachStateChangeListener(it)
                if (itemView.isAttachedToWindow) it.onViewAttachedToWindow(itemView)
            }

            // Legacy images and card colors follow, skipped under the reskin.
            if (reskin) {
                return
            }

            binding.gameTitleImage.setImageResource(R.drawable.img_ps_l)
            binding.heart1Icon.setImageResource(R.drawable.img_heart_purple)
            binding.heart2Icon.setImageResource(R.drawable.img_heart_purple)
            binding.heart3Icon.setImageResource(R.drawable.img_heart_purple)
            binding.heart4Icon.setImageResource(R.drawable.img_heart_purple)
            binding.questionContentCard.setCardBackgroundColor(itemView.context.toColor(R.color.grey_3))
            TextViewCompat.setCompoundDrawableTintList(
                binding.hint,
                ContextCompat.getColorStateList(itemView.context, android.R.color.black)
            )
            binding.matchedProfilePhotoCard.setCardBackgroundColor(itemView.context.toColor(R.color.grey_3))
            binding.matchedProfileNameCard.setCardBackgroundColor(itemView.context.toColor(R.color.darkest_gray))
            binding.accountPhotoCard.setCardBackgroundColor(itemView.context.toColor(R.color.grey_3))
            binding.accountNameCard.setCardBackgroundColor(itemView.context.toColor(R.color.darkest_gray))
        }
    }

    /**
     * The adapter must pass a ViewType ordinal as the view type; each matched ordinal inflates its
     * binding with attachToParent false, since RecyclerView attaches the row itself, and any other
     * value falls through to the timestamp holder.
     */
    companion object {
        fun create(
            parent: ViewGroup,
            viewType: Int
        ) = when {
            viewType == MessageThreadVhModel.ViewType.TEXT_MESSAGE_MATCHED_PROFILE.ordinal -> {
                MatchedProfileViewHolder(
                    VhMessageThreadMatchedProfileBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            viewType == MessageThreadVhModel.ViewType.TEXT_MESSAGE_ACCOUNT.ordinal -> {
                MessageThreadAccountMessageViewHolder(
                    VhMessageThreadAccountBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            viewType == MessageThreadVhModel.ViewType.WYR.ordinal -> {
                MessageThreadWyrViewHolder(
                    VhMessageThreadWyrBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            viewType == MessageThreadVhModel.ViewType.PC.ordinal -> {
                MessageThreadPcViewHolder(
                    VhMessageThreadPcBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                MessageTimestampViewHolder(
                    VhMessageThreadTimestampGroupBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }
}
