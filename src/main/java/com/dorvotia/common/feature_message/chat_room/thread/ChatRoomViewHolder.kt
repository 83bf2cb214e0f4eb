/*
 * Binds rows of a chat-room list into RecyclerView holders: a match-date label, a sent-time label,
 * two kinds of text message row, and two ice-breaker game cards. The companion's create picks a
 * subclass from the integer view type. Each subclass's bind first calls the empty base bind, then
 * fills its views from a ChatRoomVhModel, then returns early when the reskin flag is on, so legacy
 * colours and drawables are applied only when it is off. The text rows share handleMessage for
 * HTML rendering, long-press copy and link handling, while the game cards share
 * createGameIconAnimator and report taps through the three listener properties. Each game card
 * keeps a shouldPulse flag that bind sets and an attach listener reads, so the heart animation
 * resumes after the row is detached and reattached.
 */
package com.dorvotia.common.feature_message.chat_room.thread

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
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.VhChatRoomGamePcBinding
import com.dorvotia.common.databinding.VhChatRoomGameWyrBinding
import com.dorvotia.common.databinding.VhChatRoomMatchDateBinding
import com.dorvotia.common.databinding.VhChatRoomMessageAccountBinding
import com.dorvotia.common.databinding.VhChatRoomMessageMatchedProfileBinding
import com.dorvotia.common.databinding.VhChatRoomMessageSentDatetimeBinding
import com.dorvotia.common.feature_ice_breaker.localizeIceBreakerPhotoChallengeQuestion
import com.dorvotia.common.feature_ice_breaker.localizeIceBreakerWyrOptionA
import com.dorvotia.common.feature_ice_breaker.localizeIceBreakerWyrOptionB
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.isOfficialAccount
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.copyToClipboard
import com.dorvotia.common.utils.drawableEnd
import com.dorvotia.common.utils.getDp
import com.dorvotia.common.utils.setHtml
import com.dorvotia.common.utils.setSafeOnClickListener
import com.dorvotia.common.utils.toColor
import com.dorvotia.common.utils.updateMargins
import com.dorvotia.common.utils.glide.load

