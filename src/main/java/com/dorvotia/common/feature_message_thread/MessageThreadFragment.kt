/*
 * Shows one chat thread with a single match, built from the model passed in the fragment arguments
 * under the key "data". Messages come from a paging flow in the view model, pass through a
 * ConcatAdapter that puts a match date header before the server messages and locally added pending
 * messages after them, and each completed refresh updates the header, input area, empty view and
 * ice breaker controls. Sending text or games goes through LiveData calls on the view model; each
 * success sets sentMessage and triggers another refresh. Otto bus events, camera permission
 * results and fragment results from the photo challenge screens feed back into the same refresh
 * path. On view teardown the fragment stops polling, posts LeaveChatRoomEvent and may show a
 * rating prompt.
 */
package com.dorvotia.common.feature_message_thread

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.activities.MainViewModel
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.FragmentMessageThreadBinding
import com.dorvotia.common.events.AcceptFlirtRequestBroadcastEvent
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.LeaveChatRoomEvent
import com.dorvotia.common.events.ProfileReportedBroadcastEvent
import com.dorvotia.common.feature_message_thread.adapter.ice_breaker.MessageThreadIceBreakerMenuAdapter
import com.dorvotia.common.feature_message_thread.adapter.message_thread.MessageThreadMatchDateAdapter
import com.dorvotia.common.feature_message_thread.adapter.message_thread.MessageThreadPagingAdapter
import com.dorvotia.common.feature_message_thread.adapter.message_thread.MessageThreadVhModel
import com.dorvotia.common.feature_message_thread.adapter.temp_message.TempMessageAdapter
import com.dorvotia.common.feature_message_thread.photo_challenge.IceBreakerEditPhotoChallengeFragment
import com.dorvotia.common.feature_message_thread.photo_challenge.IceBreakerPhotoChallengeBundleModel
import com.dorvotia.common.feature_message_thread.photo_challenge.IceBreakerPreviewPhotoChallengeActivity
import com.dorvotia.common.feature_message_thread.photo_challenge.PhotoChallengeCameraRationaleDialogFragment
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.feature_profile_details.ProfileDetailsFragment
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.feature_rating.showRatingPrompt
import com.dorvotia.common.feature_report.ReportProfileBottomSheetDialog
import com.dorvotia.common.fragment.show
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.ReceiveNewMessageBroadcastEvent
import com.dorvotia.common.model.ice_breaker.IceBreakerMenuRs
import com.dorvotia.common.model.ice_breaker.WyrOptionModel
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.model.profile.picture.ProfilePicture
import com.dorvotia.common.pv.ChatRoomPv
import com.dorvotia.common.pv.IceBreakerPhotoChallengePv
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.AppOpenBenchmark
import com.dorvotia.common.utils.ImeMovingHelper
import com.dorvotia.common.utils.cameraPermission
import com.dorvotia.common.utils.glide.load
import com.dorvotia.common.utils.hideIme
import com.dorvotia.common.utils.isImeVisible
import com.dorvotia.common.utils.isPermissionGranted
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.utils.performActionWithDelay
import com.dorvotia.common.utils.showIme
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied
import com.dorvotia.common.view_extensions.setHtml
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.toColor
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Setup runs in onViewCreated in a fixed order, because later steps read adapters and views that
 * earlier steps create. Teardown in onDestroyView undoes the polling, IME helper and bus
 * registration.
 */
@AndroidEntryPoint
class MessageThreadFragment : Hilt_MessageThreadFragment() {
    /**
     * Assigned in onCreateView; any access before that throws because it is lateinit.
     */
    private lateinit var binding: FragmentMessageThreadBinding
    /**
     * Set to true after any successful send of text, a WYR answer, an ice breaker game or a photo
     * challenge. onDestroyView reads it to fill LeaveChatRoomEvent and to pick the rating trigger
     * location.
     */
    private var sentMessage = false

    /**
     * The three content adapters below are created in onViewCreated before
     * initMessageThreadConcatAdapter, which dereferences them with !!.
     */
    private var messageThreadAdapter: MessageThreadPagingAdapter? = null
    private var tempMessageAdapter: TempMessageAdapter? = null
    private var matchDateAdapter: MessageThreadMatchDateAdapter? = null
    private var messageThreadContactAdapter: ConcatAdapter? = null
    private var messageThreadIceBreakerMenuAdapter: MessageThreadIceBreakerMenuAdapter? = null

    /**
     * Created inside the window insets callback and unregistered in onDestroyView.
     */
    private var imeMovingHelper: ImeMovingHelper? = null

    private val viewModel: MessageThreadViewModel by viewModels()

    /**
     * Activity scoped, so the ice breaker game menu and photo challenge question list come from a
     * manager shared beyond this screen.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Makes activateInputArea run only on the first successful refresh, so later refreshes do not
     * reopen the keyboard or the game menu.
     */
    private var firstApiCall = true
    /**
     * Holds the topic and progress id from a photo challenge reply tap until the camera permission
     * result arrives, because replyPc runs later from that callback.
     */
    private var replyChallengeTopic = ""
    private var gameProgressId = 0L

