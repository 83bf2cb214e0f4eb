/*
 * Shows a swipeable carousel of hot-pick profiles, with empty and error states, and keeps it in
 * step with the view models and the event bus. onViewCreated sets up the pager, adapter and
 * observers. After that, hotPicksLiveData decides which flipper child is shown and what the
 * adapter holds, while pagerListener reports page changes back to the view model. Profile removal,
 * whether it comes from the fullscreen details screen or from bus events, goes through
 * updateWhenProfileRemoved, which scrolls ahead before the data changes. Bus registration and live
 * data observers follow the view's lifetime: they are added in onViewCreated and removed in
 * onDestroyView.
 */
package com.dorvotia.common.feature_hot_picks.view

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.activities.MainViewModel
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.component_profile_card_view.card_view.HotPicksCarouselProfileCardView
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.FragmentHotPicksBinding
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.FlirtSentBroadcastEvent
import com.dorvotia.common.events.ProfileModeChangedFromUiEvent
import com.dorvotia.common.feature_flirt.showFlirtsPaywall
import com.dorvotia.common.feature_flirt.analytics.FlirtsPaywallAnalytics
import com.dorvotia.common.feature_hot_picks.HotPicksViewModel
import com.dorvotia.common.feature_hot_picks.adapter.HotPicksAdapter
import com.dorvotia.common.feature_hot_picks.formatHotPicksNextRefreshAtTimeDisplay
import com.dorvotia.common.feature_hot_picks.logEndStateShown
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.feature_profile_details.ProfileDetailsFragment
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.getScreenWidth
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.view_extensions.applyLayoutOverlap
import com.dorvotia.common.view_extensions.getViewAt
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.getDp
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlin.math.absoluteValue

@AndroidEntryPoint
class HotPicksFragment : Hilt_HotPicksFragment() {

    /**
     * Assigned in onCreateView; every helper below reads it, so none of them may run before the
     * view is inflated.
     */
    private lateinit var binding: FragmentHotPicksBinding

    /**
     * The ordinal of each entry is used directly as the child index of contentFlipper, so this
     * order must match the order of the flipper's children in the layout; reordering the entries
     * would show the wrong state.
     */
    private enum class ContentView {
        PROFILE_PAGER,
        EMPTY_STATE,
        ERROR_STATE
    }

    lateinit var hotPicksAdapter: HotPicksAdapter

    /**
     * Shared with the host activity, unlike viewModel, which is scoped to this fragment.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    val viewModel: HotPicksViewModel by viewModels()

    /**
     * True until the first adapter update after the view is created. That update moves the pager
     * to the position chosen by the view model and clears the flag, so later updates leave the
     * user's position alone.
     */
    private var movePagerToCacheIndex: Boolean = true

    /**
     * Main pager listener
     */
    private val pagerListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            // hide the action block view if it is shown
            updateActionBlockingViewVisibility(visible = false)

            getProfileInProfilePagerAdapter(position)?.let {
                viewModel.pref.setLastSeenProfileId(id = it.profileId)
            }

            // When swiping forward, the card at the index before the selected one is the card just
            // left. It goes to the visited logic only if it is a clean profile whose
            // hotPicksVisited is still false. At position 0 the adapter is asked for index -1.
            getProfileInProfilePagerAdapter(position - 1)
                ?.takeIf { it.isACleanProfile() && it.hotPicksVisited == false }
                ?.let { viewModel.logicOfProfileVisited(profile = it) }

