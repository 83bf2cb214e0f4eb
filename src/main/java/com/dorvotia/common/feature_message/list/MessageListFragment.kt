/*
 * Shows the inbox screen: a horizontal row of inbound snap match requests above a message list
 * filtered by the selected tab. Both lists come from the LiveData of the activity-scoped
 * SnapMatchSharedViewModel. onViewCreated builds the adapters, attaches observers and then
 * requests data, so results land in adapters that already exist. Taps on rows lead to the paywall,
 * profile details, the chat room or the accept-request screen, and bus events trigger reloads.
 * onDestroyView stops the adapter timers, removes both observers and unregisters from the bus.
 */
package com.dorvotia.common.feature_message.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.dorvotia.common.activities.MainActivity
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.api.Datastore
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.repository.WebAppRepositoryK_
import com.dorvotia.common.configs.RemoteConfigManager
import com.dorvotia.common.databinding.FragmentMessageListBinding
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.CloseFromSnapMatchChatRoomEvent
import com.dorvotia.common.events.LeaveChatRoomEvent
import com.dorvotia.common.events.MajorActionEvent
import com.dorvotia.common.events.ReloadSnapMatchRequestEvent
import com.dorvotia.common.events.VipUpgradeSucceedEvent
import com.dorvotia.common.feature_message.chat_room.ChatRoomFragment
import com.dorvotia.common.feature_message.chat_room.ChatRoomModel
import com.dorvotia.common.feature_paywall.ShowPaywallFrom
import com.dorvotia.common.feature_safe_mode.SafeModeActivity
import com.dorvotia.common.feature_snap_match.SnapMatchSharedViewModel
import com.dorvotia.common.feature_snap_match.accept_request.AcceptSnapMatchRequestBuilderFragment
import com.dorvotia.common.fragment.ProfileDetailsFragment
import com.dorvotia.common.model.Friend
import com.dorvotia.common.model.SnapMatchRequest
import com.dorvotia.common.model.Visitor
import com.dorvotia.common.model.enums.ProfileMode
import com.dorvotia.common.preferences.PreferencesUtil
import com.dorvotia.common.pv.InboxPv
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.FlavorUtil
import com.dorvotia.common.utils.hideKeyboard
import com.dorvotia.common.utils.runOnUiThread
import com.dorvotia.common.utils.showOrHide
import com.dorvotia.common.views.DownTabLayout
import com.squareup.otto.Subscribe

import org.json.JSONObject

class MessageListFragment : Fragment() {

    /**
     * Both flags are read once, when the fragment is built; snap match UI appears only when
     * enableSnapMatch is true and isSweet is false.
     */
    private val isSweet = FlavorUtil.isSweet()
    private val enableSnapMatch = RemoteConfigManager.enableSnapMatch()
    /**
     * Lazy because requireContext throws before the fragment is attached; its first use is in
     * showProfileDetails.
     */
    private val pref: PreferencesUtil by lazy { PreferencesUtil(requireContext()) }
    private lateinit var binding: FragmentMessageListBinding
    /**
     * Stays null until initSnapMatchInboundList runs; updateEmptyHintVisibility treats null as an
     * empty request list.
     */
    private var snapMatchInboundAdapter: SnapMatchInboundRequestMessageAdapter? = null
    /**
     * Assigned in initMessageList; any call that touches it before then throws.
     */
    internal lateinit var messageAdapter: MessageListAdapter
    /**
     * Scoped to the activity, so its lists outlive this view and are shared with other fragments
     * of the same activity.
     */
    internal val viewModel: SnapMatchSharedViewModel by activityViewModels()

    /**
     * The emitted list only drives the empty hint and the analytics count; the rows come from
     * updateMessageList, which re-reads and filters viewModel.messageList.value for the current
     * tab.
     */
    private val messageListObserver: Observer<List<MessageListVhModel>> =
        Observer<List<MessageListVhModel>> { list ->
            updateEmptyHintVisibility(list.isEmpty())
            updateMessageList()
            // Counts over the whole unfiltered list, unlike getInboundingLikesCount, which counts
            // only the rows of the current tab.
            val inboundingLikesCount = list.count { it.isInboundingLike() }
            if (inboundingLikesCount > 0) {
                AnalyticsManager.sendAnalyticsEvent(
                    context,
                    "inbox_pv",
                    JSONObject().also {
                        it.put("action", "loaded")
                        it.put("likes_in_inbox_count", inboundingLikesCount)
                    }
                )
            }
        }