    /**
     * Read from the arguments on each access under the same "data" key that show() writes; it is
     * null when there are no arguments.
     */
    private val chatRoomModel: MessageThreadModel?
        get() = arguments?.let { BundleCompat.getParcelable(it, "data", MessageThreadModel::class.java) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = FragmentMessageThreadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the header for the top inset and the root for the bottom inset. The IME helper is
        // only created once insets have arrived, so it works with the padded layout.
        view.listenWindowInsetsApplied { insets ->
            binding.header.root.updateSpacingAfterWindowInsetsApplied(
                insets,
                updateTopPadding = true
            )
            view.updateSpacingAfterWindowInsetsApplied(
                insets,
                updateBottomPadding = true
            )
            registerImeListener()
        }

        // Fields outlive the view, so they are reset here for each new view of the same fragment
        // instance.
        sentMessage = false
        firstApiCall = true
        // Called before the init steps below, all of which read properties from this view model.
        viewModel.initial(chatRoomModel)
        initBackButton()
        initProfileAvatar()
        initThreadTypeBadgeIcon()
        initProfileName()
        updateProfileLocation()
        initMoreButton()
        initReadReceipt()
        initMatchHintLabel()
        // Order matters: the date, paging and temp adapters must exist before the concat adapter
        // combines them, and the concat adapter must exist before initMessageThread attaches it to
        // the list.
        initMatchDateAdapter()
        initMessageThreadAdapter()
        initTempMessageAdapter()
        initMessageThreadConcatAdapter()
        initMessageThread()
        initPlayIceBreakerPlayAgainButton()
        initIceBreakerButton()
        initInputArea()
        // The menu may be null; it is handed to the menu adapter as given.
        initIceBreakerMenuAdapter(mainViewModel.iceBreakerGameMenuManager.getGameMenu())
        initIceBreakerMenu()
        initNoMessageView()
        // Runs after the input area setup so its legacy styling, such as the disabled send icon,
        // is applied last.
        reskinUi()
        observeMessageThread()
        // Needed for the @Subscribe handlers at the end of the class; it is unregistered in
        // onDestroyView.
        BusProvider.get().register(this)
    }

    /**
     * A cancel of the dialog, as opposed to the header back button, is logged as a hardware button
     * leave.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.sendBackEvent(ChatRoomPv.LeaveType.HARDWARE_BUTTON)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes any queued read receipt refresh so it cannot run against a destroyed view.
        cancelApiPulling()
        unregisterImeListener()
        viewModel.updateFlirtRequestViewTimestamp()
        BusProvider.get().post(LeaveChatRoomEvent(sentMessage))
        hideIme()
        // Official account threads never trigger the rating prompt. Otherwise a thread where
        // something was sent uses DATING_MSG_SENT and one without a send uses LEAVE_CHAT.
        if (!viewModel.isOfficialAccount) {
            activity?.showRatingPrompt(
                viewModel.ratingPromptDataSource,
                if (sentMessage) RatingTriggerLocation.DATING_MSG_SENT else RatingTriggerLocation.LEAVE_CHAT,
            )
        }
        BusProvider.get().unregister(this)
    }

    // region loading
    private fun updateLoadingVisibility(show: Boolean) {
        binding.loading.visibility = if (show) View.VISIBLE else View.GONE
    }

    // endregion

    // region back button
    private fun initBackButton() {
        // Logs a BACK_BUTTON leave and hides the keyboard before dismissing, so onCancel's
        // HARDWARE_BUTTON event is not sent for this path.
        binding.header.backButton.setSafeOnClickListener {
            viewModel.sendBackEvent(ChatRoomPv.LeaveType.BACK_BUTTON)
            hideIme()
            dismiss()
        }
    }
    // endregion

    // region profile avatar

    private fun initProfileAvatar() {
        val avatar = viewModel.avatar
        // The superlow URL serves as the thumbnail while the origin image loads.
        binding.header.profileAvatar.load(
            this,
            avatar.origin,
            thumbnailUrl = avatar.superlow
        )
        // Avatars of official accounts get no click listener and do not open profile details.
        if (!viewModel.isOfficialAccount) {
            binding.header.profileAvatar.setSafeOnClickListener {
                navigateToProfileDetails(ChatRoomPv.Position.BANNER)
            }
        }
    }

    // endregion

    // region thread type badge
    private fun initThreadTypeBadgeIcon() {
        val resId: Int
        // Only flirt requests get a badge, with the drawable chosen by the reskin flag; every
        // other thread sets a transparent color so the badge shows nothing.
        if (viewModel.isFlirtRequest) {
            resId = if (reskin()) R.drawable.ic_flirt_message_chat_room else R.drawable.ic_icon_flirtmsg_s
        } else
            resId = android.R.color.transparent
        binding.header.threadTypeBadge.setImageResource(resId)
    }

    // endregion

    // region profile name
    private fun initProfileName() {
        binding.header.profileName.text = viewModel.senderName
    }

    // endregion

    // region profile location
    private fun updateProfileLocation() {
        val locationName = viewModel.location
        // A null location hides the label. This runs again after each successful refresh so the
        // label follows the latest view model value.
        binding.header.profileLocation.text = locationName ?: ""
        binding.header.profileLocation.visibility =
            if (locationName == null) View.GONE else View.VISIBLE
    }
    // endregion

    // region more action button
    private fun initMoreButton() {
        binding.header.moreActionButton.apply {
            visibility = if (viewModel.isOfficialAccount) View.GONE else View.VISIBLE
            setSafeOnClickListener {
                showMoreActionSheet()
            }
        }
    }

    // endregion

    // region read receipt
    private fun initReadReceipt() {
        binding.readReceiptButton.setSafeOnClickListener {
            viewModel.sendTapReadReceiptEvent(ChatRoomPv.Position.BANNER)
            showPaywall()
        }
    }

    private fun updateReadReceiptButtonVisibility() {
        // All four conditions must hold. For example, a VIP user sees no button even in a
        // non-official, non-flirt thread where both sides have written, and a thread where only
        // one side has written hides it too.
        binding.readReceiptButton.visibility =
            if (!viewModel.isOfficialAccount && !viewModel.isFlirtRequest && !VirtualGoodsHelper.isVip() && hasBothMessage()) View.VISIBLE else View.GONE
    }

    // endregion

    // region match hint label
    private fun initMatchHintLabel() {
        // Returns before touching any views when the fragment has no context.
        val hint = viewModel.getDatingMatchHint(context ?: return)
        binding.hintCard.visibility =
            if (viewModel.isOfficialAccount) View.GONE else View.VISIBLE
        binding.hintLabel.setHtml(hint)
    }

    // endregion

    // region match date adapter
    private fun initMatchDateAdapter() {
        // Becomes the first section of the concat adapter, so the match date sits above all
        // messages.
        matchDateAdapter = MessageThreadMatchDateAdapter(viewModel.matchedDisplay)
    }

    // endregion

    // region message thread
    private fun initMessageThreadAdapter() {
        // Each callback forwards one tap from a message row into the matching flow: WYR replies go
        // to the server, completions play the result animation, and photo challenge taps go
        // through the camera permission.
        messageThreadAdapter = MessageThreadPagingAdapter(
            wyrReplyListener = { answer: String, gameProgressId: Long ->
                viewModel.sendWYRAnswerEvent()
                replyIceBreakerGame(gameProgressId, answer)
            },
            wyrCompleteListener = { isSameAnswer ->
                actionForWyrCompleted(isSameAnswer == true)
            },
            photoChallengeReplyListener = { topic, progressId ->
                replyChallengeTopic = topic
                gameProgressId = progressId
                replyPcPermission()
            },
            photoChallengeViewPhotoListener = { profilePicture ->
                navigateToPreviewPcPhoto(profilePicture)
            },
            photoChallengeCompleteListener = {
                actionForPcCompleted()
            }
        )
        // Only the refresh state is handled. Append and prepend states from paging are ignored
        // here.
        messageThreadAdapter?.addLoadStateListener { state ->
            when (state.refresh) {
                is LoadState.Error -> {
                    updateLoadingVisibility(false)
                    context?.apply { showApiError(reskin()) }
                }

                is LoadState.Loading -> {
                    AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.CHAT_API_START)
                }

                is LoadState.NotLoading -> {
                    AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.CHAT_API_END)
                    AppOpenBenchmark.sendChatLoadedFromDeepLinkEvent()
                    updateProfileLocation()
                    updateReadReceiptButtonVisibility()
                    updateNoMessageLayoutVisibility(messageThreadAdapter?.hasMessage() == false)
                    updateIceBreakerButtonVisibility()
                    // If pending local messages are showing, the fresh server data replaces them:
                    // disabling the temp adapter scrolls once it is done. Otherwise the list
                    // scrolls straight to the end.
                    if (hasTempMessage()) {
                        disableTempMessageAdapter()
                    } else
                        scrollToLastMessage()
                    // The first successful load of a non-flirt thread focuses the input or opens
                    // the game menu. firstApiCall then stays false, so this happens only once per
                    // view.
                    if (firstApiCall && !viewModel.isFlirtRequest) {
                        activateInputArea()
                        firstApiCall = false
                    }
                    // Flirt requests log a seen event, wire the accept and reject buttons and flip
                    // the input area. Only other threads start polling, so a flirt request thread
                    // is never auto-refreshed. Each refresh that ends here calls pulling again,
                    // which is what keeps the once-a-minute refresh repeating.
                    if (viewModel.isFlirtRequest) {
                        val firstMatchMessage = messageThreadAdapter?.getFirstMessageFromMatchedProfile()
                        AnalyticsManager.sendAnalyticsEvent(
                            "flirt_request_chat_seen",
                            viewModel.getFlirtMessageAnalyticProperty(firstMatchMessage),
                        )
                        initFlirtRequest(firstMatchMessage)
                        switchInputArea()
                    } else
                        pulling()
                    updateLoadingVisibility(false)
                }
            }
        }
    }

    /**
     * Suspends inside submitData. The collectLatest caller cancels this call when a newer
     * PagingData arrives.
     */
    internal suspend fun updateMessageThread(data: PagingData<MessageThreadVhModel>) {
        messageThreadAdapter?.submitData(data)
    }