            // Reaching the end-of-batch card logs the end state with fromEmptyStateView = false,
            // which separates it from the full empty state logged in updateContentView.
            if (isEndOfBatchViewHolder(position)) {
                viewModel.hotPicksManager.logEndStateShown(fromEmptyStateView = false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment using View Binding
        binding = FragmentHotPicksBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.listenWindowInsetsApplied(updateTopPadding = true)
        // Use this as a flag to move the pager to the correct position
        movePagerToCacheIndex = true

        initScreenTitle()

        initFlirtButton()

        // The adapter must exist before initPager assigns it to the pager, so this order matters.
        initAdapter()
        initPager()

        initErrorStateView()

        // Prompt guide the first time
        if (viewModel.pref.hasHotPicksTabIntroSeen() == false) {
            // Shown only while the preference says the intro has not been seen; tapping the title
            // in initScreenTitle can reopen it at any time.
            promptIntro()
        }

        // observe needed live data
        observeLiveData()

        registerHotPicksBatchExpiryCountdown()

        // Asks the activity view model for the remaining flirt count; the label itself is set from
        // remainingFlirtsLiveData in observeLiveData.
        mainViewModel.asyncAccountRemainingFlirts()

        // Registered here and unregistered in onDestroyView, so the @Subscribe handlers below,
        // which use binding, are connected only while the view exists.
        BusProvider.get().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        BusProvider.get().unregister(this)
        removeLiveDataObservers()
    }

    private fun initScreenTitle() {
        binding.screenTitle.setSafeOnClickListener {
            promptIntro()
        }
    }

    private fun initFlirtButton() {
        binding.flirtButton.apply {
            // Female accounts never see the flirt button. On tap, VIP users go to the flirts
            // paywall and everyone else goes to the VIP paywall.
            visibility = if (AccountManager.isFemale()) View.GONE else View.VISIBLE
            setSafeOnClickListener {
                if(VirtualGoodsHelper.isVip()) promptFlirtPaywall()
                else promptVipPaywall()

            }
        }
    }

    private fun updateRemainingFlirts(remainingFlirts: Int) {
        binding.remainingFlirtsLabel.text = remainingFlirts.toString()
    }

    private fun updateContentView(contentView: ContentView) {
        // Logged each time the empty state is selected, including repeated emissions of an empty
        // list.
        if(contentView == ContentView.EMPTY_STATE){
            viewModel.hotPicksManager.logEndStateShown(fromEmptyStateView = true)
        }

        binding.contentFlipper.displayedChild = contentView.ordinal
    }

    // ======================
    // Start region PROFILES
    // ======================
    /**
     * Init the adapter that will be used as the viewpager adapter
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapter() {
        // Card taps open the fullscreen profile. An action status change from a card raises
        // actionBlockingView, which pagerListener hides again on the next page selection.
        hotPicksAdapter = HotPicksAdapter(
            profileCardTappedListener = ::navigateToProfileFullscreen,
            actionStatusChangedListener = {
                updateActionBlockingViewVisibility(visible = true)
            },
            backToFirstPositionCallback = { smoothScrollToFirstPosition() }
        )
    }

    /**
     * Update profiles in adapter
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateProfilesInAdapter(newProfiles: List<Profile>) {
        // The trailing block holds the positioning and batch-seen bookkeeping for this update; the
        // flag check means only the first update after view creation moves the pager.
        hotPicksAdapter.updateProfiles(newProfiles) {
            if (movePagerToCacheIndex) {
                movePagerToCacheIndex = false
                val targetPosition =
                    viewModel.logicOfDetermineDisplayProfilePosition(profileList = newProfiles)

                // A negative target is ignored by setCurrentPosition, so the pager then stays
                // where it is.
                setCurrentPosition(position = targetPosition)
            }

            // mark the batch seen
            viewModel.markBatchSeenInHotPicksManager()
        }
    }

    private fun updateAdapterToLoadingStatus() {
        hotPicksAdapter.updateToLoadingStatus()
    }

    private fun getIndexOfProfileInAdapter(profile: Profile): Int {
        return hotPicksAdapter.getProfilePosition(profile)
    }

    private fun getProfileInProfilePagerAdapter(position: Int): Profile? {
        return hotPicksAdapter.getProfileByPosition(position)
    }

    private fun isEndOfBatchViewHolder(position: Int): Boolean {
        return hotPicksAdapter.isEndOfBatchViewHolder(position)
    }

    private fun getCurrentDisplayProfile(): Profile? {
        return getProfileInProfilePagerAdapter(position = binding.hotPicksProfilePagerView.hotPicksProfilePager.currentItem)
    }

    /**
     * Init pager
     */
    private fun initPager() {
        binding.hotPicksProfilePagerView.hotPicksProfilePager.apply {
            applyLayoutOverlap()

            // remove overscroll effect so it doesn't feel too weird
            (0 until childCount).map { getChildAt(it) }.filterIsInstance<RecyclerView>().firstOrNull()?.overScrollMode =
                RecyclerView.OVER_SCROLL_NEVER

            // add an item decoration to add horizontal spacing between items
            val itemDecorationOffset: Int = 8.getDp()

            // Each page gets the offset on both sides, so two neighbouring cards are separated by
            // twice the offset, 16dp.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    outRect.left = itemDecorationOffset
                    outRect.right = itemDecorationOffset
                }
            })

            // add paddings to start/ end so the next/ prev profile is visible
            // set the paddings based on 6% of the screen width
            val padding = (getScreenWidth() * 0.06f).toInt()
            // On a 1080 px wide screen the padding is 64 px on each side (64.8 truncated), which
            // leaves part of the previous and next cards visible.
            setPadding(padding, 0, padding, 0)