    /**
     * Pushes the requests into the horizontal adapter and shows that row only when the list is
     * non-empty.
     */
    private val inboundRequestObserver: Observer<List<SnapMatchRequest>> =
        Observer<List<SnapMatchRequest>> {
            updateInboundRequest(it)
            updateSnapMatchInboundListVisibility(it.isNotEmpty())
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Every later access to binding depends on this assignment.
        binding = FragmentMessageListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Paired with the unregister in onDestroyView, so the @Subscribe handlers below run only
        // while the view exists.
        BusProvider.get().register(this)
        // Hides the empty hint until the first message list arrives.
        updateEmptyHintVisibility(false)

        // The observers call into both adapters, so the adapters are created before
        // observeInboundRequest and observeMessageList.
        initSnapMatchInboundList()
        initRadioGroup()
        initMessageList()
        observeInboundRequest()
        observeMessageList()
        // Inbound requests are fetched only when the shared view model holds none, whereas the
        // message list is requested on every view creation.
        if (!viewModel.hasSnapMatchInboundRequest()) snapMatchInboundRequestList()
        requestMessageList()
        checkSlowMode()
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard(binding.root)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        snapMatchInboundAdapter?.stopTimers()
        messageAdapter.stopTimers()
        removeObserver()
        BusProvider.get().unregister(this)
    }

    private fun updateEmptyHintVisibility(visible: Boolean) {
        val v = binding.layoutEmptyMessages.root
        // The hint shows only when there are no messages and also no inbound requests; for
        // example, 0 messages and 2 requests keep it hidden.
        val isVisible = visible &&
                (snapMatchInboundAdapter?.isDataSourceEmpty ?: true)
        v.showOrHide(isVisible)
    }

    private fun initSnapMatchInboundList() {
        // Sets visibility from what the view model already holds, before any new data arrives.
        updateSnapMatchInboundListVisibility(viewModel.hasSnapMatchInboundRequest())
        val recyclerView = binding.recyclerViewInboundRequest
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(
            recyclerView.context, LinearLayoutManager.HORIZONTAL, false
        )
        // Taps on expired requests are ignored; any other tap logs two analytics events and then
        // opens the accept screen for that request.
        snapMatchInboundAdapter =
            SnapMatchInboundRequestMessageAdapter { e ->
                if (e.hasExpired()) return@SnapMatchInboundRequestMessageAdapter
                InboxPv.sendEvent(
                    recyclerView.context,
                    action = InboxPv.Action.TAP_SNAP_INBOUND_REQUEST,
                    messageCount = viewModel.getMessageCountsPair(),
                    inboxListType = InboxPv.SnapMatchRequestType.INBOUND,
                    matchId = e.senderUid,
                    snapRequestCount = viewModel.getInboundRequestListCount()
                )
                AnalyticsManager.sendAnalyticsEvent(
                    recyclerView.context,
                    "conversation_to_snap_accept_profile"
                )
                navigateToAcceptRequest(e)
            }

        recyclerView.adapter = snapMatchInboundAdapter
        // Fills the row from the current value so it is populated even before
        // inboundRequestObserver fires.
        viewModel.inboundRequestList.value?.let {
            updateInboundRequest(it)
        }
    }

    private fun updateInboundRequest(dataList: List<SnapMatchRequest>) {
        snapMatchInboundAdapter?.let { it.updateDataList(dataList) }
    }

    private fun updateSnapMatchInboundListVisibility(visible: Boolean) =
        binding.recyclerViewInboundRequest
            .showOrHide(visible && enableSnapMatch && !isSweet)

