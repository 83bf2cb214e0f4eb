/*
 * Shows a match popup: it reads a MatchEvent from its arguments and fills in the subtitle, both
 * photos, the name and the location, then lets the user reply with a preset emoji or typed text.
 * Both reply paths go through sendDatingMessage. It observes the repository call on the view
 * lifecycle, shows or hides a loading view, and on success posts NewDatingMessageEvent and
 * dismisses. Keep swiping and back also close the popup, and each exit records a MatchPv action.
 * The IME helper is registered once window insets arrive and unregistered in onDestroyView, which
 * may then show a rating prompt.
 */
package com.dorvotia.common.feature_match

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.dorvotia.common.R
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.FragmentMatchV2Binding
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.MatchEvent
import com.dorvotia.common.feature_rating.RatingPromptDataSource
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.feature_rating.showRatingPrompt
import com.dorvotia.common.fragment.show
import com.dorvotia.common.model.NewDatingMessageEvent
import com.dorvotia.common.model.SendLikeRs
import com.dorvotia.common.pv.MatchPv
import com.dorvotia.common.utils.ImeMovementHelper
import com.dorvotia.common.utils.hideIme
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.load
import com.dorvotia.common.utils.setHtml
import com.dorvotia.common.utils.setSafeOnClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MatchV2Fragment : Hilt_MatchV2Fragment(styleRes = R.style.DialogPopupAnimation) {

    companion object {
        /**
         * Stores the event under the key "data", which getDataFromBundle reads back. A null
         * activity is passed straight on to the show extension.
         */
        fun show(activity: AppCompatActivity?, data: MatchEvent) {
            val fragment = MatchV2Fragment()
            fragment.arguments = bundleOf(
                "data" to data
            )
            fragment.show(activity, allowStateLoss = false)
        }
    }

    /**
     * Set in onCreateView; any access before that throws.
     */
    private lateinit var binding: FragmentMatchV2Binding

    @Inject
    lateinit var ratingPromptDataSource: RatingPromptDataSource

    /**
     * Built on first use, which comes after onCreateView, so binding is already set when the lazy
     * block reads it.
     */
    private val imeMovementHelper: ImeMovementHelper by lazy {
        ImeMovementHelper(binding.keepSwipingButton, binding.root)
    }

    @Inject
    lateinit var webappRepo: WebAppRepository

    /**
     * Gives null when arguments are missing or hold no MatchEvent under "data". In that case the
     * target's fields stay empty and sendDatingMessage sends nothing.
     */
    private fun getDataFromBundle(): MatchEvent? {
        return arguments?.let { BundleCompat.getParcelable(it, "data", MatchEvent::class.java) }
    }

    override fun onBackClicked() {
        super.onBackClicked()

        MatchPv.sendPv(
            action = MatchPv.Action.LEAVE,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMatchV2Binding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // IME handling is registered from the insets callback, not directly in onViewCreated.
        view.listenWindowInsetsApplied(updateBottomPadding = true) {
            registerImeListener()
        }

        // This when is an argument expression over the three match statuses with no else, so
        // adding a MatchStatus value stops compilation until it is mapped here.
        getDataFromBundle()?.let { data ->
            MatchPv.sendPv(
                matchType = when (data.matchStatus) {
                    SendLikeRs.MatchStatus.POTENTIAL_HANG -> MatchPv.MatchType.FLIRT
                    SendLikeRs.MatchStatus.HANG -> MatchPv.MatchType.DATE
                    SendLikeRs.MatchStatus.BANG -> MatchPv.MatchType.DOWN
                },
                source = data.source,
            )

            initSubtitleText(data)
            initMatchedTargetPhoto(data)
            initMatchedTargetName(data)
            initLocationInfo(data)
        }

        // These steps don't use the event, so they run even when the bundle has no data.
        initUserPhoto()
        initEmojiButtons()
        initInputArea()
        initKeepSwipingButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        unregisterImeListener()

        // Runs when the view is destroyed by keep swiping, a successful send or back, but not on a
        // configuration change or while the activity is finishing.
        activity?.takeIf { !it.isChangingConfigurations && !it.isFinishing }?.let {
            it.showRatingPrompt(ratingPromptDataSource, RatingTriggerLocation.MATCH)
        }
    }

    // region - Initialization

    private fun initSubtitleText(data: MatchEvent) {
        // The chosen string is formatted with the friend's name and then rendered as HTML. For
        // example, a down match gets the down_to_down subtitle.
        val localizedText = if (data.isDown) {
            R.string.match_screen__subtitle__down_to_down_android
        } else {
            R.string.match_screen__subtitle__down_to_date_android
        }

        binding.subtitle.setHtml(
            getString(localizedText).format(data.friend.friendName)
        )
    }

    /**
     * The spinner stays visible until the load callback reports true, and it shows again if the
     * callback reports false.
     */
    private fun initMatchedTargetPhoto(data: MatchEvent) {
        // Photo
        binding.targetProfilePhoto.load(
            picture = data.friend.friendLeadingPictureUrl,
            placeholder = R.color.grey_3,
        ) { loaded ->
            binding.targetProfilePhotoLoading.isVisible = !loaded
        }
    }

    /**
     * Same loading pattern as the target photo, but with the avatar from AccountManager.
     */
    private fun initUserPhoto() {
        binding.userPhoto.load(
            picture = AccountManager.getAvatar(),
            placeholder = R.color.grey_3,
        ) { loaded ->
            binding.userPhotoLoading.isVisible = !loaded
        }
    }

    private fun initMatchedTargetName(data: MatchEvent) {
        binding.profileBasicInfo.text = data.friend.getFriendNameAndAge()
    }

    private fun initLocationInfo(data: MatchEvent) {
        binding.profileLocation.text = data.friend.friendLocationName
    }

    /**
     * Each button records SEND_EMOJI and sends its fixed string as the whole message.
     */
    private fun initEmojiButtons() {
        binding.heartEmojiButton.setSafeOnClickListener {
            sendEmojiMessage("\u2764\uFE0F")
        }

        binding.fireEmojiButton.setSafeOnClickListener {
            sendEmojiMessage("\uD83D\uDD25")
        }

        binding.eyesEmojiButton.setSafeOnClickListener {
            sendEmojiMessage("\uD83D\uDE0D")
        }

        binding.peachEmojiButton.setSafeOnClickListener {
            sendEmojiMessage("\uD83C\uDF51")
        }

        binding.kissEmojiButton.setSafeOnClickListener {
            sendEmojiMessage("\uD83D\uDC8B")
        }
    }

    private fun sendEmojiMessage(emoji: String) {
        MatchPv.sendPv(
            action = MatchPv.Action.SEND_EMOJI,
        )

        sendDatingMessage(emoji)
    }

    private fun initInputArea() {
        // Only afterTextChanged does work: it refreshes the send icon on every edit.
        binding.inputTextField.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                updateSendButtonIcon()
            }

        })

        binding.sendMessageButton.setSafeOnClickListener {
            // The button reacts to taps whatever icon it shows, so this guard is what blocks empty
            // or whitespace-only sends.
            if (hasMessage()) {
                MatchPv.sendPv(
                    action = MatchPv.Action.SEND_MESSAGE,
                )
                sendDatingMessage(getTypingMessage())
            }
        }
    }

    private fun getTypingMessage(): String {
        return binding.inputTextField.editText?.text.toString().trim()
    }

    private fun hasMessage(): Boolean {
        // Message is trimmed, so whitespace-only input counts as empty
        return getTypingMessage().isNotEmpty()
    }

    /**
     * The icon is only visual. For example, typing "  " keeps the disabled icon because hasMessage
     * trims the text to empty.
     */
    private fun updateSendButtonIcon() {
        binding.sendMessageButton.setImageResource(
            if (hasMessage()) {
                R.drawable.ic_btn_send_enable
            } else {
                R.drawable.ic_btn_send_disable
            }
        )
    }

    private fun initKeepSwipingButton() {
        binding.keepSwipingButton.apply {
            setHtml(R.string.match_screen__keep_swiping_android)
            setSafeOnClickListener {
                MatchPv.sendPv(
                    action = MatchPv.Action.KEEP_SWIPING,
                )
                // Dismissing destroys the view, which leads to the rating-prompt check in
                // onDestroyView.
                dismiss()
            }
        }
    }

    // endregion

    // region - UI Operations

    private fun updateLoadingVisibility(visible: Boolean) {
        // Driven by the loading flag of each IoStatus.Loading emission.
        binding.loading.isVisible = visible
    }

    // endregion

    // region - IME Movement Handler

    private fun registerImeListener() {
        imeMovementHelper.register()
    }

    private fun unregisterImeListener() {
        // Called from onDestroyView. If the insets callback never ran, this is where the lazy
        // helper is first created.
        imeMovementHelper.unregister()
    }

    // endregion

    // region - Repo Calls

    private fun sendDatingMessage(message: String) {
        // Returns quietly without sending when there is no event or the fragment is detached. The
        // context is kept for showing errors later.
        val data = getDataFromBundle() ?: return
        val context = this.context ?: return

        // Hide IME before sending the message.
        hideIme(binding.root)

        // Only HANG maps to "hang"; POTENTIAL_HANG and BANG both send "bang". The observer is tied
        // to viewLifecycleOwner, so a dismiss ends further emissions.
        webappRepo.sendDatingMessage(
            id = data.matchId,
            datingType = if (data.matchStatus == SendLikeRs.MatchStatus.HANG) {
                "hang"
            } else {
                "bang"
            },
            message = message
        ).observe(viewLifecycleOwner, Observer { status ->
            when (status) {
                is IoStatus.Fail -> context.showApiError()
                is IoStatus.Loading -> updateLoadingVisibility(visible = status.loading)
                is IoStatus.Success -> {
                    // The event is posted before dismiss so subscribers learn of the new message
                    // for this matchId. Dismiss then destroys the view, which runs the
                    // rating-prompt path.
                    BusProvider.get().post(
                        NewDatingMessageEvent(
                            datingId = data.matchId
                        )
                    )
                    dismiss()
                }
            }
        })
    }

    // endregion
}
