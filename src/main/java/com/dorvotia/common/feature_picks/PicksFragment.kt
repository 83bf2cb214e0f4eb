/*
 * Runs the daily picks screen. A horizontal filter list picks which set of profiles to request, a
 * ViewPager2 backed by PicksAdapter shows the returned profiles along with load-more and ad pages,
 * and the dating action buttons act on the card at the current page. getDailyPicks observes the
 * view model's result. On success it rebuilds the adapter, jumps to the last viewed profile and
 * only then reattaches pagerListener, which skips or drops the previous page as the user moves
 * forward. Otto bus events from cards, paywalls and account screens feed into the same helpers,
 * most of them after a deferred hop. The requestingDps, cachedPagerPosition, removedAProfile and
 * lockedFilterId fields are shared by these paths, and the bus registration made in onViewCreated
 * is undone in onDestroyView.
 */
package com.dorvotia.common.feature_picks

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.activities.MainViewModel
import com.dorvotia.common.api.io.IoSource
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.component_profile_card_view.ReRenderProfileCardTopBannerEvent
import com.dorvotia.common.component_profile_card_view.card_view.ProfileCardView
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.FragmentPicksBinding
import com.dorvotia.common.dialogs.supercharge.SuperchargeCountdownBottomSheetDialog
import com.dorvotia.common.dialogs.supercharge.SuperchargeIntroductionBottomSheetDialog
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.FlirtSentBroadcastEvent
import com.dorvotia.common.events.LikesMissionEvent
import com.dorvotia.common.events.LocationUpdatedEvent
import com.dorvotia.common.events.LockedPhotoInDpsTappedEvent
import com.dorvotia.common.events.NewVisitorsBusEvent
import com.dorvotia.common.events.OutOfQuotaAfterLikeSentEvent
import com.dorvotia.common.events.ProfileModeChangedFromUiEvent
import com.dorvotia.common.events.ShowPicksFilterTutorialEvent
import com.dorvotia.common.events.SkipDpsProfileEvent
import com.dorvotia.common.events.SuperchargeActivatedBroadcastEvent
import com.dorvotia.common.events.SuperchargePurchaseSucceedBroadcastEvent
import com.dorvotia.common.events.UnableToSendLikeFromProfileViewEvent
import com.dorvotia.common.events.VipBenefitScreenDestroyedBroadcastEvent
import com.dorvotia.common.events.VipUpgradeSucceedBroadcastEvent
import com.dorvotia.common.feature_account_profile.AccountProfileDialogFragment
import com.dorvotia.common.feature_account_profile.event_bus.EventBusAccountPreferencesUpdatedThatNeedToRefreshPicks
import com.dorvotia.common.feature_account_profile.event_bus.EventBusAccountProfileUpdated
import com.dorvotia.common.feature_edit_profile.EditProfileActivity
import com.dorvotia.common.feature_edit_profile.analytics.EditProfileAnalytics
import com.dorvotia.common.feature_flirt.performSendFlirtFlow
import com.dorvotia.common.feature_flirt.ui.introduction.FlirtIntroductionBottomSheet
import com.dorvotia.common.feature_paywall.analytics.PaywallAnalytics
import com.dorvotia.common.feature_paywall.discount_countdown.DiscountPaywallCountdownStatus
import com.dorvotia.common.feature_paywall.event_bus.DiscountOfferActivatedBroadcastEvent
import com.dorvotia.common.feature_paywall.location.SubscribeSuperchargeFrom
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.feature_paywall.location.convertToString
import com.dorvotia.common.feature_paywall.model.PaywallModel
import com.dorvotia.common.feature_picks.adapter.filter.PicksFilterAdapter
import com.dorvotia.common.feature_picks.adapter.filter.PicksFilterVhModel
import com.dorvotia.common.feature_picks.adapter.profile.PicksAdapter
import com.dorvotia.common.feature_picks_preferences.PicksPreferencesAnalytics
import com.dorvotia.common.feature_picks_preferences.util.PicksPreferencesSource
import com.dorvotia.common.feature_picks_preferences.util.checkHasDistanceStepExpanded
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.feature_rating.showRatingPrompt
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.DpsFilterModel
import com.dorvotia.common.model.DpsRs
import com.dorvotia.common.model.enums.MainScreenId
import com.dorvotia.common.model.enums.ProfileMode
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.AppOpenBenchmark
import com.dorvotia.common.utils.glide.stopGlide
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.utils.performActionWithDelay
import com.dorvotia.common.utils.stillAlive
import com.dorvotia.common.view_extensions.applyLayoutOverlap
import com.dorvotia.common.view_extensions.getAllAttachedViews
import com.dorvotia.common.view_extensions.getViewAt
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.enableProfileTab
import com.dorvotia.common.view_helper.getDp
import com.dorvotia.common.view_helper.toColor
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PicksFragment : Hilt_PicksFragment() {
    /**
     * viewModel is scoped to this fragment. mainViewModel comes from activityViewModels, so it is
     * the same instance the host activity and its other fragments use.
     */
    private val viewModel: PicksViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Both are lateinit. binding is set in onCreateView and picksAdapter in
     * initProfilePagerAdapter, so onDestroyView, which calls picksAdapter.destroy(), assumes
     * onViewCreated has run.
     */
    private lateinit var binding: FragmentPicksBinding
    private lateinit var picksAdapter: PicksAdapter

    /**
     * Non-null only while an out-of-likes countdown is running. It is cancelled and cleared in
     * stopOutOfLikesQuotaCountdownTimer.
     */
    private var timer: CountDownTimer? = null
    /**
     * Lets only one getDailyPicks request run at a time; later calls return early. It is cleared
     * on success or just before a retry. If the view dies mid-request the flag would stay true, so
     * onViewCreated resets it.
     */
    private var requestingDps = false
    private var filterAdapter: PicksFilterAdapter? = null
    /**
     * Position of the page shown before the latest selection. pagerListener compares it with the
     * new position to detect backward swipes and to reset the bio of the card being left.
     */
    private var cachedPagerPosition: Int = 0 // used to save the previous profile position
    /**
     * Set when the previous page is removed. Removing it shifts positions and moves the pager back
     * by one. Without this flag, the next onPageSelected would look like a swipe back
     * (cachedPagerPosition > position) and be logged as one.
     */
    private var removedAProfile = false // indicate if the pager just passed a skipped or liked profile
    /**
     * Id of a paid filter the user tapped, or null for free filters. It labels filter paywall
     * analytics. After a VIP upgrade it is saved as the active filter and triggers a reload. Every
     * successful load clears it.
     */
    private var lockedFilterId: String? = null // indicate which locked filter is tapped

    companion object {
        const val TAG = "DpsFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentPicksBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters here. The view model is initialised before the init helpers read it.
     * initProfilePagerAdapter must run before initProfileViewPager assigns picksAdapter to the
     * pager. The bus is registered before the first getDailyPicks call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.listenWindowInsetsApplied(updateBottomPadding = true)
        viewModel.initial()
        // Per-view state is reset because the fragment instance can outlive its view and keep
        // values from the previous one.
        lockedFilterId = null
        requestingDps = false
        checkReskin()
        initDevilButton()
        updateLikesMissionProgress()
        updateLikesMissionProgressBarVisibility()
        initLikesMissionTutorial()
        initSuperchargeButton()
        initLocationButton()
        initPicksPreferencesButton()
        initPicksFilters()
        initContentLayout()
        initProfilePagerAdapter()
        initProfileViewPager()
        initDatingActionButtons()
        initDistanceExpandedTooltips()
        BusProvider.get().register(this)
        LogUtil.d(TAG, "request profiles from screen shows")
        // The first load passes endOfBatch false and no filterId. The LOADING content is therefore
        // shown, and the swiped-back-failed analytics in the success branch are not sent.
        getDailyPicks()
        observeDiscountOfferLiveData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on view creation, so the remaining flirt count is
        // rechecked whenever the screen comes back.
        mainViewModel.asyncAccountRemainingFlirtsIfNeeded()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Teardown mirrors onViewCreated. The observers tied to viewLifecycleOwner are removed and
        // the countdown is stopped without a pager refresh. The bus is unregistered so no handler
        // runs against this view afterwards.
        removeNewVisitorsCountObserver()
        removeDiscountOfferObserver()
        stopOutOfLikesQuotaCountdownTimer(shouldRefreshProfilePager = false)
        BusProvider.get().unregister(this)
        stopGlide()
        picksAdapter.destroy()
        (activity as? MainTabActivity)?.runMainScreenLaunchCheck()
    }

    // <Top> -------------------------------------------------------
    private fun initDevilButton() {
        // The warning icon is updated even when the profile tab is enabled; it is then set to
        // GONE.
        updateDevilWarningIcon()

        // if the profile tab is enabled, the devil button gets no click action
        if (enableProfileTab()) return

        binding.devilButton.setSafeOnClickListener {
            showAccountProfileScreen()
        }
    }

    private fun updateDevilWarningIcon() {
        // The icon is visible only when the profile tab is disabled and
        // AccountManager.finishedProgress() is false; either condition hides it.
        val visibility = if (enableProfileTab() || AccountManager.finishedProgress()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.devilWarningIcon.visibility = visibility
    }

    // <Super Like> -------------------------------------------------------
    private fun updateOutOfLikeVisibility(shouldRefreshProfilePager: Boolean) {
        // ableToSendLike is read when the deferred block runs, not at call time. The block changes
        // no view here. It only logs the out-of-likes event and, when asked, broadcasts a banner
        // re-render to the cards.
        performActionWithDelay {
            val ableToSendLike = viewModel.ableToSendLike()

            // out of likes
            if (!ableToSendLike) {
                PicksAnalytics.sendSeenOutOfLikesEvent()
            }

            if (shouldRefreshProfilePager) {
                // Cards listening for ReRenderProfileCardTopBannerEvent redraw their top banner
                // after the likes quota state changes.
                sendProfileCardTopBannerUpdateRequestBusEvent()
            }
        }
    }

    // <Supercharge> -------------------------------------------------------
    private fun initSuperchargeButton() {
        // Visibility is set once here and again after a VIP upgrade in
        // receiveVipUpgradeSucceedEventEvent.
        updateSuperChargeButtonVisibility()

        binding.superchargeButtonOnNewFilter.setSafeOnClickListener {
            showSupercharge()
        }
    }
    private fun updateSuperChargeButtonVisibility() {
        val enable = viewModel.enableSuperChargeIcon()
        binding.superchargeButtonOnNewFilter.visibility = if (enable) View.VISIBLE else View.GONE
    }

    // <Likes Mission> -------------------------------------------------------
    private fun updateLikesMissionProgress() {
        // The same progress value feeds two views: likesMissionProgress animates to it (second
        // argument true), and the bar on the new filter row is set directly.
        val progress = viewModel.calculateLikesMissionProgress()

        binding.likesMissionProgress.setProgress(progress, true)
        binding.likesMissionProgressBarOnNewFilter.setProgress(progress)

        // After 500 ms, and only if the mission is finished, visibility is rechecked. This gives
        // the animated progress time to show before the flipper may be hidden.
        performActionOnUiThreadWithDelay(500L) {
            if (viewModel.hasLikesMissionFinished()) {
                updateLikesMissionProgressBarVisibility()
            }
        }
    }

    private fun updateLikesMissionProgressBarVisibility() {
        // likesMissionFlipper holds both progress styles; checkReskin selects child 1 for the
        // non-reskin layout.
        binding.likesMissionFlipper.visibility = if (viewModel.shouldShowLikesMission()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    // <Location> -------------------------------------------------------
    private fun initLocationButton() {
        binding.locationButtonOnNewFilter.apply {
            // For VIP users the button opens the location setting directly. Others get the VIP
            // paywall tagged LOCATION_FROM_PICKS. When that paywall's benefit screen is destroyed,
            // receiveVipBenefitScreenDestroyedEvent opens the location setting.
            visibility = if (viewModel.enableLocationButtonOnPicksFilterVariant()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setSafeOnClickListener {
                if (VirtualGoodsHelper.isVip()) {
                    showLocationSetting()
                } else {
                    showPaywall(SubscribeVipFrom.LOCATION_FROM_PICKS)
                }
            }
        }
    }

    // <Picks Preferences> -------------------------------------------------------
    private fun initPicksPreferencesButton() {
        binding.preferencesButtonOnNewFilter.apply {
            // Visibility comes from the view model's variant check. A tap always opens the picks
            // preferences modal tagged with the PICKS source, without a VIP check.
            visibility = if (viewModel.enablePicksPreferencesButtonPicksFilterVariant()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setSafeOnClickListener {
                (activity as? MainTabActivity)?.showPicksPreferencesModal(
                    location = PicksPreferencesSource.PICKS,
                )
            }
        }
    }

    // <Likes Mission Tutorial> -------------------------------------------------------
    private fun initLikesMissionTutorial() {
        // The tutorial is evaluated once here and again on each LikesMissionEvent.
        updateLikesMissionTutorialVisibility()
    }

    private fun updateLikesMissionTutorialVisibility() {
        // Requires exactly one like counted for the mission, the tooltip not yet seen, and the
        // mission being shown. Example: after the first like the count is 1 and the tooltip shows.
        // After the second like the count is 2 and it is hidden.
        val shouldShow = viewModel.countOfLikesForLikesMission() == 1 &&
            !viewModel.hasLikesMissionTutorialSeen() && viewModel.shouldShowLikesMission()
        binding.likesMissionTutorialOnNewFilter.root.visibility = if (shouldShow) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (shouldShow) {
            // The tooltip hides itself after 5000 ms. It is marked seen and logged only when this
            // delayed block runs, so if the block never runs it can be shown again later.
            performActionWithDelay(5000L) {
                binding.likesMissionTutorialOnNewFilter.root.visibility = View.GONE
                viewModel.setLikesMissionTutorialSeen()
                PicksAnalytics.sendLikesMissionTooltipsShownSeenEvent()
            }
        }
    }

    //  <RV Filter> -------------------------------------------------------
    private fun initPicksFilterAdapter() {
        // The click callback first logs the switch using the lockedFilterId from before this tap.
        // The visitors banner item opens the paywall and leaves the filter state untouched. Any
        // other item sets or clears lockedFilterId (paid or free), checks and scrolls to the item,
        // then either loads profiles or shows the filter paywall.
        filterAdapter = PicksFilterAdapter {
            viewModel.sendPicksFilterSwitchedEvent(lockedFilterId, it)
            // The visitors banner item is recognised by an id equal to
            // SubscribeVipFrom.VISITORS_IN_PICKS_FILTER.value rather than by a separate type.
            if (it.id == SubscribeVipFrom.VISITORS_IN_PICKS_FILTER.value) {
                showPaywall(SubscribeVipFrom.VISITORS_IN_PICKS_FILTER)
            } else {
                lockedFilterId = if (!it.free) it.id else null
                updatePicksFilter(it.id)
                scrollToFilter(it)
                // A paid filter can still be viewable, depending on canViewProfilesInTheFilter.
                // Only when it is not does the content switch to FILTER_PAYWALL, without
                // requesting profiles.
                if (viewModel.canViewProfilesInTheFilter(it)) {
                    loadProfilesFromFilterChanged(it.id)
                } else {
                    switchContent(PicksContent.FILTER_PAYWALL)
                }
            }
        }
    }

    /**
     * Bound to viewLifecycleOwner. Each change rebuilds the filter list, but only when the
     * visitors banner is part of it.
     */
    private fun observeNewVisitorsCount() = viewModel.getNewVisitorsCountLiveData().observe(viewLifecycleOwner) {
        updateNewVisitorsCountInPicksFilterAdapter()
    }

    private fun removeNewVisitorsCountObserver() {
        viewModel.getNewVisitorsCountLiveData().removeObservers(viewLifecycleOwner)
    }

    private fun initPicksFilters() {
        initPicksFilterAdapter()
        // The analytics user property is set from the saved filter before the list is built, so it
        // reflects the filter restored on this view.
        viewModel.sendPicksFilterUserProperty(viewModel.getSavedFilterId())
        binding.picksFilterList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = filterAdapter
        }
        val savedFilterId = viewModel.getSavedFilterId()
        // mark filter as viewed
        viewModel.setFilterViewed(savedFilterId)
        // The list is built with the saved filter checked; its commit callback scrolls to that
        // filter.
        updatePicksFilter(savedFilterId)
        observeNewVisitorsCount()
    }

    // set the filter to checked and update the checked status
    fun updatePicksFilter(checkedId: String = viewModel.getSavedFilterId()) {
        // update adapter
        val list = PicksFilterVhModel.createDataList(checkedId, viewModel.shouldInsertVisitorsBannerInPicksFilter(), viewModel.getNewVisitorsCount())
        // submitList diffs the list in the background. The commit callback runs once the new list
        // is applied, so scrollToFilter looks up positions in the list that is actually shown. If
        // no item is checked, nothing scrolls.
        filterAdapter?.submitList(list) {
            list.find { it.checked }?.data?.let {
                scrollToFilter(it)
            }
        }
    }

    private fun loadProfilesFromFilterChanged(filterId: String) {
        // The filter is marked viewed and persisted before the request.
        // setupForceUpdateInDpsManager is called first here, as in the location and VIP upgrade
        // reload paths.
        viewModel.setFilterViewed(filterId)
        viewModel.saveFilterId(filterId)
        viewModel.setupForceUpdateInDpsManager()

        LogUtil.d(TAG, "request profiles from from filter switched")
        getDailyPicks(filterId = filterId)
    }

    private fun updateNewVisitorsCountInPicksFilterAdapter() {
        // The visitors count appears only in the banner item, so the list is rebuilt only when
        // that banner is inserted.
        if (viewModel.shouldInsertVisitorsBannerInPicksFilter()) {
            updatePicksFilter()
        }
    }

    private fun scrollToFilter(model: DpsFilterModel) {
        // Posted so the index is looked up and the scroll runs after the list has applied its
        // pending changes. A null adapter returns silently, and an id not in the current list (-1)
        // is ignored.
        binding.picksFilterList.post {
            val index = filterAdapter?.currentList?.indexOfFirst { it.data.id == model.id } ?: return@post
            if (index != -1) {
                binding.picksFilterList.smoothScrollToPosition(index)
            }
        }
    }

    //  <RV Filter Tutorial> -------------------------------------------------------
    private fun updateFilterTutorialVisibility(shouldShow: Boolean) {
        // Showing the tutorial marks it read, logs it and schedules its own dismissal. Hiding it
        // hands control back to the activity's main screen launch check, which onDestroyView also
        // triggers.
        binding.picksFilterTutorial.root.visibility = if (shouldShow) View.VISIBLE else View.GONE

        if (shouldShow) {
            viewModel.setFilterTutorialRead()
            PicksAnalytics.sendPicksFilterTooltipsShownEvent()
            dismissDpsFilterTutorialWithDelay()
        } else {
            (activity as? MainTabActivity)?.runMainScreenLaunchCheck()
        }
    }

    private fun dismissDpsFilterTutorialWithDelay() {
        // After 3000 ms the hide branch runs, and with it the activity's launch check.
        performActionWithDelay(3000L) {
            updateFilterTutorialVisibility(false)
        }
    }

    // <Content> -------------------------------------------------------
    private fun initContentLayout() {
        // content holds one child per PicksContent value; switchContent picks among them by
        // ordinal.
        binding.content.applyLayoutOverlap()
    }

    private fun switchContent(content: PicksContent, shouldShowDatingActionButtons: Boolean = false) {
        // The enum ordinal is used as the child index, so the child order in content must match
        // LOADING=0, PROFILE_PAGER=1, FILTER_PAYWALL=2.
        binding.content.displayedChild = content.ordinal
        updatePicksLoadingTopMaskVisibility(content == PicksContent.LOADING)
        // The action buttons show only on PROFILE_PAGER when the caller asks. The default is
        // false, so LOADING and FILTER_PAYWALL always leave them invisible.
        updateDatingActionButtonsVisibility(content == PicksContent.PROFILE_PAGER && shouldShowDatingActionButtons)

        // Every switch to the filter paywall logs a paywall show tagged with the current
        // lockedFilterId, then reinitialises the paywall view.
        if (content == PicksContent.FILTER_PAYWALL) {
            PaywallAnalytics.sendVipPaywallShowsEvent(
                viewModel.visitorsDataManager,
                SubscribeVipFrom.PICKS_FILTER.convertToString(lockedFilterId),
                viewModel.getPicksFilterPaywallModel()
            )

            initFilterPaywall()
        }
    }

    private fun initProfilePagerAdapter() {
        // The first callback lets a page remove its profile from the pager. The second opens the
        // VIP paywall with whatever SubscribeVipFrom the page passes.
        picksAdapter =
            PicksAdapter(this, viewModel.visitorsDataManager, { removeProfileInProfilePagerAdapter(it) }) {
                showPaywall(it)
            }
    }

    private fun updateProfilePagerAdapter(dpsRs: DpsRs) {
        // The adapter receives the last viewed profile id and reports back the index to start
        // from. pagerListener is detached during a reload, so the first shown profile gets its
        // button state, view event and viewed count here instead of in onPageSelected.
        picksAdapter.updateDataList(dpsRs, viewModel.getLastViewedProfileIdFromDpsManager()) { cachedFirstIndex ->
            cachedPagerPosition = cachedFirstIndex // update the pager position

            // only update buttons and track the view for the first shown profile
            dpsRs.dpsProfileList?.getOrNull(cachedFirstIndex)?.let {
                updateDatingActionButtons(it)
                viewModel.sendProfileViewedEvent(it)

                // The ads check runs once per reload, for the first shown profile only.
                viewModel.checkAdsInPicksRefresh()

                // if the profile meets criteria
                if (it.isACleanProfile()) {
                    viewModel.addProfileViewedCount()
                }
            }

            // After 100 ms the pager jumps without animation. The listener is registered only
            // after the jump, so the programmatic move is not handled as a user selection.
            performActionWithDelay(100L) {
                moveToProfile(cachedFirstIndex, false)
                setPagerListener()

                // This clears the interaction block that getDailyPicks set when the request
                // started.
                updateBlockViewVisibility(false)
                // The buttons show only if the starting index holds a profile, not an ad or the
                // load-more page.
                switchContent(PicksContent.PROFILE_PAGER, shouldShowDatingActionButtons = isProfileInProfilePagerAdapter(cachedFirstIndex))
                // out of picks modal
                if (viewModel.shouldShowOutOfPicksModel()) {
                    (activity as? MainTabActivity)?.promptOutOfPicksModal()
                }
            }
        }
    }

    private fun removeProfileInProfilePagerAdapter(profile: Profile, callback: (() -> Unit)? = null) {
        // Removal may finish after this call returns; work that needs the new positions goes in
        // callback.
        picksAdapter.removeProfile(profile, callback)
    }

    /**
     * Valid positions are 0 until itemCount. moveToProfile uses this to ignore out-of-range jumps.
     */
    private fun isValidPositionInProfilePagerAdapter(position: Int) = position in 0 until picksAdapter.itemCount

    private fun getProfileInProfilePagerAdapter(position: Int) = picksAdapter.getProfileByPosition(position)

    private fun getProfileInProfilePagerAdapter(profile: Profile) = picksAdapter.getProfile(profile)

    /**
     * True for the load-more page, whose selection in pagerListener triggers an end-of-batch
     * request.
     */
    private fun isLoadMoreViewPresentingInProfilePagerAdapter(position: Int) = picksAdapter.checkIsLoadMoreViewByPosition(position)

    private fun getIndexOfProfileInProfilePagerAdapter(profile: Profile) = picksAdapter.getProfilePosition(profile)

    private fun getIndexOfProfileInProfilePagerAdapter(profileId: String) = picksAdapter.getProfilePosition(profileId)

    private fun insertAdsInProfilePager(afterProfileInPosition: Int, paywallModel: PaywallModel) {
        picksAdapter.insertAdInPicks(afterProfileInPosition, paywallModel)
    }

    private fun hasAdInProfilePagerAdapter() = picksAdapter.hasAd()

    private fun isAdInProfilePagerAdapter(position: Int) = picksAdapter.isAd(position)

    private fun getAdInProfilePagerAdapter(position: Int) = picksAdapter.getAd(position)

    /**
     * The skipped list is read in pagerListener only for logging its size.
     */
    private fun getSkippedProfileListInProfilePagerAdapter(): List<Profile> {
        return picksAdapter.getSkippedProfileList()
    }

    private fun isLastProfileInProfilePagerAdapter(position: Int) = picksAdapter.isLastProfile(position)

    private fun isProfileInProfilePagerAdapter(position: Int) = picksAdapter.isProfile(position)

    private fun removeAllAdsAfterUpgradeVipInProfilePagerAdapter() {
        picksAdapter.removeAllAdsAfterUpgradeVip()
    }

    private fun initProfileViewPager() {
        binding.profilePager.apply {
            adapter = picksAdapter
            // Two pages on each side stay attached, so neighbouring cards can be reached through
            // getViewAt and getAllAttachedViews.
            offscreenPageLimit = 2
            // Adds a 10 dp gap between pages while swiping.
            setPageTransformer(MarginPageTransformer(10.getDp()))
            applyLayoutOverlap()
        }
    }

    private fun setPagerListener() {
        // Unregistering first means repeated calls, one per successful load, never leave the same
        // callback registered twice.
        removePagerListener()
        binding.profilePager.registerOnPageChangeCallback(pagerListener)
    }

    private fun removePagerListener() {
        binding.profilePager.unregisterOnPageChangeCallback(pagerListener)
    }

    private fun getCurrentProfilePosition() = binding.profilePager.currentItem

    /**
     * The result is nullable, so the card lookups below chain with ?. and return null when no view
     * is available for the position.
     */
    private fun getViewInPager(position: Int) = binding.profilePager.getViewAt(position)

    private fun getProfileViewInPager(profile: Profile): ProfileCardView? {
        val index = getIndexOfProfileInProfilePagerAdapter(profile)
        // A profile not found in the adapter (-1) returns null instead of looking up a page.
        return if (index == -1) null else getProfileViewInPager(index)
    }

    private fun getProfileViewInPager(position: Int): ProfileCardView? {
        return getViewInPager(position)?.findViewById(R.id.profileCard)
    }

    private fun moveToProfile(position: Int, smoothScroll: Boolean) {
        // Out-of-range targets are ignored. Examples are moving past the last page, or to -1 when
        // the current item is 0.
        if (!isValidPositionInProfilePagerAdapter(position)) return

        LogUtil.d(TAG, "move to position : $position")
        binding.profilePager.setCurrentItem(position, smoothScroll)
    }

    /**
     * Handles each selected page in this order: swipe-back analytics, reset of the previous card's
     * bio, and button state for the new profile. Next, the page just before the new one is either
     * removed (if liked) or marked skipped (if clean). Finally the new page is dispatched as
     * load-more, ad or counted profile view.
     */
    private val pagerListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            // If stillAlive() is false, it returns before touching any views or adapter state.
            if (!stillAlive()) return

            // check if page is turned back from right to left
            if (!removedAProfile && cachedPagerPosition > position) {
                // A backward move is logged only when no removal caused it. Example: cached 5,
                // selected 4, removedAProfile false gives a swipe-back event with whether page 5
                // was the last profile.
                PicksAnalytics.sendPicksSwipedBackEvent(isLastProfileInProfilePagerAdapter(cachedPagerPosition))
            }

            // reset the bio of the previously shown profile card
            if (viewModel.isProfileCardVariantVersion()) {
                // Only in the profile card variant, the card being left has its bio reset through
                // the cached position before that position is overwritten.
                getProfileViewInPager(cachedPagerPosition)?.initBioInProfileInfo()
            }

            removedAProfile = false
            cachedPagerPosition = position
            getProfileInProfilePagerAdapter(position)?.let { currentProfile ->
                LogUtil.d(TAG, "current profile : $position, ${currentProfile.friendName}")
                updateDatingActionButtons(currentProfile)
                // Runs for every profile selection, including revisits after a swipe back.
                currentProfile.checkPhotoLoaded() // check if the profile pics are loaded
                viewModel.sendProfileViewedEvent(currentProfile)
            }

            val skippedProfileList = getSkippedProfileListInProfilePagerAdapter()

            // get previous one, keep it only if it has been liked
            getProfileInProfilePagerAdapter(position - 1)?.let { dup ->
                LogUtil.d(TAG, "previous profile : ${position - 1}, ${dup.friendName}")
                LogUtil.d(TAG, "skipped profile size : ${skippedProfileList.size}")
                LogUtil.d(TAG, "skipped : ${dup.hasBeenSkipped()}")

                // The let block returns the previous profile only if it was liked; the run block
                // below then removes it. Profiles that were not liked return null. Clean ones
                // among them are marked skipped and stay in the pager.
                if (dup.didUserSentLikeToProfile()) {
                    viewModel.removeAProfileInDpsManager(dup)
                    LogUtil.d(TAG, "remove liked profile : ${position - 1}, ${dup.friendName}")
                    dup
                } else {
                    // if the profile meets criteria
                    if (dup.isACleanProfile()) {
                        setProfileSkippedOnBothDbAndAdapter(dup)
                        LogUtil.d(TAG, "skip profile : ${position - 1}, ${dup.friendName}")
                    }
                    null
                }
            }?.run {
                // Must be set before the removal. Removing the previous page and stepping back one
                // position fires onPageSelected with a smaller position, and this flag stops that
                // from being logged as a swipe back.
                removedAProfile = true

                // remove the liked profile from list and stay on the current profile
                Handler(Looper.getMainLooper()).postDelayed({
                    // Runs 200 ms later with the pager blocked. Example: on page 3 after liking
                    // page 2, profile 2 is removed. moveToProfile(current - 1) then keeps the
                    // profile that was at 3 on screen, and the block is lifted in the removal
                    // callback.
                    updateBlockViewVisibility(true)
                    removeProfileInProfilePagerAdapter(this) {
                        moveToProfile(getCurrentProfilePosition() - 1, false)
                        updateBlockViewVisibility(false)
                    }
                }, 200)
            }

            // INVISIBLE rather than GONE for ad and load-more pages.
            updateDatingActionButtonsVisibility(isProfileInProfilePagerAdapter(position))

            when {
                isLoadMoreViewPresentingInProfilePagerAdapter(position) -> {
                    PicksAnalytics.sendPicksLoadMoreButtonClickedEvent()
                    // The top mask is shown here by hand, because getDailyPicks does not switch to
                    // LOADING when endOfBatch is true.
                    updatePicksLoadingTopMaskVisibility(true)
                    LogUtil.d(TAG, "request profiles from end of batch")
                    // requestingDps still applies, so if a request is already running this
                    // selection fetches nothing.
                    getDailyPicks(endOfBatch = true)
                }
                isAdInProfilePagerAdapter(position) -> {
                    viewModel.sendAdsInPickShowsEvent(getAdInProfilePagerAdapter(position))
                }
                else -> {
                    // Only clean profiles add to the viewed count. The first profile of a reload
                    // is counted in updateProfilePagerAdapter instead.
                    getProfileInProfilePagerAdapter(position)?.let { currentProfile ->
                        if (currentProfile.isACleanProfile()) {
                            viewModel.addProfileViewedCount()
                        }
                    }
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)

            // An idle scroll state lifts the block set by moveToNextProfile* and by the removal
            // path.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                updateBlockViewVisibility(false)
            }
        }
    }

    private fun moveToNextProfileWithDelay() {
        // The pager stays blocked for 800 ms before advancing. The block is lifted when scrolling
        // goes idle.
        updateBlockViewVisibility(true)
        performActionWithDelay(800L) {
            moveToNextProfileWithoutDelay()
        }
    }

    private fun moveToNextProfileWithoutDelay() {
        updateBlockViewVisibility(true)
        // Smooth-scrolls one page forward; a position past the end is ignored by moveToProfile.
        moveToProfile(getCurrentProfilePosition() + 1, true)
    }

    private fun updateFlirtOnProfileView(profile: Profile) {
        getProfileViewInPager(getIndexOfProfileInProfilePagerAdapter(profile))?.updateActionStatusToFlirt()
    }

    private fun getAllAttachedProfileViews(): List<ProfileCardView> {
        // Every attached page is searched for R.id.profileCard. Pages without one, such as ads and
        // load-more, are dropped by mapNotNull.
        return binding.profilePager.getAllAttachedViews().mapNotNull { it.findViewById<ProfileCardView?>(R.id.profileCard) }
    }

    private fun updateProfilesAfterPhotosStatusChanged() {
        getAllAttachedProfileViews().forEach { it.updateStatusOfProfilePhotos() }
    }

    fun updateProfileAfterAccountGroupPlayStatusChanged() {
        // Public so code outside this fragment can refresh group play UI on the attached cards;
        // only attached cards are updated.
        getAllAttachedProfileViews().forEach { it.updateGroupPlayRelatedUiStatus() }
    }

    private fun initFilterPaywall() {
        // Called on every switch to FILTER_PAYWALL, so the paywall view is set up again each time
        // with the PICKS_FILTER source.
        binding.filterPaywall.initial(
            SubscribeVipFrom.PICKS_FILTER,
            visitorsDataManager = viewModel.visitorsDataManager,
            paywallModel = viewModel.getPicksFilterPaywallModel()
        )
    }

    // <Distance Expanded> -------------------------------------------------------
    private fun initDistanceExpandedTooltips() {
        // With no preferences button, the tooltip aligns to the start and its arrow shifts +11 dp.
        // Otherwise it aligns to the end and the arrow shifts -13 dp. Both cases place it below
        // picksFilterFrame and lift the arrow and card by 10 dp.
        val noPreferencesButton = !enableProfileTab() && !viewModel.enablePicksPreferencesOnPicksScreen()
        val xOffset = when {
            noPreferencesButton -> 11
            else -> -13
        }

        // update position and margins
        binding.distanceExpandedFlow.setHorizontalAlign(
            if (noPreferencesButton) Flow.HORIZONTAL_ALIGN_START else Flow.HORIZONTAL_ALIGN_END
        )
        (binding.distanceExpandedFlow.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // Only one horizontal anchor is set at a time: parent start for the no-button layout,
            // parent end otherwise. The other anchor is UNSET.
            startToStart = if (noPreferencesButton) ConstraintLayout.LayoutParams.PARENT_ID else ConstraintLayout.LayoutParams.UNSET
            endToEnd = if (noPreferencesButton) ConstraintLayout.LayoutParams.UNSET else ConstraintLayout.LayoutParams.PARENT_ID
            topToBottom = R.id.picksFilterFrame
        }

        // update arrow translation
        binding.distanceExpendedArrow.apply {
            translationX = xOffset.getDp().toFloat()
            translationY = (-10).getDp().toFloat()
        }

        // update y translation
        binding.distanceExpendedCard.translationY = (-10).getDp().toFloat()
    }

    private fun updateDistanceExpandedTooltipVisibility(isVisible: Boolean) {
        // The top tooltip is used when preferences are on the picks screen, the bottom one
        // otherwise. If isVisible is false both are false, and any showing tooltip is hidden at
        // once.
        val shouldTopTooltipShow = isVisible && viewModel.enablePicksPreferencesOnPicksScreen()
        val shouldBottomTooltipShow = isVisible && !viewModel.enablePicksPreferencesOnPicksScreen()
        if (!shouldTopTooltipShow && !shouldBottomTooltipShow) {
            hideDistanceExpandedTooltip()
            return
        }
        // The chosen tooltip appears after 300 ms, with the distance-expanded event logged, and
        // hides 3000 ms later.
        performActionWithDelay(300L) {
            PicksPreferencesAnalytics.logDistanceExpandedEvent()
            if (shouldTopTooltipShow) {
                binding.distanceExpandedFlow.visibility = View.VISIBLE
            } else {
                binding.bottomDistanceExpandedFlow.visibility = View.VISIBLE
            }
            performActionWithDelay(3000L) {
                hideDistanceExpandedTooltip()
            }
        }
    }

    private fun hideDistanceExpandedTooltip() {
        binding.distanceExpandedFlow.visibility = View.GONE
        binding.bottomDistanceExpandedFlow.visibility = View.GONE
    }

    private fun updateBlockViewVisibility(shouldShow: Boolean) {
        LogUtil.d(TAG, "block pager interaction : $shouldShow")
        // Covers the pager while it is VISIBLE; GONE lets touches reach the pager again.
        binding.picksProfileBlockingActionView.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    // <Dating Action Buttons> -------------------------------------------------------
    private fun initDatingActionButtons() {
        // The skip button only advances the pager. The skip is recorded by pagerListener when the
        // next page is selected, and only for clean profiles. Date and down ask the current card
        // to send a like with SWIPED_UP or SWIPED_DOWN; flirt taps the card's flirt button.
        binding.datingActionButtons.initial(
            enableSkipButton = FlagrConfig.enableSkipButtonOnIconStyleActionButtons(),
            dateListener = { getProfileViewInPager(it)?.updateActionStatusToLike(ProfileMode.SWIPED_UP) }, // Date
            downListener = { getProfileViewInPager(it)?.updateActionStatusToLike(ProfileMode.SWIPED_DOWN) }, // Friend
            flirtListener = { getProfileViewInPager(it)?.performFlirtButtonTapped() }, // Flirt
            skipListener = { moveToNextProfileWithoutDelay() }, // Skip
        )
    }

    private fun updateDatingActionButtonsVisibility(shouldShow: Boolean) {
        // INVISIBLE keeps the buttons' layout space while hiding them.
        binding.datingActionButtons.visibility = if (shouldShow) View.VISIBLE else View.INVISIBLE
    }

    private fun updateDatingActionButtons(profile: Profile) {
        binding.datingActionButtons.updateStatus(profile)
    }

    private fun updatePicksLoadingTopMaskVisibility(shouldShow: Boolean) {
        binding.picksLoadingTopMask.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    private fun updateSuperchargeLoadingVisibility(shouldShow: Boolean) {
        binding.superchargeLoading.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    // <Discount offer> -------------------------------------------------------
    private fun observeDiscountOfferLiveData() {
        removeDiscountOfferObserver()
        // Any previous observer is removed first, so calling this again after a discount
        // activation does not stack observers. Only an Expired status acts, by asking cards to
        // redraw their banner. A null LiveData means nothing is observed.
        mainViewModel.getDiscountCountdownLiveDataForBanner(Screen.INBOX)?.observe(viewLifecycleOwner) {
            when (it) {
                is DiscountPaywallCountdownStatus.Expired -> {
                    sendProfileCardTopBannerUpdateRequestBusEvent()
                }
                else -> {
                    // Unused;
                }
            }
        }
    }

    private fun removeDiscountOfferObserver() {
        mainViewModel.getDiscountCountdownLiveDataForBanner(Screen.INBOX)?.removeObservers(viewLifecycleOwner)
    }

    // <Util functions> -------------------------------------------------------
    private fun updateProfileModeOnBothDbAndAdapter(profile: Profile, newMode: ProfileMode) {
        // The mode is written both to the manager and to the adapter's profile object, so the
        // pager and the stored data agree. If the adapter no longer holds the profile, only the
        // manager is updated.
        viewModel.setNewModeToProfileInDpsManager(profile, newMode)
        getProfileInProfilePagerAdapter(profile)?.updateActionFromUserSentToProfile(newMode)
    }

    private fun setProfileSkippedOnBothDbAndAdapter(profile: Profile) {
        // The skip is sent through the view model, and the adapter's copy is flagged so
        // hasBeenSkipped reflects it.
        viewModel.requestSkipProfile(profile)
        getProfileInProfilePagerAdapter(profile)?.skipped = true
    }

    // <EVENT BUS ON CLICK> -------------------------------------------------------
    @Subscribe
    fun receiveProfileModeChangedFromUiEvent(event: ProfileModeChangedFromUiEvent) {
        // Ads are counted, and one may be inserted after the liked profile, only when a like was
        // actually sent with a date or down mode. The mode is then written and the send-a-like
        // flow continues.
        performActionOnUiThreadWithDelay {
            if (event.profile.didUserSentLikeToProfile() &&
                (event.newMode == ProfileMode.SWIPED_UP || event.newMode == ProfileMode.SWIPED_DOWN)
            ) {
                viewModel.addAdsInPicksLikedProfilesCount()
                insertAdInPicksIfNeeded(event.profile.profileId)
            }

            when (event.newMode) {
                ProfileMode.SWIPED_UP -> {
                    PicksAnalytics.sendDateToPicksProfileEvent()
                }
                ProfileMode.SWIPED_DOWN -> {
                    PicksAnalytics.sendDownToPicksProfileEvent()
                }
                else -> {}
            }

            LogUtil.d(TAG, "Sent a like to ${event.profile.friendName}")
            updateProfileModeOnBothDbAndAdapter(event.profile, event.newMode)
            handleFlowOfSendALike(event)
        }
    }

    private fun handleFlowOfSendALike(event: ProfileModeChangedFromUiEvent) {
        // Every like from this screen is counted. On the flirt intro path the pager is not
        // advanced here: the bottom sheet callback advances it or opens the send-flirt flow. The
        // rating check runs only on the other path.
        viewModel.addCountOfLikeSentFromPicksScreen()
        if (viewModel.shouldShowFlirtIntro()) {
            performActionWithDelay(500L) {
                showFlirtIntroduction(event.profile)
                viewModel.setFlirtIntroductionShown()
            }
        } else {
            moveToNextProfileWithDelay()
            shouldShowRating()
        }
    }

    // Flirt is counted as a like
    @Subscribe
    fun receiveSendFlirtEvent(event: FlirtSentBroadcastEvent) {
        // A flirt is stored as CRUSH and shown on the card. Like a normal like, it advances the
        // pager, counts toward likes and checks for a rating prompt.
        performActionOnUiThreadWithDelay {
            updateProfileModeOnBothDbAndAdapter(event.profile, ProfileMode.CRUSH)
            updateFlirtOnProfileView(event.profile)
            moveToNextProfileWithDelay()
            viewModel.addCountOfLikeSentFromPicksScreen()
            shouldShowRating()
        }
    }

    @Subscribe
    fun receiveVipUpgradeSucceedEventEvent(event: VipUpgradeSucceedBroadcastEvent) {
        // An upgrade from the visitors banner only switches to the visitors tab. Otherwise the
        // pager is shown with buttons, and a locked filter becomes the saved filter and is
        // reloaded; without one, ads are stripped in place. Example: no locked filter and no ads
        // gives a timer stop with a pager refresh, which redraws the card banners.
        performActionOnUiThreadWithDelay {
            if (event.subscribeVipFrom == SubscribeVipFrom.VISITORS_IN_PICKS_FILTER) {
                navigateToVisitors()
            } else {
                switchContent(PicksContent.PROFILE_PAGER, shouldShowDatingActionButtons = true)
                updateSuperChargeButtonVisibility()
                lockedFilterId?.let {
                    viewModel.saveFilterId(it)
                }
                viewModel.resetAdsInPicksLikedProfileCount()
                val shouldRefreshDps = lockedFilterId != null
                val hasAdInPicksWall = hasAdInProfilePagerAdapter()
                if (shouldRefreshDps) { // refresh Dps with new filter query
                    viewModel.setupForceUpdateInDpsManager()
                    getDailyPicks(filterId = viewModel.getSavedFilterId())
                } else if (hasAdInPicksWall) {
                    // remove all ads without refreshing api
                    removeAllAdsAfterUpgradeVipInProfilePagerAdapter()
                }
                stopOutOfLikesQuotaCountdownTimer(!shouldRefreshDps && !hasAdInPicksWall)
            }
        }
    }

    @Subscribe
    fun receiveVipBenefitScreenDestroyedEvent(event: VipBenefitScreenDestroyedBroadcastEvent) {
        performActionOnUiThreadWithDelay {
            // Reacts only when the benefit screen came from the location button or the send-flirt
            // flow. For send-flirt, no flirt flow opens if the current page is an ad or load-more
            // page.
            when (event.subscribeVipFrom) {
                SubscribeVipFrom.LOCATION_FROM_PICKS -> {
                    showLocationSetting()
                }

                SubscribeVipFrom.SEND_FLIRT -> {
                    getProfileInProfilePagerAdapter(getCurrentProfilePosition())?.let {
                        showSendFlirt(it)
                    }
                }
                else -> {
                    // Unused;
                }
            }
        }
    }

    @Subscribe
    fun receiveSuperchargePurchaseSucceedEvent(event: SuperchargePurchaseSucceedBroadcastEvent) {
        performActionOnUiThreadWithDelay {
            // Shows the supercharge loading indicator until SuperchargeActivatedBroadcastEvent
            // hides it.
            updateSuperchargeLoadingVisibility(true)
        }
    }

    @Subscribe
    fun receiveSuperchargeActivatedEvent(event: SuperchargeActivatedBroadcastEvent) {
        performActionOnUiThreadWithDelay {
            updateSuperchargeLoadingVisibility(false)
            // Only a PICKS purchase reopens supercharge. Because VirtualGoodsHelper.supercharged
            // is checked there, it shows the countdown sheet once active.
            when (event.subscribeSuperchargeFrom) {
                SubscribeSuperchargeFrom.PICKS -> {
                    showSupercharge()
                }
                else -> {
                    // Unused;
                }
            }
        }
    }

    @Subscribe
    fun receiveSkipProfileEvent(event: SkipDpsProfileEvent) {
        performActionOnUiThreadWithDelay {
            // Advances only; the skip itself is recorded by pagerListener when the next page is
            // selected.
            moveToNextProfileWithoutDelay()
        }
    }

    @Subscribe
    fun receiveUnableToSendLikeFromProfileViewEvent(event: UnableToSendLikeFromProfileViewEvent) {
        performActionOnUiThreadWithDelay {
            showPaywall(event.subscribeVipFrom)
        }
    }

    @Subscribe
    fun receiveOutOfQuotaAfterLikeSentEvent(event: OutOfQuotaAfterLikeSentEvent) {
        // After 800 ms the countdown is restarted if the user is still out of likes, and card
        // banners are refreshed either way.
        performActionOnUiThreadWithDelay(800L) {
            doOutOfLikesQuotaCountdownTimerLogic(shouldRefreshProfilePager = true)
        }
    }

    @Subscribe
    fun receiveUnlockPhotoInDpsEvent(event: LockedPhotoInDpsTappedEvent) {
        // Logs which photo position was tapped, then opens edit profile. The result comes back
        // through editUserProfileIntentResult.
        performActionWithDelay {
            PicksAnalytics.sendPicksUnlockPhotoCtaTappedEvent(event.photoPosition)
            navigateToEditProfile()
        }
    }

    @Subscribe
    fun receiveLikesMissionEvent(event: LikesMissionEvent) {
        performActionOnUiThreadWithDelay {
            // Progress is updated before the tutorial check, which relies on the updated like
            // count.
            updateLikesMissionProgress()
            // Likes Mission Tutorial
            updateLikesMissionTutorialVisibility()
        }
    }

    @Subscribe
    fun receiveLocationUpdatedEvent(event: LocationUpdatedEvent) {
        // This check runs on the posting thread before any deferral. A set VIP location wins over
        // device location, so no reload happens.
        if (AccountManager.getVipLocation() != null) {
            return // ignore location updated event from a vip location set
        }
        LogUtil.d("LocationLogTag", "update DpsFragment")
        performActionOnUiThreadWithDelay {
            // Forces a fresh load and requests profiles for the saved filter.
            viewModel.setupForceUpdateInDpsManager()
            getDailyPicks()
        }
    }

    @Subscribe
    fun receiveShowPicksFilterTutorialEvent(event: ShowPicksFilterTutorialEvent) {
        performActionWithDelay {
            // The tutorial hides itself after 3 s and then runs the activity's launch check.
            updateFilterTutorialVisibility(true)
        }
    }

    @Subscribe
    fun receiveNewVisitorEvent(event: NewVisitorsBusEvent) {
        performActionOnUiThreadWithDelay {
            // No-op unless the visitors banner is in the filter list.
            updateNewVisitorsCountInPicksFilterAdapter()
        }
    }

    @Subscribe
    fun receiveAccountProfileUpdated(event: EventBusAccountProfileUpdated) {
        // Runs immediately on the posting thread, unlike most handlers here, which defer.
        updateDevilWarningIcon()
    }

    @Subscribe
    fun receiveAccountPreferencesUpdatedThatNeedToRefreshPicksEvent(event: EventBusAccountPreferencesUpdatedThatNeedToRefreshPicks) {
        performActionOnUiThreadWithDelay {
            // Reloads without calling setupForceUpdateInDpsManager first, unlike the location and
            // filter paths.
            getDailyPicks()
        }
    }

    @Subscribe
    fun receiveDiscountOfferActivatedEventEvent(event: DiscountOfferActivatedBroadcastEvent) {
        performActionOnUiThreadWithDelay {
            // Banners redraw at once, and the countdown is re-observed so its expiry redraws them
            // again.
            sendProfileCardTopBannerUpdateRequestBusEvent()
            observeDiscountOfferLiveData()
        }
    }

    private fun sendProfileCardTopBannerUpdateRequestBusEvent() {
        // Posted on the shared bus for the profile cards; this fragment has no subscriber for it.
        BusProvider.get().post(ReRenderProfileCardTopBannerEvent())
    }

    // <Request> -------------------------------------------------------
    fun getDailyPicks(endOfBatch: Boolean = false, filterId: String? = null) {
        // Calls made while a request is running are dropped, including load-more selections. The
        // pager stays blocked until a successful load lifts the block.
        if (requestingDps) {
            return
        }
        requestingDps = true
        updateBlockViewVisibility(true)

        AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.DPS_API_START)
        viewModel.getDpsApiResultFromDpsManager(endOfBatch).observe(viewLifecycleOwner) { result ->
            when (result) {
                is IoStatus.Loading -> {
                    // Only the initial and filter loads show LOADING. An end-of-batch load keeps
                    // the pager visible under the top mask set by pagerListener.
                    if (result.loading && !endOfBatch) {
                        switchContent(PicksContent.LOADING)
                    }
                }
                is IoStatus.Success -> {
                    requestingDps = false
                    AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.DPS_API_END)
                    // The listener is detached so that rebuilding the adapter and jumping to the
                    // cached index do not fire onPageSelected; updateProfilePagerAdapter
                    // reattaches it.
                    removePagerListener()
                    doOutOfLikesQuotaCountdownTimerLogic(false) // the profile pager is refreshed below, no need to refresh it here

                    // A null list becomes empty here, but it is only used for logging; the adapter
                    // receives result.data.
                    val dpsProfileList = result.data.dpsProfileList ?: listOf()
                    val isOutOfPicks = result.data.isOutOfPicks
                    LogUtil.d(TAG, "request profile succeed, source : ${result.source}")
                    LogUtil.d(TAG, "request profile succeed, count : ${dpsProfileList.size}")
                    // Out of picks with an explicit filter logs a swiped-back failure. Out of
                    // picks from the API logs the out-of-picks event, so results from other
                    // sources do not count.
                    if (isOutOfPicks && filterId != null) {
                        PicksAnalytics.sendPicksSwipedBackFailedEvent(filterId)
                    }
                    if (isOutOfPicks && result.source == IoSource.API) {
                        PicksAnalytics.sendOutOfPicksEvent(filterId = viewModel.getSavedFilterId())
                    }
                    // A successful load means the shown filter is viewable, so any locked filter
                    // tap is forgotten.
                    lockedFilterId = null
                    updateProfilePagerAdapter(result.data)
                    if (result.source == IoSource.API) {
                        // The distance-expanded tooltip is evaluated only for API results.
                        updateDistanceExpandedTooltipVisibility(result.data.checkHasDistanceStepExpanded(viewModel.pref))
                    }
                }
                is IoStatus.Fail -> {
                    // On failure the same arguments are retried after 1000 ms. requestingDps stays
                    // true until then, so other calls are dropped meanwhile, and each further
                    // failure schedules another attempt.
                    performActionWithDelay(1000L) {
                        requestingDps = false
                        LogUtil.d(TAG, "request profiles from API failed")
                        getDailyPicks(endOfBatch, filterId)
                    }
                }
            }
        }
    }

    private fun showPaywall(source: SubscribeVipFrom) {
        (activity as? MainTabActivity)?.showPaywall(source)
    }

    private fun showFlirtIntroduction(profile: Profile) {
        // If the user continues with the like, the pager advances; otherwise the send-flirt flow
        // opens for the same profile.
        FlirtIntroductionBottomSheet.show(activity, profile) { withLike ->
            if (withLike) {
                moveToNextProfileWithoutDelay()
            } else {
                showSendFlirt(profile)
            }
        }
    }

    /**
     * Starts the flirt flow from the host activity, tagged with the DPS screen; nothing happens if
     * the activity is not a MainTabActivity.
     */
    private fun showSendFlirt(profile: Profile) {
        (activity as? MainTabActivity)?.performSendFlirtFlow(
            mainViewModel.pref,
            Screen.DPS,
            profile,
            null,
        )
    }

    private fun showRating(triggerLocation: RatingTriggerLocation) {
        activity?.showRatingPrompt(mainViewModel.ratingPromptDataSource, triggerLocation)
    }

    private fun showSupercharge() {
        // If supercharge is already active, the countdown sheet opens. Otherwise the tap is logged
        // and the introduction sheet opens.
        if (VirtualGoodsHelper.supercharged) {
            SuperchargeCountdownBottomSheetDialog.show(activity)
        } else {
            PaywallAnalytics.sendSuperchargeTappedOnPicksScreenEvent()
            activity?.let { SuperchargeIntroductionBottomSheetDialog.show(it) }
        }
    }

    private fun showLocationSetting() {
        (activity as? MainTabActivity)?.showPicksPreferencesModal(
            location = PicksPreferencesSource.PICKS,
            fromPicksLocationSettings = true,
        )
    }

    /**
     * Registered as a field initialiser, so registration happens while the fragment is being
     * constructed, as the activity result API requires. The result code is ignored; cards refresh
     * only when the view model reports a photo status change.
     */
    private val editUserProfileIntentResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // refresh ui if the account photos status change
        if (!viewModel.shouldRefreshDpsByUnlockPhotos()) {
            return@registerForActivityResult
        }
        updateProfilesAfterPhotosStatusChanged()
        PicksAnalytics.sendUnlockPhotoCompleteEvent()
    }

    private fun navigateToEditProfile() {
        context?.let {
            val intent = EditProfileActivity.createIntent(
                context = it,
                source = EditProfileAnalytics.Source.DPS_UNLOCK_PHOTOS,
                highlightSection = EditProfileActivity.Section.UPLOAD_PHOTO,
            )
            // Starts the edit profile screen with the upload photo section highlighted; nothing
            // happens when the fragment has no context.
            editUserProfileIntentResult.launchWithResult(intent)
        }
    }

    private fun navigateToVisitors() {
        (activity as? MainTabActivity)?.switchTab(MainScreenId.VISITOR)
    }

    private fun showAccountProfileScreen() {
        activity?.let { AccountProfileDialogFragment.show(it) }
    }

    // <OUTOFLIKES COUNTDOWN TIMER> -------------------------------------------------------

    private fun doOutOfLikesQuotaCountdownTimerLogic(shouldRefreshProfilePager: Boolean) {
        // Any running timer is stopped first, which also refreshes likes UI. A new one starts only
        // if likes are still unavailable.
        stopOutOfLikesQuotaCountdownTimer(shouldRefreshProfilePager) // stop current timer if alive
        if (!viewModel.ableToSendLike()) { // if user is still out of likes, start a new countdown
            startOutOfLikesQuotaCountdownTimer()
        }
    }

    private fun startOutOfLikesQuotaCountdownTimer() {
        // Deferred, and skipped if the view is gone by then. Ticks every second are ignored; only
        // onFinish matters, and it refreshes likes state and card banners when the quota resets.
        performActionWithDelay {
            if (view == null) return@performActionWithDelay
            timer?.cancel()
            val remainingTime = viewModel.getQuotaRefreshRemainingTime()
            timer = object : CountDownTimer(remainingTime, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // no-op
                }

                override fun onFinish() {
                    // the likes quota is refreshed
                    stopOutOfLikesQuotaCountdownTimer(true)
                }
            }.start()
        }
    }

    fun stopOutOfLikesQuotaCountdownTimer(shouldRefreshProfilePager: Boolean) {
        // Clearing the field lets a later start begin from null. The likes UI refresh runs even
        // when no timer was running.
        timer?.cancel()
        timer = null
        updateOutOfLikeVisibility(shouldRefreshProfilePager)
        updateLikesMissionProgress() // Likes Mission Progress
        updateLikesMissionProgressBarVisibility()
    }

    private fun insertAdInPicksIfNeeded(likedProfileId: String) {
        // An ad is inserted after the liked profile's position only when the view model returns a
        // paywall model and the profile is still in the pager (index >= 0).
        val index = getIndexOfProfileInProfilePagerAdapter(likedProfileId)
        viewModel.getAdsInPicksPaywallModel()?.let { insertAdsModel ->
            if (index >= 0) {
                insertAdsInProfilePager(index, insertAdsModel)
            }
        }
    }

    private fun shouldShowRating() {
        // A rating prompt opens only when the view model returns a trigger location.
        viewModel.getRatingTriggerLocation()?.let {
            showRating(it)
        }
    }

    // <RE-SKIN> -------------------------------------------------------
    private fun reskin() = FlagrConfig.shouldReskin(Screen.DPS)

    // colors for the non-reskin style
    private fun checkReskin() {
        // Reskinned screens keep the colours from the layout. The non-reskin style overrides icon
        // tints, masks, card styling and the tutorial colours below.
        if (reskin()) {
            return
        }
        context?.let { context ->
            binding.devilButton.iconTint = ContextCompat.getColorStateList(context, R.color.grey_17)
            binding.superchargeButtonOnNewFilter.iconTint = ContextCompat.getColorStateList(context, R.color.grey_17)
            binding.locationButtonOnNewFilter.iconTint = ContextCompat.getColorStateList(context, R.color.grey_17)
            binding.preferencesButtonOnNewFilter.iconTint = ContextCompat.getColorStateList(context, R.color.grey_17)
            binding.likesMissionTutorialOnNewFilter.hint.setTextColor(context.toColor(R.color.grey_26))
            binding.picksLoadingTopMask.setBackgroundResource(R.color.black_70_opac)
            // Child 1 of the flipper is the non-reskin progress style.
            binding.likesMissionFlipper.displayedChild = 1
            binding.picksLoadingCard.apply {
                strokeColor = context.toColor(R.color.White10)
                strokeWidth = 1.getDp()
                setCardBackgroundColor(context.toColor(R.color.grey_16_opacity_50))
            }
            binding.picksFilterTutorial.root.setBackgroundResource(R.color.black_30_opac)
            binding.picksFilterTutorial.hint.setTextColor(Color.BLACK)
        }
    }

    /**
     * The order must match the children of binding.content, because switchContent uses the ordinal
     * as the displayed child index.
     */
    private enum class PicksContent {
        LOADING,
        PROFILE_PAGER,
        FILTER_PAYWALL,
    }
}