    private fun initRadioGroup() {
        // Tab order must match the indices in filterMessageList: 0 All, 1 Nearby, 2 Snap Match;
        // the third tab exists only when snap match is enabled and the flavor is not sweet.
        val titles = mutableListOf("All", "Nearby")
        if (enableSnapMatch && !isSweet) {
            titles.add("Snap Match")
        }

        // The tab bar is hidden for the sweet flavor. A tab with a title logs the selection and
        // schedules a scroll to the top; every position re-filters the list.
        binding.radioGroup.showOrHide(!isSweet).let { radioGroup ->
            (radioGroup as DownTabLayout).bindElements(titles) { position ->
                titles.getOrNull(position)?.let {
                    InboxPv.sendEvent(
                        context,
                        action = InboxPv.Action.TOGGLE_SELECT,
                        messageCount = viewModel.getMessageCountsPair(),
                        screen = it
                    )
                    scrollToTop()
                }
                updateMessageList()
            }
        }
    }

    /**
     * This index selects the filter that filterMessageList applies.
     */
    private fun getCurrentSelectedIndex(): Int {
        return binding.radioGroup.currentSelectedIndex()
    }

    private fun initMessageList() {
        messageAdapter = MessageListAdapter()

        val recyclerView = binding.recyclerViewMessage
        recyclerView.adapter = messageAdapter
        messageAdapter.setListener { position, vhModel ->
            if (vhModel.isInboundingLike())
                // Logs the tapped position and the number of likes in the current tab.
                AnalyticsManager.sendAnalyticsEvent(
                    recyclerView.context,
                    "inbox_pv",
                    JSONObject().also {
                        it.put("action", "tap_like")
                        it.put("likes_in_inbox_count", getInboundingLikesCount())
                        it.put("inbox_position", position)
                    }
                )
            // Subscription state is read at tap time, so an upgrade takes effect on the next tap.
            val hasSubscription = Datastore.getInstance().hasSubscription

            // Likes without a subscription open the paywall, likes with one open profile details
            // (nothing happens if visitor is null), and every other row opens its chat room.
            if (vhModel.isInboundingLike() && !hasSubscription) {
                //go to paywall
                showPaywall(ShowPaywallFrom.LIKE_IN_INBOX)
            } else if (vhModel.isInboundingLike()) {
                //go to profile detail
                vhModel.visitor?.let { showProfileDetails(it) }
            } else {
                // go to chat room
                navigateToChatRoom(vhModel)
            }

        }
    }

    internal fun updateMessageList() {
        // Hands the adapter a list filtered by the current tab, rebuilt from the view model on
        // each call.
        messageAdapter.submitList(filterMessageList())
    }

    private fun updateMessage(pos: Int?) {
        // A null position means there is no row to redraw.
        pos?.let { messageAdapter.updateMessage(it) }
    }

    internal fun scrollToTop() {
        val recyclerView = binding.recyclerViewMessage
        // The scroll is posted 200 ms later, so on a tab change it runs after updateMessageList
        // has already submitted the new list.
        recyclerView.postDelayed({ binding.recyclerViewMessage.smoothScrollToPosition(0) }, 200)
    }

    private fun filterMessageList(): List<MessageListVhModel> {
        // A view model with no list yet yields an empty list.
        val messageList = viewModel.messageList.value ?: return emptyList()
        return when (getCurrentSelectedIndex()) {
            1/*nearby*/ -> messageList.filter { it.isSnapMatch == false }
            2 /*snap match*/ -> messageList.filter { it.isSnapMatch == true }
            // Indices 0 and any unknown index get a new ArrayList copy of the full list rather
            // than the view model's own instance.
            0 /*All*/ -> ArrayList(messageList)
            else -> ArrayList(messageList)
        }
    }

    internal fun getInboundingLikesCount(): Int {
        // Reads the adapter's currentList, so only rows of the selected tab are counted.
        return messageAdapter.currentList.count {
            it.isInboundingLike()
        }
    }

    private fun observeMessageList() {
        viewModel.messageList.observe(viewLifecycleOwner, messageListObserver)
    }

    private fun requestMessageList() {
        viewModel.requestMessageList()
    }

    private fun observeInboundRequest() {
        viewModel.inboundRequestList.observe(viewLifecycleOwner, inboundRequestObserver)
    }

    private fun snapMatchInboundRequestList() {
        viewModel.requestInboundRequestList()
    }

    private fun removeObserver() {
        viewModel.messageList.removeObserver(messageListObserver)
        viewModel.inboundRequestList.removeObserver(inboundRequestObserver)
    }