    private fun hasBothMessage(): Boolean {
        return messageThreadAdapter?.hasBothMessage() ?: false
    }

    private fun refreshMessageThread() {
        messageThreadAdapter?.refresh()
    }

    /**
     * Returns null before the paging adapter exists; otherwise it gives the currently loaded
     * items, which the temp adapter receives when a message is added.
     */
    private fun getMessageThreadSnapshot() = messageThreadAdapter?.snapshot()
    // endregion

    // region temp message
    private fun initTempMessageAdapter() {
        tempMessageAdapter = TempMessageAdapter()
    }

    private fun disableTempMessageAdapter() {
        // The callback scrolls after the temp rows are removed, so the view ends on the latest
        // real message.
        tempMessageAdapter?.disable {
            scrollToLastMessage()
        }
    }

    private fun addTempMessage(message: String) {
        // Shows the text at once as a pending row before the server replies. The read receipt
        // button is re-evaluated and the empty view is hidden because the thread now has content.
        tempMessageAdapter?.addTempMessage(message, getMessageThreadSnapshot()) { scrollToLastMessage() }
        updateReadReceiptButtonVisibility()
        updateNoMessageLayoutVisibility(false)
    }

    private fun addTempWyr(question: WyrOptionModel, answer: String) {
        // Adds a pending WYR row with the sender's name, the question and the chosen answer. It
        // gets the same follow-up updates as a text message.
        tempMessageAdapter?.addTempWyr(viewModel.senderName, question, answer) { scrollToLastMessage() }
        updateReadReceiptButtonVisibility()
        updateNoMessageLayoutVisibility(false)
    }

    /**
     * A missing temp adapter counts as no pending messages.
     */
    private fun hasTempMessage() = tempMessageAdapter?.isVisible ?: false

    // endregion

    // region concat adapter
    private fun initMessageThreadConcatAdapter() {
        // The section order is date header, then server messages, then pending rows, so the last
        // position in the list is always the newest item shown.
        messageThreadContactAdapter = ConcatAdapter(matchDateAdapter!!, messageThreadAdapter!!, tempMessageAdapter!!)
    }

    // endregion

    // region message thread
    private fun initMessageThread() {
        // Removing the item animator keeps refreshes and temp row swaps from animating, so the
        // list does not jump between item changes.
        binding.messageThread.itemAnimator = null
        binding.messageThread.adapter = messageThreadContactAdapter
    }

    private fun scrollToLastMessage() {
        // Works on the combined item count of all three sections. For example, 1 date row, 20
        // messages and 1 pending row give 22 items, and position 21 is placed at offset 0.
        val layoutManager = binding.messageThread.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(layoutManager.itemCount - 1, 0)
    }

