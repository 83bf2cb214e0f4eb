/*
 * Builds the inbox screen: a horizontal strip of snap match inbound requests, tabs that split the
 * chat list into all, local and worldwide, a visitors and discount banner, a support button and
 * the chat list itself. onViewCreated sets up each view, attaches LiveData observers and starts
 * the data requests. From then on, emissions from the activity-scoped view models drive the UI.
 * Otto bus events trigger reloads or re-filtering, mostly after a delay on the UI thread. The
 * shouldScrollToTopAfterGotApiResponse flag is shared between the request paths and the commit
 * callback in updateChatList. onDestroyView undoes the bus registration, the timers and the
 * observers, then asks for a rating prompt.
 */
package com.dorvotia.common.feature_inbox

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.activities.MainViewModel
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.FragmentInboxBinding
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.LeaveChatRoomEvent
import com.dorvotia.common.events.LocationUpdatedEvent
import com.dorvotia.common.events.MajorActionEvent
import com.dorvotia.common.events.NewVisitorsBusEvent
import com.dorvotia.common.events.ReloadSnapMatchRequestEvent
import com.dorvotia.common.events.VipUpgradeSucceedEvent
import com.dorvotia.common.feature_flirt_request.FlirtRequestEntry
import com.dorvotia.common.feature_inbox.adapter.InboxAdapter
import com.dorvotia.common.feature_inbox.adapter.InboxVhModel
import com.dorvotia.common.feature_message.chat_room.ChatRoomFragment
import com.dorvotia.common.feature_message.chat_room.ChatRoomModel
import com.dorvotia.common.feature_paywall.discount_countdown.DiscountPaywallCountdownStatus
import com.dorvotia.common.feature_paywall.event_bus.DiscountOfferActivatedEvent
import com.dorvotia.common.feature_paywall.location.ShowPaywallFrom
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.feature_rating.showRatingPrompt
import com.dorvotia.common.feature_snap_match.SnapMatchViewModel
import com.dorvotia.common.feature_snap_match.accept_inbound_request.countdown.SnapMatchInboundRequestAdapter
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.SnapMatchRequest
import com.dorvotia.common.model.enums.MainScreenId
import com.dorvotia.common.model.enums.ProfileMode
import com.dorvotia.common.pv.InboxPv
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.glide.load
import com.dorvotia.common.utils.hideIme
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.utils.performActionWithDelay
import com.dorvotia.common.utils.runOnUiThread
import com.dorvotia.common.utils.setSafeOnClickListener
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InboxFragment : Hilt_InboxFragment() {
    private lateinit var binding: FragmentInboxBinding
    /**
     * Activity-scoped, so snap match and main state are shared with the other screens of the host
     * activity; viewModel below is scoped to this fragment only.
     */
    private val smViewModel: SnapMatchViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val viewModel: InboxViewModel by viewModels()
    private lateinit var inboxAdapter: InboxAdapter

    /**
     * Nullable because it is only created in initSnapMatchInboundList; onDestroyView reaches it
     * through a safe call.
     */
    private var snapMatchInboundRequestAdapter: SnapMatchInboundRequestAdapter? = null
    /**
     * Set before a chat reload or a tab change, then read once by the submitList commit callback,
     * which scrolls the list to the top and clears it.
     */
    private var shouldScrollToTopAfterGotApiResponse = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInboxBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.listenWindowInsetsApplied(navBarEnabled = true)

        // Reset here because the fragment object can outlive its view, and a recreated view should
        // not inherit a pending scroll.
        shouldScrollToTopAfterGotApiResponse = false
        initAccountAvatar()
        initSupportButton()
        initSnapMatchInboundList()
        initTabs()
        initVisitorsBanner()
        initChatList()
        observeLiveData()
        // Inbound requests are fetched only when snap match is enabled; otherwise the strip keeps
        // whatever the shared view model already holds.
        if (viewModel.enableSnapMatch())
            requestSmInboundRequestList()
        // The chat list request is posted 100 ms after setup and passes true, so the first result
        // lands scrolled to the top.
        view.postDelayed({
            requestChatList(true)
        }, 100L)

        // Registered last, so binding and the lateinit inboxAdapter exist before any @Subscribe
        // handler can touch them.
        BusProvider.get().register(this)
    }

    override fun onResume() {
        super.onResume()
        binding.root.hideIme()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.get().unregister(this)
        // The inbound request adapter's timers are stopped here, so they do not keep running after
        // the view is gone.
        snapMatchInboundRequestAdapter?.stopTimers()
        removeObserver()
        removeDiscountOfferObserver()
        activity?.apply {
            // Each time the inbox view is torn down, the rating prompt gets a chance to show with
            // the LEAVE_INBOX trigger.
            showRatingPrompt(this, mainViewModel.ratingPromptDataSource, RatingTriggerLocation.LEAVE_INBOX)
        }
    }

    private fun initAccountAvatar() = with(binding.accountAvatarView) {
        isVisible = mainViewModel.enableFreshFacesTab()
    }

    private fun initSupportButton() = with(binding.supportButton) {
        if (!reskin()) {
            backgroundTintList = ContextCompat.getColorStateList(context, R.color.purple)
        }
        updateSupportButton()

        setSafeOnClickListener {
            navigateToZendesk(it.context)
        }
    }

    private fun updateSupportButton() = with(binding.supportButton) {
        val isVip = VirtualGoodsHelper.isVip()
        // VIP users see the button only when the remote flag allows it; non-VIP users see it only
        // when the account is female.
        isVisible = if (isVip) FlagrConfig.enableVipSupportInInbox() else AccountManager.isFemale()
        icon = ContextCompat.getDrawable(context, if (isVip) R.drawable.ic_vip else R.drawable.ic_support)
        text = if (isVip) "VIP Support" else context.getString(R.string.inbox__button__support)
    }

    private fun initSnapMatchInboundList() {
        // Sets the initial visibility from the current view model state before the LiveData
        // observer emits.
        updateSnapMatchInboundListVisibility(smViewModel.hasSnapMatchInboundRequest())
        with(binding.smInboundRequestList) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // A tap forwards the request together with the current message counts and the inbound
            // request count, which the view model uses for its tap logic.
            snapMatchInboundRequestAdapter = SnapMatchInboundRequestAdapter(
                isNewSkin = mainViewModel.reskin(Screen.INBOX), { snapMatchRequest ->
                    viewModel.logicOfTapSMInboundRequestProfile(
                        this@InboxFragment.activity,
                        snapMatchRequest,
                        mainViewModel.getMessageCountsPair(),
                        smViewModel.getInboundRequestListCount()
                    )
                })
            this.adapter = snapMatchInboundRequestAdapter
        }
    }

    private fun updateInboundRequest(dataList: List<SnapMatchRequest>) {
        snapMatchInboundRequestAdapter?.updateDataList(dataList)
    }

    private fun updateSnapMatchInboundListVisibility(smRequestListNotEmpty: Boolean) {
        // All three must hold: the list is non-empty, snap match is enabled, and the view model
        // allows the strip.
        binding.smInboundRequestList.isVisible =
            smRequestListNotEmpty && viewModel.enableSnapMatch() && viewModel.shouldShowSnapMatchInboundRequest()
    }

    //region Tabs

    enum class InboxTabs {
        /**
         * Entry order matters: ordinals are compared to tab positions in filterChatList, and both
         * the labels and the badge counts are built in this order.
         */
        ALL, LOCAL, WORLDWIDE
    }

    private fun getTabNameList(): List<String> = InboxTabs.entries.map {
        when (it) {
            InboxTabs.ALL -> getString(R.string.inbox__tab__all)
            InboxTabs.LOCAL -> getString(R.string.inbox__tab__local)
            InboxTabs.WORLDWIDE -> getString(R.string.inbox__tab__worldwide)
        }
    }

    private fun initTabs() = with(binding.tabLayout) {
        initialWithLabels(Screen.INBOX, getTabNameList())
        // The first listener argument is ignored; chatType is used only for analytics before the
        // list is re-filtered.
        setListener { _, chatType ->
            proceedTabSelected(chatType)
        }
    }

    private fun updateBadgeNumbersOnTab(badgeList: List<Int>) = with(binding.tabLayout) {
        updateBadgeNumbers(badgeList)
    }

    private fun proceedTabSelected(chatType: String) {
        InboxPv.sendEvent(
            InboxPv.Action.TOGGLE_SELECT,
            messageCountsPair = mainViewModel.getMessageCountsPair(),
            null,
            chatType,
            smViewModel.getInboundRequestListCount()
        )
        // Set before re-filtering, so the commit callback scrolls the newly selected tab's list
        // back to the top.
        shouldScrollToTopAfterGotApiResponse = true
        updateChatList()
    }

    private fun getSelectedTabIndex(): Int {
        return binding.tabLayout.selectedTabPosition
    }
    //endregion

    private fun initVisitorsBanner() {
        with(binding.visitorsBannerLayout) {
            avatar.load(
                this@InboxFragment,
                imageUrl = viewModel.aRandomFilterImageUrl,
                isBlur = true,
                isCircleCrop = true
            )
            visitorsBannerTitle.text = viewModel.visitorsBannerTitle
            visitorsBannerSubtitle.text = viewModel.visitorsBannerSubtitle
            updateVisitorsBannerVisibility()
            updateDiscountOfferBanner()
            root.setSafeOnClickListener {
                viewModel.showPaywall(activity)
            }
        }

        // With the new skin, the layout defaults are kept and the old-skin colours below are
        // skipped.
        if (reskin()) {
            return
        }

        // region Old skin
        with(binding.visitorsBannerLayout) {
            bannerCard.setCardBackgroundColor(Color.TRANSPARENT)
            bannerLayout.setBackgroundResource(R.drawable.bg_visitors_banner_on_inbox)
            newVisitorsBadge.setCardBackgroundColor(ContextCompat.getColor(newVisitorsBadge.context, R.color.pink_4))
            visitorsBannerTitle.setTextColor(Color.WHITE)
            visitorsBannerSubtitle.setTextColor(ContextCompat.getColor(visitorsBannerSubtitle.context, R.color.grey_22))
        }
        // endregion
    }

    private fun updateVisitorsBannerVisibility() {
        binding.visitorsBannerLayout.root.isVisible = viewModel.shouldShowVisitorsBanner()
    }

    private fun updateNewVisitorsCount(newVisitorsCount: Int) {
        with(binding.visitorsBannerLayout) {
            newVisitorsBadge.isVisible = newVisitorsCount > 0
            // Caps the label, so 150 shows "99+"; at 0 the badge is hidden, even though the label
            // still holds "0".
            newVisitorsCountLabel.text = if (newVisitorsCount > 99) "99+" else newVisitorsCount.toString()
        }
    }

    private fun updateDiscountOfferBanner() {
        val discountBannerText = mainViewModel.getDiscountBannerText(Screen.INBOX)
        // The countdown observer is attached only while a discount text exists; it re-runs this
        // method on expiry to hide the card.
        if (discountBannerText != null) {
            observeDiscountOfferLiveData()
        }
        with(binding.visitorsBannerLayout) {
            discountCard.isVisible = discountBannerText != null
            discountLabel.text = discountBannerText.orEmpty()
        }
    }

    //region Chat list

    private fun initChatList() {
        // Marks the thread read; setMessageRead returns the row position or null, and only a
        // non-null position triggers a single-row refresh before logging and opening the chat
        // room.
        inboxAdapter = InboxAdapter { inboxItemVhModel ->
            mainViewModel.setMessageRead(inboxItemVhModel.senderId, inboxItemVhModel.isSnapMatch)
                ?.let { position ->
                    updateChat(position)
                }
            InboxPv.sendEvent(
                InboxPv.Action.CHAT_THREAD,
                messageCountsPair = mainViewModel.getMessageCountsPair(),
                inboxItemVhModel.isSnapMatch,
                null,
                smViewModel.getInboundRequestListCount()
            )
            ChatRoomFragment.show(activity, ChatRoomModel(inboxItemVhModel))
        }
        binding.chatList.adapter = inboxAdapter
    }

    private fun updateChatList() {
        // The commit callback runs after the diff has been applied, so the scroll below targets
        // the new contents.
        inboxAdapter.submitList(filterChatList()) {
            if (shouldScrollToTopAfterGotApiResponse) {
                shouldScrollToTopAfterGotApiResponse = false
                with(binding.chatList) {
                    postDelayed({
                        scrollToPosition(0)
                    }, 100L)
                }
            }
        }
    }

    private fun updateChat(position: Int) {
        inboxAdapter.updateMessage(position)
    }

    private fun filterChatList(): List<InboxVhModel> {
        // A null chat list is treated as empty, so every tab shows no rows and all badges show 0.
        val chatList = mainViewModel.chatList.value.orEmpty()
        // groupChatList returns the three groups in InboxTabs order, and they are destructured by
        // position.
        val (all, local, worldWide) = viewModel.groupChatList(chatList)

        // Badge counts are refreshed for every tab on each filter pass, whichever tab is selected.
        updateBadgeNumbersOnTab(
            listOf(
                all.size, local.size, worldWide.size
            )
        )

        val selectedIndex = getSelectedTabIndex()
        // Any index that matches no tab, such as -1 when no tab is selected, falls back to the
        // full list.
        return when (selectedIndex) {
            InboxTabs.ALL.ordinal -> all
            InboxTabs.LOCAL.ordinal -> local
            InboxTabs.WORLDWIDE.ordinal -> worldWide
            else -> all
        }
    }
    //endregion

    private fun observeLiveData() {
        // Each emission updates both the adapter data and the strip's visibility from the same
        // list.
        smViewModel.inboundRequestListLiveData.observe(viewLifecycleOwner) {
            updateInboundRequest(it)
            updateSnapMatchInboundListVisibility(it.isNotEmpty())
        }

        // The emitted value is ignored; updateChatList re-reads mainViewModel.chatList and
        // re-filters it for the selected tab.
        mainViewModel.chatList.observe(viewLifecycleOwner) {
            updateChatList()
        }

        viewModel.visitorsDataManager.newVisitorsCount.observe(viewLifecycleOwner) {
            updateNewVisitorsCount(it)
        }
    }

    private fun removeObserver() {
        smViewModel.inboundRequestListLiveData.removeObservers(viewLifecycleOwner)
        mainViewModel.chatList.removeObservers(viewLifecycleOwner)
        viewModel.visitorsDataManager.newVisitorsCount.removeObservers(viewLifecycleOwner)
    }

    private fun observeDiscountOfferLiveData() {
        // Clearing first keeps repeated updateDiscountOfferBanner calls from stacking several
        // observers on the same LiveData.
        removeDiscountOfferObserver()
        mainViewModel.getDiscountCountdownLiveDataForBanner(Screen.INBOX)?.observe(viewLifecycleOwner) {
            // Only expiry matters; updateDiscountOfferBanner then re-reads the banner text and
            // hides the card when it is null.
            if (it is DiscountPaywallCountdownStatus.Expired) {
                updateDiscountOfferBanner()
            }
        }
    }

    private fun removeDiscountOfferObserver() {
        mainViewModel.getDiscountCountdownLiveDataForBanner(Screen.INBOX)?.removeObservers(viewLifecycleOwner)
    }

    //region Data request

    private fun requestSmInboundRequestList() {
        smViewModel.requestInboundRequestList()
    }

    private fun requestChatList(shouldScrollToTopAfterGotApiResponse: Boolean) {
        // The parameter shadows the property, so `this.` is needed to store it.
        this.shouldScrollToTopAfterGotApiResponse = shouldScrollToTopAfterGotApiResponse
        mainViewModel.requestMessageList(FlirtRequestEntry.IN_APP)
    }

    //endregion

    private val zendeskResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            mainViewModel.registerZendeskSupportTicketPn()
        }

    private fun navigateToZendesk(context: Context) {
        // Runs in the view lifecycle scope, so the coroutine is cancelled if the view is destroyed
        // before the intent is ready.
        viewLifecycleOwner.lifecycleScope.launch {
            val intent = mainViewModel.getZendeskIssueListIntent(context)
            zendeskResult.launchWithResult(intent)
        }
    }

    //region Events

    @Subscribe
    fun receiveLeaveChatRoomEvent(event: LeaveChatRoomEvent) {
        // After leaving a chat room, the list jumps to the top only when a message was sent there.
        requestChatList(event.sentMessage)
    }

    @Subscribe
    fun receiveReloadSnapMatchRequestEvent(event: ReloadSnapMatchRequestEvent) {
        // Waits, then hops to the UI thread before reloading both the inbound requests and the
        // chat list.
        performActionWithDelay {
            runOnUiThread {
                requestSmInboundRequestList()
                requestChatList(true)
            }
        }
    }

    @Subscribe
    fun receiveDatingActionFromProfileDetails(event: MajorActionEvent) = performActionOnUiThreadWithDelay {
        // Only a swipe-up action from profile details reloads the chat list; other modes are
        // ignored.
        if (event.sent == ProfileMode.SWIPED_UP) {
            requestChatList(true)
        }
    }

    @Subscribe
    fun receiveLocationUpdatedEvent(event: LocationUpdatedEvent) {
        // Logs under the shared location tag; the chat data is not refetched, only re-filtered.
        LogUtil.d("LocationLogTag", "InboxFragment")
        performActionOnUiThreadWithDelay {
            updateChatList()
        }
    }

    @Subscribe
    fun receiveVipUpgradeSucceedEvent(event: VipUpgradeSucceedEvent) {
        performActionWithDelay {
            // An upgrade started from this screen's visitors banner switches to the visitor tab.
            // Any other upgrade refreshes the VIP-dependent support button and the banner
            // visibility in place.
            if (event.showPaywallFrom == ShowPaywallFrom.VISITORS_BANNER_INBOX.value) {
                (activity as? MainTabActivity)?.switchTab(MainScreenId.VISITOR)
            } else {
                updateSupportButton()
                updateVisitorsBannerVisibility()
            }
        }
    }

    @Subscribe
    fun receiveNewVisitorEvent(event: NewVisitorsBusEvent) = performActionOnUiThreadWithDelay {
        updateVisitorsBannerVisibility()
    }

    @Subscribe
    fun receiveDiscountOfferActivatedEventEvent(event: DiscountOfferActivatedEvent) = performActionOnUiThreadWithDelay {
        // Re-evaluates the discount text, which may show the card and attach the countdown
        // observer.
        updateDiscountOfferBanner()
    }

    //endregion
    private fun reskin() : Boolean = FlagrConfig.shouldReskin(Screen.INBOX)
}
