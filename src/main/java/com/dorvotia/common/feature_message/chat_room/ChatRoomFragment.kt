/*
 * Shows one chat conversation as a dialog built on BaseBottomDialogFragment, in one of two modes
 * picked by viewModel.fromDating: a dating thread held in a plain list adapter and reloaded
 * through LiveData calls, or a snap match thread fed by a Paging flow and refreshed after each
 * send. onViewCreated hands the ChatRoomModel argument to ChatRoomViewModel, wires header, thread,
 * empty state and input area, and registers on the Otto bus; onDestroyView undoes the bus, IME and
 * polling hooks and posts LeaveChatRoomEvent. Text, WouldYouRather answers and photo challenges
 * all go through the view model, mark sentMessage and reload the thread. Photo challenges pass
 * through a camera permission request, an optional rationale dialog and a fragment result before
 * the thread reloads. Bus events for new messages, flirt acceptance and reports reload or close
 * the screen, and VIP dating threads with messages reload every 60 seconds.
 */
package com.dorvotia.common.feature_message.chat_room

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.pm.PackageManager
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
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorvotia.common.R
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.configs.FirebaseRemoteConfig
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.FragmentChatRoomBinding
import com.dorvotia.common.deep_link.DatingMessagePayload
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.LeaveChatRoomEvent
import com.dorvotia.common.events.MajorActionEvent
import com.dorvotia.common.events.NewSnapMatchMessageEvent
import com.dorvotia.common.events.ReportProfileEvent
import com.dorvotia.common.feature_message.PhotoChallengeCameraRationaleDialogFragment
import com.dorvotia.common.feature_message.chat_room.ice_breaker.ChatRoomGameListAdapter
import com.dorvotia.common.feature_message.chat_room.thread.ChatRoomDatingAdapter
import com.dorvotia.common.feature_message.chat_room.thread.ChatRoomSnapMatchAdapter
import com.dorvotia.common.feature_message.chat_room.thread.ChatRoomVhModel
import com.dorvotia.common.feature_message.photo_challenge.IceBreakerEditPhotoChallengeFragment
import com.dorvotia.common.feature_message.photo_challenge.IceBreakerPhotoChallengeBundleModel
import com.dorvotia.common.feature_message.photo_challenge.IceBreakerPreviewPhotoChallengeActivity
import com.dorvotia.common.feature_paywall.location.ShowPaywallFrom
import com.dorvotia.common.feature_profile_details.ProfileDetailsFragment
import com.dorvotia.common.feature_rating.showRatingPrompt
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.feature_report.ReportProfileBottomSheetDialog
import com.dorvotia.common.fragment.show
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.Friend
import com.dorvotia.common.model.NewDatingMessageEvent
import com.dorvotia.common.model.SnapMatchChatRoomGameModel
import com.dorvotia.common.pv.ChatRoomPv
import com.dorvotia.common.pv.IceBreakerPhotoChallengePv
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.AppOpenBenchmark
import com.dorvotia.common.utils.ImeMovementHelper
import com.dorvotia.common.utils.getCameraPermission
import com.dorvotia.common.utils.glide.load
import com.dorvotia.common.utils.hideIme
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.utils.performActionWithDelay
import com.dorvotia.common.utils.runOnUiThread
import com.dorvotia.common.utils.setHtml
import com.dorvotia.common.utils.setSafeOnClickListener
import com.dorvotia.common.utils.showIme
import com.dorvotia.common.utils.stillAlive
import com.dorvotia.common.utils.toColor
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied
import com.dorvotia.common.utils.launchWithResult
import com.squareup.otto.Subscribe

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hilt annotation that lets the fragment get its ChatRoomViewModel through by viewModels(); the
 * mode, official-account flag and flirt-request flag read from that view model decide which views
 * and network paths are used below.
 */