    // endregion

    // region play ice breaker again button
    private fun initPlayIceBreakerPlayAgainButton() {
        binding.apply {
            // Closing the banner logs CANCEL and hides it without starting a game.
            playIceBreakerAgainLayout.closeButton.setSafeOnClickListener {
                viewModel.sendPlayAgainIceBreakerEvent(ChatRoomPv.ToolTipsActionType.CANCEL)
                updateClosePlayIceBreakerAgainButtonVisibility(false)
            }
        }
    }

    /**
     * When the banner appears the list scrolls to the end, so the last message stays in view above
     * it.
     */
    private fun updateClosePlayIceBreakerAgainButtonVisibility(show: Boolean) = binding.playIceBreakerAgainLayout.run {
        root.visibility = if (show) View.VISIBLE else View.GONE
        if (show)
            scrollToLastMessage()
    }

    /**
     * Only "PhotoChallengeGame" and "WouldYouRatherGame" start a game. Any other type gets the WYR
     * label, and its play-again tap just logs and hides the banner. The play-again listener is
     * replaced on every call, so the latest game type decides what it does.
     */
    private fun updateIceBreakerPlayAgainStyle(iceBreakerGameType: String) = binding.playIceBreakerAgainLayout.run {
        gameName.setText(
            if (iceBreakerGameType == "PhotoChallengeGame") {
                R.string.inbox__last_message__pc
            } else {
                R.string.inbox__last_message__wyr
            }
        )
        playAgainButton.setSafeOnClickListener {
            viewModel.sendPlayAgainIceBreakerEvent(ChatRoomPv.ToolTipsActionType.AGAIN)
            if (iceBreakerGameType == "WouldYouRatherGame") {
                switchToWyrOptions()
                // Checking the game button opens the menu through its change listener after the
                // adapter has moved to the WYR options.
                checkIceBreakerGameButton(true)
            } else if (iceBreakerGameType == "PhotoChallengeGame") {
                startPcCameraPermission()
            }
            updateClosePlayIceBreakerAgainButtonVisibility(false)
        }

        // Banner colors are set only for the legacy look: purple for photo challenge and pink for
        // every other type.
        if (!reskin()) {
            root.setBackgroundResource(
                if (iceBreakerGameType == "PhotoChallengeGame") R.color.purple_20_opac else R.color.pink_3_20_opac
            )
            closeButton.iconTint = ContextCompat.getColorStateList(
                root.context,
                if (iceBreakerGameType == "PhotoChallengeGame") R.color.purple_3 else R.color.pink_3
            )
            gameName.setTextColor(
                root.context.toColor(
                    if (iceBreakerGameType == "PhotoChallengeGame") R.color.purple_3 else R.color.pink_3
                )
            )
            playAgainButton.backgroundTintList = ContextCompat.getColorStateList(
                root.context,
                if (iceBreakerGameType == "PhotoChallengeGame") R.color.purple_3 else R.color.pink_3
            )
        }
    }
    // endregion

    // region ice breaker button
    private fun initIceBreakerButton() {
        // Button visibility is set once here and again after each successful refresh.
        binding.inputAreaLayout.gameCheckBox.apply {
            updateIceBreakerButtonVisibility()
            setOnCheckedChangeListener { _, isChecked ->
                scrollToLastMessage()
                // When ice breakers are unusable, a check change only scrolls. The menu and the
                // events are left untouched.
                if (viewModel.ableToUseIceBreaker()) {
                    updateClosePlayIceBreakerAgainButtonVisibility(false)
                    updateIceBreakerMenuVisibility(isChecked)
                    if (isChecked) {
                        viewModel.sendTapIceBreakerButton()
                        switchToMenu()
                        // Opening the menu hides the keyboard and drops input focus, so a later
                        // tap on the input fires the focus listener that closes the menu.
                        hideIme()
                        clearInputFocus()
                    } else {
                        viewModel.sendCloseIceBreakerGameListEvent(ChatRoomPv.IceBreakerExitType.DOUBLE_TAP_GAME_ICON)
                    }
                }
            }
        }
    }

    private fun updateIceBreakerButtonVisibility() {
        val visibility = if (viewModel.ableToUseIceBreaker()) View.VISIBLE else View.GONE
        binding.inputAreaLayout.gameCheckBox.visibility = visibility
    }

    /**
     * Setting isChecked from code fires the change listener whenever the state changes, so this
     * also opens or closes the menu and sends the matching event.
     */
    private fun checkIceBreakerGameButton(isChecked: Boolean) {
        binding.inputAreaLayout.gameCheckBox.isChecked = isChecked
    }

    // endregion

    // region input area
    private fun sendInputMessage() {
        // Only the raw empty string is rejected; nothing is trimmed.
        val message = inputMessage
        if (message.isEmpty()) return
        // The pending row is added before the network call and the field is cleared last, so the
        // pending row holds the text the user typed.
        addTempMessage(message)
        sendTextMessage(message)
        clearInputText()
    }

