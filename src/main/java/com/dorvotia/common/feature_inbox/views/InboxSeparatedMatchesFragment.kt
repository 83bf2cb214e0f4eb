/*
 * Shows the inbox as two lists: a horizontal top list of matches without messages, optionally
 * preceded by flirt requests, and a vertical bottom list with a new-visitors banner followed by
 * matches with messages. onViewCreated builds the child adapters first and then the ConcatAdapters
 * that wrap them, before attaching layouts, scroll listeners and LiveData observers. Scroll
 * listeners append one loading placeholder near the end of a list while the viewModel reports
 * paging. Otto bus events are received from registration in onViewCreated until onDestroyView, and
 * each handler runs its update on the UI thread after a delay.
 */
package com.dorvotia.common.feature_inbox.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.databinding.FragmentInboxSeparatedMatchesBinding
import com.dorvotia.common.events.AcceptFlirtRequestBroadcastEvent
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.LeaveChatRoomEvent
import com.dorvotia.common.events.NewVisitorsBusEvent
import com.dorvotia.common.events.VipUpgradeSucceedBroadcastEvent
import com.dorvotia.common.feature_flirt_request.FlirtRequestEntry
import com.dorvotia.common.feature_flirt_request.ui.FlirtRequestsModal
import com.dorvotia.common.feature_inbox.adapter.InboxAdapter
import com.dorvotia.common.feature_inbox.adapter.InboxFlirtRequestsAdapter
import com.dorvotia.common.feature_inbox.adapter.NewVisitorsBannerAdapter
import com.dorvotia.common.feature_inbox.vh_model.InboxVhModel
import com.dorvotia.common.feature_inbox.view_holder.InboxViewHolder
import com.dorvotia.common.feature_paywall.event_bus.DiscountOfferActivatedBroadcastEvent
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.model.enums.MainScreenId
import com.dorvotia.common.model.matches.MatchApiModel
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.squareup.otto.Subscribe

class InboxSeparatedMatchesFragment : InboxParentFragment() {
    private lateinit var binding: FragmentInboxSeparatedMatchesBinding

    /**
     * Both ConcatAdapters wrap the child adapters below, so those must exist before the concat
     * adapters are built; all of these stay null until onViewCreated.
     */
    private var topConcatAdapter: ConcatAdapter? = null
    private var bottomConcatAdapter: ConcatAdapter? = null
    private var flirtRequestsAdapter: InboxFlirtRequestsAdapter? = null
    private var matchesWithoutMessageAdapter: InboxAdapter? = null
    private var matchesWithMessagesAdapter: InboxAdapter? = null
    /**
     * Assigned only in initNewVisitorsBanner; banner updates are skipped through the safe calls
     * while it is null.
     */
    private var newVisitorsBannerAdapter: NewVisitorsBannerAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInboxSeparatedMatchesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: each concat adapter captures the child adapter references at
        // construction, so building it earlier would wrap null fields. initBottomConcatAdapter
        // also reads newVisitorsBannerAdapter, so initNewVisitorsBanner has to have run by then.
        initFlirtRequestsAdapter()
        initMatchesWithoutMessageAdapter()
        initTopConcatAdapter()
        initMatchesWithMessagesAdapter()
        initBottomConcatAdapter()

        // The view's context is passed as the receiver to both layout managers.
        view.context.run {
            initMatchList(this)
            initMessageList(this)
        }
        observeLiveData()