            // scale items based on offset
            setPageTransformer { page, position ->
                val scaleFactor = 0.1f // Scale effect for neighbors
                // The page's distance from the centre is clamped to 0..1 and shrinks its height by
                // up to 10%. At 0.5 pages away the scale is 1 - 0.5 * 0.1 = 0.95; at 1.7 pages
                // away the distance is clamped to 1, giving 0.9. Only scaleY changes, so widths
                // stay the same.
                val clampedPosition =
                    position.absoluteValue.coerceIn(0f, 1f) // Keep values between 0 and 1
                val scale = 1 - (clampedPosition * scaleFactor) // Scale down items that are farther
                page.scaleY = scale
            }

            // register callback
            offscreenPageLimit = 2
            registerOnPageChangeCallback()
            // The offscreenPageLimit of 2 above keeps two pages laid out on each side of the
            // current one; the page callback is registered before the adapter is attached.
            adapter = hotPicksAdapter
        }
    }

    /**
     * Move the viewpager into the position (usually cache index)
     */
    private fun setCurrentPosition(position: Int) {
        // A negative position, such as -1, is ignored; any other position makes the pager jump
        // there without animation.
        if (position < 0) return
        binding.hotPicksProfilePagerView.hotPicksProfilePager.setCurrentItem(position, false)
    }

    /**
     * Smooth scroll to next profile
     */
    private fun smoothScrollToNextPosition() {
        binding.hotPicksProfilePagerView.hotPicksProfilePager.apply {
            // There is no bounds check here; ViewPager2 clamps an index past the last item to the
            // last item.
            setCurrentItem(currentItem + 1, true)
        }
    }

    /**
     * Smooth scroll to first profile
     */
    private fun smoothScrollToFirstPosition() {
        binding.hotPicksProfilePagerView.hotPicksProfilePager.apply {
            setCurrentItem(0, true)
        }
    }

    private fun registerOnPageChangeCallback(){
        binding.hotPicksProfilePagerView.hotPicksProfilePager.registerOnPageChangeCallback(pagerListener)
    }

    private fun unRegisterOnPageChangeCallback(){
        binding.hotPicksProfilePagerView.hotPicksProfilePager.unregisterOnPageChangeCallback(pagerListener)
    }

    /**
     * Get the view that is currently displayed in pager at with given position
     */
    private fun getViewInPager(position: Int): View? {
        return binding.hotPicksProfilePagerView.hotPicksProfilePager.getViewAt(position)
    }

    private fun getProfileViewInPager(position: Int): HotPicksCarouselProfileCardView? {
        return getViewInPager(position)?.findViewById(R.id.profileCardView)
    }

    /**
     * Get the view that is currently displayed in pager with given profile
     */
    private fun getProfileViewInPager(profile: Profile): HotPicksCarouselProfileCardView? {
        // getProfilePosition signals a missing profile with -1, which becomes null here instead of
        // a pager lookup.
        return getIndexOfProfileInAdapter(profile).takeIf { it != -1 }?.let {
            getProfileViewInPager(position = it)
        }
    }

    /**
     * When remove an item from the pager, use this function
     */
    private fun updateWhenProfileRemoved(action: () -> Unit) {
        // Scrolls past the card first so the next profile comes into view, then after 200 ms runs
        // action, which changes the data. The page callback is detached around that change so the
        // position shifts it causes do not reach pagerListener's last-seen and visited logic.
        // After another 200 ms the callback is detached again and reattached; unregistering first
        // keeps it from being added twice.
        smoothScrollToNextPosition()
        performActionOnUiThreadWithDelay(delay = 200L) {
            unRegisterOnPageChangeCallback()
            action()

            performActionOnUiThreadWithDelay(200L) {
                unRegisterOnPageChangeCallback()
                registerOnPageChangeCallback()
            }
        }
    }
    // ======================
    // End region PROFILES
    // ======================

    /**
     * Receive the latest countdown from view model, then update it accordingly
     */
    fun updateCountdownOnEmptyStateView(remainingMs: Long) {
        // Called for each value of the batch expiry countdown; the label is overwritten even while
        // the empty state is hidden.
        binding.hotPicksEmptyStateView.emptyStateCountdownLabel.text =
            remainingMs.formatHotPicksNextRefreshAtTimeDisplay()
    }

    private fun updateWordingOnEmptyStateView() {
        // getEmptyStateInfo yields whether the countdown card applies and the title text; when the
        // countdown is not needed, the card is removed from the layout entirely (GONE).
        viewModel.getEmptyStateInfo().let { (shouldDisplayCountdown, title) ->
            
            binding.hotPicksEmptyStateView.apply {
                emptyStateHotPicksCountdownCard.visibility =
                    if (shouldDisplayCountdown) View.VISIBLE else View.GONE
                emptyStateHotPicksTitle.text = title
            }
        }
    }

    private fun updateActionBlockingViewVisibility(visible: Boolean) {
        binding.actionBlockingView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun initErrorStateView() {
        binding.hotPicksErrorStateView.apply {
            errorStateRetryButton.setSafeOnClickListener {
                // Retry goes through the activity-scoped view model, not this fragment's view
                // model.
                mainViewModel.requestHotPicks()
            }
        }
    }

    private fun registerHotPicksBatchExpiryCountdown() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the view drops below STARTED. Each
            // time the view returns to STARTED it calls startBatchExpiryCountdown again and
            // collects that new flow.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.startBatchExpiryCountdown().collect {
                    updateCountdownOnEmptyStateView(remainingMs = it)
                }
            }
        }
    }

    /**
     * Start observing live data
     */
    private fun observeLiveData() {
        viewModel.hotPicksLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is IoStatus.Success -> {
                    // Only clean profiles are shown. If none remain after filtering, the empty
                    // state is shown even though the request succeeded, and its wording is
                    // refreshed first.
                    it.data.filter { it.isACleanProfile() }.also {
                        updateWordingOnEmptyStateView()
                        updateContentView(if (it.isNotEmpty()) ContentView.PROFILE_PAGER else ContentView.EMPTY_STATE)
                        updateProfilesInAdapter(it)
                    }
                }

                is IoStatus.Loading -> {
                    // While loading, the pager stays visible and the adapter switches to its
                    // loading status; there is no separate loading view.
                    updateContentView(ContentView.PROFILE_PAGER)
                    updateAdapterToLoadingStatus()
                }

                else -> {
                    // Every other status falls through to the error state, whose retry button is
                    // wired in initErrorStateView.
                    updateContentView(ContentView.ERROR_STATE)
                }
            }
        }

        VirtualGoodsHelper.remainingFlirtsLiveData.observe(viewLifecycleOwner){
            updateRemainingFlirts(it)
        }
    }

    /**
     * Remove live data observers
     */
    private fun removeLiveDataObservers() {
        // LiveData also drops these observers when viewLifecycleOwner is destroyed; this removes
        // them explicitly at the same point.
        viewModel.hotPicksLiveData.removeObservers(viewLifecycleOwner)
        VirtualGoodsHelper.remainingFlirtsLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun promptIntro() {
        HotPicksIntroBottomSheet.show(activity = activity)
    }

    private fun promptVipPaywall() {
        (activity as? MainTabActivity)?.showPaywall(SubscribeVipFrom.HOT_PICKS_TAB)
    }

    private fun promptFlirtPaywall() {
        (activity as? MainTabActivity)?.let {
            // Passes the card currently in view as the profile, null as the third argument and the
            // view model's pref store.
            it.showFlirtsPaywall(
                Screen.HOT_PICKS_TAB,
                getCurrentDisplayProfile(),
                null,
                FlirtsPaywallAnalytics.PaywallTrigger.HOT_PICKS_TAB,
                viewModel.pref
            )
        }
    }

    /**
     * Navigate to Full-screen Profile details
     */
    private fun navigateToProfileFullscreen(profile: Profile) {
        // The callback receives the profile removed on the details screen; it is counted as
        // skipped only once the removal sequence has scrolled the pager past it.
        ProfileDetailsFragment.show(
            activity=activity,
            screen= Screen.HOT_PICKS_FULLSCREEN,
            profile=profile
        ){ removedProfile ->
            updateWhenProfileRemoved {
                viewModel.logicOfProfileSkipped(profile = removedProfile)
            }
        }
    }

    /**
     * Listen to profile action status changes made from the UI
     */
    @Subscribe
    fun receiveActionStatusChangedBroadcast(event: ProfileModeChangedFromUiEvent) {
        // Waits 800 ms before starting the removal sequence; with its two 200 ms steps, the status
        // sync lands about a second after the event.
        performActionOnUiThreadWithDelay(delay = 800L) {
            updateWhenProfileRemoved {
                viewModel.syncProfileActionStatusChanged(profile = event.profile)
            }
        }
    }

    /**
     * Receive new FLIRT_SENT BROADCAST
     */
    @Subscribe
    fun receiveFlirtSentBroadcast(event: FlirtSentBroadcastEvent) {
        // If the card for this profile is still attached, it first moves to its flirt-confirmed
        // state. After 800 ms it runs the same removal sequence as
        // receiveActionStatusChangedBroadcast.
        performActionOnUiThreadWithDelay {
            getProfileViewInPager(profile = event.profile)
                ?.flowOfUpdateActionStatusFromFlirtConfirmed()

            performActionOnUiThreadWithDelay(delay = 800) {
                updateWhenProfileRemoved {
                    viewModel.syncProfileActionStatusChanged(profile = event.profile)
                }
            }
        }
    }

    companion object {
        const val LOG_TAG = "HotPicksFragment"
    }

}
