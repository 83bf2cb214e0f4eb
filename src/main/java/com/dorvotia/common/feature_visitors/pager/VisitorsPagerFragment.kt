/*
 * Runs the visitors screen, with a three-tab strip kept in step with a ViewPager2 whose pages come
 * from VisitorsPagerAdapter. onViewCreated sets up the title, the liked-history button, the pager,
 * the tabs, the loading overlay and the badge observers, then registers on the Otto bus.
 * onDestroyView removes the observers, unregisters from the bus and can show a rating prompt. Tab
 * selections send analytics, sharing state through currentTabIndex and viewEventSent: the first
 * sends a view event and later ones a tab-switch event. Badges refresh from the data manager's
 * counts, and supercharge events from the visitor banner show or hide the loading overlay.
 */
package com.dorvotia.common.feature_visitors.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainViewModel
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.FragmentVisitorsPagerBinding
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.SuperchargeActivatedBroadcastEvent
import com.dorvotia.common.events.SuperchargePurchaseSucceedBroadcastEvent
import com.dorvotia.common.feature_paywall.location.SubscribeSuperchargeFrom
import com.dorvotia.common.feature_rating.showRatingPrompt
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.feature_visitors.sendViewEvent
import com.dorvotia.common.feature_visitors.sendVisitorsTabSwitchEvent
import com.dorvotia.common.feature_visitors.VisitorsViewModel
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.feature_visitors.liked_history.LikedHistoryFragment
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VisitorsPagerFragment : Hilt_VisitorsPagerFragment() {

    /**
     * Declaration order sets each ordinal, which serves as the tab index, the page index and the
     * key for getVisitorTypeByIndex, so reordering changes both badge pairing and the reported
     * visitor types.
     */
    private enum class VisitorsTabs {
        LOCAL,
        WORLDWIDE,
        LIKED_HISTORY
    }

    private lateinit var binding: FragmentVisitorsPagerBinding

    /**
     * Becomes true once the first view event goes out, either from the default-index callback or
     * from the first tab selection; after that, selections report tab switches.
     */
    private var viewEventSent: Boolean = false

    private val viewModel: VisitorsViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Holds the tab last selected, which becomes the origin tab of the next switch event.
     */
    private var currentTabIndex: Int = VisitorsTabs.LOCAL.ordinal

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVisitorsPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.listenWindowInsetsApplied(updateTopPadding = true)

        // Both values are reset here because the fragment instance can outlive its view, so a
        // recreated view reports a fresh view event from the LOCAL tab.
        currentTabIndex = VisitorsTabs.LOCAL.ordinal
        viewEventSent = false

        // initViewPager runs before initTabs, so moveViewPager in the tab listener finds the pager
        // with its adapter already set.
        initTitle()
        initLikedHistoryButton()
        initViewPager()
        initTabs()
        initLoadingView()
        observeLiveDate()

        // The handlers touch binding.loading, so registration waits until the view exists and is
        // paired with unregister in onDestroyView.
        BusProvider.get().register(this)
    }

    override fun onResume() {
        super.onResume()

        mainViewModel.asyncAccountRemainingFlirtsIfNeeded()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // activity may be null here if the fragment is already detached, and the same holds for
        // the rating prompt below, which the safe call then skips.
        viewModel.logicForLeaveScreen(activity)

        removeObserver()
        BusProvider.get().unregister(this)

        activity?.showRatingPrompt(
            mainViewModel.ratingPromptDataSource,
            location = RatingTriggerLocation.LEAVE_VISITORS
        )
    }

    private fun initTitle() {
        binding.screenTitle.setText(if (AccountManager.isFemale()) R.string.screen_name__likes else R.string.screen_name__visitors)
    }

    private fun initLikedHistoryButton() {
        with(binding.likeHistoryButton) {
            // With filters enabled this button shows and the tab strip hides, so only one of the
            // two is visible.
            isVisible = viewModel.enableFilters()
            setSafeOnClickListener {
                navigateToLikedHistory()
            }
        }
    }

    private fun getVisitorsTabName(tab: VisitorsTabs) = getString(
        when (tab) {
            VisitorsTabs.LOCAL -> R.string.visitors__tab__local
            VisitorsTabs.WORLDWIDE -> R.string.visitors__tab__worldwide
            VisitorsTabs.LIKED_HISTORY -> R.string.visitors__tab__you_liked
        }
    )

    private fun initTabs() {
        val tabBadgeList = getTabBadgeList()
        // Pairs each tab's label with its badge count by position, and getOrNull gives 0 if the
        // count list is shorter; counts [5, 2, 0] give LOCAL 5, WORLDWIDE 2, LIKED_HISTORY 0.
        val tabNames = VisitorsTabs.values().mapIndexed { index, tab ->
            getVisitorsTabName(tab) to (tabBadgeList.getOrNull(index) ?: 0)
        }
        binding.tabLayout.apply {
            initialWithLabelsAndBadgeNumbers(
                screen = Screen.VISITORS,
                dataList = tabNames,
                callbackWhenDefaultIndexIsZero = {
                    val visitorType = getVisitorTypeByIndex(VisitorsTabs.LOCAL.ordinal)
                    visitorType.sendViewEvent(
                        visitorList = viewModel.getProfileListFromDataManager(visitorType)
                    )
                    viewEventSent = true
                }
            )
            isVisible = !viewModel.enableFilters()

            // The first selection reports a view event, later ones a tab switch
            setListener { newTabIndex, _ ->
                val visitorTypeIndex = if (!viewEventSent) newTabIndex else currentTabIndex
                val visitorType = getVisitorTypeByIndex(visitorTypeIndex)
                if (!viewEventSent) {
                    visitorType.sendViewEvent(
                        visitorList = viewModel.getProfileListFromDataManager(visitorType)
                    )
                    viewEventSent = true
                } else {
                    // Example: after a first selection of index 1 has sent a WORLDWIDE view event,
                    // picking index 2 sends a switch from WORLDWIDE to LIKED_HISTORY carrying the
                    // liked-history list.
                    val newVisitorType = getVisitorTypeByIndex(newTabIndex)
                    val currentVisitorType = getVisitorTypeByIndex(currentTabIndex)
                    currentVisitorType.sendVisitorsTabSwitchEvent(
                        toType = newVisitorType,
                        visitorList = viewModel.getProfileListFromDataManager(newVisitorType)
                    )
                }


                // This is updated only after the event is sent, so the switch event still uses the
                // old index as its origin.
                currentTabIndex = newTabIndex
                moveViewPager(newTabIndex)
            }
        }
    }

    /**
     * With filters enabled, every index maps to VISITORS_FILTERED; otherwise 0 is local, 1 is
     * worldwide, and any other value, even out of range, is liked history.
     */
    private fun getVisitorTypeByIndex(index: Int) = when {
        viewModel.enableFilters() -> VisitorsDataManager.VisitorsType.VISITORS_FILTERED
        else -> when (index) {
            VisitorsTabs.LOCAL.ordinal -> VisitorsDataManager.VisitorsType.VISITORS_LOCAL
            VisitorsTabs.WORLDWIDE.ordinal -> VisitorsDataManager.VisitorsType.VISITORS_WORLDWIDE
            else -> VisitorsDataManager.VisitorsType.LIKED_HISTORY
        }
    }

    private fun updateTabBadges() {
        binding.tabLayout.updateBadgeNumbers(getTabBadgeList(), true)
    }

    /**
     * The order must match VisitorsTabs, because initTabs pairs badges with tabs by index.
     */
    private fun getTabBadgeList() = listOf(
        viewModel.visitorsDataManager.localVisitorsCount,
        viewModel.visitorsDataManager.worldwideVisitorsCount,
        viewModel.visitorsDataManager.likedHistoryCount
    )

    private fun moveTabs(position: Int) {
        binding.tabLayout.moveTab(index = position)
    }

    private fun initViewPager() {
        with(binding.viewPagerAction) {
            // Keeps two pages on each side alive, so all three pages stay created while the user
            // moves between them.
            offscreenPageLimit = 2
            // With filters enabled, swiping is off and pages change only through code.
            if (viewModel.enableFilters()) {
                isUserInputEnabled = false
            }

            adapter = VisitorsPagerAdapter(this@VisitorsPagerFragment)
            // A swipe moves the tab strip, and the tab listener then moves the pager to the same
            // index, keeping the two aligned.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    moveTabs(position = position)
                }
            })
        }
    }

    private fun moveViewPager(position: Int) {
        binding.viewPagerAction.setCurrentItem(position, true)
    }

    /**
     * One shared observer ignores the emitted value and reloads all three counts whenever any of
     * them changes.
     */
    private val observer = Observer<Int> {
        updateTabBadges()
    }

    private fun observeLiveDate() {
        viewModel.visitorsDataManager.apply {
            localVisitorsCountLiveData.observe(viewLifecycleOwner, observer)
            worldwideVisitorsCountLiveData.observe(viewLifecycleOwner, observer)
            likedHistoryCountLiveData.observe(viewLifecycleOwner, observer)
        }
    }

    /**
     * This removes every observer bound to viewLifecycleOwner on the three LiveData, not only the
     * shared one.
     */
    private fun removeObserver() {
        viewModel.visitorsDataManager.apply {
            localVisitorsCountLiveData.removeObservers(viewLifecycleOwner)
            worldwideVisitorsCountLiveData.removeObservers(viewLifecycleOwner)
            likedHistoryCountLiveData.removeObservers(viewLifecycleOwner)
        }
    }

    private fun initLoadingView() {
        // Without the reskin, the overlay gets a semi-transparent black background.
        if (!FlagrConfig.shouldReskin(Screen.VISITORS)) {
            binding.loading.setBackgroundResource(R.color.black_50_opac)
        }
    }

    private fun updateLoadingVisibility(isVisible: Boolean) {
        binding.loading.isVisible = isVisible
    }

    private fun navigateToLikedHistory() {
        LikedHistoryFragment.show(activity)
    }

    @Subscribe
    fun receiveSuperchargePurchaseSucceed(event: SuperchargePurchaseSucceedBroadcastEvent) {
        // The overlay change is posted to the UI thread after a delay, and only purchases started
        // from the visitor banner show it.
        performActionOnUiThreadWithDelay {
            if (event.subscribeSuperchargeFrom == SubscribeSuperchargeFrom.VISITOR_BANNER) {
                updateLoadingVisibility(isVisible = true)
            }
        }
    }

    @Subscribe
    fun receiveSuperchargeActivatedEvent(event: SuperchargeActivatedBroadcastEvent) {
        // This matches the purchase handler: a banner-sourced activation hides the overlay that
        // the purchase event showed.
        performActionOnUiThreadWithDelay {
            if (event.subscribeSuperchargeFrom == SubscribeSuperchargeFrom.VISITOR_BANNER) {
                updateLoadingVisibility(isVisible = false)
            }
        }
    }
}