    internal fun navigateToChatRoom(it: MessageListVhModel) {
        // The list type is MATCH for a snap match the user did not request, OUTBOUND for one the
        // user did request, and null for ordinary messages.
        InboxPv.sendEvent(
            context,
            action = InboxPv.Action.CHAT_THREAD,
            messageCount = viewModel.getMessageCountsPair(),
            isSnapMatch = it.isSnapMatch,
            inboxListType =
            if (it.isSnapMatch && !it.isSnapMatchOutboundRequest)
                InboxPv.SnapMatchRequestType.MATCH
            else if (it.isSnapMatch && it.isSnapMatchOutboundRequest)
                InboxPv.SnapMatchRequestType.OUTBOUND
            else null
        )
        // setMessageRead returns the row position or null; only that row is redrawn before the
        // chat room opens.
        viewModel.setMessageRead(it.senderId, it.isSnapMatch)?.let { pos ->
            updateMessage(pos)
        }
        ChatRoomFragment.show(activity, ChatRoomModel(it))
    }

    /**
     * Nothing happens unless the host activity is a MainActivity.
     */
    internal fun showPaywall(showPaywallFrom: ShowPaywallFrom) {
        (activity as? MainActivity)?.showPaywall(showPaywallFrom, null)
    }

    internal fun showProfileDetails(item: Visitor) {
        // The Friend passed on pairs the visitor with the last time new visitors were checked,
        // read from preferences.
        ProfileDetailsFragment.show(activity, Screen.INBOX, Friend(item, pref.lastCheckNewVisitorsUnixTime))
    }

    internal fun navigateToAcceptRequest(data: SnapMatchRequest) {
        AcceptSnapMatchRequestBuilderFragment.show(activity, data)
    }

    private fun navigateToSafeMode() {
        // Opens safe mode and finishes the host activity; does nothing when the fragment is
        // detached.
        activity?.let {
            SafeModeActivity.navigate(it)
            it.finish()
        }
    }

    @Subscribe
    fun receiveCloseFromSnapMatchChatRoomEvent(e: CloseFromSnapMatchChatRoomEvent) {
        // Reloads messages when a snap match chat room closes.
        requestMessageList()
    }

    @Subscribe
    fun receiveReloadSnapMatchRequestEvent(e: ReloadSnapMatchRequestEvent) {
        // Re-fetches inbound requests even when the view model already holds some.
        snapMatchInboundRequestList()
    }

    @Subscribe
    fun receiveLeaveChatRoomEvent(e: LeaveChatRoomEvent) {
        // Reloads messages after leaving a chat room, so read state and last messages refresh.
        requestMessageList()
    }

    @Subscribe
    fun receiveVipUpgradeSucceedEventEvent(e: VipUpgradeSucceedEvent) {
        // The adapter is updated on the UI thread, and only when the upgrade came from the paywall
        // opened by an inbox like.
        runOnUiThread {
            if (e.showPaywallFrom == ShowPaywallFrom.LIKE_IN_INBOX.value) {
                messageAdapter.updateInboundingLikes()
            }
        }
    }

    @Subscribe
    fun receiveDatingActionFromProfileDetails(e: MajorActionEvent) {
        // Only up or down swipes in profile details trigger a reload; other modes are ignored.
        if (e.sent == ProfileMode.SWIPED_DOWN || e.sent == ProfileMode.SWIPED_UP) {
            requestMessageList()
        }
    }

    /**
     * A Fail calls checkSlowMode again, which adds a new LiveData and observer each time; Loading
     * is ignored; a Success leads to safe mode only when slowModeEnabled is true and remote config
     * enables safe mode.
     */
    private fun checkSlowMode() {
        context?.let {
            val api = WebAppRepositoryK_.getInstance_(it)
            api.checkSlowMode().observe(viewLifecycleOwner) { status ->
                if (status is IoStatus.Fail) checkSlowMode()
                if (status is IoStatus.Loading) return@observe
                if (status is IoStatus.Success) {
                    if (status.data.slowModeEnabled == true && RemoteConfigManager.enableSafeMode()) {
                        navigateToSafeMode()
                    }
                }
            }
        }
    }
}