    private fun initInputArea() {
        binding.inputAreaLayout.root.apply {
            // Official account threads have no input area at all.
            visibility = if (viewModel.isOfficialAccount) View.GONE else View.VISIBLE
        }
        binding.inputAreaLayout.inputLayout.apply {
            // The send end icon and the keyboard's send action both go through sendInputMessage.
            setEndIconOnClickListener {
                sendInputMessage()
            }
            editText?.apply {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    // Runs after every edit, so the send icon state always matches whether the
                    // field has text.
                    override fun afterTextChanged(s: Editable?) {
                        val isEnable = inputMessage.isNotEmpty()
                        enableSendButton(isEnable)
                    }
                })
                // Returning true consumes the send action. Other actions fall through to default
                // handling.
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        sendInputMessage()
                        return@setOnEditorActionListener true
                    }
                    false
                }

                // Focusing the input while the game menu is open logs a KEYBOARD exit and unchecks
                // the game button, which hides the menu through its listener.
                setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus && isIceBreakerMenuShowing) {
                        viewModel.sendCloseIceBreakerGameListEvent(ChatRoomPv.IceBreakerExitType.KEYBOARD)
                        checkIceBreakerGameButton(false)
                    }
                }
            }
        }
    }

    private fun activateInputArea() {
        binding.inputAreaLayout.apply {
            // Skipped for flirt requests, official accounts, or when the keyboard is already up.
            if (viewModel.isFlirtRequest || viewModel.isOfficialAccount || isImeShowing) return@apply
            viewModel.let {
                // When ice breakers are usable, the game menu opens instead of the keyboard.
                if (it.ableToUseIceBreaker()) {
                    checkIceBreakerGameButton(true)
                    return@apply
                }
            }
            inputLayout.editText?.requestFocus()
            inputLayout.editText?.showIme()
        }
    }

    private fun enableSendButton(enabled: Boolean) {
        // The reskinned look tints one icon white or translucent. The legacy look swaps between
        // two drawables.
        if (reskin()) {
            binding.inputAreaLayout.inputLayout.apply {
                setEndIconTintList(ContextCompat.getColorStateList(
                    context,
                    if (enabled) android.R.color.white else R.color.White40
                ))
            }
        } else
            binding.inputAreaLayout.inputLayout.apply {
                endIconDrawable = ContextCompat.getDrawable(
                    context,
                    if (enabled) R.drawable.ic_btn_send_enable else R.drawable.ic_btn_send_disable
                )
            }
    }

    private fun clearInputText() {
        binding.inputAreaLayout.inputLayout.editText?.text?.clear()
    }

    private fun clearInputFocus() {
        binding.inputAreaLayout.inputLayout.editText?.clearFocus()
    }

    private val inputMessage: String
        get() = binding.inputAreaLayout.inputLayout.editText?.text.toString()

    /**
     * The enum ordinal is used as the flipper child index, so the order of InputAreaView must
     * match the order of the flipper's children in the layout.
     */
    fun switchInputArea() {
        binding.apply {
            inputFlipper.displayedChild = if (viewModel.isFlirtRequest)
                InputAreaView.FLIRT_REQUEST.ordinal
            else
                InputAreaView.INPUT.ordinal
        }
    }

    /**
     * INPUT is child 0 and FLIRT_REQUEST is child 1 of the input flipper.
     */
    enum class InputAreaView {
        INPUT,
        FLIRT_REQUEST,
    }

    /**
     * The helper gets the input area, the root and a callback that scrolls to the last message.
     */
    private fun registerImeListener() {
        imeMovingHelper =
            ImeMovingHelper(
                binding.inputAreaLayout.root,
                binding.root,
                { scrollToLastMessage() },
            )
                .also { it.register() }
    }

    private fun unregisterImeListener() {
        imeMovingHelper?.unregister()
    }

    private fun hideIme() = binding.root.hideIme()

    private val isImeShowing: Boolean
        get() = view?.isImeVisible ?: false
    // endregion

    // region flirt request
    private fun initFlirtRequest(matchMessage: MessageThreadVhModel?) {
        // Both the current and the legacy button sets are wired the same way, because reskinUi
        // shows legacy child 1 of this flipper when the reskin flag is off. Accept and reject both
        // log with properties from the first message of the matched profile. Reject blocks the
        // profile.
        binding.apply {
            val senderName = viewModel.senderName
            flirtRequestLayout.apply {
                val message =
                    String.format(getString(R.string.chat_room__flirt_request__hint), senderName)
                flirtRequestHint.text = message
                flirtRequestHintLegacy.text = message
                acceptFlirtRequestButton.setSafeOnClickListener {
                    AnalyticsManager.sendAnalyticsEvent(
                        "flirt_request_chat_accepted",
                        viewModel.getFlirtMessageAnalyticProperty(matchMessage),
                    )
                    acceptFlirtRequest()
                }
                acceptFlirtRequestButtonLegacy.setSafeOnClickListener {
                    AnalyticsManager.sendAnalyticsEvent(
                        "flirt_request_chat_accepted",
                        viewModel.getFlirtMessageAnalyticProperty(matchMessage),
                    )
                    acceptFlirtRequest()
                }
                rejectFlirtRequestButton.setSafeOnClickListener {
                    AnalyticsManager.sendAnalyticsEvent(
                        "flirt_request_chat_rejected",
                        viewModel.getFlirtMessageAnalyticProperty(matchMessage),
                    )
                    blockProfile()
                }
                rejectFlirtRequestButtonLegacy.setSafeOnClickListener {
                    AnalyticsManager.sendAnalyticsEvent(
                        "flirt_request_chat_rejected",
                        viewModel.getFlirtMessageAnalyticProperty(matchMessage),
                    )
                    blockProfile()
                }
            }
        }
    }
    // endregion

    // region ice breaker menu
    private fun initIceBreakerMenuAdapter(iceBreakerMenuRs: IceBreakerMenuRs?) {
        // Callbacks tie menu picks to this screen: a WYR pick scrolls and logs the game start, an
        // answer closes the menu and sends the game, and a photo challenge pick asks for the
        // camera permission.
        messageThreadIceBreakerMenuAdapter = MessageThreadIceBreakerMenuAdapter(
            gameMenu = iceBreakerMenuRs,
            gameCompatibleVersion = viewModel.getGameCompatibleVersion(),
            pref = viewModel.pref,
            wyrSelectedListener = {
                scrollToLastMessage()
                viewModel.sendIceBreakerGameStartEvent(ChatRoomPv.Action.GAMES_START_WOULD_YOU_RATHER)
            },
            wyrQuestionShuffledListener = { viewModel.sendShuffleWYRQuestionEvent() },
            wyrAnswerSelectedListener = { iceBreakerGameInfo, answer ->
                checkIceBreakerGameButton(
                    false
                )
                viewModel.sendIceBreakerWYRQuestionSendEvent()
                iceBreakerGameInfo.id?.let {
                    iceBreakerGameInfo.details?.wyrOption?.let { question ->
                        addTempWyr(question, answer)
                    }
                    sendIceBreakerGame(it, answer)
                }
            },
            pcSelectedListener = {
                viewModel.sendIceBreakerGameStartEvent(ChatRoomPv.Action.GAMES_START_PHOTO_CHALLENGE)
                startPcCameraPermission()
            },
        )
    }

    private fun switchToMenu() {
        messageThreadIceBreakerMenuAdapter?.switchToMenu()
    }

    private fun switchToWyrOptions() {
        messageThreadIceBreakerMenuAdapter?.switchToWyrOptions()
    }

    private fun initIceBreakerMenu() {
        binding.inputAreaLayout.iceBreakerMenu.apply {
            adapter = messageThreadIceBreakerMenuAdapter
        }
    }

    /**
     * The menu is shown only when it is requested and ice breakers are usable.
     */
    private fun updateIceBreakerMenuVisibility(show: Boolean) {
        binding.inputAreaLayout.iceBreakerMenu.visibility =
            if (viewModel.ableToUseIceBreaker() && show)
                View.VISIBLE
            else
                View.GONE
    }

    private val isIceBreakerMenuShowing: Boolean
        get() = binding.inputAreaLayout.iceBreakerMenu.isVisible
    // endregion

    // region message
    private fun actionForWyrCompleted(isSameAnswer: Boolean) {
        // The banner style is set first, so it is ready when shown. A matching answer shows the
        // banner after the Lottie animation ends; otherwise the banner appears after a fixed delay
        // of 500 with no animation.
        updateIceBreakerPlayAgainStyle("WouldYouRatherGame")
        if (isSameAnswer) {
            binding.iceBreakerGameAnim.apply {
                setAnimation(R.raw.lottie_anim_question_answer)
                addAnimatorListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            this@MessageThreadFragment.updateClosePlayIceBreakerAgainButtonVisibility(true)
                        }
                    },
                )
                playAnimation()
            }
        } else {
            performActionWithDelay(500L) {
                updateClosePlayIceBreakerAgainButtonVisibility(true)
            }
        }
    }

    /**
     * Always plays the photo challenge animation and shows the banner when it ends.
     * View.postDelayed holds the start for 1000 ms.
     */
    private fun actionForPcCompleted() {
        updateIceBreakerPlayAgainStyle("PhotoChallengeGame")
        binding.iceBreakerGameAnim.apply {
            setAnimation(R.raw.lottie_anim_pc)
            addAnimatorListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        this@MessageThreadFragment.updateClosePlayIceBreakerAgainButtonVisibility(true)
                    }
                },
            )
            postDelayed({ playAnimation() }, 1000L)
        }
    }
    // endregion

    // region No Message
    private fun initNoMessageView() {
        // Filled once with the avatar and a hint that includes the sender name; whether it shows
        // is decided after each refresh.
        binding.noMessageLayout.apply {
            val avatar = viewModel.avatar
            largeProfileAvatar.load(this@MessageThreadFragment, avatar.origin, thumbnailUrl = avatar.superlow)
            readReceiptHint.text = String.format(
                getString(R.string.chat_room__no_message__hint),
                viewModel.senderName,
            )
            // The button and the whole card share one action that logs a CENTER tap and opens the
            // paywall.
            val triggerReadReceiptButtonAction = {
                viewModel.sendTapReadReceiptEvent(ChatRoomPv.Position.CENTER)
                showPaywall()
            }
            readReceiptButtonInEmptyView.setSafeOnClickListener {
                triggerReadReceiptButtonAction()
            }
            readReceiptCard.setSafeOnClickListener {
                triggerReadReceiptButtonAction()
            }
            // VIP users do not see the read receipt offer in the empty view.
            readReceiptFlipper.visibility =
                if (VirtualGoodsHelper.isVip()) View.GONE else View.VISIBLE
        }
    }

    private fun updateNoMessageLayoutVisibility(show: Boolean) {
        binding.noMessageLayout.apply {
            // Even with no messages, official account threads never show the empty layout.
            root.visibility = if (show && !viewModel.isOfficialAccount) View.VISIBLE else View.GONE
        }
    }
    // endregion

    // region bottom sheet
    private fun showMoreActionSheet() {
        // The keyboard is hidden before the sheet opens. Unmatch and block both call blockProfile.
        hideIme()
        MessageThreadMoreActionSheetFragment.show(
            activity,
            object : MessageThreadMoreActionSheetFragment.ChatRoomBottomSheetListener {
                override fun onViewProfileClicked() {
                    navigateToProfileDetails(ChatRoomPv.Position.MORE_ACTION)
                }

                override fun onUnMatchClicked() {
                    blockProfile()
                }

                override fun onReportClicked() {
                    // Reporting starts only while attached to a context; the chosen reason is sent
                    // to reportProfile.
                    context?.let {
                        viewModel.sendTapReportEvent()
                        ReportProfileBottomSheetDialog.show(activity, true) { reason ->
                            reportProfile(reason)
                        }
                    }
                }

                override fun onBlockClicked() {
                    blockProfile()
                }
            },
        )
    }
    // endregion

    // region profile details
    private fun navigateToProfileDetails(position: ChatRoomPv.Position) {
        // Logs the tap position, then fetches the profile; the details screen opens only when that
        // call succeeds.
        viewModel.sendTapProfileEvent(position)
        hideIme()
        getProfileDetails()
    }

    private fun showProfileDetails(data: Profile) {
        hideIme()
        ProfileDetailsFragment.show(activity, Screen.CHAT, data)
    }
    // endregion

    // region permission
    private val startPcCameraPermissionResult = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        IceBreakerPhotoChallengePv.sendEvent(
            action = IceBreakerPhotoChallengePv.Action.CAMERA_PERMISSION,
            permissionActionType = if (isGranted) IceBreakerPhotoChallengePv.PermissionActionType.ALLOW else IceBreakerPhotoChallengePv.PermissionActionType.CANCEL,
        )
        if (!isGranted) {
            navigateToPcCameraPermissionRationale {
                navigateToPc()
            }
        } else {
            navigateToPc()
        }
    }

    /**
     * Starting a new photo challenge and replying to one use separate launchers, so each result
     * goes to the right flow.
     */
    private fun startPcCameraPermission() { startPcCameraPermissionResult.launchWithResult(cameraPermission) }

    private val replyPcCameraPermissionResult = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        IceBreakerPhotoChallengePv.sendEvent(
            action = IceBreakerPhotoChallengePv.Action.CAMERA_PERMISSION,
            permissionActionType = if (isGranted) IceBreakerPhotoChallengePv.PermissionActionType.ALLOW else IceBreakerPhotoChallengePv.PermissionActionType.CANCEL,
        )
        if (!isGranted) {
            navigateToPcCameraPermissionRationale {
                replyPc()
            }
        } else {
            replyPc()
        }
    }

    private fun replyPcPermission() { replyPcCameraPermissionResult.launchWithResult(cameraPermission) }

    /**
     * The result listener is tied to the view lifecycle and checks the permission again when the
     * rationale screen reports back. The callback runs only if it is now granted; otherwise
     * nothing happens.
     */
    private fun navigateToPcCameraPermissionRationale(callBack: () -> Unit) {
        val permission = cameraPermission
        parentFragmentManager.setFragmentResultListener(
            "leave_ExplainPermissionFragment",
            viewLifecycleOwner,
        ) { requestKey, _ ->
            if (requestKey == "leave_ExplainPermissionFragment") {
                context?.run {
                    if (isPermissionGranted(permission)) {
                        callBack()
                    }
                }
            }
        }

        PhotoChallengeCameraRationaleDialogFragment.show(
            activity,
            R.string.ice_break__photo_challenge__permission_rationale__camera,
            R.string.ice_break__photo_challenge__camera_permission__cta,
            permission,
        )
    }
    // endregion

    // region photo challenge camera
    private fun navigateToPc() {
        // The success listener is set before the editor opens. It marks a send, refreshes, logs,
        // and removes itself, so one result is handled once.
        val fragmentManager = parentFragmentManager
        fragmentManager.setFragmentResultListener(
            "SEND_PHOTO_CHALLENGE_SUCCEED",
            viewLifecycleOwner,
        ) { _, _ ->
            sentMessage = true
            refreshMessageThread()
            viewModel.sendIceBreakerPhotoChallengeMessageEvent()
            fragmentManager.clearFragmentResultListener("SEND_PHOTO_CHALLENGE_SUCCEED")
        }
        // A null question list returns here without opening the editor.
        val questionList = mainViewModel.iceBreakerGameMenuManager.getPcQuestionList(viewModel.getGameCompatibleVersion()) ?: return
        // A match id that is not numeric is passed as null.
        IceBreakerEditPhotoChallengeFragment.show(activity, IceBreakerPhotoChallengeBundleModel(questionList, viewModel.matchId.toLongOrNull(), null))
        checkIceBreakerGameButton(false)
    }

    /**
     * Uses the topic and progress id stored by the reply tap. On success it also plays the
     * completion animation, which a new challenge does not.
     */
    private fun replyPc() {
        val fragmentManager = parentFragmentManager
        fragmentManager.setFragmentResultListener(
            "SEND_PHOTO_CHALLENGE_SUCCEED",
            viewLifecycleOwner,
        ) { _, _ ->
            sentMessage = true
            refreshMessageThread()
            actionForPcCompleted()
            fragmentManager.clearFragmentResultListener("SEND_PHOTO_CHALLENGE_SUCCEED")
        }
        IceBreakerEditPhotoChallengeFragment.show(
            activity,
            IceBreakerPhotoChallengeBundleModel(replyChallengeTopic, gameProgressId),
        )
        checkIceBreakerGameButton(false)
        viewModel.sendPhotoChallengeReplyAnswerEvent()
    }

    private fun navigateToPreviewPcPhoto(profilePicture: ProfilePicture) {
        viewModel.sendPcTapPicEvent()
        // Opens the preview with the sender's profile id and the tapped picture; it does nothing
        // else here.
        IceBreakerPreviewPhotoChallengeActivity.navigate(
            context,
            viewModel.senderProfileId,
            profilePicture,
        )
    }
    // endregion

    // region paywall
    private fun showPaywall() {
        // The paywall opens only when the host activity is a MainTabActivity.
        hideIme()
        (activity as? MainTabActivity)?.showPaywall(SubscribeVipFrom.READ_RECEIPT_BANNER)
    }
    // endregion

    // region view model live data
    private fun observeMessageThread() { viewLifecycleOwner.lifecycleScope.launch { viewModel.messageThreadPagingFlow.collectLatest { pagingData -> updateMessageThread(pagingData) } } }

    // Refreshes the thread once a minute for VIP users so read receipts stay up to date
    private fun pulling() {
        if (!VirtualGoodsHelper.isVip()) return
        // Any queued callback is removed first, so at most one refresh is waiting at a time. The
        // post is single-shot: the refresh leads to a NotLoading state, which calls pulling again.
        cancelApiPulling()
        handler.postDelayed(repeatableCheckReadReceiptCallback, 60000L)
    }

    private fun cancelApiPulling() = handler.removeCallbacks(repeatableCheckReadReceiptCallback)

    /**
     * Lazy, and bound to the main looper so the refresh runs on the UI thread.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    private fun sendTextMessage(message: String) {
        // Observing needs viewLifecycleOwner, which is not available without a view, so the call
        // stops here.
        if (view == null) {
            return
        }

        // On success the thread refreshes, and that refresh then clears the pending rows. On
        // failure an error is shown and the pending row stays until the next refresh.
        val rs = viewModel.sendTextMessage(message)
        rs.observe(viewLifecycleOwner) { status ->
            when (status) {
                is IoStatus.Loading -> {}
                is IoStatus.Success -> {
                    sentMessage = true
                    viewModel.sendMessageEvent("text")
                    messageThreadAdapter?.refresh()
                }

                is IoStatus.Fail -> {
                    context?.showApiError()
                }
            }
        }
    }

    private val repeatableCheckReadReceiptCallback by lazy {
        Runnable {
            refreshMessageThread()
        }
    }

    /**
     * Only success is handled. It marks a send, logs an icebreaker message event and refreshes.
     */
    private fun sendIceBreakerGame(id: Int, answer: String) {
        val rs = viewModel.sendIceBreakerGame(id, answer)
        rs.observe(viewLifecycleOwner) { status ->
            if (status is IoStatus.Success) {
                sentMessage = true
                viewModel.sendMessageEvent("icebreaker")
                refreshMessageThread()
            }
        }
    }

    /**
     * On success the returned game progress, when present, drives both the completion animation
     * and the result event, using the same isSameAnswer value.
     */
    private fun replyIceBreakerGame(id: Long, answer: String) {
        val rs = viewModel.replayWYRGame(id, answer)
        rs.observe(viewLifecycleOwner) { status ->
            if (status is IoStatus.Success) {
                sentMessage = true
                status.data.iceBreakerGameProgress?.let { progress ->
                    actionForWyrCompleted(progress.isSameAnswer())
                    viewModel.sendWYRResultEvent(progress.isSameAnswer())
                }
                refreshMessageThread()
            }
        }
    }

    /**
     * The loading overlay stays up until the accept broadcast arrives and its handler hides it.
     */
    private fun acceptFlirtRequest() {
        updateLoadingVisibility(true)
        viewModel.acceptFlirtRequest()
    }

    private fun getProfileDetails() {
        if (view == null) return
        // A null result from the view model means nothing is observed and nothing opens.
        viewModel.getProfileDetails()?.observe(viewLifecycleOwner) { status ->
            when (status) {
                is IoStatus.Loading -> updateLoadingVisibility(status.loading)
                is IoStatus.Success -> showProfileDetails(status.data)
                is IoStatus.Fail -> context?.showApiError()
            }
        }
    }

    private fun blockProfile() {
        // Needs a view for the observer and an attached fragment. Success dismisses the chat.
        if (view == null || isAdded.not()) return
        val rs = viewModel.blockUser()
        rs.observe(viewLifecycleOwner) { status ->
            when (status) {
                is IoStatus.Loading -> updateLoadingVisibility(status.loading)
                is IoStatus.Success -> dismiss()
                is IoStatus.Fail -> context?.showApiError()
            }
        }
    }

    private fun reportProfile(reason: String) {
        val rs = viewModel.reportUser(reason, "message")
        // reportUser may return null, in which case nothing is observed. Success dismisses the
        // chat.
        rs?.observe(viewLifecycleOwner) { status ->
            when (status) {
                is IoStatus.Loading -> updateLoadingVisibility(status.loading)
                is IoStatus.Success -> dismiss()
                is IoStatus.Fail -> context?.showApiError()
            }
        }
    }

    // endregion

    // region otto event
    @Subscribe
    fun receiveAProfileReportedEvent(event: ProfileReportedBroadcastEvent) {
        // Closes the chat when the reported profile's id equals this thread's userInternalId.
        if (event.profile.profileId == viewModel.userInternalId) dismiss()
    }

    @Subscribe
    fun receiveFlirtRequestAcceptedBroadcastEvent(event: AcceptFlirtRequestBroadcastEvent) {
        // Updates the flirt status in the view model before switchInputArea reads it, so the
        // flipper moves to the normal input, then refreshes the thread.
        performActionOnUiThreadWithDelay {
            viewModel.updateFlirtRequestStatus()
            updateLoadingVisibility(false)
            switchInputArea()
            refreshMessageThread()
        }
    }

    @Subscribe
    fun receiveNewMessageBroadcastEvent(event: ReceiveNewMessageBroadcastEvent) {
        performActionOnUiThreadWithDelay {
            // Only messages for this thread's match id cause a refresh.
            if (event.matchId == viewModel.matchId) {
                refreshMessageThread()
            }
        }
    }
    // endregion

    // region reskin
    private fun reskin() = FlagrConfig.shouldReskin(Screen.CHAT)
    /**
     * Returns when the reskin flag is on. Otherwise it applies the legacy look, and index 1 of
     * each flipper is its legacy variant.
     */
    private fun reskinUi() {
        if (reskin()) return

        binding.loading.setBackground(R.color.black_50_opac)
        binding.root.setBackgroundColor(Color.BLACK)
        binding.header.apply {
            profileLocation.setTextColor(ContextCompat.getColor(binding.root.context, R.color.grey_17))
        }
        binding.readReceiptButton.apply {
            displayedChild = 1
        }
        binding.hintCard.setStrokeColor(Color.WHITE)
        binding.noMessageLayout.readReceiptFlipper.displayedChild = 1
        binding.flirtRequestLayout.root.displayedChild = 1
        binding.inputAreaLayout.gameCheckBox.setButtonDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.check_ice_breaker_game_legacy))
        binding.inputAreaLayout.inputLayout.apply {
            setBoxBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.grey_3))
            // Sets the disabled legacy icon up front, since the TextWatcher only runs after the
            // first edit.
            enableSendButton(false)
            editText?.setHintTextColor(ContextCompat.getColor(binding.root.context, R.color.grey_7))
            setEndIconTintMode(PorterDuff.Mode.MULTIPLY)
            setEndIconTintList(ContextCompat.getColorStateList(binding.root.context, android.R.color.white))
        }
    }
    // endregion

    companion object {
        /**
         * Stores the model under "data", the key chatRoomModel reads, so the thread can be rebuilt
         * from its arguments.
         */
        fun show(
            activity: Activity?,
            data: MessageThreadModel,
        ) {
            MessageThreadFragment().apply {
                arguments = Bundle().apply { putParcelable("data", data) }
            }
                .show(activity)
        }
    }
}
