/*
 * Shows the inbox's matches list in three tabs (all, local, worldwide), along with a visitors
 * banner that has a count badge and a discount tag. Setup runs in onViewCreated: tabs, then the
 * adapter, then the live-data observer, and finally bus registration. Each successful matches
 * load, each tab selection and each location event goes through updateChatList. That method groups
 * the chats through the view model, pushes the three group sizes to the tab badges and submits the
 * group for the selected tab. The shouldScrollToTopAfterGotApiResponse flag is set on tab
 * selection and cleared once the next submitted list scrolls to the top.
 */
package com.dorvotia.common.feature_inbox.views

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.FragmentInboxAllMatchesBinding
import com.dorvotia.common.events.AcceptFlirtRequestBroadcastEvent
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.LeaveChatRoomEvent
import com.dorvotia.common.events.LocationUpdatedEvent
import com.dorvotia.common.events.NewVisitorsBusEvent
import com.dorvotia.common.events.VipUpgradeSucceedBroadcastEvent
import com.dorvotia.common.feature_inbox.adapter.InboxAdapter
import com.dorvotia.common.feature_inbox.vh_model.InboxVhModel
import com.dorvotia.common.feature_inbox.view_holder.InboxViewHolder
import com.dorvotia.common.feature_paywall.event_bus.DiscountOfferActivatedBroadcastEvent
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.model.enums.MainScreenId
import com.dorvotia.common.pv.InboxPv
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.glide.load
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.view_extensions.getBadgeDisplay
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.toColor
import com.squareup.otto.Subscribe

class InboxAllMatchesFragment: InboxParentFragment() {