        // Registered after the observers are in place; the matching unregister in onDestroyView
        // keeps bus events from reaching a fragment whose view is gone.
        BusProvider.get().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        BusProvider.get().unregister(this)
    }

    override fun initSupportButton() {
        initSupportButton(binding.supportButton, true)
    }

    override fun initNewVisitorsBanner() {
        // The banner starts with a count of 0 and no discount tag; updateNewVisitorsCount and
        // updateDiscountOfferTag fill those in later, and its visibility comes from the viewModel.
        newVisitorsBannerAdapter = NewVisitorsBannerAdapter(
            NewVisitorsBannerAdapter.VhModel(
                viewModel.getVisitorsBannerAvatarResPath(),
                viewModel.getVisitorsBannerTitle(),
                viewModel.getVisitorsBannerSubtitle(),
                0,
                null
            ),
            viewModel.shouldShowVisitorsBanner()
        ) {
            // Tapping the banner opens the paywall with the current activity, which may be null.
            viewModel.showPaywall(activity)
        }
    }

    override fun updateNewVisitorsCount(newVisitorsCount: Int) {
        newVisitorsBannerAdapter?.updateNewVisitorsCount(newVisitorsCount)
    }

    private fun updateNewVisitorsBannerVisibility() {
        newVisitorsBannerAdapter?.setVisibility(
            viewModel.shouldShowVisitorsBanner()
        )
    }

    override fun updateDiscountOfferTag() {
        val discountTagText = mainViewModel.getDiscountBannerText(
            Screen.INBOX
        )

        newVisitorsBannerAdapter?.updateDiscountOfferTag(discountTagText)
    }

    /**
     * Refreshes a single row in whichever adapter owns that view type; loading and other view
     * types are ignored.
     */
    override fun updateVh(viewType: InboxViewHolder.ViewType, position: Int) {
        when (viewType) {
            InboxViewHolder.ViewType.MATCHES_WITH_MESSAGES -> {
                matchesWithMessagesAdapter?.updateMessage(position)
            }
            InboxViewHolder.ViewType.MATCHES_WITHOUT_MESSAGE -> {
                matchesWithoutMessageAdapter?.updateMessage(position)
            }
            else -> {}
        }
    }

    private fun moveInboxToFirstPosition() {
        // The flag is cleared on first use, so only the first submitList completion after it is
        // set scrolls both lists. The 100 ms post gives the RecyclerViews time to lay out the new
        // items first.
        if (shouldScrollToTopAfterGotApiResponse) {
            shouldScrollToTopAfterGotApiResponse = false

            binding.matchList.postDelayed(
                { binding.matchList.scrollToPosition(0) },
                100L
            )

            binding.messageList.postDelayed(
                { binding.messageList.scrollToPosition(0) },
                100L
            )
        }
    }

    private fun initFlirtRequestsAdapter() {
        // Tapping forces the flirt request entry point to INBOX before showing the modal.
        flirtRequestsAdapter = InboxFlirtRequestsAdapter {
            viewModel.matchesDataManager.forceUpdateFlirtRequestEntry(
                FlirtRequestEntry.INBOX
            )

            FlirtRequestsModal.show(activity)
        }
    }

    private fun updateFlirtRequestsList() {
        flirtRequestsAdapter?.update(viewModel.matchesDataManager)
    }

    private fun initMatchesWithoutMessageAdapter() {
        // Unlike the messages list, taps here also send an analytics event.
        matchesWithoutMessageAdapter = InboxAdapter {
            AnalyticsManager.sendAnalyticsEvent("inbox_match_tapped")

            performInboxClicked(it)
        }

        // Starts with loading placeholder rows, which stay until the first successful LiveData
        // emission replaces them.
        updateMatchesWithoutMessageList(
            list = InboxVhModel.createMatchesWithoutMessageLoadingList()
        )
    }

    /**
     * The count includes any loading placeholder rows, not just real matches.
     */
    internal fun getMatchesWithoutMessageItemCount(): Int {
        return matchesWithoutMessageAdapter?.itemCount ?: 0
    }

    private fun updateMatchesWithoutMessageList(list: List<InboxVhModel>) {
        matchesWithoutMessageAdapter?.submitList(list) {
            moveInboxToFirstPosition()
        }
    }

    /**
     * Does nothing if the adapter is absent or a loading row is already present, so repeated
     * scroll callbacks add at most one placeholder. For example, 12 matches become 13 rows with
     * one loading row at the end, and later calls return early until new data replaces the list.
     */
    internal fun addAPlaceHolderForMatchesWithoutMessagePaging() {
        val currentList = matchesWithoutMessageAdapter
            ?.currentList
            ?.toMutableList() ?: return

        if (currentList.any {
                InboxViewHolder.ViewType.MATCHES_WITHOUT_MESSAGE_LOADING == it.viewType
            }) {
            return
        }

        val mergedList = currentList + InboxVhModel.createMatchesWithoutMessageLoadingList(
            count = 1
        )

        updateMatchesWithoutMessageList(mergedList)
    }

    /**
     * The flirt requests adapter is shown only when the viewModel places it on top. Otherwise it
     * is created but never attached, and its LiveData is not observed either.
     */
    private fun initTopConcatAdapter() {
        topConcatAdapter =
            if (viewModel.placeFlirtRequestOnTopOfInbox()) {
                ConcatAdapter(
                    flirtRequestsAdapter,
                    matchesWithoutMessageAdapter
                )
            } else {
                ConcatAdapter(
                    matchesWithoutMessageAdapter
                )
            }
    }

    private fun initMatchList(context: Context) {
        val layoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false
        )

        binding.matchList.layoutManager = layoutManager

        binding.matchList.adapter = topConcatAdapter

        binding.matchList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Positions here count the rows of the whole concat adapter, including any flirt
                // request rows. The item count comes from the matches adapter alone. With 20
                // matches and no flirt rows, paging triggers once the last visible position
                // reaches 16.
                if (layoutManager.findLastVisibleItemPosition()
                    >= getMatchesWithoutMessageItemCount() - 4
                    && viewModel.pagingMatchesWithoutMessage()
                ) {
                    addAPlaceHolderForMatchesWithoutMessagePaging()
                }
            }
        })
    }

    private fun updateTopListVisibilityFromMatchesWithoutMessage(
        list: List<InboxVhModel>
    ) {
        // The top group is hidden only when both the matches-without-message list and the
        // viewModel's flirt request list are empty.
        binding.topGroup.isVisible = !(list.isEmpty() && viewModel.flirtRequestList.isEmpty())
    }

    private fun updateTopListVisibilityFromFlirtRequests(list: List<MatchApiModel>) {
        // Mirrors the check above from the flirt request side, using the viewModel's stored
        // matches-without-message list.
        binding.topGroup.isVisible = !(list.isEmpty() && viewModel.matchesWithoutMessageList.isEmpty())
    }

    private fun initMatchesWithMessagesAdapter() {
        matchesWithMessagesAdapter = InboxAdapter {
            performInboxClicked(it)
        }

        updateMatchesWithMessagesList(
            list = InboxVhModel.createMatchesWithMessagesLoadingList()
        )
    }

    internal fun getMatchesWithMessagesItemCount(): Int {
        return matchesWithMessagesAdapter?.itemCount ?: 0
    }

    /**
     * The completion callback runs after the diff is applied, which is when the pending
     * scroll-to-top can take effect.
     */
    private fun updateMatchesWithMessagesList(list: List<InboxVhModel>) {
        matchesWithMessagesAdapter?.submitList(list) {
            moveInboxToFirstPosition()
        }
    }

    /**
     * Same single-placeholder rule as the top list, using the messages loading view type.
     */
    internal fun addAPlaceHolderForMatchesWithMessagesPaging() {
        val currentList = matchesWithMessagesAdapter
            ?.currentList
            ?.toMutableList() ?: return

        if (currentList.any {
                InboxViewHolder.ViewType.MATCHES_WITH_MESSAGES_LOADING == it.viewType
            }) {
            return
        }

        val mergedList = currentList + InboxVhModel.createMatchesWithMessagesLoadingList(
            count = 1
        )

        updateMatchesWithMessagesList(mergedList)
    }

    private fun initBottomConcatAdapter() {
        // The banner comes first, so it sits above the messages in the vertical list.
        bottomConcatAdapter = ConcatAdapter(
            newVisitorsBannerAdapter,
            matchesWithMessagesAdapter
        )
    }

    private fun initMessageList(context: Context) {
        val layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )

        binding.messageList.layoutManager = layoutManager

        binding.messageList.adapter = bottomConcatAdapter

        binding.messageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Banner rows come before the messages in position, while the count covers only
                // the messages adapter. With 30 messages and no banner rows, paging triggers once
                // the last visible position reaches 20.
                if (layoutManager.findLastVisibleItemPosition()
                    >= getMatchesWithMessagesItemCount() - 10
                    && viewModel.pagingMatchesWithMessages()
                ) {
                    addAPlaceHolderForMatchesWithMessagesPaging()
                }
            }
        })
    }

    private fun observeLiveData() {
        viewModel.matchesWithoutMessageLiveData.observe(viewLifecycleOwner) {
            // Statuses other than Success are ignored, so the placeholders or the previous data
            // remain on screen.
            if (it is IoStatus.Success) {
                updateMatchesWithoutMessageList(it.data)

                updateTopListVisibilityFromMatchesWithoutMessage(it.data)
            }
        }

        viewModel.matchesWithMessagesLiveData.observe(viewLifecycleOwner) {
            if (it is IoStatus.Success) {
                updateMatchesWithMessagesList(it.data)
            }
        }

        // Flirt request updates are observed only when that adapter is part of the top list.
        if (viewModel.placeFlirtRequestOnTopOfInbox()) {
            viewModel.flirtRequestsLiveData.observe(viewLifecycleOwner) {
                if (it is IoStatus.Success) {
                    updateFlirtRequestsList()

                    updateTopListVisibilityFromFlirtRequests(it.data)
                }
            }
        }
    }

    @Suppress("unused")
    @Subscribe
    fun receiveLeaveChatRoomEvent(event: LeaveChatRoomEvent) {
        // Refreshes the inbox, passing whether a message was sent before leaving the chat room.
        requestToRefreshInbox(event.sentMessage)
    }

    @Suppress("unused")
    @Subscribe
    fun receiveFlirtAcceptedFromChatRoom(event: AcceptFlirtRequestBroadcastEvent) {
        // An accepted flirt always triggers a refresh with true, run on the UI thread after a
        // delay.
        performActionOnUiThreadWithDelay {
            requestToRefreshInbox(true)
        }
    }

    @Suppress("unused")
    @Subscribe
    fun receiveVipUpgradeSucceedEvent(event: VipUpgradeSucceedBroadcastEvent) {
        performActionOnUiThreadWithDelay {
            // An upgrade started from the inbox visitors banner switches to the visitor tab, if
            // the activity is a MainTabActivity. Any other source refreshes the support button and
            // the banner visibility instead.
            if (event.subscribeVipFrom == SubscribeVipFrom.VISITORS_BANNER_INBOX) {
                (activity as? MainTabActivity)?.switchTab(
                    MainScreenId.VISITOR
                )
            } else {
                updateSupportButton(binding.supportButton)

                updateNewVisitorsBannerVisibility()
            }
        }
    }

    @Suppress("unused")
    @Subscribe
    fun receiveNewVisitorEvent(event: NewVisitorsBusEvent) {
        // A new visitor only re-evaluates whether the banner should show; the count itself arrives
        // through updateNewVisitorsCount.
        performActionOnUiThreadWithDelay {
            updateNewVisitorsBannerVisibility()
        }
    }

    @Suppress("unused")
    @Subscribe
    fun receiveDiscountOfferActivatedEventEvent(event: DiscountOfferActivatedBroadcastEvent) {
        // Re-reads the discount text for the inbox screen and passes it to the banner, if one
        // exists.
        performActionOnUiThreadWithDelay {
            updateDiscountOfferTag()
        }
    }
}