sealed class ChatRoomViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Read once when the holder is built, so a holder keeps the same styling path for its whole
     * life. Each bind checks it to decide whether to skip the legacy colour overrides at its end.
     */
    internal val reskin = FlagrConfig.shouldReskin(Screen.CHAT)

    /**
     * Called with the chosen option ("a" or "b") and the game progress id, which is 0 when the
     * model has none. It stays null until assigned, and then an option tap only shows the loading
     * view.
     */
    var wouldYouRatherReplyListener: ((String, Long) -> Unit)? = null

    /**
     * Called by the photo-challenge card with the challenge question (empty when absent) and the
     * progress id (0 when absent) when the current user still has to answer.
     */
    var photoChallengeReplyListener: ((String, Long) -> Unit)? = null

    /**
     * Called with a photo URL, which may be empty, when a photo-challenge photo card is tapped to
     * view it.
     */
    var photoChallengeViewPhotoListener: ((String) -> Unit)? = null

    /**
     * Empty. Every subclass overrides it and calls it first. Only the account-message row and the
     * game rows use isDatingChatRoom.
     */
    open fun bind(
        data: ChatRoomVhModel,
        isDatingChatRoom: Boolean
    ) {
    }

    /**
     * Shows the model's matchOn text in a card, with an empty label when it is null.
     */
    class ChatRoomMatchDateViewHolder(private val binding: VhChatRoomMatchDateBinding) :
        ChatRoomViewHolder(binding.root) {

        override fun bind(
            data: ChatRoomVhModel,
            isDatingChatRoom: Boolean
        ) {
            super.bind(data, isDatingChatRoom)

            binding.matchedDateLabel.text = data.matchOn ?: ""

            // Reskinned rows keep the layout's own colours; the lines after this run only for the
            // legacy look.
            if (reskin) return

            binding.card.setCardBackgroundColor(Color.BLACK)
            binding.matchedDateLabel.setTextColor(itemView.context.toColor(R.color.grey_5))
        }
    }

    /**
     * Shows sendDateString in a card, with an empty label when it is null.
     */
    class ChatRoomMessageSentDatetimeViewHolder(private val binding: VhChatRoomMessageSentDatetimeBinding) :
        ChatRoomViewHolder(binding.root) {

        override fun bind(
            data: ChatRoomVhModel,
            isDatingChatRoom: Boolean
        ) {
            super.bind(data, isDatingChatRoom)

            binding.messageSentDateTime.text = data.sendDateString ?: ""

            if (reskin) return

            binding.card.setCardBackgroundColor(itemView.context.toColor(R.color.grey_3))
            binding.messageSentDateTime.setTextColor(itemView.context.toColor(R.color.grey_5))
        }
    }

    /**
     * Text message row whose top margin collapses when it follows a message from the same sender.
     */
    class ChatRoomMessageMatchedProfileViewHolder(private val binding: VhChatRoomMessageMatchedProfileBinding) :
        ChatRoomViewHolder(binding.root) {

        /**
         * Captured once from the inflated layout params, so a recycled holder can restore it after
         * an earlier bind set the margin to zero. It is 0 when the params are not margin params.
         */
        private val defaultTopMargin =
            (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

        override fun bind(
            data: ChatRoomVhModel,
            isDatingChatRoom: Boolean
        ) {
            super.bind(data, isDatingChatRoom)

            // sameSenderAsPrevious true gives a top margin of getDp(0), and false puts
            // defaultTopMargin back. One of the two must run on every bind because holders are
            // reused.
            if (data.sameSenderAsPrevious) {
                binding.root.updateMargins(top = getDp(0))
            } else {
                binding.root.updateMargins(top = defaultTopMargin)
            }
            // A null message becomes an empty string. The official-account flag derived from
            // senderId is passed on to choose how links behave.
            handleMessage(binding.message, data.message ?: "", data.senderId.isOfficialAccount)

            if (reskin) return

            binding.card.setCardBackgroundColor(Color.WHITE)
            binding.message.setTextColor(itemView.context.toColor(R.color.grey_3))
        }
    }

    /**
     * Text message row that also shows a status line with the send time under the last message.
     */
    class ChatRoomAccountMessageViewHolder(private val binding: VhChatRoomMessageAccountBinding) :
        ChatRoomViewHolder(binding.root) {

        /**
         * Same capture as in the matched-profile row, taken from this row's own layout.
         */
        private val defaultTopMargin =
            (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

        override fun bind(
            data: ChatRoomVhModel,
            isDatingChatRoom: Boolean
        ) {
            super.bind(data, isDatingChatRoom)

            if (data.sameSenderAsPrevious) {
                binding.root.updateMargins(top = getDp(0))
            } else {
                binding.root.updateMargins(top = defaultTopMargin)
            }

            handleMessage(binding.message, data.message ?: "", data.senderId.isOfficialAccount)

            // Read once per bind; it only affects the result in dating rooms.
            val vip = VirtualGoodsHelper.isVip()
            // Only the row flagged as the last message shows its status; a null lastMessage hides
            // it.
            binding.readStatus.isVisible = data.lastMessage == true
            // The seen string needs read == true, plus VIP in dating rooms. Example: a dating room
            // with read true and no VIP gives the sent string, while a non-dating room with read
            // true gives seen regardless of VIP. The send time is appended after a space.
            binding.readStatus.text = itemView.context.getString(
                if ((isDatingChatRoom && data.read == true && vip) ||
                    (!isDatingChatRoom && data.read == true)
                ) {
                    R.string.chat_room__message_status__seen
                } else {
                    R.string.chat_room__message_status__sent
                }
            ) + " " + data.sendTimeString
            // Uses the same condition as the text above, so the icon and the wording agree; a
            // change to one copy of the condition has to be made to the other too.
            binding.readStatus.drawableEnd(
                if ((isDatingChatRoom && data.read == true && vip) ||
                    (!isDatingChatRoom && data.read == true)
                ) {
                    R.drawable.ic_message_read
                } else {
                    R.drawable.ic_message_sent
                }
            )

            if (reskin) return

            binding.card.setCardBackgroundColor(itemView.context.toColor(R.color.grey_1))
            binding.message.setTextColor(Color.WHITE)
            binding.readStatus.setTextColor(itemView.context.toColor(R.color.grey_2))
            // The tint is set next to the text colour so the drawable set by drawableEnd above
            // takes the same grey.
            val colorStateList = ContextCompat.getColorStateList(itemView.context, R.color.grey_2)
            TextViewCompat.setCompoundDrawableTintList(binding.readStatus, colorStateList)
        }
    }

    /**
     * Renders the message as HTML into the given TextView and sets up copy and link behaviour. The
     * two text rows call it.
     */
    internal fun handleMessage(textView: TextView, message: String, isOfficialAccount: Boolean) {
        textView.apply {
            setHtml(message)

            // A long press copies the message string as passed in, markup included, under an empty
            // label. Returning true consumes the event.
            setOnLongClickListener {
                it.context.copyToClipboard("", message)
                return@setOnLongClickListener true
            }

            // Messages containing anchor markup get the custom movement method, which receives the
            // official-account flag and the raw message. All other messages have web, email and
            // phone links detected in the rendered text instead.
            if (message.contains("<a ")) {
                movementMethod = ChatRoomMessageMovementMethod(isOfficialAccount, message)
            } else {
                LinkifyCompat.addLinks(
                    this,
                    Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS
                )
                // Lets clicks on the detected links be followed.
                isLinksClickable = true
            }
        }
    }

    /**
     * Would-you-rather card: two option buttons, avatars on the side each player picked, and
     * pulsing hearts when a completed game shows both players chose the same option.
     */
    class ChatRoomWouldYouRatherGameViewHolder(private val binding: VhChatRoomGameWyrBinding) :
        ChatRoomViewHolder(binding.root) {

        /**
         * Built once per holder, from each heart's translationY at construction time. The two are
         * always started and cancelled together.
         */
        private val leftPulseAnimator = createGameIconAnimator(binding.leftHeartIcon)
        private val rightPulseAnimator = createGameIconAnimator(binding.rightHeartIcon)
        /**
         * Set by bind and read by the attach listener, so a card bound while off-screen starts
         * pulsing once it is attached.
         */
        private var shouldPulse = false

        init {
            // The infinite animators are cancelled on detach so they do not keep running for rows
            // that were scrolled away. On attach they are restarted only when the last bind asked
            // for pulsing.
            itemView.addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        if (shouldPulse) {
                            leftPulseAnimator.start() // start on attach
                            rightPulseAnimator.start() // start on attach
                        }
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        leftPulseAnimator.cancel()
                        rightPulseAnimator.cancel()
                    }
                }
            )
        }

        override fun bind(
            data: ChatRoomVhModel,
            isDatingChatRoom: Boolean
        ) {
            super.bind(data, isDatingChatRoom)

            // Dating rooms identify users by the internal id as text, other rooms by fbId.
            // senderId and each result's userId text are compared against this same form.
            val accountId = if (isDatingChatRoom) AccountManager.internalId.toString() else AccountManager.fbId

            // Current user data
            val authUserIsOwner = accountId == data.senderId
            // Takes the first result whose userId text equals the current id; it is null when the
            // list is null or has no such entry. Example: results [(7, "b"), (9, "a")] with
            // accountId "7" give authUserPickedB here and matchUserPickedA below.
            val authUserAnswer = data.gameResultList?.find { it.userId.toString() == accountId }

            val authUserPickedA = authUserAnswer?.answer == "a"
            val authUserPickedB = authUserAnswer?.answer == "b"

            val authUserProfilePhotoUrl = authUserAnswer?.profilePic ?: ""
            // Match data
            val matchName = data.targetName
            // The match is the first result with any other userId, so a list holding only the
            // current user's entry leaves this null.
            val matchAnswer = data.gameResultList?.find { it.userId.toString() != accountId }

            val matchUserPickedA = matchAnswer?.answer == "a"
            val matchUserPickedB = matchAnswer?.answer == "b"

            val matchProfilePhotoUrl = matchAnswer?.profilePic ?: ""

            // Game data
            val gameProgressId = data.gameProgressId ?: 0L
            val isGameCompleted = data.isGameCompleted == true
            // Compared only for completed games. In an open game this is false, which keeps the
            // hearts hidden and not pulsing.
            val matchUserPickedTheSame = if (isGameCompleted) authUserAnswer?.answer == matchAnswer?.answer else false

            // Background colour for a picked option; its pink resource depends on the skin.
            val wyrAvaSelectedStrokeColor =
                itemView.context.toColor(if (reskin) R.color.Pink else R.color.pink_3)
            val wyrAvaSelectedTextColor = itemView.context.toColor(R.color.DarkBlue)
            val wyrAvaSelectedHintColor = itemView.context.toColor(R.color.DarkBlue50)
            val wyrAvaUnselectedTextColor = itemView.context.toColor(R.color.grey_5)

            // Completed games use tighter outer margins (getDp(5) at the sides, getDp(4) top and
            // bottom) than open games (getDp(16), getDp(6)), and taller inner padding. Every bind
            // sets all of them, so a recycled holder never keeps the other state's spacing.
            val padding8dp = getDp(if (isGameCompleted) 5 else 16)
            binding.root.updateMargins(
                start = padding8dp,
                top = getDp(if (isGameCompleted) 4 else 6),
                end = padding8dp,
                bottom = getDp(if (isGameCompleted) 4 else 6)
            )
            binding.layout.setPadding(
                binding.layout.paddingLeft,
                getDp(if (isGameCompleted) 28 else 16),
                binding.layout.paddingRight,
                getDp(if (isGameCompleted) 38 else 28)
            )

            // Question card
            val questionCardPadding12dp = getDp(if (isGameCompleted) 34 else 24)
            // The option buttons are inset getDp(34) on each side when the game is completed and
            // getDp(24) otherwise.
            binding.q1Button.updateMargins(start = questionCardPadding12dp, end = questionCardPadding12dp)
            binding.q2Button.updateMargins(start = questionCardPadding12dp, end = questionCardPadding12dp)

            // Card's stroke width
            binding.card.strokeWidth = getDp(if (isGameCompleted) 0 else 2)

            // Background
            binding.layout.setBackgroundResource(
                when {
                    // Completed games get a result background chosen by skin. Open games are set
                    // to transparent, so a recycled holder drops any earlier result background.
                    isGameCompleted -> {
                        if (reskin) {
                            R.drawable.bg_complete_wyr
                        } else {
                            R.drawable.game_result_would_you_bg
                        }
                    }
                    else -> android.R.color.transparent
                }
            )

            // Instructions
            binding.instruction.isVisible = !isGameCompleted && !authUserIsOwner
            // Shown only in an open game to a user who did not send it; the format fills in the
            // match's name.
            binding.instruction.text = itemView.context.getString(R.string.ice_break__wyr__already_went)
                .format(matchName)

            // Auth user photo
            binding.accountAvatarCardQ1.isVisible = authUserPickedA
            // takeIf skips loading an image into an avatar whose card is hidden; the isVisible
            // lines decide what is seen.
            binding.accountAvatarQ1.takeIf { authUserPickedA }?.load(url = authUserProfilePhotoUrl)
            binding.accountAvatarCardQ2.isVisible = authUserPickedB
            binding.accountAvatarQ2.takeIf { authUserPickedB }?.load(url = authUserProfilePhotoUrl)

            // Match user photo
            binding.matchedProfileAvatarCardQ1.isVisible = matchUserPickedA && isGameCompleted
            // Match avatars appear only after completion, while their images are loaded whenever
            // the match picked that side.
            binding.matchedProfileAvatarQ1.takeIf { matchUserPickedA }?.load(url = matchProfilePhotoUrl)
            binding.matchedProfileAvatarCardQ2.isVisible = matchUserPickedB && isGameCompleted
            binding.matchedProfileAvatarQ2.takeIf { matchUserPickedB }?.load(url = matchProfilePhotoUrl)

            // User choices
            val showUserChoices = !isGameCompleted && !authUserIsOwner

            // A button stays enabled only while the current user still owes an answer. The picked
            // option gets the selected colour and the other gets white.
            binding.q1Button.isEnabled = showUserChoices
            binding.q1Button.setCardBackgroundColor(if (authUserPickedA) wyrAvaSelectedStrokeColor else Color.WHITE)
            // Shows the loading view before handing "a" to the listener. The view is hidden again
            // at the end of the next bind, not here.
            binding.q1Button.setSafeOnClickListener {
                updateLoadingVisibility(true)
                wouldYouRatherReplyListener?.invoke("a", gameProgressId)
            }

            binding.q2Button.isEnabled = showUserChoices
            binding.q2Button.setCardBackgroundColor(if (authUserPickedB) wyrAvaSelectedStrokeColor else Color.WHITE)
            binding.q2Button.setSafeOnClickListener {
                updateLoadingVisibility(true)
                wouldYouRatherReplyListener?.invoke("b", gameProgressId)
            }

            // Branches are checked in order, so a picked option takes its colour even in a
            // completed game. Example with reskin on: a user who picked A sees it in white, while
            // a sender of an open game who picked B sees option A in the DarkBlue50 hint colour.
            binding.q1Content.setTextColor(
                when {
                    authUserPickedA -> {
                        // AUTH USER SIDE: USER HAS PICKED A
                        if (reskin) {
                            Color.WHITE
                        } else {
                            Color.BLACK
                        }
                    }
                    !isGameCompleted && !authUserIsOwner -> {
                        // AUTH USER SIDE: GAME IS NOT COMPLETED & IS ACTIVE
                        if (reskin) {
                            wyrAvaSelectedTextColor
                        } else {
                            Color.BLACK
                        }
                    }
                    !isGameCompleted && authUserIsOwner -> {
                        // MATCH SIDE: GAME IS NOT COMPLETED & IS ACTIVE
                        if (reskin) {
                            wyrAvaSelectedHintColor
                        } else {
                            wyrAvaUnselectedTextColor
                        }
                    }
                    isGameCompleted -> {
                        // AUTH USER SIDE: GAME IS COMPLETED
                        if (reskin) {
                            wyrAvaSelectedTextColor
                        } else {
                            Color.BLACK
                        }
                    }
                    else -> if (reskin) {
                        wyrAvaSelectedTextColor
                    } else {
                        Color.BLACK
                    }
                }
            )
            // The option text comes from the question model, localised with this row's context.
            binding.q1Content.text = localizeIceBreakerWyrOptionA(data.wyrQuestionModel, itemView.context)

            // Same precedence as the colour of option A, keyed on a pick of B.
            binding.q2Content.setTextColor(
                when {
                    authUserPickedB -> {
                        // AUTH USER SIDE: USER HAS PICKED B
                        if (reskin) {
                            Color.WHITE
                        } else {
                            Color.BLACK
                        }
                    }
                    !isGameCompleted && !authUserIsOwner -> {
                        // AUTH USER SIDE: GAME IS NOT COMPLETED & IS ACTIVE
                        if (reskin) {
                            wyrAvaSelectedTextColor
                        } else {
                            Color.BLACK
                        }
                    }
                    !isGameCompleted && authUserIsOwner -> {
                        // MATCH SIDE: GAME IS NOT COMPLETED & IS ACTIVE
                        if (reskin) {
                            wyrAvaSelectedHintColor
                        } else {
                            wyrAvaUnselectedTextColor
                        }
                    }
                    isGameCompleted -> {
                        // AUTH USER SIDE: GAME IS COMPLETED
                        if (reskin) {
                            wyrAvaSelectedTextColor
                        } else {
                            Color.BLACK
                        }
                    }
                    else -> if (reskin) {
                        wyrAvaSelectedTextColor
                    } else {
                        Color.BLACK
                    }
                }
            )
            binding.q2Content.text = localizeIceBreakerWyrOptionB(data.wyrQuestionModel, itemView.context)

            // Users selected same choice
            binding.heartIconGroup.isVisible = isGameCompleted && matchUserPickedTheSame
            // Set before the attach check below, so the attach listener sees the current value if
            // the row attaches later.
            shouldPulse = matchUserPickedTheSame
            if (matchUserPickedTheSame) {
                // Starts the animators only when the row is already attached and they are not yet
                // running; rows that are not attached are started by the attach listener. Checking
                // only the left animator is enough because both are always started and cancelled
                // together.
                if (itemView.isAttachedToWindow && !leftPulseAnimator.isStarted) {
                    leftPulseAnimator.start()
                    rightPulseAnimator.start()
                }
            } else {
                // Cancelling stops the pulse on a recycled row whose new game is not a match.
                leftPulseAnimator.cancel()
                rightPulseAnimator.cancel()
            }

            // Instructions settings
            binding.hintCard.isVisible = !isGameCompleted
            // The sender is told they are waiting for the match, who is named by the format. The
            // other user is told it is their turn.
            binding.hint.text = if (authUserIsOwner) {
                itemView.context.getString(R.string.ice_break__wyr__waiting_for_reply)
                    .format(matchName)
            } else {
                itemView.resources.getString(R.string.ice_break__wyr__your_turn)
            }

            // The mask covers the card only for the sender of an open game.
            binding.mask.isVisible = !isGameCompleted && authUserIsOwner

            // Hide loading
            updateLoadingVisibility(false)

            // The loading view was hidden just above, which clears a spinner left from an option
            // tap once the row is bound again. The legacy drawables, colours and strokes below
            // apply only when reskin is off.
            if (reskin) return

            binding.gameTitleImage.setImageResource(R.drawable.big_title_would_you)
            binding.instruction.drawableEnd(R.drawable.ic_already_went)
            binding.leftHeartIcon.setImageResource(R.drawable.heart_bg)
            binding.rightHeartIcon.setImageResource(R.drawable.heart_bg)
            binding.hint.setTextColor(Color.BLACK)
            TextViewCompat.setCompoundDrawableTintList(
                binding.hint,
                ContextCompat.getColorStateList(itemView.context, android.R.color.black)
            )
            // Legacy avatar cards get a getDp(3) stroke; reskinned cards keep the width from the
            // layout.
            binding.matchedProfileAvatarCardQ1.strokeWidth = getDp(3)
            binding.matchedProfileAvatarCardQ2.strokeWidth = getDp(3)
            binding.accountAvatarCardQ1.strokeWidth = getDp(3)
            binding.accountAvatarCardQ2.strokeWidth = getDp(3)
        }

        /**
         * Toggles the loading view. Option taps show it and the end of bind hides it.
         */
        private fun updateLoadingVisibility(shouldShow: Boolean) {
            binding.loading.isVisible = shouldShow
        }
    }

    /**
     * Photo-challenge card: each player's photo, hidden or blurred until the game completes, with
     * taps to reply or view, and four pulsing hearts after completion.
     */
    class ChatRoomPhotoChallengeGameViewHolder(private val binding: VhChatRoomGamePcBinding) :
        ChatRoomViewHolder(binding.root) {

        /**
         * One animator per heart, built at construction. They are always started and cancelled as
         * a group, so the state of the first tells the state of all four.
         */
        private val heartPulseAnimators = listOf(
            binding.heart1Icon, binding.heart2Icon, binding.heart3Icon, binding.heart4Icon
        ).map { createGameIconAnimator(it) }
        private var shouldPulse = false

        /**
         * Same attach and detach handling as the would-you-rather card, applied to all four
         * hearts.
         */
        init {
            itemView.addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        if (shouldPulse) heartPulseAnimators.forEach { it.start() }
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        heartPulseAnimators.forEach { it.cancel() }
                    }
                }
            )
        }

        override fun bind(
            data: ChatRoomVhModel,
            isDatingChatRoom: Boolean
        ) {
            super.bind(data, isDatingChatRoom)

            // Same id form as the would-you-rather card: the internal id as text in dating rooms,
            // fbId elsewhere.
            val authUserId = if (isDatingChatRoom) {
                AccountManager.internalId.toString()
            } else {
                AccountManager.fbId
            }

            // Current user data
            val authUserIsOwner = authUserId == data.senderId
            // The current user's name comes from the account, not from the model.
            val authUserName = AccountManager.profileName
            // In this game a result's answer holds the photo URL; it is empty when the user has no
            // result.
            val authUserPhotoUrl =
                data.gameResultList?.find { it.userId.toString() == authUserId }
                    ?.answer ?: ""

            // Match data
            val matchName = data.targetName ?: ""
            // The first result from any other user; the URL is empty when there is none.
            val matchPhotoUrl = data.gameResultList?.find { it.userId.toString() != authUserId }
                ?.answer ?: ""

            // Game data
            val isGameCompleted = data.isGameCompleted == true

            // Completed cards use getDp(5) side margins and getDp(4) vertical margins, open cards
            // getDp(16) and getDp(6). The inner bottom padding shrinks from getDp(32) to getDp(15)
            // on completion.
            val margin16dp = getDp(if (isGameCompleted) 5 else 16)
            val margin6dp = getDp(if (isGameCompleted) 4 else 6)
            binding.root.updateMargins(
                start = margin16dp,
                top = margin6dp,
                end = margin16dp,
                bottom = margin6dp
            )
            binding.layout.setPadding(
                binding.layout.paddingLeft,
                getDp(if (isGameCompleted) 28 else 16),
                binding.layout.paddingRight,
                getDp(if (isGameCompleted) 15 else 32)
            )

            // Question content
            val questionPadding24dp = getDp(if (isGameCompleted) 57 else 45)
            // The question card, the tips and the two photo cards share one inset: getDp(57) when
            // completed and getDp(45) otherwise. Each photo card takes it only on its outer side.
            binding.questionContentCard.updateMargins(start = questionPadding24dp, end = questionPadding24dp)

            binding.tips.updateMargins(start = questionPadding24dp, end = questionPadding24dp)

            binding.matchedProfilePhotoCard.updateMargins(start = questionPadding24dp)
            binding.accountPhotoCard.updateMargins(end = questionPadding24dp)

            // Card's stroke width
            binding.card.strokeWidth = getDp(if (isGameCompleted) 0 else 2)

            // Background
            binding.layout.setBackgroundResource(
                when {
                    isGameCompleted -> {
                        if (reskin) {
                            R.drawable.bg_complete_pc
                        } else {
                            R.drawable.bg_pc_result
                        }
                    }
                    else -> android.R.color.transparent
                }
            )

            // Challenge content
            binding.questionContent.text = data.photoChallengeQuestion?.let {
                localizeIceBreakerPhotoChallengeQuestion(it, itemView.context)
            } ?: ""
            // The tips show only in an open game to the user who did not send it, with the match's
            // name formatted in.
            binding.tips.apply {
                isVisible = !isGameCompleted && !authUserIsOwner
                text = itemView.context.getString(R.string.ice_break__photo_challenge__share_photo)
                    .format(matchName)
            }
            // Match user photo
            binding.matchedProfilePhotoCard.isEnabled = isGameCompleted
            // The match's photo card is enabled only after completion, and a tap then opens the
            // match's photo URL.
            binding.matchedProfilePhotoCard.setSafeOnClickListener {
                photoChallengeViewPhotoListener?.invoke(matchPhotoUrl)
            }

            // Auth user photo
            binding.accountPhotoCard.setSafeOnClickListener {
                // In a completed game, or for the sender of an open game, a tap views the user's
                // own photo. The other user in an open game is sent to reply with the question and
                // progress id, which default to empty and 0.
                if (isGameCompleted || authUserIsOwner) {
                    photoChallengeViewPhotoListener?.invoke(authUserPhotoUrl)
                } else {
                    photoChallengeReplyListener?.invoke(
                        data.photoChallengeQuestion ?: "",
                        data.gameProgressId ?: 0L
                    )
                }
            }

            // Match user profile photo
            // If game is in progress and auth user is the owner, do not display photo
            // If game is over, display all images

            if (!isGameCompleted && authUserIsOwner) {
                // Cleared rather than left alone, so a recycled holder does not show the previous
                // game's photo.
                binding.matchedProfilePhoto.setImageDrawable(null)
            } else {
                // Loaded blurred while the game is open and sharp once it is completed.
                binding.matchedProfilePhoto.load(url = matchPhotoUrl, blur = !isGameCompleted)
            }

            // If game is in progress and auth user is not the owner, do not display auth user photo
            // If game is over, display all images
            if (!isGameCompleted && !authUserIsOwner) {
                // Cleared for the user who did not send an open game, again so that no earlier
                // image stays in the slot.
                binding.accountPhoto.setImageDrawable(null)
            } else {
                // Shown blurred to the sender while the game is open and sharp after completion.
                binding.accountPhoto.load(url = authUserPhotoUrl, blur = !isGameCompleted)
            }

            // Name settings
            binding.matchedProfileName.text = matchName
            binding.accountName.text = authUserName

            // Cards icon settings
            binding.matchedProfilePhoStatusIcon.isVisible = !isGameCompleted
            // The status icons show only while the game is open. On the match's card the sender
            // sees a question icon and the other user sees a lock.
            binding.matchedProfilePhoStatusIcon.setImageResource(
                if (authUserIsOwner) {
                    // If during the game user is the owner, display QUESTION icon
                    // Otherwise LOCK, always.
                    R.drawable.ic_question
                } else {
                    R.drawable.ic_lock
                }
            )
            binding.accountPhotoStatusIcon.isVisible = !isGameCompleted
            // On the user's own card, the user who did not send the game sees an add icon and the
            // sender sees a lock.
            binding.accountPhotoStatusIcon.setImageResource(
                if (!authUserIsOwner) {
                    // If during the game user is NOT the owner, display ADD icon
                    // Otherwise LOCK, always.
                    R.drawable.ic_add
                } else {
                    R.drawable.ic_lock
                }
            )

            // Instructions settings
            binding.hint.isVisible = !isGameCompleted
            // The sender gets the waiting text naming the match; the other user gets the your-turn
            // string.
            binding.hint.text = if (authUserIsOwner) {
                itemView.context.getString(R.string.ice_break__photo_challenge__waiting_for_reply)
                    .format(matchName)
            } else {
                itemView.resources.getString(R.string.ice_break__photo_challenge__your_turn)
            }

            // The hearts show, and shouldPulse is set, only for completed games.
            binding.heartsIconGroup.isVisible =
                isGameCompleted // Always display hearts when game is completed
            // Play hearts icon animation
            shouldPulse = isGameCompleted
            // Open games cancel the animators. Completed games start them only if the row is
            // attached and they are not already running, leaving rows that are not attached to the
            // attach listener.
            if (!isGameCompleted) {
                heartPulseAnimators.forEach { it.cancel() }
            } else if (itemView.isAttachedToWindow && !heartPulseAnimators[0].isStarted) {
                heartPulseAnimators.forEach { it.start() }
            }

            if (reskin) return

            // Legacy-only artwork and card colours; reskinned rows keep what the layout defines.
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
     * Builds an endless pulse. translationY moves from its value at creation to that value plus
     * getDp(6) over 1500 ms, then back again because of REVERSE, with no end. Nothing starts it
     * here; the game cards start and cancel it.
     */
    internal fun createGameIconAnimator(view: View): ObjectAnimator {
        val initialY = view.translationY
        val upwardY = initialY + getDp(6)
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, initialY, upwardY)
        )
        animator.duration = 1500
        animator.repeatMode = ValueAnimator.REVERSE
        animator.repeatCount = ValueAnimator.INFINITE
        return animator
    }

    companion object {
        /**
         * Maps the view type to a row: 0 is the match date, 2 the matched-profile message, 3 the
         * account message, 4 would-you-rather and 5 photo challenge. 1 and any other value fall
         * through to the sent-datetime row. Each binding is inflated against the parent without
         * attaching, so RecyclerView does the attaching and the layout params come from the
         * parent.
         */
        fun create(parent: ViewGroup, viewType: Int): ChatRoomViewHolder = when (viewType) {
            3 -> {
                ChatRoomAccountMessageViewHolder(
                    VhChatRoomMessageAccountBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }
            2 -> {
                ChatRoomMessageMatchedProfileViewHolder(
                    VhChatRoomMessageMatchedProfileBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            0 -> {
                ChatRoomMatchDateViewHolder(
                    VhChatRoomMatchDateBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }
            4 -> {
                ChatRoomWouldYouRatherGameViewHolder(
                    VhChatRoomGameWyrBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            5 -> {
                ChatRoomPhotoChallengeGameViewHolder(
                    VhChatRoomGamePcBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                // The fallback branch: an unlisted view type still produces a row instead of
                // failing.
                ChatRoomMessageSentDatetimeViewHolder(
                    VhChatRoomMessageSentDatetimeBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }
        }
    }
}