    /**
     * Assigned in onCreateView; any access before that throws, so every helper here assumes the
     * view exists.
     */
    private lateinit var binding: FragmentInboxAllMatchesBinding
    /**
     * Assigned in initChatList; updateChatList and updateChat need it to be initialised first.
     */
    private lateinit var inboxAdapter: InboxAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInboxAllMatchesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabs()
        initChatList()
        observeAllMatchesLiveData()
        // Registration comes last because bus handlers touch binding and inboxAdapter, which must
        // already be set up. It is paired with the unregister in onDestroyView so handlers stop
        // once the view is gone.
        BusProvider.get().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.get().unregister(this)
    }

    override fun initSupportButton() {
        initSupportButton(binding.supportButton, reskin())
    }

    override fun initNewVisitorsBanner() {
        binding.visitorsBannerLayout.apply {
            avatar.load(
                url = viewModel.getVisitorsBannerAvatarResPath(),
                blur = true,
                circleCrop = true,
            )
            visitorsBannerTitle.text = viewModel.getVisitorsBannerTitle()
            visitorsBannerSubtitle.text = viewModel.getVisitorsBannerSubtitle()
            bannerCard.setSafeOnClickListener {
                viewModel.showPaywall(activity)
            }
        }
        // Visibility comes only from viewModel.shouldShowVisitorsBanner(); the same helper is
        // rerun after VIP and new-visitor events.
        updateNewVisitorsBannerVisibility()

        // With the reskin flag off, the colors set by the layout are replaced with the transparent
        // card, the inbox banner drawable and the older palette.
        if (!reskin()) {
            binding.visitorsBannerLayout.apply {
                bannerCard.setCardBackgroundColor(Color.TRANSPARENT)
                bannerLayout.setBackgroundResource(R.drawable.bg_visitors_banner_on_inbox)
                newVisitorsBadge.setCardBackgroundColor(this.root.context.toColor(R.color.pink_4))
                visitorsBannerTitle.setTextColor(Color.WHITE)
                visitorsBannerSubtitle.setTextColor(this.root.context.toColor(R.color.grey_22))
            }
        }
    }

    private fun updateNewVisitorsBannerVisibility() {
        binding.visitorsBannerLayout.root.isVisible = viewModel.shouldShowVisitorsBanner()
    }

    override fun updateNewVisitorsCount(newVisitorsCount: Int) {
        // getBadgeDisplay yields a pair: whether the badge shows, and the text to put in it.
        val (isShowBadge, badgeText) = newVisitorsCount.getBadgeDisplay()
        binding.visitorsBannerLayout.newVisitorsBadge.isVisible = isShowBadge
        binding.visitorsBannerLayout.newVisitorsCountLabel.text = badgeText
    }

    override fun updateDiscountOfferTag() {
        val discountBannerText = mainViewModel.getDiscountBannerText(Screen.INBOX)
        // isInvisible keeps the card's layout space, unlike isVisible. A null result hides the
        // card and clears the label to an empty string; otherwise only the pair's second value is
        // shown.
        binding.visitorsBannerLayout.discountCard.isInvisible = discountBannerText == null
        binding.visitorsBannerLayout.discountLabel.text = discountBannerText?.second ?: ""
    }

    /**
     * Labels follow the enum's declaration order; filterChatList and the badge list rely on that
     * same order matching the tab positions.
     */
    private fun getTabNameList(): List<String> {
        return enumValues<InboxTabs>().map {
            when (it) {
                InboxTabs.ALL -> R.string.inbox__tab__all
                InboxTabs.LOCAL -> R.string.inbox__tab__local
                InboxTabs.WORLDWIDE -> R.string.inbox__tab__worldwide
            }.let(::getString)
        }
    }

    private fun initTabs() {
        binding.tabLayout.initialWithLabels(
            Screen.INBOX,
            getTabNameList(),
        )
        binding.tabLayout.setListener { _, label ->
            proceedTabSelected(label)
        }
    }

    private fun updateBadgeNumbersOnTab(badgeList: List<Int>) {
        binding.tabLayout.updateBadgeNumbers(badgeList)
    }

    private fun proceedTabSelected(chatType: String) {
        InboxPv.sendEvent(
            action = InboxPv.Action.TOGGLE_SELECT,
            chatCount = viewModel.matchesDataManager.allMatchesCount,
            tabName = chatType,
        )
        // Setting this flag makes the list submitted next scroll back to the first row.
        shouldScrollToTopAfterGotApiResponse = true
        updateChatList()
    }

    private fun getSelectedTabIndex(): Int {
        return binding.tabLayout.selectedTabPosition
    }

    private fun initChatList() {
        inboxAdapter = InboxAdapter { performInboxClicked(it) }
        binding.chatList.adapter = inboxAdapter
    }

    private fun updateChatList() {
        // The callback runs once the new list has been applied. The scroll is then posted 100 ms
        // later, and only once per set flag, because the flag is cleared first.
        inboxAdapter.submitList(filterChatList()) {
            if (shouldScrollToTopAfterGotApiResponse) {
                shouldScrollToTopAfterGotApiResponse = false
                binding.chatList.apply {
                    postDelayed({
                        scrollToPosition(0)
                    }, 100)
                }
            }
        }
    }

    override fun updateVh(
        viewType: InboxViewHolder.ViewType,
        position: Int
    ) {
        // Only ALL_MATCHES rows are refreshed by position; every other view type is ignored.
        when (viewType) {
            InboxViewHolder.ViewType.ALL_MATCHES -> {
                updateChat(position)
            }
            else -> {
                // Do Nothing
            }
        }
    }

    private fun updateChat(position: Int) {
        inboxAdapter.updateMessage(position)
    }

    private fun filterChatList(): List<InboxVhModel> {
        val (
            allChatList,
            localChatList,
            worldWideChatList
        ) = viewModel.groupChatList()

        // The badge order is all, local, then worldwide, matching the tab labels from
        // getTabNameList. For example, lists of 5, 3 and 2 give badges 5, 3 and 2.
        updateBadgeNumbersOnTab(listOf(
            allChatList.size,
            localChatList.size,
            worldWideChatList.size,
        ))

        // Tab positions are compared against enum ordinals. Any index other than LOCAL or
        // WORLDWIDE falls back to the full list.
        return when (getSelectedTabIndex()) {
            InboxTabs.LOCAL.ordinal -> localChatList
            InboxTabs.WORLDWIDE.ordinal -> worldWideChatList
            else -> allChatList
        }
    }

    private fun observeAllMatchesLiveData() {
        // The observer is tied to viewLifecycleOwner, so it stops with the view. Only Success
        // redraws the list; any other status leaves the current rows in place.
        viewModel.matchesDataManager.allMatchesLiveData.observe(viewLifecycleOwner) { ioStatus ->
            when (ioStatus) {
                is IoStatus.Success -> {
                    updateChatList()
                }
                else -> {
                    // Do Nothing
                }
            }
        }
    }

    @Subscribe
    fun receiveLeaveChatRoomEvent(e: LeaveChatRoomEvent) {
        // The event's sentMessage flag is passed straight through to the parent's refresh request.
        requestToRefreshInbox(e.sentMessage)
    }

    @Subscribe
    fun receiveFlirtAcceptedFromChatRoom(e: AcceptFlirtRequestBroadcastEvent) {
        performActionOnUiThreadWithDelay {
            // A refresh is always requested with true here, after the UI-thread delay.
            requestToRefreshInbox(true)
        }
    }

    @Subscribe
    fun receiveLocationUpdatedEvent(e: LocationUpdatedEvent) {
        LogUtil.d("LocationLogTag", "InboxFragment")

        performActionOnUiThreadWithDelay {
            updateChatList()
        }
    }

    @Subscribe
    fun receiveVipUpgradeSucceedEvent(e: VipUpgradeSucceedBroadcastEvent) {
        performActionOnUiThreadWithDelay {
            // If the upgrade came from this fragment's visitors banner, the host switches to the
            // visitor tab, but only when it is a MainTabActivity. Any other source refreshes the
            // support button and recomputes the banner's visibility instead.
            if (e.subscribeVipFrom == SubscribeVipFrom.VISITORS_BANNER_INBOX) {
                (activity as? MainTabActivity)?.switchTab(MainScreenId.VISITOR)
            } else {
                updateSupportButton(binding.supportButton)
                updateNewVisitorsBannerVisibility()
            }
        }
    }

    @Subscribe
    fun receiveNewVisitorEvent(e: NewVisitorsBusEvent) {
        performActionOnUiThreadWithDelay {
            updateNewVisitorsBannerVisibility()
        }
    }

    @Subscribe
    fun receiveDiscountOfferActivatedEventEvent(e: DiscountOfferActivatedBroadcastEvent) {
        performActionOnUiThreadWithDelay {
            updateDiscountOfferTag()
        }
    }

    /**
     * The flag is read anew on each call, so the support button and the banner styling use
     * whatever value holds at that moment.
     */
    private fun reskin() = FlagrConfig.shouldReskin(Screen.INBOX)

    /**
     * Declaration order matters: ordinals double as tab indices in filterChatList and as the label
     * order in getTabNameList.
     */
    enum class InboxTabs {
        ALL,
        LOCAL,
        WORLDWIDE
    }
}