@AndroidEntryPoint
class ChatRoomFragment :
    BaseBottomDialogFragment<FragmentChatRoomBinding>(
        shouldNestWhenDoNotFullHeight = false
    ) {

    companion object {
        /**
         * Builds a fresh instance whose only argument is the ChatRoomModel under the key "data";
         * the chatRoomModel getter reads the same key back, so the two must stay in sync and the
         * model must be Parcelable for bundleOf and BundleCompat.getParcelable to carry it.
         */
        fun show(activity: Activity?, data: ChatRoomModel) {
            val newFragment = ChatRoomFragment().apply {
                arguments = bundleOf(Pair("data", data))
            }

            newFragment.show(activity)
        }
    }

    /**
     * Entries are used by ordinal as child indexes of binding.inputFlipper: INPUT is child 0 and
     * FLIRT_REQUEST child 1, so reordering the constants or the flipper's children swaps the two
     * input panels.
     */
    enum class InputAreaView {
        INPUT,
        FLIRT_REQUEST
    }

    /**
     * Assigned in onCreateView; as lateinit, any access before that, including through the lazy
     * imeMovementHelper, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentChatRoomBinding
    /**
     * Only one of the two thread adapters is created per screen, chosen in initMessageThread by
     * viewModel.fromDating; the other stays null and every call through it with ?. does nothing.
     */
    private var snapMatchMessageAdapter: ChatRoomSnapMatchAdapter? = null
    private var datingMessageAdapter: ChatRoomDatingAdapter? = null
    /**
     * Reset in onViewCreated, set true by the send paths, and read in onDestroyView for
     * LeaveChatRoomEvent and the rating prompt location.
     */
    private var sentMessage = false
    private val viewModel: ChatRoomViewModel by viewModels()
    private var chatRoomGameListAdapter: ChatRoomGameListAdapter? = null
    /**
     * Hold the topic and game progress id of the photo challenge being answered across the
     * asynchronous camera permission request; replyPhotoChallenge reads them once the result
     * arrives.
     */
    private var replyChallengeTopic: String = ""
    private var gameProgressId: Long = 0L

    /**
     * Re-read from the arguments on each access; null when there are no arguments or no "data"
     * entry, and that null is passed on to viewModel.initial.
     */
    private val chatRoomModel: ChatRoomModel?
        get() = arguments?.let { BundleCompat.getParcelable(it, "data", ChatRoomModel::class.java) }

    /**
     * Registered as a property initializer, since the Activity Result API needs launchers
     * registered before the fragment is started. A grant logs ALLOW and goes straight to
     * startPhotoChallenge; a denial logs CANCEL and shows the rationale dialog, which retries
     * startPhotoChallenge only if the permission is held when the dialog reports back.
     */
    private val startPhotoChallengeCameraPermissionResult =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGrant ->
            val action = if (isGrant) {
                IceBreakerPhotoChallengePv.PermissionActionType.ALLOW
            } else {
                IceBreakerPhotoChallengePv.PermissionActionType.CANCEL
            }
            IceBreakerPhotoChallengePv.sendEvent(
                IceBreakerPhotoChallengePv.Action.CAMERA_PERMISSION,
                permissionAction = action
            )
            if (!isGrant) {
                navigateToExplainPermission {
                    startPhotoChallenge()
                }
            } else {
                startPhotoChallenge()
            }
        }

    /**
     * Same flow as the start launcher, but its continuation is replyPhotoChallenge, which uses the
     * replyChallengeTopic and gameProgressId saved before the request.
     */
    private val replyPhotoChallengeCameraPermissionResult =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGrant ->
            val action = if (isGrant) {
                IceBreakerPhotoChallengePv.PermissionActionType.ALLOW
            } else {
                IceBreakerPhotoChallengePv.PermissionActionType.CANCEL
            }
            IceBreakerPhotoChallengePv.sendEvent(
                IceBreakerPhotoChallengePv.Action.CAMERA_PERMISSION,
                permissionAction = action
            )
            if (!isGrant) {
                navigateToExplainPermission {
                    replyPhotoChallenge()
                }
            } else {
                replyPhotoChallenge()
            }
        }

    /**
     * Built on first use by registerImeListener, which runs inside the window-insets callback,
     * after binding has been assigned.
     */
    private val imeMovementHelper: ImeMovementHelper by lazy {
        ImeMovementHelper(
            inputArea = binding.inputAreaLayout.root,
            root = binding.root
        )
    }

    /**
     * Lets the base class handle the back press first, then logs the leave as HARDWARE_BUTTON, as
     * opposed to BACK_BUTTON from the header button.
     */
    override fun onBackClicked() {
        super.onBackClicked()
        viewModel.sendBackEvent(ChatRoomPv.LeaveType.HARDWARE_BUTTON)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentChatRoomBinding.inflate(inflater, container, false).apply {
            // Keeps the inflated binding for all later view access; the view is inflated with
            // attachToParent false and its root returned to the fragment.
            binding = this
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header gets top inset padding and the root bottom inset padding; the IME helper is
        // registered only once insets have been applied.
        view.listenWindowInsetsApplied {
            binding.header.root.updateSpacingAfterWindowInsetsApplied(
                windowInsets = it,
                paddingTop = true,
            )

            view.updateSpacingAfterWindowInsetsApplied(
                windowInsets = it,
                paddingBottom = true,
            )

            registerImeListener()
        }

        // Must start false every time the view is built, because onDestroyView uses it to choose
        // between LEAVE_CHAT and the sent-message rating locations.
        sentMessage = false

        // Paired with the unregister at the end of onDestroyView, so the @Subscribe methods below
        // only run while the view exists.
        BusProvider.get().register(this)

        // reskinUi and viewModel.initial run before the init calls below, which read reskin(),
        // fromDating, isOfficialAccount, name, photo and location.
        reskinUi()
        viewModel.initial(chatRoomModel)

        // The game checkbox listener is attached before games load; getIceBreakerGames then builds
        // the game list asynchronously and recomputes the checkbox visibility.
        initGameIconCheckBox()

        initClosePlayIceBreakerAgainButton()
        getIceBreakerGames()

        initBackButton()

        initProfileAvatar()
        initThreadTypeBadgeIcon()
        initProfileName()
        updateProfileLocation()

        initMoreButton()

        initReadReceipt()
        initHintLabel()

        initMessageThread()
        initNoMessageView()

        initInputArea()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The IME helper and the 60-second reload are stopped first so neither touches the view
        // after teardown, then the flirt-request timestamp is saved and LeaveChatRoomEvent carries
        // whether anything was sent.
        unregisterImeListener()
        cancelApiPulling()
        viewModel.updateFlirtRequestViewTimestamp()
        BusProvider.get().post(LeaveChatRoomEvent(sentMessage))
        closeIme()

        // Official accounts never trigger the rating prompt. Otherwise nothing sent gives
        // LEAVE_CHAT, a send in a dating thread gives DATING_MSG_SENT, and a send in a snap match
        // thread gives SM_MSG_SENT.
        if (!viewModel.isOfficialAccount) {
            activity?.showRatingPrompt(
                viewModel.ratingPromptDataSource,
                if (!sentMessage) {
                    RatingTriggerLocation.LEAVE_CHAT
                } else if (viewModel.fromDating) {
                    RatingTriggerLocation.DATING_MSG_SENT
                } else {
                    RatingTriggerLocation.SM_MSG_SENT
                }
            )
        }

        BusProvider.get().unregister(this)
    }

    /**
     * One loading overlay shared by profile, block, report, dating list, flirt accept and snap
     * match prepend loading; whichever call updates it last decides what shows.
     */
    private fun updateLoadingVisibility(isVisible: Boolean) {
        binding.loading.isVisible = isVisible
    }

    private fun initBackButton() {
        // Logs BACK_BUTTON and hides the keyboard before dismissing the screen.
        binding.header.backButton.setSafeOnClickListener {
            viewModel.sendBackEvent(ChatRoomPv.LeaveType.BACK_BUTTON)
            closeIme()
            dismiss()
        }
    }

    private fun initProfileAvatar() {
        // Official accounts get the avatar image but no tap handler, so their profile cannot be
        // opened from the header.
        binding.header.profileAvatar.apply {
            load(
                fragment = this@ChatRoomFragment,
                url = viewModel.photo,
                placeHolderRes = R.color.grey_2,
            )

            if (!viewModel.isOfficialAccount) {
                setSafeOnClickListener {
                    navigateToProfileDetails(ChatRoomPv.Position.BANNER)
                }
            }
        }
    }

    private fun initThreadTypeBadgeIcon() {
        binding.header.threadTypeBadge.apply {
            // Three cases: snap match threads show the snap match badge, dating flirt requests
            // show the flirt badge, and plain dating threads keep the transparent default so no
            // badge shows; each icon has a reskin and a legacy variant.
            var iconResId = android.R.color.transparent
            if (!viewModel.fromDating) {
                iconResId = if (reskin()) {
                    R.drawable.ic_chat_type_snap_match
                } else {
                    R.drawable.ic_chat_type_snap_match_legacy
                }
            } else if (viewModel.isFlirtRequest) {
                iconResId = if (reskin()) {
                    R.drawable.ic_flirt_message_chat_room
                } else {
                    R.drawable.ic_icon_flirtmsg_s
                }
            }
            setImageResource(iconResId)
        }
    }

    private fun initProfileName() {
        binding.header.profileName.text = viewModel.name
    }

    private fun updateProfileLocation() {
        binding.header.profileLocation.apply {
            // A null location gives an empty, hidden label; this runs again after each dating
            // load, since updateModelFromDatingRoom can change viewModel.location.
            text = viewModel.location ?: ""
            isVisible = viewModel.location != null
        }
    }

    private fun initMoreButton() {
        binding.header.moreActionButton.apply {
            // The button is hidden for official accounts; its click listener is attached either
            // way.
            isVisible = !viewModel.isOfficialAccount
            setSafeOnClickListener {
                showMoreActionSheet()
            }
        }
    }

    private fun initReadReceipt() {
        // The banner read receipt logs position BANNER and opens the paywall; the empty-state
        // buttons log CENTER instead.
        binding.readReceiptButton.setSafeOnClickListener {
            viewModel.sendTapReadReceiptEvent(ChatRoomPv.Position.BANNER)
            showPaywall()
        }
    }

    private fun updateReadReceiptButtonVisibility() {
        // Shown only when all five hold: dating thread, not an official account, not a flirt
        // request, user not VIP, and the dating adapter reports messages from both sides. A null
        // adapter compares as false, so the result is false in snap match threads.
        binding.readReceiptButton.isVisible =
            viewModel.fromDating &&
                !viewModel.isOfficialAccount &&
                !viewModel.isFlirtRequest &&
                !VirtualGoodsHelper.isVip() &&
                datingMessageAdapter?.hasBothMessage() == true
    }

    private fun initHintLabel() {
        // Without a context the hint is left unset. Dating threads take the hint from the view
        // model; snap match threads format the localized string with viewModel.name, and the
        // result is rendered as HTML.
        val context = context ?: return
        val hintText = if (viewModel.fromDating) {
            viewModel.getDatingMatchHint(context)
        } else {
            val hint = getString(R.string.snap_match__chat_room__match_hint_android)
            String.format(hint, viewModel.name)
        }

        binding.hintCard.isVisible = !viewModel.isOfficialAccount
        binding.hintLabel.setHtml(hintText)
    }

    private fun initMessageThread() {
        binding.messageThread.apply {
            // When the list's bottom edge moves up, for example from 1800 to 1100 px as the
            // keyboard opens, the thread scrolls smoothly to the last item; growth of the list
            // area is ignored.
            addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
                if (bottom < oldBottom) {
                    scrollToBottom(smooth = true)
                }
            }

            // With no item animator, adapter updates and refreshes apply without RecyclerView's
            // default item animations.
            itemAnimator = null
        }

        // Dating threads load the whole list with the loading overlay and scroll to the end on
        // arrival; snap match threads start collecting the paging flow.
        if (viewModel.fromDating) {
            initDatingMessageList()
            getDatingMessageList(isShowLoading = true, shouldScrollToBottom = true)
        } else {
            initSnapMatchMessageList()
            getSnapMatchMessageList()
        }
    }

    private fun initSnapMatchMessageList() {
        // Shared by the data observer and the load-state listener below: true while the paging
        // refresh is Loading, so items inserted then jump to the bottom without animation, while
        // older pages prepended by scrolling up leave the position alone.
        var isRefreshing = false
        // fromDating is false in this branch, so the thread is made visible at once, and
        // focusInputArea is called with hasMessage true because the paging adapter offers no empty
        // check here.
        updateMessageThreadVisibility(isVisible = !viewModel.fromDating)
        focusInputArea(hasMessage = true)

        // Both adapters share the same five callbacks: an answer replies to a WouldYouRather game,
        // a result shows the play-again strip, a challenge reply stores topic and id then asks for
        // the camera, and a picked photo opens the preview.
        snapMatchMessageAdapter = ChatRoomSnapMatchAdapter(
            itemClickAction = { answer, gameProgressId ->
                viewModel.sendWYRAnswerEvent()
                replyIceBreakerGame(answer = answer, gameProgressId = gameProgressId)
            },
            resultAction = { isSameAnswer ->
                updateWouldYouRatherResultAction(isSameAnswer = isSameAnswer)
            },
            replyChallengeAction = { topic, gameProgressId ->
                replyChallengeTopic = topic
                this.gameProgressId = gameProgressId
                replyPhotoChallengeCameraPermission()
            },
            showPickPhotoAction = { pickPhoto ->
                navigateToPreviewPhoto(pickPhoto)
            },
            resultPhotoChallengeAction = {
                updatePhotoChallengeResultAction()
            }
        ).also { rcyvMessageThread ->
            binding.messageThread.adapter = rcyvMessageThread
            rcyvMessageThread.registerAdapterDataObserver(
                object : RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        super.onItemRangeInserted(positionStart, itemCount)
                        if (isRefreshing) {
                            scrollToBottom(smooth = false)
                        }
                    }
                }
            )
            // The overlay is shown only while older messages are prepended; refresh loading only
            // drives isRefreshing.
            rcyvMessageThread.addLoadStateListener { loadState ->
                isRefreshing = loadState.refresh is LoadState.Loading
                updateLoadingVisibility(isVisible = loadState.prepend is LoadState.Loading)
            }
        }
    }

    private fun initDatingMessageList() {
        // The dating adapter holds a plain list, replaced by updateDataList on each
        // getDatingMessageList success and appended to by addNewMessage when the user sends text.
        datingMessageAdapter =
            ChatRoomDatingAdapter(
                itemClickAction = { answer, gameProgressId ->
                    viewModel.sendWYRAnswerEvent()
                    replyIceBreakerGame(answer = answer, gameProgressId = gameProgressId)
                },
                resultAction = { isSameAnswer ->
                    updateWouldYouRatherResultAction(isSameAnswer = isSameAnswer)
                },
                replyChallengeAction = { topic, gameProgressId ->
                    replyChallengeTopic = topic
                    this.gameProgressId = gameProgressId
                    replyPhotoChallengeCameraPermission()
                },
                showPickPhotoAction = { pickPhoto ->
                    navigateToPreviewPhoto(pickPhoto)
                },
                resultPhotoChallengeAction = {
                    updatePhotoChallengeResultAction()
                }
            ).also {
                binding.messageThread.adapter = it
            }
    }

    private fun updateDatingMessageList(dataList: List<ChatRoomVhModel>, scrollToBottom: Boolean) {
        // Replaces the adapter's list and, when asked, jumps to the end without animation after
        // the delay in scrollToBottom.
        datingMessageAdapter?.updateDataList(dataList)
        if (scrollToBottom) {
            scrollToBottom(smooth = false)
        }
    }

    /**
     * Shows the user's text right away, before sendDatingMessage gets a reply; on success the
     * adapter marks its last message sent, on failure only the API error is shown. The read
     * receipt button is re-checked because it needs messages from both sides.
     */
    private fun addNewDatingMessage(content: String) {
        datingMessageAdapter?.addNewMessage(viewModel.userInternalId, content)
        updateNoMessageLayoutVisibility(isVisible = false)
        updateReadReceiptButtonVisibility()
        updateMessageThreadVisibility(isVisible = true)
        scrollToBottom(smooth = true)
    }

    /**
     * The scroll is posted to run 500 ms later. Example: 12 items gives lastPosition 11; one item
     * gives 0 and an empty list -1, and neither of those scrolls.
     */
    private fun scrollToBottom(smooth: Boolean): View {
        return binding.messageThread.apply {
            postDelayed({
                val lastPosition = (adapter?.itemCount ?: 0) - 1
                if (lastPosition > 0) {
                    if (smooth) {
                        smoothScrollToPosition(lastPosition)
                    } else {
                        scrollToPosition(lastPosition)
                    }
                }
            }, 500L)
        }
    }

    private fun updateMessageThreadVisibility(isVisible: Boolean) {
        binding.messageThread.isVisible = isVisible
    }

    private fun initNoMessageView() {
        binding.noMessageLayout.apply {
            largeProfileAvatar.load(
                this@ChatRoomFragment,
                viewModel.photo,
                R.color.grey_2
            )

            // The empty-state hint is the localized string formatted with the other user's name.
            val hintRes = getString(R.string.chat_room__no_message__hint)
            readReceiptHint.text = String.format(hintRes, viewModel.name)

            // Local function shared by the round button and the card so both log CENTER and open
            // the paywall; the flipper holding them is visible only in non-VIP dating threads.
            fun onReadReceiptClicked(view: View) {
                viewModel.sendTapReadReceiptEvent(ChatRoomPv.Position.CENTER)
                showPaywall()
            }

            readReceiptButtonInEmptyView.setSafeOnClickListener { onReadReceiptClicked(it) }
            readReceiptCard.setSafeOnClickListener { onReadReceiptClicked(it) }
            readReceiptFlipper.isVisible = viewModel.fromDating && !VirtualGoodsHelper.isVip()
        }
    }

    private fun updateNoMessageLayoutVisibility(isVisible: Boolean) {
        // Official accounts get the empty state hidden whatever isVisible is passed.
        binding.noMessageLayout.root.isVisible = isVisible && !viewModel.isOfficialAccount
    }

    private fun initClosePlayIceBreakerAgainButton() {
        // Closing the strip logs CANCEL; it is shown again only by a later WouldYouRather or photo
        // challenge result.
        binding.playIceBreakerAgainLayout.closeButton.setSafeOnClickListener {
            viewModel.sendPlayAgainIceBreakerEvent(ChatRoomPv.ToolTipsActionType.CANCEL)
            updateClosePlayIceBreakerAgainButtonVisibility(visible = false)
        }
    }

    private fun updateClosePlayIceBreakerAgainButtonVisibility(visible: Boolean) {
        binding.playIceBreakerAgainLayout.root.isVisible = visible
    }

    private fun updatePlayAgainStyle(type: String) {
        // The type is compared with literal game names: "PhotoChallengeGame" gives the photo
        // challenge label and purple legacy colours, any other value the WouldYouRather label and
        // pink. Play again opens the WouldYouRather game, or starts photo challenge through the
        // camera permission; any other type just hides the strip.
        val isPhotoChallenge = type == "PhotoChallengeGame"
        binding.playIceBreakerAgainLayout.apply {
            gameName.setText(
                if (isPhotoChallenge) {
                    R.string.inbox__last_message__pc
                } else {
                    R.string.inbox__last_message__wyr
                }
            )

            // Each call replaces the previous click listener, so the button replays the game type
            // of the last result shown.
            playAgainButton.setSafeOnClickListener {
                viewModel.sendPlayAgainIceBreakerEvent(ChatRoomPv.ToolTipsActionType.AGAIN)
                if (type == "WouldYouRatherGame") {
                    chatRoomGameListAdapter?.initWouldYouRatherGame()
                    checkGameIcon(isChecked = true)
                } else if (type == "PhotoChallengeGame") {
                    startPhotoChallengeCameraPermission()
                }

                updateClosePlayIceBreakerAgainButtonVisibility(visible = false)
            }

            // Reskin styling comes from the layout; only the legacy look recolours the strip
            // below.
            if (reskin()) return

            root.setBackgroundResource(if (isPhotoChallenge) R.color.purple_20_opac else R.color.pink_3_20_opac)
            closeButton.iconTint =
                ContextCompat.getColorStateList(
                    root.context,
                    if (isPhotoChallenge) R.color.purple_3 else R.color.pink_3
                )
            gameName.setTextColor(root.context.toColor(if (isPhotoChallenge) R.color.purple_3 else R.color.pink_3))
            playAgainButton.backgroundTintList =
                ContextCompat.getColorStateList(
                    root.context,
                    if (isPhotoChallenge) R.color.purple_3 else R.color.pink_3
                )
        }
    }

    private fun sendInputMessage() {
        // Only a zero-length string is rejected, so text of spaces is still sent. Snap match text
        // goes through the paging path and appears after refresh; dating text is added locally
        // first and then sent. The field is cleared in both modes right after the send starts.
        val inputMessage = getInputMessage()

        if (inputMessage.isEmpty()) return

        if (!viewModel.fromDating) {
            sendSnapMatchMessage(
                variant = "text",
                content = inputMessage,
                sendEvent = true
            )
        } else {
            addNewDatingMessage(inputMessage)
            sendDatingMessage(inputMessage)
        }

        clearInputText()
    }

    private fun initInputArea() {
        // Official accounts get no input area at all.
        binding.inputAreaLayout.root.isVisible = !viewModel.isOfficialAccount

        // The end icon of the text layout acts as the send button; the keyboard's send action
        // below calls the same method.
        binding.inputAreaLayout.inputLayout.setEndIconOnClickListener {
            sendInputMessage()
        }

        binding.inputAreaLayout.inputLayout.editText?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // The send icon is turned on or off by whether the field's text is non-empty after
                // each edit.
                override fun afterTextChanged(s: Editable?) {
                    val canSend = getInputMessage().isNotEmpty()
                    enableSendButton(canSend)
                }
            })

            // Returning true consumes IME_ACTION_SEND; other actions return false so their default
            // handling runs.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendInputMessage()
                    true
                } else {
                    false
                }
            }

            // Focusing the field while the game list is open logs the KEYBOARD exit and unchecks
            // the game icon, whose listener hides the list.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus && isGameListShowing()) {
                    viewModel.sendCloseIceBreakerGameListEvent(ChatRoomPv.IceBreakerExitType.KEYBOARD)
                    checkGameIcon(isChecked = false)
                }
            }
        }
    }

    /**
     * Does nothing with no messages, for flirt requests or for official accounts. Otherwise, if
     * ice breaker is allowed and remote config asks for it, checking the game icon opens the game
     * list and closes the keyboard through its listener; else the field takes focus and the
     * keyboard opens, skipped when already focused.
     */
    private fun focusInputArea(hasMessage: Boolean) {
        binding.inputAreaLayout.takeIf {
            hasMessage && !viewModel.isFlirtRequest && !viewModel.isOfficialAccount
        }?.let {
            if (viewModel.ableToUseIceBreaker &&
                FirebaseRemoteConfig.shouldShowGameListInsteadOfKeyboard()
            ) {
                checkGameIcon(isChecked = true)
            } else {
                it.inputLayout.editText?.apply {
                    if (!hasFocus()) {
                        requestFocus()
                        showIme()
                    }
                }
            }
        }
    }

    /**
     * Reskin keeps one icon and tints it white or White40; legacy swaps between two send
     * drawables.
     */
    private fun enableSendButton(enable: Boolean) {
        val context = binding.inputAreaLayout.inputLayout.context
        if (reskin()) {
            binding.inputAreaLayout.inputLayout.endIconTintList =
                ContextCompat.getColorStateList(
                    context,
                    if (enable) android.R.color.white else R.color.White40
                )
        } else {
            binding.inputAreaLayout.inputLayout.endIconDrawable = ContextCompat.getDrawable(
                context,
                if (enable) R.drawable.ic_btn_send_enable else R.drawable.ic_btn_send_disable
            )
        }
    }

    private fun clearInputText() {
        binding.inputAreaLayout.inputLayout.editText?.apply {
            text?.clear()
        }
    }

    private fun clearInputFocus() {
        binding.inputAreaLayout.inputLayout.editText?.apply {
            clearFocus()
        }
    }

    private fun getInputMessage(): String {
        return binding.inputAreaLayout.inputLayout.editText?.text.toString()
    }

    /**
     * Flirt requests show the accept and reject panel, others the text input. After acceptance
     * this runs again once updateFlirtRequestStatus has changed the flag.
     */
    fun switchInputArea() {
        binding.inputFlipper.displayedChild =
            if (viewModel.isFlirtRequest) InputAreaView.FLIRT_REQUEST.ordinal else InputAreaView.INPUT.ordinal
    }

    private fun initGameIconCheckBox() {
        // Visibility is computed here before any games load, so the checkbox starts hidden until
        // initIceBreakerGameList runs.
        val iceBreakerCheckBox = binding.inputAreaLayout.gameCheckBox
        updateGameIconCheckBoxVisibility()
        // Every change hides the play-again strip and mirrors the game list's visibility; checking
        // logs the tap, resets the selection, closes the keyboard and clears field focus,
        // unchecking logs DOUBLE_TAP_GAME_ICON. CompoundButton calls this listener whenever the
        // state actually changes, so checkGameIcon goes through it too.
        iceBreakerCheckBox.setOnCheckedChangeListener { _, isChecked ->
            updateClosePlayIceBreakerAgainButtonVisibility(visible = false)
            updateGameListVisibility(isVisible = isChecked)
            if (isChecked) {
                viewModel.sendTapIceBreakerButton()
                chatRoomGameListAdapter?.resetGameSelect()
                closeIme()
                clearInputFocus()
            } else {
                viewModel.sendCloseIceBreakerGameListEvent(ChatRoomPv.IceBreakerExitType.DOUBLE_TAP_GAME_ICON)
            }
        }
    }

    private fun updateGameIconCheckBoxVisibility() {
        // Needs ice breaker allowed by the view model and a built adapter with at least one game;
        // the null check stops a missing adapter from passing the itemCount != 0 test, since null
        // != 0 is true.
        val visible = viewModel.ableToUseIceBreaker &&
            chatRoomGameListAdapter != null &&
            chatRoomGameListAdapter?.itemCount != 0
        binding.inputAreaLayout.gameCheckBox.isVisible = visible
    }

    private fun checkGameIcon(isChecked: Boolean) {
        binding.inputAreaLayout.gameCheckBox.isChecked = isChecked
    }

    private fun initIceBreakerGameList(data: SnapMatchChatRoomGameModel) {
        binding.inputAreaLayout.iceBreakerGameList.apply {
            // Games sit in one horizontal row; the adapter is rebuilt from the loaded game model,
            // the compatible version and preferences each time games load successfully.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            chatRoomGameListAdapter =
                ChatRoomGameListAdapter(
                    data,
                    viewModel.gameCompatibleVersion,
                    viewModel.pref
                ).also {
                    adapter = it
                    // Index 0 is the WouldYouRather game and any other index photo challenge, both
                    // for the start event and for what starts: WouldYouRather opens its question
                    // in the adapter, photo challenge asks for the camera.
                    it.setGameSelectListener { gameIndex, _ ->
                        viewModel.sendIceBreakerGameStartEvent(
                            if (gameIndex == 0) {
                                ChatRoomPv.Action.GAMES_START_WOULD_YOU_RATHER
                            } else {
                                ChatRoomPv.Action.GAMES_START_PHOTO_CHALLENGE
                            }
                        )

                        if (gameIndex == 0) {
                            it.initWouldYouRatherGame()
                        } else {
                            startPhotoChallengeCameraPermission()
                        }
                    }
                    // Choosing an answer unchecks the game icon, hiding the list, and sends the
                    // answer with the game index as its id.
                    it.setQuestionSelectedListener { answer, gameIndex ->
                        checkGameIcon(isChecked = false)
                        sendWouldYouRatherGame(answer = answer, gameIndex = gameIndex)
                    }

                    it.setShuffleQuestionListener {
                        viewModel.sendShuffleWYRQuestionEvent()
                    }
                }
        }
        // Re-run now that the adapter exists, so the checkbox can appear.
        updateGameIconCheckBoxVisibility()
    }

    private fun updateGameListVisibility(isVisible: Boolean) {
        binding.inputAreaLayout.iceBreakerGameList.isVisible = isVisible
    }

    private fun isGameListShowing(): Boolean {
        return binding.inputAreaLayout.iceBreakerGameList.isVisible
    }

    private fun sendWouldYouRatherGame(answer: String, gameIndex: Int) {
        // Snap match sends a message of variant "icebreaker" with empty text plus the answer and
        // game id; dating threads use the dedicated ice breaker call, which reloads the list on
        // success.
        if (!viewModel.fromDating) {
            sendSnapMatchMessage(
                variant = "icebreaker",
                content = "",
                wouldYouRatherAnswer = answer,
                gameId = gameIndex,
                sendEvent = true
            )
            return
        }

        if (viewModel.fromDating) {
            sendDatingIceBreaker(gameIndex, answer)
        }
    }

    private fun updateWouldYouRatherResultAction(isSameAnswer: Boolean) {
        // Restyles the strip for WouldYouRather first. Matching answers play the answer animation
        // and reveal the strip when it ends; different answers reveal it after 500 ms.
        updatePlayAgainStyle(type = "WouldYouRatherGame")

        if (isSameAnswer) {
            binding.iceBreakerGameAnim.apply {
                setAnimation(R.raw.lottie_anim_question_answer)
                addAnimatorListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            updateClosePlayIceBreakerAgainButtonVisibility(visible = true)
                        }
                    }
                )
                playAnimation()
            }
            return
        }

        performActionWithDelay(500) {
            updateClosePlayIceBreakerAgainButtonVisibility(visible = true)
        }
    }

    private fun startPhotoChallenge() {
        // Registered before the editor opens, tied to the view lifecycle and cleared after the
        // first result. Start and reply use the same key, and a new registration for a key
        // replaces the old listener.
        parentFragmentManager.setFragmentResultListener(
            "SEND_PHOTO_CHALLENGE_SUCCEED",
            viewLifecycleOwner
        ) { _, _ ->
            if (!viewModel.fromDating) {
                sentMessage = true
                snapMatchMessageAdapter?.refresh()
            } else {
                sentMessage = true
                getDatingMessageList(
                    false,
                    true
                )
            }
            viewModel.sendIceBreakerPhotoChallengeMessageEvent()
            parentFragmentManager.clearFragmentResultListener("SEND_PHOTO_CHALLENGE_SUCCEED")
        }
        val photoChallengeGameList = chatRoomGameListAdapter?.getPhotoChallengeGameList() ?: listOf()
        IceBreakerEditPhotoChallengeFragment.show(
            activity = activity,
            data = IceBreakerPhotoChallengeBundleModel(
                fromDating = viewModel.fromDating,
                gameProgressList = photoChallengeGameList,
                roomIdOrConversationId = when {
                    // Dating threads send the conversation id parsed as Long, null if it is not
                    // numeric; snap match threads send roomId.
                    viewModel.fromDating -> viewModel.conversationId.toLongOrNull()
                    else -> viewModel.roomId
                },
            ),
        )
        // Unchecking the game icon hides the game list behind the editor.
        checkGameIcon(false)
    }

    private fun replyPhotoChallenge() {
        // On success the thread reloads and the photo challenge result animation plays, which then
        // reveals the play-again strip.
        parentFragmentManager.setFragmentResultListener(
            "SEND_PHOTO_CHALLENGE_SUCCEED",
            viewLifecycleOwner
        ) { _, _ ->
            sentMessage = true
            if (viewModel.fromDating) {
                getDatingMessageList(
                    false,
                    true
                )
            } else {
                snapMatchMessageAdapter?.refresh()
            }
            updatePhotoChallengeResultAction()
            parentFragmentManager.clearFragmentResultListener("SEND_PHOTO_CHALLENGE_SUCCEED")
        }
        IceBreakerEditPhotoChallengeFragment.show(
            activity = activity,
            data = IceBreakerPhotoChallengeBundleModel(
                fromDating = viewModel.fromDating,
                replyChallengeTopic = replyChallengeTopic,
                gameProgressId = gameProgressId
            ),
        )
        checkGameIcon(false)
        viewModel.sendPhotoChallengeReplyAnswerEvent()
    }

    private fun navigateToPreviewPhoto(photoUrl: String) {
        // Logs the photo tap, then opens the preview activity with the photo URL and the
        // fragment's possibly null context.
        viewModel.sendPcTapPicEvent()
        IceBreakerPreviewPhotoChallengeActivity.navigate(
            context,
            photoUrl
        )
    }

    private fun updatePhotoChallengeResultAction() {
        updatePlayAgainStyle(type = "PhotoChallengeGame")

        // The animation starts 1000 ms after being set, and the play-again strip appears when it
        // ends.
        binding.iceBreakerGameAnim.apply {
            setAnimation(R.raw.lottie_anim_pc)
            addAnimatorListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        updateClosePlayIceBreakerAgainButtonVisibility(visible = true)
                    }
                }
            )
            postDelayed({
                playAnimation()
            }, 1000L)
        }
    }

    private fun startPhotoChallengeCameraPermission() {
        // Each helper passes the permission name from getCameraPermission to its own launcher, so
        // the result leads to start or reply respectively.
        startPhotoChallengeCameraPermissionResult.launchWithResult(getCameraPermission())
    }

    private fun replyPhotoChallengeCameraPermission() {
        replyPhotoChallengeCameraPermissionResult.launchWithResult(getCameraPermission())
    }

    private fun navigateToExplainPermission(callBack: () -> Unit) {
        // Waits for the rationale dialog to report "leave_ExplainPermissionFragment", then
        // rechecks the camera permission; the callback runs only if it is now granted, so leaving
        // the dialog without granting does nothing.
        parentFragmentManager.setFragmentResultListener(
            "leave_ExplainPermissionFragment",
            viewLifecycleOwner
        ) { requestName, _ ->
            if (requestName == "leave_ExplainPermissionFragment") {
                if (context?.let {
                        ContextCompat.checkSelfPermission(
                            it,
                            getCameraPermission()
                        )
                    } == PackageManager.PERMISSION_GRANTED
                ) {
                    callBack()
                }
            }
        }

        val text = R.string.ice_break__photo_challenge__permission_rationale__camera
        val button = R.string.ice_break__photo_challenge__camera_permission__cta
        PhotoChallengeCameraRationaleDialogFragment.show(
            activity,
            text,
            button,
            getCameraPermission()
        )
    }

    /**
     * The hint goes to both the reskin and legacy views and each action is wired to both button
     * variants, since reskinUi picks the visible flipper child. vhModel is the first message found
     * by getDatingMessageList and only feeds analytics properties.
     */
    private fun initFlirtRequest(vhModel: ChatRoomVhModel?) {
        binding.flirtRequestLayout.apply {
            val hintRes = getString(R.string.chat_room__flirt_request__hint)
            val hint = String.format(hintRes, viewModel.name)
            flirtRequestHint.text = hint
            flirtRequestHintLegacy.text = hint

            fun onAcceptClicked(view: View) {
                AnalyticsManager.sendAnalyticsEvent(
                    eventName = "flirt_request_chat_accepted",
                    properties = viewModel.getFlirtMessageAnalyticProperty(vhModel)
                )
                // Accepting only starts the request and the loading overlay; the screen updates
                // when a MajorActionEvent arrives on the bus.
                acceptFlirtRequest()
            }

            acceptFlirtRequestButton.setSafeOnClickListener { onAcceptClicked(it) }
            acceptFlirtRequestButtonLegacy.setSafeOnClickListener { onAcceptClicked(it) }

            fun onRejectClicked(view: View) {
                AnalyticsManager.sendAnalyticsEvent(
                    eventName = "flirt_request_chat_rejected",
                    properties = viewModel.getFlirtMessageAnalyticProperty(vhModel)
                )
                // Rejecting blocks the user, which closes the chat on success.
                blockUser()
            }

            rejectFlirtRequestButton.setSafeOnClickListener { onRejectClicked(it) }
            rejectFlirtRequestButtonLegacy.setSafeOnClickListener { onRejectClicked(it) }
        }
    }

    private fun registerImeListener() {
        imeMovementHelper.register()
    }

    private fun unregisterImeListener() {
        imeMovementHelper.unregister()
    }

    private fun closeIme() {
        binding.root.hideIme()
    }

    private fun showMoreActionSheet() {
        // The keyboard closes before the sheet opens; unmatch and block both call blockUser, and
        // report logs the tap and opens the reason sheet only when a context exists.
        closeIme()
        ChatRoomMoreActionSheetFragment.show(
            activity,
            object : ChatRoomMoreActionSheetFragment.ChatRoomBottomSheetListener {
                override fun onViewProfileClicked() {
                    navigateToProfileDetails(ChatRoomPv.Position.MORE_ACTION)
                }

                override fun onUnMatchClicked() {
                    // currently "un match" is consistent with "block me"
                    blockUser()
                }

                override fun onReportClicked() {
                    context?.let {
                        viewModel.sendTapReportEvent()
                        ReportProfileBottomSheetDialog.show(
                            activity,
                            true,
                            object : ReportProfileBottomSheetDialog.ReportProfileBottomSheetListener {
                                override fun onReportReasonSelected(reason: String) {
                                    reportUser(reason)
                                }
                            }
                        )
                    }
                }

                override fun onBlockClicked() {
                    blockUser()
                }
            }
        )
    }

    /**
     * Logs where the tap came from, then fetches the profile; the details screen opens only when
     * that load succeeds.
     */
    private fun navigateToProfileDetails(chatPosition: ChatRoomPv.Position) {
        viewModel.sendTapProfileEvent(chatRoomPosition = chatPosition)
        closeIme()
        getProfileDetails()
    }

    private fun showProfileDetails(data: Friend) {
        closeIme()
        ProfileDetailsFragment.show(activity, Screen.CHAT, data)
    }

    /**
     * The paywall opens only when the host is MainTabActivity; otherwise the tap just closes the
     * keyboard.
     */
    private fun showPaywall() {
        closeIme()
        (activity as? MainTabActivity)?.showPaywall(
            source = ShowPaywallFrom.READ_RECEIPT_BANNER,
        )
    }

    private fun getProfileDetails() {
        // viewLifecycleOwner throws when there is no view, so the call returns first; a null
        // profileDetails does nothing.
        view ?: return
        viewModel.profileDetails?.apply {
            observe(viewLifecycleOwner) { status ->
                when (status) {
                    is IoStatus.Loading -> {
                        updateLoadingVisibility(isVisible = status.loading)
                    }

                    is IoStatus.Success -> {
                        showProfileDetails(status.data)
                    }

                    is IoStatus.Fail -> {
                        context?.showApiError()
                    }
                }
            }
        }
    }

    private fun getIceBreakerGames() {
        // Loading and failure are ignored, leaving the game checkbox hidden. On success the list
        // is built and, if ice breaker is allowed, focusInputArea runs after 300 ms, which can now
        // open the game list.
        viewModel.iceBreakerGames.apply {
            observe(viewLifecycleOwner) { status ->
                when (status) {
                    is IoStatus.Success -> {
                        initIceBreakerGameList(data = status.data)
                        if (viewModel.ableToUseIceBreaker) {
                            performActionWithDelay(300) {
                                focusInputArea(hasMessage = true)
                            }
                        }
                    }

                    is IoStatus.Loading -> Unit
                    is IoStatus.Fail -> Unit
                }
            }
        }
    }

    private fun blockUser() {
        // Guards the viewLifecycleOwner access; success dismisses the chat, failure shows an API
        // error and keeps the screen open.
        if (view == null || !isAdded) return

        viewModel.blockUser().apply {
            observe(viewLifecycleOwner) { status ->
                when (status) {
                    is IoStatus.Loading -> {
                        updateLoadingVisibility(isVisible = status.loading)
                    }

                    is IoStatus.Success -> {
                        dismiss()
                    }

                    is IoStatus.Fail -> {
                        context?.showApiError()
                    }
                }
            }
        }
    }

    private fun reportUser(reason: String) {
        // A null LiveData from the view model means nothing is observed; success dismisses the
        // chat as blocking does.
        viewModel.reportUser(reason = reason, source = "message")?.apply {
            observe(viewLifecycleOwner) { status ->
                when (status) {
                    is IoStatus.Loading -> {
                        updateLoadingVisibility(isVisible = status.loading)
                    }

                    is IoStatus.Success -> {
                        dismiss()
                    }

                    is IoStatus.Fail -> {
                        context?.showApiError()
                    }
                }
            }
        }
    }

    private fun getSnapMatchMessageList() {
        view ?: return
        // Collection lives in the view's lifecycle scope and ends with the view; collectLatest
        // cancels submitting an older PagingData when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.snapMatchMessageList.collectLatest { pagingData ->
                snapMatchMessageAdapter?.submitData(pagingData)
            }
        }
    }

    private fun sendSnapMatchMessage(
        variant: String = "text",
        content: String,
        wouldYouRatherAnswer: String? = null,
        gameId: Int? = null,
        sendEvent: Boolean
    ) {
        // Returns when stillAlive() is false, before anything is launched on viewLifecycleOwner.
        if (!stillAlive()) return

        viewLifecycleOwner.lifecycleScope.launch {
            // Once the view model call returns inside the coroutine, the message is marked sent,
            // the event is logged when sendEvent is true, and the paging adapter refreshes so the
            // new message is loaded from the source.
            viewModel.sendSnapMatchMessage(
                content = content,
                variant = variant,
                wouldYouRatherAnswer = wouldYouRatherAnswer,
                gameId = gameId
            )
            sentMessage = true
            if (sendEvent) {
                viewModel.sendMessageEvent(variant)
            }
            snapMatchMessageAdapter?.refresh()
        }
    }

    private fun replyIceBreakerGame(answer: String, gameProgressId: Long) {
        (
            if (viewModel.fromDating) {
                // Picks the dating or snap match answer call and handles only Success: when the
                // response has updateResult, the result display and its event share the same
                // isSameAnswer value, then the thread reloads in its mode.
                viewModel.replayDatingWYRGame(
                    answer,
                    gameProgressId
                )
            } else {
                viewModel.sendWouldYouRatherAnswer(
                    answer,
                    gameProgressId
                )
            }
            ).apply {
            observe(viewLifecycleOwner) { status ->
                if (status is IoStatus.Success) {
                    sentMessage = true
                    status.data.updateResult?.also {
                        updateWouldYouRatherResultAction(isSameAnswer = it.isSameAnswer())
                        viewModel.sendWYRResultEvent(it.isSameAnswer())
                    }

                    if (!viewModel.fromDating) {
                        snapMatchMessageAdapter?.refresh()
                    } else {
                        getDatingMessageList(isShowLoading = false, shouldScrollToBottom = true)
                    }
                }
            }
        }
    }

    private fun getDatingMessageList(
        isShowLoading: Boolean,
        shouldScrollToBottom: Boolean,
        shouldFocusInputArea: Boolean = true
    ) {
        // Without a context nothing loads. CHAT_API_START and CHAT_API_END bracket the request for
        // AppOpenBenchmark, which then sends its deep link event.
        val context = context ?: return
        AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.CHAT_API_START)
        viewModel.getDatingMessageList(context).apply {
            observe(viewLifecycleOwner) { status ->
                when (status) {
                    is IoStatus.Loading -> {
                        // Background reloads pass isShowLoading false, so polling and bus-driven
                        // refreshes leave the overlay alone.
                        if (isShowLoading) {
                            updateLoadingVisibility(isVisible = status.loading)
                        }
                    }

                    is IoStatus.Success -> {
                        AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.CHAT_API_END)
                        AppOpenBenchmark.sendChatLoadedFromDeepLinkEvent()

                        // status.data is a pair: first updates the view model's room model, which
                        // can change location and flags, second is the message list for the
                        // adapter.
                        viewModel.updateModelFromDatingRoom(data = status.data.first)
                        updateProfileLocation()
                        val dataList = status.data.second

                        updateDatingMessageList(
                            dataList = dataList,
                            scrollToBottom = shouldScrollToBottom
                        )
                        updateReadReceiptButtonVisibility()

                        // Read after the adapter update so it reflects the new list.
                        val hasMessage = datingMessageAdapter?.hasMessage() == true

                        // Polling and bus reloads pass false, so a background refresh does not
                        // move focus or open the keyboard.
                        if (shouldFocusInputArea) {
                            focusInputArea(hasMessage)
                        }

                        // Three outcomes: flirt requests log the seen event with the first message
                        // and switch to the accept and reject panel; an empty thread shows the
                        // empty state; otherwise delayForReadStatus may schedule the next reload.
                        if (viewModel.isFlirtRequest) {
                            val vhModel = dataList.find { it.message != null }
                            AnalyticsManager.sendAnalyticsEvent(
                                eventName = "flirt_request_chat_seen",
                                properties = viewModel.getFlirtMessageAnalyticProperty(vhModel)
                            )
                            initFlirtRequest(vhModel = vhModel)
                            switchInputArea()
                        } else if (!hasMessage) {
                            updateMessageThreadVisibility(isVisible = false)
                            updateNoMessageLayoutVisibility(isVisible = true)
                        } else {
                            // show read receipt or action by interval
                            delayForReadStatus()
                        }
                    }

                    is IoStatus.Fail -> {
                        this@ChatRoomFragment.context?.showApiError()
                    }
                }
            }
        }
    }

    /**
     * Bound to the main looper, so posted reloads run on the UI thread.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * One shared Runnable lets cancelApiPulling remove it by identity. For dating threads it
     * reloads without overlay, scroll or focus, and that load's success with messages calls
     * delayForReadStatus again, repeating every 60 seconds.
     */
    private val repeatableCheckReadReceiptCallback: Runnable by lazy {
        Runnable {
            if (viewModel.fromDating) {
                getDatingMessageList(
                    isShowLoading = false,
                    shouldScrollToBottom = false,
                    shouldFocusInputArea = false
                )
            } else {
                getSnapMatchMessageList()
            }
        }
    }

    private fun delayForReadStatus() {
        // Only VIP users get the delayed reload; for others nothing is posted.
        if (VirtualGoodsHelper.isVip()) {
            handler.postDelayed(repeatableCheckReadReceiptCallback, 60_000L)
        }
    }

    private fun cancelApiPulling() {
        // removeCallbacks drops every pending post of this Runnable, so no reload fires after
        // onDestroyView.
        handler.removeCallbacks(repeatableCheckReadReceiptCallback)
    }

    private fun sendDatingMessage(content: String) {
        // if view is null, stop sending
        view ?: return

        viewModel.sendDatingMessage(content).apply {
            // Loading is ignored; success marks sentMessage, logs a "text" message event and marks
            // the locally added last message as sent.
            observe(viewLifecycleOwner) { status ->
                when (status) {
                    is IoStatus.Loading -> Unit

                    is IoStatus.Success -> {
                        sentMessage = true
                        viewModel.sendMessageEvent("text")
                        datingMessageAdapter?.updateLastMessageToSent()
                    }

                    is IoStatus.Fail -> {
                        context?.showApiError()
                    }
                }
            }
        }
    }

    private fun sendDatingIceBreaker(gameId: Int, answer: String) {
        // On success marks sentMessage, logs "icebreaker" and reloads the dating list scrolled to
        // the end; other states are ignored.
        viewModel.sendDatingIceBreaker(gameId, answer).apply {
            observe(viewLifecycleOwner) { status ->
                if (status is IoStatus.Success) {
                    sentMessage = true
                    viewModel.sendMessageEvent("icebreaker")
                    getDatingMessageList(isShowLoading = false, shouldScrollToBottom = true)
                }
            }
        }
    }

    private fun acceptFlirtRequest() {
        // The overlay shown here is hidden in receiveAcceptFlirtSucceed.
        updateLoadingVisibility(isVisible = true)
        viewModel.acceptFlirtRequest()
    }

    @Subscribe
    fun receiveReportProfileEvent(event: ReportProfileEvent) {
        // Otto calls @Subscribe methods for events of their parameter type while the fragment is
        // registered, between onViewCreated and onDestroyView. A report whose profileId equals
        // this chat's userInternalId closes the screen.
        if (event.profile.profileId == viewModel.userInternalId) {
            dismiss()
        }
    }

    @Subscribe
    fun receiveMessagePayload(event: DatingMessagePayload) {
        runOnUiThread {
            // Only payloads whose conversationId matches this thread reload it, without overlay or
            // focus, scrolling to the end.
            if (event.conversationId == viewModel.conversationId) {
                getDatingMessageList(
                    isShowLoading = false,
                    shouldScrollToBottom = true,
                    shouldFocusInputArea = false
                )
            }
        }
    }

    @Subscribe
    fun receiveAcceptFlirtSucceed(event: MajorActionEvent) {
        // Reacts to every MajorActionEvent with no check on its contents. The flirt status is
        // updated first so switchInputArea, the read receipt check and focusInputArea see the
        // accepted state, then the list reloads with the overlay.
        performActionOnUiThreadWithDelay {
            viewModel.updateFlirtRequestStatus()
            updateLoadingVisibility(false)
            switchInputArea()
            updateReadReceiptButtonVisibility()
            focusInputArea(hasMessage = true)
            getDatingMessageList(
                isShowLoading = true,
                shouldScrollToBottom = true
            )
        }
    }

    @Subscribe
    fun receiveNewDatingMessage(event: NewDatingMessageEvent) {
        performActionOnUiThreadWithDelay {
            // event.roomId is compared with the dating conversationId; a match reveals the thread,
            // hides the empty state and reloads without overlay or focus.
            if (event.roomId == viewModel.conversationId) {
                updateMessageThreadVisibility(isVisible = true)
                updateNoMessageLayoutVisibility(isVisible = false)

                getDatingMessageList(
                    isShowLoading = false,
                    shouldScrollToBottom = true,
                    shouldFocusInputArea = false
                )
            }
        }
    }

    @Subscribe
    fun receiveNewSmMessage(event: NewSnapMatchMessageEvent) {
        performActionOnUiThreadWithDelay {
            val eventRoomId = event.room.roomId
            val thisRoomId = viewModel.roomId
            // A null room id on the event never matches, even when this screen's roomId is also
            // null.
            if (eventRoomId != null && eventRoomId == thisRoomId) {
                updateMessageThreadVisibility(isVisible = true)
                updateNoMessageLayoutVisibility(isVisible = false)
                getSnapMatchMessageList()
            }
        }
    }

    /**
     * Read from FlagrConfig for the CHAT screen on each call rather than stored.
     */
    private fun reskin(): Boolean = FlagrConfig.shouldReskin(Screen.CHAT)
    private fun reskinUi() {
        // Only the legacy look is applied here: black backgrounds, grey text and field colours,
        // flippers moved to child 1 for their legacy variants, a legacy game checkbox drawable,
        // and a white end icon tint in MULTIPLY mode over the drawable set by
        // enableSendButton(false).
        if (reskin()) return

        binding.loading.setBackground(R.color.black_50_opac)
        binding.root.setBackgroundColor(Color.BLACK)
        binding.header.profileLocation.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                R.color.grey_17
            )
        )
        binding.readReceiptButton.displayedChild = 1
        binding.hintCard.strokeColor = Color.WHITE
        binding.noMessageLayout.readReceiptFlipper.displayedChild = 1
        binding.flirtRequestLayout.root.displayedChild = 1
        binding.inputAreaLayout.gameCheckBox.setButtonDrawable(
            ContextCompat.getDrawable(binding.root.context, R.drawable.check_ice_breaker_game_legacy)
        )
        binding.inputAreaLayout.inputLayout.setBoxBackgroundColor(
            ContextCompat.getColor(binding.root.context, R.color.grey_3)
        )
        enableSendButton(false)
        binding.inputAreaLayout.inputLayout.editText
            ?.setHintTextColor(ContextCompat.getColor(binding.root.context, R.color.grey_7))
        binding.inputAreaLayout.inputLayout.endIconTintMode = PorterDuff.Mode.MULTIPLY
        binding.inputAreaLayout.inputLayout.endIconTintList =
            ContextCompat.getColorStateList(binding.root.context, android.R.color.white)
    }
}
