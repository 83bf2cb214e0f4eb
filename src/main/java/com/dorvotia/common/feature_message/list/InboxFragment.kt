/*
 * Shows the inbox screen: a horizontal strip of inbound snap-match requests, a visitors banner, a
 * support button and a chat list split into All, Local and Worldwide tabs. onViewCreated builds
 * each section, attaches LiveData observers, requests fresh data and registers on the Otto bus;
 * onDestroyView undoes the registration and observers, stops adapter timers and offers a rating
 * prompt. Chat data lives in the activity-scoped MainViewModel, and every refresh regroups it,
 * updates the tab badges and submits only the selected tab's list. A one-shot flag, set before a
 * reload or tab switch, makes the next committed list scroll to the top once.
 */
package com.dorvotia.common.feature_message.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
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
import com.dorvotia.common.feature_message.chat_room.ChatRoomFragment
import com.dorvotia.common.feature_message.chat_room.ChatRoomModel
import com.dorvotia.common.feature_paywall.location.ShowPaywallFrom
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.feature_rating.showRatingPrompt
import com.dorvotia.common.feature_snap_match.SnapMatchInboundRequestAdapter
import com.dorvotia.common.feature_snap_match.SnapMatchViewModel
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.SnapMatchRequest
import com.dorvotia.common.model.enums.MainScreenId
import com.dorvotia.common.model.enums.ProfileMode
import com.dorvotia.common.pv.InboxPv
import com.dorvotia.common.third_party_service.ZendeskHelper
import com.dorvotia.common.utils.hideIme
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.load
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.utils.performActionWithDelay
import com.dorvotia.common.utils.runOnUiThread
import com.dorvotia.common.utils.setSafeOnClickListener
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InboxFragment : Hilt_InboxFragment() {
  /**
   * Activity-scoped, so snap-match state is shared with other screens hosted by the same activity.
   */
  private val smViewModel: SnapMatchViewModel by activityViewModels()
  private val mainViewModel: MainViewModel by activityViewModels()
  private val viewModel: InboxViewModel by viewModels()
  /**
   * Registered as a field initializer so the launcher exists before the fragment is created; the
   * callback runs whenever the support activity returns, whatever its result code.
   */
  private val zendeskResult: ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      ZendeskHelper.registerSupportTicketPn()
    }

  /**
   * Stays null until initSnapMatchInboundList runs, which is why later uses go through safe calls.
   */
  private var snapMatchInboundRequestAdapter: SnapMatchInboundRequestAdapter? = null
  private lateinit var chatListAdapter: ChatListAdapter
  /**
   * One-shot flag: whoever sets it to true causes the next list commit in updateChatList to scroll
   * to the top, and updateChatList clears it.
   */
  private var shouldScrollToTopAfterGotApiResponse: Boolean = false
  private lateinit var binding: FragmentInboxBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentInboxBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.listenWindowInsetsApplied(top = true)
    // The fragment instance can outlive its view, so a flag left over from a previous view is
    // cleared here.
    shouldScrollToTopAfterGotApiResponse = false
    initAccountAvatar()
    initSupportButton()
    initSnapMatchInboundList()
    initTabs()
    initVisitorsBanner()
    initChatList()
    observeLiveData()
    // Inbound requests are fetched only when snap match is enabled.
    if (viewModel.enableSnapMatch()) requestSmInboundRequestList()
    // Requests messages after 100 ms and passes true, so the first list built from the response is
    // shown scrolled to the top.
    view.postDelayed({ requestChatList(true) }, 100)
    // Registered last, once binding and the adapters exist, because the subscriber methods touch
    // them.
    BusProvider.get().register(this)
  }

  override fun onResume() {
    super.onResume()
    binding.root.hideIme()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Matches the register call in onViewCreated so the subscriber methods stop receiving events
    // for this view.
    BusProvider.get().unregister(this)
    snapMatchInboundRequestAdapter?.stopTimers()
    removeObserver()
    // Nothing is shown if the fragment is already detached from its activity.
    activity?.showRatingPrompt(
      mainViewModel.getRatingPromptDataSource(),
      RatingTriggerLocation.LEAVE_INBOX
    )
  }

  // region Account Avatar
  private fun initAccountAvatar() {
    binding.accountAvatarView.isVisible = mainViewModel.enableFreshFacesTab()
  }

  // endregion Account Avatar

  // region Support Button
  private fun initSupportButton() {
    binding.supportButton.also {
      updateSupportButton()
      it.setSafeOnClickListener {
        navigateToZendesk(context = it.context) // registerSupportTicketPn will be called when this Activity
        // cleared from backstack
      }
    }
  }

  private fun updateSupportButton() {
    val isVip = VirtualGoodsHelper.isVip()
    binding.supportButton.also {
      // VIP users see the button only when the remote flag allows it; non-VIP users see it only on
      // female accounts.
      it.isVisible = if (isVip) FlagrConfig.enableVipSupportInInbox() else AccountManager.isFemale()
      it.icon = ContextCompat.getDrawable(it.context, if (isVip) R.drawable.ic_vip else R.drawable.ic_support)
      it.text = when {
        isVip -> "VIP Support"
        else -> it.context.getString(R.string.inbox__button__support)
      }
    }
  }

  // endregion Support Button

  // region SM inbound request list
  private fun initSnapMatchInboundList() {
    // Sets visibility from the already cached inbound state before the LiveData observer first
    // fires.
    updateSnapMatchInboundListVisibility(smViewModel.hasSnapMatchInboundRequest())
    binding.smInboundRequestList.apply {
      setHasFixedSize(true)
      layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
      // A tap passes the request with the current message and inbound counts to the fragment's
      // view model.
      snapMatchInboundRequestAdapter = SnapMatchInboundRequestAdapter { request ->
        viewModel.logicOfTapSMInboundRequestProfile(
          activity = activity,
          request = request,
          messageCountsPair = mainViewModel.messageCountsPair,
          snapMatchTotalInbound = smViewModel.getInboundRequestListCount()
        )
      }
      adapter = snapMatchInboundRequestAdapter
    }
  }

  private fun updateInboundRequest(dataList: List<SnapMatchRequest>) {
    // No-op if the adapter has not been built yet.
    snapMatchInboundRequestAdapter?.updateDataList(dataList)
  }

  private fun updateSnapMatchInboundListVisibility(visible: Boolean) {
    // Both conditions must hold: with an inbound request but snap match disabled, the strip stays
    // hidden.
    binding.smInboundRequestList.isVisible = visible && viewModel.enableSnapMatch()
  }

  // endregion SM inbound request list

  // region Inbox Tab
  private fun getTabNameList() = InboxTabs.values().map {
    val nameRes = when (it) {
      InboxTabs.ALL -> R.string.inbox__tab__all
      InboxTabs.LOCAL -> R.string.inbox__tab__local
      InboxTabs.WORLDWIDE -> R.string.inbox__tab__worldwide
    }
    getString(nameRes)
  }

  private fun initTabs() {
    binding.tabLayout.apply {
      initialWithLabels(getTabNameList())
      // The label passed on is the localized tab text, which is reported as profileMode in the
      // event.
      setListener { _, label -> proceedTabSelected(label) }
    }
  }

  private fun updateBadgeNumbersOnTab(badgeList: List<Int>) {
    binding.tabLayout.updateBadgeNumbers(badgeList)
  }

  private fun proceedTabSelected(chatType: String) {
    InboxPv.sendEvent(
      action = InboxPv.Action.TOGGLE_SELECT,
      messageCountsPair = mainViewModel.messageCountsPair,
      snapMatchTotalInbound = smViewModel.getInboundRequestListCount(),
      profileMode = chatType
    )
    // Set before updateChatList so that this submission's commit callback scrolls to the top.
    shouldScrollToTopAfterGotApiResponse = true
    // Re-filters the chat data already held; no network request is made.
    updateChatList()
  }

  private fun getSelectedTabIndex() = binding.tabLayout.selectedTabPosition

  /**
   * Declaration order is load-bearing: ordinals are used as tab positions and as the order of
   * badge counts.
   */
  enum class InboxTabs { ALL, LOCAL, WORLDWIDE }
  // endregion Inbox Tab

  // region Visitors banner
  private fun initVisitorsBanner() {
    binding.visitorsBannerLayout.also {
      updateVisitorsBannerVisibility()
      // Tapping the banner opens a paywall; after an upgrade from there,
      // receiveVipUpgradeSucceedEvent switches to the visitor tab.
      it.root.setSafeOnClickListener { viewModel.showPaywall(activity = activity) }
      it.visitorsBannerAvatar.load(
        fragment = this,
        imageUrl = viewModel.getARandomFilterImageUrl(),
        cacheEnabled = true,
        faceDetectEnabled = true,
      )
      it.visitorsBannerTitle.text = viewModel.getVisitorsBannerTitle()
      it.visitorsBannerSubtitle.text = viewModel.getVisitorsBannerSubtitle()
    }
  }

  private fun updateVisitorsBannerVisibility() {
    binding.visitorsBannerLayout.root.isVisible = viewModel.shouldShowVisitorsBanner()
  }

  private fun updateNewVisitorsCount(newVisitorsCount: Int) {
    binding.visitorsBannerLayout.also {
      it.newVisitorsBadge.isVisible = newVisitorsCount > 0
      // A count of 150 shows "99+"; a count of 0 hides the badge, though the label is still set to
      // "0".
      it.newVisitorsCountLabel.text = if (newVisitorsCount > 99) "99+" else newVisitorsCount.toString()
    }
  }

  // endregion Visitors banner

  // region Chat list
  private fun initChatList() {
    chatListAdapter = ChatListAdapter()
    binding.chatList.adapter = chatListAdapter
    chatListAdapter.setListener {
      // setMessageRead may return null; the row is refreshed only when it returns a position.
      mainViewModel.setMessageRead(it.senderId, it.isSnapMatch)?.let(::updateChat)
      InboxPv.sendEvent(
        action = InboxPv.Action.CHAT_THREAD,
        messageCountsPair = mainViewModel.messageCountsPair,
        isSnapMatch = it.isSnapMatch,
        snapMatchTotalInbound = smViewModel.getInboundRequestListCount()
      )
      ChatRoomFragment.show(activity = activity, model = ChatRoomModel(it))
    }
  }

  private fun updateChatList() {
    // The callback runs after the diff is committed, so the scroll targets the new list; clearing
    // the flag first keeps later submissions from scrolling again.
    chatListAdapter.submitList(filterChatList()) {
      if (shouldScrollToTopAfterGotApiResponse) {
        shouldScrollToTopAfterGotApiResponse = false
        binding.chatList.apply {
          postDelayed({ scrollToPosition(0) }, 100)
        }
      }
    }
  }

  private fun updateChat(position: Int) {
    chatListAdapter.updateMessage(position)
  }

  private fun filterChatList(): List<ChatListVhModel> {
    // A null LiveData value counts as an empty list, which gives three empty groups and badges of
    // 0.
    val dataList = mainViewModel.getChatList().value.orEmpty()
    val (allList, localList, wwwList) = viewModel.groupChatList(dataList)
    // Badges are refreshed for all three groups on every filter, whichever tab is selected.
    updateBadgeNumbersOnTab(listOf(allList.size, localList.size, wwwList.size))
    val tabIndex = getSelectedTabIndex()
    // Any position other than LOCAL or WORLDWIDE, including ALL at 0 or -1 when no tab is
    // selected, falls back to the full list.
    return when (tabIndex) {
      InboxTabs.LOCAL.ordinal -> localList
      InboxTabs.WORLDWIDE.ordinal -> wwwList
      else -> allList // InboxTabs.ALL
    }
  }

  // endregion Chat list

  private fun observeLiveData() {
    smViewModel.getInboundRequestListLiveData().observe(viewLifecycleOwner) {
      updateInboundRequest(it)
      // The strip is shown only while the emitted list is non-empty and snap match is enabled.
      updateSnapMatchInboundListVisibility(it.isNotEmpty())
    }
    // The emitted value is ignored; filterChatList reads the current value again and applies the
    // tab filter.
    mainViewModel.getChatList().observe(viewLifecycleOwner) { updateChatList() }
    viewModel.getVisitorsDataManager().getNewVisitorsCount().observe(viewLifecycleOwner) {
      updateNewVisitorsCount(it)
    }
  }

  private fun removeObserver() {
    smViewModel.getInboundRequestListLiveData().removeObservers(viewLifecycleOwner)
    mainViewModel.getChatList().removeObservers(viewLifecycleOwner)
    viewModel.getVisitorsDataManager().getNewVisitorsCount().removeObservers(viewLifecycleOwner)
  }

  private fun requestSmInboundRequestList() {
    smViewModel.requestInboundRequestList()
  }

  private fun requestChatList(shouldScrollToTopAfterGotApiResponse: Boolean) {
    // The response reaches the screen through the getChatList observer, whose updateChatList
    // consumes this flag; passing false cancels a pending scroll.
    this.shouldScrollToTopAfterGotApiResponse = shouldScrollToTopAfterGotApiResponse
    mainViewModel.requestMessageList(source = FlirtRequestEntry.IN_APP)
  }

  private fun navigateToZendesk(context: Context) {
    // Launched through zendeskResult so the registration callback runs when the support screen
    // returns.
    zendeskResult.launchWithResult(ZendeskHelper.createIssueListIntent(context, ZendeskHelper.ZendeskTag.DEFAULT))
  }

  // region Otto events
  @Subscribe fun receiveLeaveChatRoomEvent(event: LeaveChatRoomEvent) {
    // The list scrolls to the top only if a message was sent in the chat room just left.
    requestChatList(event.sentMessage)
  }

  @Subscribe fun receiveReloadSnapMatchRequestEvent(event: ReloadSnapMatchRequestEvent) {
    // After the delay, both inbound requests and the chat list are reloaded on the UI thread, with
    // the chat list scrolling to the top.
    performActionWithDelay {
      runOnUiThread {
        requestSmInboundRequestList()
        requestChatList(true)
      }
    }
  }

  @Subscribe fun receiveDatingActionFromProfileDetails(event: MajorActionEvent) {
    performActionOnUiThreadWithDelay {
      // Only a SWIPED_UP action reloads the chat list; other modes are ignored.
      if (event.sent == ProfileMode.SWIPED_UP) {
        requestChatList(true)
      }
    }
  }

  @Subscribe fun receiveLocationUpdatedEvent(event: LocationUpdatedEvent) {
    LogUtil.d(tagName = "LocationLogTag", message = "InboxFragment")
    // Re-runs grouping on the current data so the Local and Worldwide tabs and their badges are
    // rebuilt.
    performActionOnUiThreadWithDelay { updateChatList() }

  }

  @Subscribe fun receiveVipUpgradeSucceedEvent(event: VipUpgradeSucceedEvent) {
    performActionWithDelay {
      // An upgrade that started from this screen's visitors banner sends the user to the visitor
      // tab; any other upgrade refreshes the VIP-dependent support button and banner visibility.
      if (event.showPaywallFrom == ShowPaywallFrom.VISITORS_BANNER_INBOX.value) {
        (activity as? MainTabActivity?)?.switchTab(MainScreenId.VISITOR)
      } else {
        updateSupportButton()
        updateVisitorsBannerVisibility()
      }
    }
  }

  @Subscribe fun receiveNewVisitorEvent(event: NewVisitorsBusEvent) {
    // Only visibility changes here; the new-visitor count itself arrives through the LiveData
    // observer.
    performActionOnUiThreadWithDelay { updateVisitorsBannerVisibility() }
  }
  // endregion Otto events
}
