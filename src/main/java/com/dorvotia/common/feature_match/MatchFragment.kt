/*
 * Shows a match popup for a MatchEvent passed in through the fragment arguments. The user can send
 * a first message to the matched profile, either typed or chosen from five emoji buttons, or close
 * the popup with "keep swiping". The companion show() puts the event in a Bundle and sets the
 * optional dismiss listener. onViewCreated reads the event back, fills in the photos and texts,
 * wires up the input field and applies the legacy styling when the reskin flag is off. Every send
 * goes through sendDatingMessage, which dismisses the popup once the request succeeds.
 * onDestroyView tears down the keyboard helper, may offer a rating prompt and calls the listener
 * for flirt matches.
 */
package com.dorvotia.common.feature_match

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainViewModel
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.FragmentMatchBinding
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.MatchEvent
import com.dorvotia.common.feature_rating.RatingPromptDataSource
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.feature_rating.showRatingPrompt
import com.dorvotia.common.fragment.show
import com.dorvotia.common.model.ReceiveNewMessageBroadcastEvent
import com.dorvotia.common.model.profile.avatar
import com.dorvotia.common.model.send_like_rs.SendLikeRs
import com.dorvotia.common.pv.MatchPv
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.hideIme
import com.dorvotia.common.utils.ImeMovingHelper
import com.dorvotia.common.utils.glide.load
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.view_extensions.inputText
import com.dorvotia.common.view_extensions.setHtml
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.toColor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MatchFragment : Hilt_MatchFragment(
    R.style.DialogPopupAnimation
) {
    /**
     * Assigned in onCreateView, so any method that touches it before the view exists throws.
     */
    private lateinit var binding: FragmentMatchBinding
    /**
     * Stays null until the first window-insets callback has run, which is why unregistering uses a
     * safe call.
     */
    private var imeMovingHelper: ImeMovingHelper? = null
    /**
     * Scoped to the activity, so the like and flirt checks made here act on state that the hosting
     * activity's other screens share.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Set only by show() as a plain field, not through the arguments bundle; it is invoked from
     * onDestroyView, and only when the event is a flirt match.
     */
    private var dismissListener: (() -> Unit)? = null

    @Inject
    lateinit var webappRepo: WebAppRepository

    @Inject
    lateinit var ratingPromptDataSource: RatingPromptDataSource

    /**
     * Reads the event under the same "matchEvent" key that show() writes; it yields null when no
     * arguments or no event are present, and it is read again on every call rather than cached.
     */
    private fun getMatchEventFromArguments() =
        arguments?.let { BundleCompat.getParcelable(it, "matchEvent", MatchEvent::class.java) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMatchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The keyboard helper is created inside the insets callback, so it only exists once insets
        // have been applied to this view.
        view.listenWindowInsetsApplied(updateBottomPadding = true) { registerImeListener() }
        // Everything that depends on the event is skipped when the event is missing, while the
        // user photo, buttons and input below are still set up.
        getMatchEventFromArguments()?.let {
            mainViewModel.checkProfilesAfterLikeOrFlirtSent(it.screen, it.profile)
            MatchPv.logScreenShownEvent(it.screen, it.matchStatus)
            initSubtitleText(it)
            initMatchedTargetPhoto(it)
            initMatchedTargetName(it)
            initLocationInfo(it)
        }
        initUserPhoto()
        initEmojiButtons()
        initInputArea()
        initKeepSwipingButton()
        // Runs last because it overrides colors set earlier and calls updateSendButtonIcon again
        // for the legacy look.
        checkReskin()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Only back presses or outside taps reach onCancel; dismiss() from the keep swiping button
        // or after a successful send does not, so no leave event is logged for those.
        MatchPv.logLeaveEvent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterImeListener()

        // The rating prompt is offered when the view is torn down because the dialog was sent from,
        // swiped away or cancelled, but not on a configuration change or while the activity is
        // finishing.
        activity?.takeIf { !it.isChangingConfigurations && !it.isFinishing }?.let {
            it.showRatingPrompt(ratingPromptDataSource, RatingTriggerLocation.MATCH)
        }

        // Unlike the rating prompt above, this is not gated on configuration changes, so it also
        // fires whenever the view is torn down for a flirt match.
        getMatchEventFromArguments()?.let {
            if (it.matchFromFlirt) {
                dismissListener?.invoke()
            }
        }
    }

    private fun initSubtitleText(data: MatchEvent) {
        // HANG selects the "down to date" text and every other status the "down to down" text; the
        // chosen resource is then formatted with the friend's name, so it needs a matching
        // placeholder.
        binding.subtitle.setHtml(
            when (data.matchStatus) {
                SendLikeRs.MatchStatus.HANG -> R.string.match_screen__subtitle__down_to_date_android
                else -> R.string.match_screen__subtitle__down_to_down_android
            }.let {
                getString(it)
            }.format(data.profile.friendName)
        )
    }

    private fun initMatchedTargetPhoto(data: MatchEvent) {
        val avatar = data.profile.avatar
        // Shows the medium-size URL as a thumbnail while the full-size origin URL loads; the
        // spinner is hidden when the callback reports true and stays visible on false.
        binding.targetProfilePhoto.load(
            url = avatar.origin,
            thumbnailUrl = avatar.medium,
            placeholder = R.color.grey_3,
            loadingFinishedCallback = { result ->
                binding.targetProfilePhotoLoading.isGone = result
            }
        )
    }

    private fun initUserPhoto() {
        // The user's own avatar comes from AccountManager rather than the event, so it loads even
        // when the event is missing.
        val avatar = AccountManager.getAvatar()
        binding.userPhoto.load(
            url = avatar.origin,
            thumbnailUrl = avatar.medium,
            placeholder = R.color.grey_3,
            loadingFinishedCallback = { result ->
                binding.userPhotoLoading.isGone = result
            }
        )
    }


    private fun initMatchedTargetName(data: MatchEvent) {
        binding.profileBasicInfo.setText(data.profile.getFriendNameAndAge())
    }

    private fun initLocationInfo(data: MatchEvent) {
        binding.profileLocation.setText(data.profile.friendLocationName)
    }

    private fun initEmojiButtons() {
        // Each button sends a fixed emoji string through the same request path as typed text, but
        // logs an emoji event instead of a message event.
        binding.heartEmojiButton.setSafeOnClickListener { sendEmojiMessage("\u2764\ufe0f") }
        binding.fireEmojiButton.setSafeOnClickListener { sendEmojiMessage("🔥") }
        binding.eyesEmojiButton.setSafeOnClickListener { sendEmojiMessage("😍") }
        binding.peachEmojiButton.setSafeOnClickListener { sendEmojiMessage("🍑") }
        binding.kissEmojiButton.setSafeOnClickListener { sendEmojiMessage("\uD83D\uDC8B") }
    }

    private fun sendEmojiMessage(emoji: String) {
        MatchPv.logSendEmojiEvent()
        sendDatingMessage(emoji)
    }

    private fun sendMessageFromInput() {
        // Whitespace-only input such as "   " trims to empty, so nothing is logged or sent.
        if (!hasMessage()) {
            return
        }
        MatchPv.logSendMessageEvent()
        sendDatingMessage(getTypingMessage())
    }

    private fun initInputArea() {
        binding.inputLayout.let {
            // Only afterTextChanged does anything; it updates the send icon after each edit.
            it.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    updateSendButtonIcon()
                }
            })

            // Returning true consumes only the keyboard's send action; any other action returns
            // false and falls through to default handling.
            it.editText?.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendMessageFromInput()
                    true
                } else {
                    false
                }
            }

            // The field's end icon acts as the send button and goes through the same empty check
            // as the keyboard action.
            it.setEndIconOnClickListener {
                sendMessageFromInput()
            }
        }
    }

    private fun getTypingMessage(): String {
        // Leading and trailing whitespace is removed, so "  hi " is sent as "hi".
        return binding.inputLayout.inputText.trim()
    }

    private fun hasMessage(): Boolean {
        return getTypingMessage().isNotEmpty()
    }

    private fun updateSendButtonIcon() {
        val hasMessage = hasMessage()

        // The reskinned look tints one icon white or White40, while the legacy look swaps between
        // two separate enabled and disabled drawables.
        if (reskin()) {
            binding.inputLayout.setEndIconTintList(
                ContextCompat.getColorStateList(
                    binding.inputLayout.context, if (hasMessage) {
                        android.R.color.white
                    } else {
                        R.color.White40
                    }
                ))
        } else {
            val sendButtonIcon = ContextCompat.getDrawable(
                binding.inputLayout.context, if (hasMessage) {
                    R.drawable.ic_btn_send_enable
                } else {
                    R.drawable.ic_btn_send_disable
                }
            )

            binding.inputLayout.setEndIconDrawable(sendButtonIcon)
        }
    }

    private fun initKeepSwipingButton() {
        binding.keepSwipingButton.setHtml(R.string.match_screen__keep_swiping_android)
        binding.keepSwipingButton.setSafeOnClickListener {
            MatchPv.logKeepSwipingTappedEvent()
            // Dismisses without a cancel, so only the keep swiping event is logged; onDestroyView
            // still runs afterwards.
            dismiss()
        }
    }

    private fun updateLoadingVisibility(visible: Boolean) {
        binding.loading.isVisible = visible
    }

    private fun registerImeListener() {
        // Moves the keep swiping button relative to the root as the keyboard shows and hides.
        imeMovingHelper = ImeMovingHelper(
            view = binding.keepSwipingButton,
            parentView = binding.root
        ).apply { register() }
    }

    private fun unregisterImeListener() {
        // The helper reference is not cleared, so a later call would unregister the same instance
        // again.
        imeMovingHelper?.unregister()
    }

    private fun sendDatingMessage(message: String) {
        // Nothing is sent when the event is missing or the fragment is no longer attached to a
        // context.
        getMatchEventFromArguments()?.let { matchEvent ->
            context?.let { currentContext ->
                binding.root.hideIme()
                // Observed with the view's lifecycle, so updates stop arriving once the view is
                // destroyed.
                webappRepo.sendTextMessage(matchEvent.matchId, message).observe(
                    viewLifecycleOwner
                ) {
                    when (it) {
                        is IoStatus.Success<*> -> {
                            // Posts the match id on the event bus so other subscribers learn a
                            // message went out for this match before the popup closes.
                            BusProvider.get().post(ReceiveNewMessageBroadcastEvent(matchEvent.matchId))
                            this.dismiss()
                        }
                        is IoStatus.Loading -> updateLoadingVisibility(it.loading)
                        is IoStatus.Fail -> currentContext.showApiError()
                    }
                }
            }
        }
    }

    private fun reskin(): Boolean {
        // The flag is read again on every call for the DPS screen, and both updateSendButtonIcon
        // and checkReskin depend on it.
        return FlagrConfig.shouldReskin(screen = Screen.DPS)
    }

    // Without the reskin flag, the legacy dark look is applied.
    private fun checkReskin() {
        if (!reskin()) {
            // If the fragment is not attached, the legacy styling is skipped and the default
            // colors remain.
            context?.let { context ->
                val grey3 = context.toColor(R.color.grey_3)

                binding.root.setBackgroundColor(Color.BLACK)
                binding.subtitle.setTextColor(context.toColor(R.color.gray_90))
                binding.keepSwipingButton.setTextColor(context.toColor(R.color.grey_5))
                binding.inputLayout.boxBackgroundColor =
                    ContextCompat.getColor(context, R.color.grey_3)

                // Re-applies the icon choice so the legacy enabled or disabled drawable is set
                // before the tint below.
                updateSendButtonIcon()
                binding.inputLayout.editText?.setHintTextColor(ContextCompat.getColor(context, R.color.grey_7))
                // Multiplying with a white tint keeps the drawable's own colors, because each
                // channel multiplied by 1 is unchanged; this keeps the legacy icons from being
                // recolored.
                binding.inputLayout.setEndIconTintMode(PorterDuff.Mode.MULTIPLY)
                binding.inputLayout.setEndIconTintList(ContextCompat.getColorStateList(context, android.R.color.white))

                binding.emojiCard.setCardBackgroundColor(grey3)

                val grey1 = context.toColor(R.color.grey_1)
                binding.heartEmojiButton.setCardBackgroundColor(grey1)
                binding.fireEmojiButton.setCardBackgroundColor(grey1)
                binding.eyesEmojiButton.setCardBackgroundColor(grey1)
                binding.peachEmojiButton.setCardBackgroundColor(grey1)
                binding.kissEmojiButton.setCardBackgroundColor(grey1)

                binding.heart1Icon.setImageResource(R.drawable.ic_heart_legacy)
                binding.heart2Icon.setImageResource(R.drawable.ic_heart_legacy)
            }
        }
    }

    companion object {
        /**
         * Stores the event under the key that getMatchEventFromArguments reads; with
         * allowStateLoss false, showing does not proceed through a state-loss path once the
         * activity's state is saved.
         */
        fun show(activity: Activity?, matchEvent: MatchEvent, dismissListener: (() -> Unit)? = null) {
            val bundle = Bundle()
            bundle.putParcelable("matchEvent", matchEvent)
            MatchFragment().also {
                it.arguments = bundle
                it.dismissListener = dismissListener
            }.show(activity, allowStateLoss = false)
        }
    }
}
