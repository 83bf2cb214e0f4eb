/*
 * Shows the daily picks screen: a swipeable pager of profile cards, surrounded by header buttons,
 * filter chips, tutorials, tooltips, a paywall for locked filters and an out-of-likes state.
 * onViewCreated sets up each UI section, registers on the event bus and calls getDailyPicks.
 * getDailyPicks observes a LiveData from the view model, fills DpsAdapter and re-attaches the
 * ViewPager2 page callback. That callback skips or removes earlier cards, loads the next batch and
 * counts views. Shared fields tie these steps together: requestingDps blocks overlapping loads,
 * lockedFilterId remembers a paid filter picked without access, and cachedPagerPosition with
 * removedAProfile lets the callback tell a backward swipe from a shift caused by a removal. Bus
 * handlers for likes, flirts, purchases, location and preference changes mostly hop to the UI
 * thread after a delay before touching views, and onDestroyView undoes the observers, the timer,
 * the bus registration and the adapter.
 */
package com.dorvotia.common.feature_dps

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.activities.MainViewModel
import com.dorvotia.common.api.io.IoSource
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.component_profile_card_view.ProfileCardView
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.FragmentDpsBinding
import com.dorvotia.common.dialogs.report.ReportProfileBottomSheetDialog
import com.dorvotia.common.dialogs.supercharge.SuperchargeCountdownBottomSheetDialog
import com.dorvotia.common.dialogs.supercharge.SuperchargeIntroductionBottomSheetDialog
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.DismissFlirtIntroductionEvent
import com.dorvotia.common.events.LikesMissionEvent
import com.dorvotia.common.events.LocationUpdatedEvent
import com.dorvotia.common.events.LockedPhotoInDpsTappedEvent
import com.dorvotia.common.events.NewVisitorsBusEvent
import com.dorvotia.common.events.OutOfQuotaAfterLikeSentEvent
import com.dorvotia.common.events.ProfileModeChangedFromUiEvent
import com.dorvotia.common.events.ReportProfileEvent
import com.dorvotia.common.events.SendFlirtEvent
import com.dorvotia.common.events.ShowFlirtEvent
import com.dorvotia.common.events.ShowPicksFilterTutorialEvent
import com.dorvotia.common.events.SkipDpsProfileEvent
import com.dorvotia.common.events.SuperchargeActivateStatusEvent
import com.dorvotia.common.events.SuperchargePurchaseSucceedEvent
import com.dorvotia.common.events.UnableToSendLikeFromProfileViewEvent
import com.dorvotia.common.events.VipBenefitScreenDestroyedEvent
import com.dorvotia.common.events.VipUpgradeSucceedEvent
import com.dorvotia.common.feature_account_profile.AccountProfileDialogFragment
import com.dorvotia.common.feature_account_profile.event_bus.EventBusAccountPreferencesUpdatedThatNeedToRefreshPicks
import com.dorvotia.common.feature_account_profile.event_bus.EventBusAccountProfileUpdated
import com.dorvotia.common.feature_dps.adapter.filter.DpsFilterAdapter
import com.dorvotia.common.feature_dps.adapter.filter.DpsFilterImageHelper
import com.dorvotia.common.feature_dps.adapter.filter.DpsFilterVhModel
import com.dorvotia.common.feature_dps.adapter.profile.DpsAdapter
import com.dorvotia.common.feature_dps.adapter.profile.DpsVhModel
import com.dorvotia.common.feature_edit_preference.setting_location.LocationSettingDialogFragment
import com.dorvotia.common.feature_edit_user_profile.EditUserProfileActivity
import com.dorvotia.common.feature_flirt.FlirtIntroductionV3Fragment
import com.dorvotia.common.feature_paywall.PaywallAnalytics
import com.dorvotia.common.feature_paywall.location.ShowPaywallFrom
import com.dorvotia.common.feature_paywall.location.convertToString
import com.dorvotia.common.feature_paywall.model.PaywallPricing
import com.dorvotia.common.feature_paywall.model.PaywallSettings
import com.dorvotia.common.feature_picks_preferences.PicksPreferencesAnalytics
import com.dorvotia.common.feature_picks_preferences.model.needToRefreshPicks
import com.dorvotia.common.feature_picks_preferences.util.checkHasDistanceStepExpanded
import com.dorvotia.common.feature_picks_preferences.util.determinePicksPreferencesScreen
import com.dorvotia.common.feature_picks_preferences.util.PicksPreferencesSource
import com.dorvotia.common.feature_rating.showRatingPrompt
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.DpsFilterModel
import com.dorvotia.common.model.DpsRs
import com.dorvotia.common.model.Friend
import com.dorvotia.common.model.enums.MainScreenId
import com.dorvotia.common.model.enums.ProfileMode
import com.dorvotia.common.pv.EditUserProfilePv
import com.dorvotia.common.pv.MatchPv
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.AppOpenBenchmark
import com.dorvotia.common.utils.applyLayoutOverlap
import com.dorvotia.common.utils.convertDpToPx
import com.dorvotia.common.utils.dp
import com.dorvotia.common.utils.getViewAt
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.utils.performActionWithDelay
import com.dorvotia.common.utils.runOnUiThread
import com.dorvotia.common.utils.setSafeOnClickListener
import com.dorvotia.common.utils.stillAlive
import com.dorvotia.common.utils.stopGlide
import com.dorvotia.common.utils.updateMargins
import com.dorvotia.common.utils.updateSize
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this fragment, so the by viewModels() and by activityViewModels() delegates below
 * can resolve Hilt-provided view models; the hosting activity must itself be a Hilt entry point.
 */
@AndroidEntryPoint
class DpsFragment : Hilt_DpsFragment() {

    /**
     * Scoped to this fragment, so it is tied to this fragment instance, while mainViewModel below
     * is shared with the hosting activity and supplies the fresh faces flag, coin sync and rating
     * data source.
     */
    private val viewModel: DpsViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * The single out-of-likes countdown; stopOutOfLikesQuotaCountdownTimer cancels and nulls it
     * before any new one is started, so at most one runs at a time.
     */
    private var timer: CountDownTimer? = null
    /**
     * Guard for getDailyPicks: while true, new requests return at once; it is cleared on Success,
     * or one second after a Fail just before the retry.
     */
    private var requestingDps: Boolean = false

    /**
     * Valid only between onCreateView and onDestroyView; every bus handler and delayed action
     * reaches views through it.
     */
    private lateinit var binding: FragmentDpsBinding
    /**
     * Created in initProfilePagerAdapter, which onViewCreated runs before initProfileViewPager
     * reads it; destroyed in onDestroyView.
     */
    private lateinit var dpsAdapter: DpsAdapter

    /**
     * Id of a non-free filter the user picked; set by the filter callback, cleared at view
     * creation and on every successful load, and read by the filter paywall analytics and by the
     * VIP upgrade handler to save and reload that filter.
     */
    private var lockedFilterId: String? = null
    /**
     * Set when the page callback schedules removal of an earlier card; the next onPageSelected,
     * triggered by that removal, then skips the swipe-back analytics and resets it.
     */
    private var removedAProfile: Boolean = false
    /**
     * Last selected page; a smaller new position means a backward swipe, e.g. cached 5 and
     * selected 4 sends the swipe-back event.
     */
    private var cachedPagerPosition: Int = 0

    /**
     * Stays null when filters are disabled, so the ?. calls on it elsewhere do nothing.
     */
    private var filterAdapter: DpsFilterAdapter? = null

//    <editor-fold defaultstate="collapsed" desc="lifecycle">

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentDpsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        listenWindowInsetsApplied(view, top = true)
        // Runs before every init step below, each of which reads flags or counts from viewModel.
        viewModel.initial()
        // Both fields are reset because the fragment instance can outlive its view; a
        // requestingDps left true from an old view, whose observer died with it, would block
        // getDailyPicks forever.
        lockedFilterId = null
        requestingDps = false

        initHeader()
        initLogoImage()
        initOutOfLikeQuotaButton()
        updateLikesMissionProgress()
        updateLikesMissionProgressBarVisibility()
        initLikesMissionTutorial()
        initSuperchargeButton()
        initLocationButton()
        initPicksPreferencesButton()
        initPicksFilters()
        initPicksFilterTutorial()
        initContentLayout()
        initPicksLoading()
        // Must come before initProfileViewPager, which assigns the lateinit dpsAdapter to the
        // pager.
        initProfilePagerAdapter()
        initProfileViewPager()
        initDatingActionButtons()
        initDistanceExpandedTooltips()

        // Registered only after all views are set up, because the @Subscribe handlers touch
        // binding; onDestroyView unregisters.
        BusProvider.get().register(this)
        LogUtil.d(TAG, "request profiles from screen shows")
        // First load for this view; later loads come from filter switches, end of batch, location,
        // preferences and VIP upgrades.
        getDailyPicks()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so coins are re-checked each time the screen
        // comes back.
        mainViewModel.asyncAccountCoinsIfNeeded()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers go first, then the countdown is cancelled so its onFinish cannot fire later,
        // then the bus is unregistered so no handler reaches this view again.
        removeFilterImagesObserver()
        removeNewVisitorsCountObserver()
        // Passing false cancels the timer without asking for a pager refresh; the view updates it
        // triggers still run on the existing binding.
        stopOutOfLikesQuotaCountdownTimer(false)
        BusProvider.get().unregister(this)
        stopGlide()
        dpsAdapter.destroy()
        (activity as? MainTabActivity)?.runMainScreenLaunchCheck()
    }

//    </editor-fold>

//    <editor-fold defaultstate="collapsed" desc="Header">

    private fun initHeader() {
        // In the filter variant the classic header is hidden and the fading start layout and the
        // end icon block are shown instead; the two layouts are never visible together.
        val variantPicksFilter = viewModel.isVariantPicksFilter()
        initAccountAvatar()
        initDevilButton()
        binding.header.isVisible = !variantPicksFilter
        binding.fadingOnNewFilterStartLayout.isVisible = variantPicksFilter
        binding.iconsOnNewFilterEnd.isVisible = variantPicksFilter
    }

    private fun initAccountAvatar() {
        // Visible only while the fresh faces tab is enabled.
        binding.accountAvatarView.isVisible = mainViewModel.enableFreshFacesTab()
    }

    private fun initDevilButton() {
        // Runs before the early return, so the warning icon is set (and hidden) even when the tab
        // is off; the click listener is attached only when the tab is on.
        updateDevilWarningIcon()
        if (!mainViewModel.enableFreshFacesTab()) {
            return
        }
        binding.devilButton.setSafeOnClickListener {
            showAccountProfileScreen()
        }
    }

    private fun updateDevilWarningIcon() {
        // Shown only when the tab is on and the account progress is unfinished; re-checked on each
        // EventBusAccountProfileUpdated.
        val showIcon = mainViewModel.enableFreshFacesTab() && !AccountManager.finishedProgress()
        binding.devilWarningIcon.isVisible = showIcon
    }

//    </editor-fold>

//    <editor-fold defaultstate="collapsed" desc="Logo image">

    private fun initLogoImage() {
        setLogoImage(binding.logoImage)
        updateLogoImageVisibility()
    }

    private fun updateLogoImageVisibility() {
        // isInvisible keeps the logo's layout space, so the header does not shift when likes run
        // out.
        binding.logoImage.isInvisible = !viewModel.ableToSendLike()
    }

    private fun updateLogoImageAfterPurchase() {
        // Both the header logo and the tutorial anchor logo are swapped, so they match after a VIP
        // purchase.
        setLogoImage(binding.logoImage)
        setLogoImage(binding.likesMissionTutorial.logoImageAnchor)
    }

    private fun setLogoImage(imageView: ImageView) {
        // VIP accounts get the VIP drawable; every other account gets the standard logo.
        if (VirtualGoodsHelper.isVip()) {
            imageView.setImageResource(R.drawable.lmg_vip_logo_dps)
        } else {
            imageView.setImageResource(R.drawable.img_logo_dps)
        }
    }

//    </editor-fold>

//    <editor-fold defaultstate="collapsed" desc="OutOfLikeQuotaButton">

    private fun initOutOfLikeQuotaButton() {
        binding.outOfLikesButton.setSafeOnClickListener {
            showPaywall(ShowPaywallFrom.OUT_OF_LIKES)
        }
    }

    private fun updateOutOfLikeQuotaButtonVisibility(shouldRefreshProfilePager: Boolean) {
        // Deferred, so ableToSendLike is read when the action runs, not when the update was
        // requested.
        performActionWithDelay {
            val ableToSendLike = viewModel.ableToSendLike()
            if (!ableToSendLike) {
                // Sent every time this runs while out of likes, not only the first time the button
                // appears.
                PicksAnalytics.sendSeenOutOfLikesEvent()
            }
            binding.outOfLikesButton.isVisible = !ableToSendLike
            // Only when the caller asks; forceRefreshForOutOfLikesOnNewFilter itself does nothing
            // outside the filter variant.
            if (shouldRefreshProfilePager) {
                forceRefreshForOutOfLikesOnNewFilter()
            }
        }
    }

    /**
     * Reads the view itself, so it reflects the last deferred update, not a fresh quota check.
     */
    private fun isOutOfLikesButtonShowing(): Boolean = binding.outOfLikesButton.isVisible

//    </editor-fold>

//    <editor-fold defaultstate="collapsed" desc="Supercharge">

    private fun initSuperchargeButton() {
        updateSuperChargeButtonVisibility()
        // One lambda serves both supercharge buttons, so both open the same sheet.
        val onClick: (View) -> Unit = { _ ->
            showSupercharge()
        }
        binding.superchargeButton.setSafeOnClickListener(onClick)
        binding.superchargeButtonOnNewFilter.setSafeOnClickListener(onClick)
    }

    private fun updateSuperChargeButtonVisibility() {
        // At most one supercharge button shows: enabled with the variant gives only the
        // on-new-filter button, enabled without it gives only the header button, and disabled
        // hides both.
        val useFilterVariantVersion = FlagrConfig.useFilterVariantVersion()
        val enableSuperChargeIcon = viewModel.enableSuperChargeIcon()
        binding.superchargeButton.isVisible = enableSuperChargeIcon && !useFilterVariantVersion
        binding.superchargeButtonOnNewFilter.isVisible = enableSuperChargeIcon && useFilterVariantVersion
        updateIconsOnNewFilterEndLayoutWidth()
    }

    /**
     * Classic layout has no end icon block to resize, so nothing happens there.
     */
    private fun updateIconsOnNewFilterEndLayoutWidth() {
        if (!FlagrConfig.useFilterVariantVersion()) {
            return
        }
        // The block is 86 dp wide when the variant supercharge button is visible and 54 dp
        // otherwise; the filter list's end padding is then recomputed from the same rule so both
        // match.
        val selected = binding.superchargeButtonOnNewFilter.isVisible
        val view = binding.iconsOnNewFilterEnd
        view.updateSize(
            width = convertDpToPx(
                if (selected) PICKS_FILTER_VARIANT_PADDING_END_LONG else PICKS_FILTER_VARIANT_PADDING,
                view.context
            )
        )
        updatePicksFilterPadding()
    }

    private fun isSuperchargeOnNewFilterShowing(): Boolean = binding.superchargeButtonOnNewFilter.isVisible

//    </editor-fold>

//    <editor-fold defaultstate="collapsed" desc="LikesMission">

    private fun updateLikesMissionProgress() {
        // Both progress bars get the same value; only one is visible at a time.
        val currentProgress = viewModel.calculateLikesMissionProgress()
        // Runs when the bar finishes animating; visibility is re-evaluated only if the mission has
        // finished by then.
        val onFinished: () -> Unit = {
            if (viewModel.hasLikesMissionFinished()) {
                updateLikesMissionProgressBarVisibility()
            }
        }
        binding.likesMissionProgressBar.setProgress(currentProgress, onFinished)
        binding.likesMissionProgressBarOnNewFilter.setProgress(currentProgress, onFinished)
    }

    private fun updateLikesMissionProgressBarVisibility() {
        val useFilterVariantVersion = FlagrConfig.useFilterVariantVersion()
        val shouldShowLikesMission = viewModel.shouldShowLikesMission()
        // The classic bar also requires ableToSendLike, while the variant bar depends only on the
        // mission flag.
        binding.likesMissionProgressBar.isVisible = !useFilterVariantVersion && viewModel.ableToSendLike() && shouldShowLikesMission
        binding.likesMissionProgressBarOnNewFilter.isVisible = useFilterVariantVersion && shouldShowLikesMission
    }

//    </editor-fold>

//    <editor-fold defaultstate="collapsed" desc="LocationButton">

    private fun initLocationButton() {
        // VIP users open location settings directly; others see the paywall, and after a purchase
        // from LOCATION_FROM_PICKS, receiveVipBenefitScreenDestroyedEvent opens the settings.
        val onClick: (View) -> Unit = {
            if (VirtualGoodsHelper.isVip()) {
                showLocationSetting()
            } else {
                showPaywall(ShowPaywallFrom.LOCATION_FROM_PICKS)
            }
        }
        // Header and variant buttons each have their own visibility flag but share the click
        // handler.
        binding.locationButton.apply {
            isVisible = viewModel.enableLocationButtonOnHeader()
            setSafeOnClickListener(onClick)
        }
        binding.locationButtonOnNewFilter.apply {
            isVisible = viewModel.enableLocationButtonOnPicksFilterVariant()
            setSafeOnClickListener(onClick)
        }
    }

//    </editor-fold>

//    <editor-fold defaultstate="collapsed" desc="PicksPreferencesButton">

    private fun initPicksPreferencesButton() {

        // The activity null check skips the click when the fragment is detached; the trailing
        // lambda reloads picks only when needToRefreshPicks reports that the returned result
        // changes them.
        val onClick: (View) -> Unit = {
            activity?.let { activity ->
                determinePicksPreferencesScreen(
                    activity = activity,
                    source = PicksPreferencesSource.PICKS,
                    pref = viewModel.pref,
                    dpsManager = viewModel.dpsManager,
                    visitorsDataManager = viewModel.visitorsDataManager,
                ) {
                    if (needToRefreshPicks(it, viewModel.pref)) {
                        getDailyPicks()
                    }
                }
            }
        }

        binding.preferencesButton.apply {
            isVisible = viewModel.enablePicksPreferencesButtonOnHeader()
            setSafeOnClickListener(onClick)
        }
        binding.preferencesButtonOnNewFilter.apply {
            isVisible = viewModel.enablePicksPreferencesButtonPicksFilterVariant()
            setSafeOnClickListener(onClick)
        }
    }

//    </editor-fold>

//    <editor-fold defaultstate="collapsed" desc="LikesMissionTutorial">

    private fun initLikesMissionTutorial() {
        // The progress bar is filled before visibility is decided, so a shown tutorial already
        // displays the current value.
        updateLikesMissionTutorialProgressBar()
        updateLikesMissionTutorialVisibility()
        binding.likesMissionTutorial.apply {
            setLogoImage(logoImageAnchor)
            // Tapping only hides the overlay; the delayed block in
            // updateLikesMissionTutorialVisibility still records it as seen.
            root.setSafeOnClickListener {
                root.isVisible = false
            }
        }
    }

    private fun updateLikesMissionTutorialProgressBar() {
        // Single-argument setProgress, with no completion callback, unlike the header bars.
        binding.likesMissionTutorial.likesMissionProgressBarTutorial.setProgress(viewModel.calculateLikesMissionProgress())
    }

    private fun updateLikesMissionTutorialVisibility() {
        val countOfLikesForLikesMission = viewModel.countOfLikesForLikesMission()
        // Shown only when exactly one like has counted toward the mission, the tutorial is unseen
        // and the mission is active; a count of 2 never shows it.
        val showTutorial = (countOfLikesForLikesMission == 1)
            && !viewModel.hasLikesMissionTutorialSeen()
            && viewModel.shouldShowLikesMission()
        // Classic and variant overlays are mutually exclusive, chosen by the same config flag.
        binding.likesMissionTutorial.root.isVisible = !FlagrConfig.useFilterVariantVersion() && showTutorial
        binding.likesMissionTutorialOnNewFilter.root.isVisible = showTutorial && FlagrConfig.useFilterVariantVersion()
        if (showTutorial) {
            // After 5000 ms both overlays are hidden, the tutorial is marked seen and the shown
            // event is sent.
            performActionWithDelay(5000) {
                binding.likesMissionTutorial.root.isVisible = false
                binding.likesMissionTutorialOnNewFilter.root.isVisible = false
                viewModel.setLikesMissionTutorialSeen()
                PicksAnalytics.sendLikesMissionTooltipsShownSeenEvent()
            }
        }
    }

//    </editor-fold>

//    <editor-fold defaultstate="collapsed" desc="PicksFilters">

    private fun initPicksFilterAdapter() {
        // The switch event receives the previous lockedFilterId before it is overwritten below,
        // and the filter tutorial closes on any selection.
        filterAdapter = DpsFilterAdapter(onFilterSelected = { data ->
            viewModel.sendPicksFilterSwitchedEvent(lockedFilterId, data)
            updateFilterTutorialVisibility(false)
            if (data.id == ShowPaywallFrom.VISITORS_IN_PICKS_FILTER.value) {
                showPaywall(ShowPaywallFrom.VISITORS_IN_PICKS_FILTER)
            } else {
                // Only paid filters are remembered as locked; picking a free one clears the field.
                lockedFilterId = if (data.free) null else data.id
                updatePicksFilter(data.id)
                scrollToFilter(data)
                // If the filter is viewable, it is saved and loaded; otherwise the filter paywall
                // replaces the content and lockedFilterId is kept for its analytics and for the
                // upgrade handler.
                if (viewModel.canViewProfilesOfTheFilter(data)) {
                    loadProfilesFromFilterChanged(data.id)
                } else {
                    switchContent(PicksContent.FILTER_PAYWALL)
                }
            }
        })
    }

    private fun observeFilterImages() {
        // One-shot observer: it removes itself on the first emission, so only the first image set
        // rebuilds the chips.
        DpsFilterImageHelper.picksFilterImagesLiveData.observe(viewLifecycleOwner) {
            DpsFilterImageHelper.picksFilterImagesLiveData.removeObservers(viewLifecycleOwner)
            // The rebuild happens only in the classic filter layout.
            if (viewModel.enableDpsFilters() && !FlagrConfig.useFilterVariantVersion()) {
                updatePicksFilter(viewModel.getSavedFilterId())
            }
        }
    }

    private fun removeFilterImagesObserver() {
        // removeObservers drops every observer this view lifecycle owner registered on that
        // LiveData.
        DpsFilterImageHelper.picksFilterImagesLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun observeNewVisitorsCount() {
        // Each change in the new visitors count rebuilds the chip list, which itself does nothing
        // unless the visitors banner is enabled.
        viewModel.newVisitorsCountLiveData.observe(viewLifecycleOwner) {
            updateNewVisitorsCountInPicksFilterAdapter()
        }
    }

    private fun removeNewVisitorsCountObserver() {
        viewModel.newVisitorsCountLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun initPicksFilters() {
        // With filters disabled the list is hidden and no adapter is created, so filterAdapter
        // stays null.
        val enableDpsFilters = viewModel.enableDpsFilters()
        binding.filterList.isVisible = enableDpsFilters
        if (!enableDpsFilters) {
            return
        }

        initPicksFilterAdapter()
        viewModel.sendPicksFilterUserProperty(viewModel.getSavedFilterId())
        binding.filterList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = filterAdapter
        }
        // The saved id is marked viewed and drawn as checked before any profiles load.
        val savedFilterId = viewModel.getSavedFilterId()
        viewModel.setFilterViewed(savedFilterId)
        updatePicksFilter(savedFilterId)
        // The one-shot observer is needed only when images are not loaded yet; if they are, the
        // list built just above already uses them.
        if (DpsFilterImageHelper.picksFilterImagesLiveData.value == null) {
            observeFilterImages()
        }
        observeNewVisitorsCount()
    }

    /**
     * Classic layout keeps the padding from the layout file.
     */
    private fun updatePicksFilterPadding() {
        if (!FlagrConfig.useFilterVariantVersion()) {
            return
        }
        val rv = binding.filterList
        // Start is always 54 dp; end is 86 dp while the variant supercharge button shows and 54 dp
        // otherwise, e.g. supercharge visible gives 54 dp start and 86 dp end.
        val start = convertDpToPx(PICKS_FILTER_VARIANT_PADDING, rv.context)
        val endDp = if (isSuperchargeOnNewFilterShowing()) PICKS_FILTER_VARIANT_PADDING_END_LONG else PICKS_FILTER_VARIANT_PADDING
        val end = convertDpToPx(endDp, rv.context)
        rv.setPadding(start, rv.paddingTop, end, rv.paddingBottom)
    }

    private fun updatePicksFilter(checkedId: String?) {
        // A full new list is built from the checked id, the banner flag and the new visitors count
        // each time.
        val dataList = DpsFilterVhModel.createDataList(
            checkedId = checkedId,
            shouldInsertVisitorsBannerInPicksFilter = viewModel.shouldInsertVisitorsBannerInPicksFilter(),
            newVisitorsCount = viewModel.getNewVisitorsCount()
        )
        // The commit callback runs after ListAdapter has applied the new list, so the scroll
        // targets positions in the current list.
        filterAdapter?.submitList(dataList) {
            val checkedItem = dataList.firstOrNull { it.checked }
            checkedItem?.data?.let {
                scrollToFilter(it)
            }
        }
    }

    private fun loadProfilesFromFilterChanged(filterId: String) {
        // The filter is marked viewed and saved, and the force update is set before the request,
        // the same pairing the location and VIP upgrade reloads use.
        viewModel.setFilterViewed(filterId)
        viewModel.saveFilterId(filterId)
        viewModel.setupForceUpdateInDpsManager()
        LogUtil.d(TAG, "request profiles from from filter switched")
        getDailyPicks(filterId = filterId)
    }

    private fun updateNewVisitorsCountInPicksFilterAdapter() {
        // Without the banner, the count is not shown in the chips, so no rebuild is needed.
        if (!viewModel.shouldInsertVisitorsBannerInPicksFilter()) {
            return
        }
        updatePicksFilter(viewModel.getSavedFilterId())
    }

    private fun scrollToFilter(data: DpsFilterModel) {
        val rv = binding.filterList
        // Posted so the search and scroll run after pending layout; it stops silently if the
        // adapter is null or the id is absent, and e.g. a match at index 3 scrolls to position 3.
        rv.post {
            val currentList = filterAdapter?.currentList ?: return@post
            val pair = currentList.withIndex().find { it.value.data.id == data.id } ?: return@post
            rv.smoothScrollToPosition(pair.index)
        }
    }

//    </editor-fold>

//    <editor-fold defaultstate="collapsed" desc="PicksFilterTutorial">

    private fun initPicksFilterTutorial() {

        // Child 1 holds the variant tutorial and child 0 the baseline one.
        binding.filterTutorialContent.displayedChild = if (FlagrConfig.useFilterVariantVersion()) 1 else 0

        if (!FlagrConfig.useFilterVariantVersion()) {
            // -1 means no highlight position and is treated as 0.
            val highlightPosition = viewModel.getDpsFilterTutorialHighlightPosition().takeIf { it != -1 } ?: 0
            val tutorialText = binding.filterTutorialBaseline.filterTutorialText
            // Margin is padding + (2 × padding + offsetItem) × position with padding 8 dp and
            // offsetItem 60 dp; position 2 gives 8 + 32 + 120 = 160 dp, position 0 gives 8 dp,
            // converted to pixels.
            val padding = convertDpToPx(8, tutorialText.context)
            val offsetItem = convertDpToPx(60, tutorialText.context)
            val marginStart = padding + if (highlightPosition != 0) {
                2 * padding * highlightPosition + offsetItem * highlightPosition
            } else {
                0
            }
            tutorialText.updateMargins(start = marginStart)
        }

        // Tapping either the mask or the tutorial content closes it.
        val onClick: (View) -> Unit = {
            updateFilterTutorialVisibility(false)
        }
        binding.filterTutorialMaskTop.setSafeOnClickListener(onClick)
        binding.filterTutorialContent.setSafeOnClickListener(onClick)
    }

    private fun updateFilterTutorialVisibility(visible: Boolean) {
        val group = binding.filterTutorialGroup
        val isVisible = group.isVisible
        // Nothing happens when the group is already in the requested state or filters are
        // disabled, so the read flag, analytics and auto-hide timer run once per showing.
        if (isVisible == visible || !viewModel.enableDpsFilters()) {
            return
        }

        group.isVisible = visible
        // Showing marks the tutorial read and schedules auto-hide; hiding runs the activity's
        // launch check.
        if (group.isVisible) {
            viewModel.setFilterTutorialRead()
            PicksAnalytics.sendPicksFilterTooltipsShownEvent()
            dismissDpsFilterTutorialWithDelay()
        } else {
            (activity as? MainTabActivity)?.runMainScreenLaunchCheck()
        }
    }

    private fun dismissDpsFilterTutorialWithDelay() {
        // If a tap already closed it, this call hits the same-state check and does nothing.
        performActionWithDelay(3_000) {
            updateFilterTutorialVisibility(false)
        }
    }

//    </editor-fold>

//    <editor-fold defaultstate="collapsed" desc="Content">

    private fun initContentLayout() {
        val view = binding.content
        // The bottom margin option follows the action button style: 56 for caption style, 44 for
        // black icon style, otherwise 36, with 10 as the default.
        val margin = viewModel.adjustMarginByConfig(
            useIconStyle = if (FlagrConfig.useIconStyleCaptionActionButtonsOnPicksScreen()) 56 else
                if (FlagrConfig.useBlackIconStyleActionButtonsOnPicksScreen()) 44 else 36,
            default = 10
        )
        view.updateMargins(bottom = margin)
        view.applyLayoutOverlap()
    }

    private fun switchContent(content: PicksContent, showActionButtons: Boolean = false) {
        // The enum ordinal is used as the child index, so PicksContent's order must match the
        // children of content: LOADING 0, PROFILE_PAGER 1, FILTER_PAYWALL 2.
        binding.content.displayedChild = content.ordinal
        // The top mask shows only on the loading screen, and the action buttons only on the pager
        // when the caller asks for them.
        updatePicksLoadingTopMaskVisibility(content == PicksContent.LOADING)
        updateDatingActionButtonsVisibility(content == PicksContent.PROFILE_PAGER && showActionButtons)
        // Every switch to the filter paywall sends the shows event with the locked filter id and
        // sets the paywall up again.
        if (content == PicksContent.FILTER_PAYWALL) {
            PaywallAnalytics.sendVipPaywallShowsEvent(
                visitorsDataManager = viewModel.visitorsDataManager,
                showPaywallFrom = convertToString(ShowPaywallFrom.DPS_FILTER, lockedFilterId),
                picksFilterPaywallPricingAndSettings = viewModel.picksFilterPaywallPricingAndSettings
            )
            initFilterPaywall()
        }
    }

//    </editor-fold>

//    <editor-fold defaultstate="collapsed" desc="PicksLoading">

    private fun initPicksLoading() {
        // Start and end get the same margin, with 16 as the default.
        val view = binding.picksLoadingCard
        val margin = viewModel.adjustMarginByConfig(
            useIconStyle = 0,
            default = 16
        )
        view.updateMargins(start = margin, end = margin)
    }

//    </editor-fold>

//    <editor-fold defaultstate="collapsed" desc="PicksPager - Adapter">

    private fun initProfilePagerAdapter() {
        // Report clicks open the report sheet, and the trailing lambda opens the out-of-likes
        // paywall.
        dpsAdapter = DpsAdapter(this, viewModel.visitorsDataManager, object : ProfileCardView.ProfileActionListener {
            override fun onTapProfile(index: Int) {
            }

            override fun onReportClicked(profile: Friend) {
                showReportProfileAlert(profile)
            }
        }) {
            showPaywall(ShowPaywallFrom.OUT_OF_LIKES)
        }
    }

    private fun updateProfilePagerAdapter(picksRs: DpsRs) {
        // The callback receives the position the adapter settled on for the last viewed profile
        // id; it caches it, updates the buttons, sends the view event and counts clean profiles
        // before the page moves.
        dpsAdapter.updateDataList(picksRs, viewModel.getLastViewedProfileIdFromDpsManager()) { position ->
            cachedPagerPosition = position
            picksRs.dpsProfileList?.getOrNull(position)?.let { friend ->
                updateDatingActionButtons(friend)
                viewModel.sendProfileViewedEvent(friend)
                viewModel.checkAdsInPicksRefresh()
                if (viewModel.isCleanProfile(friend)) {
                    viewModel.addProfileViewedCount()
                }
            }
            // After 100 ms the pager jumps without animation, and only then is the page callback
            // attached, so the jump is not handled as a user swipe; the blocking view is lifted
            // and the pager is shown.
            performActionWithDelay(100) {
                moveToProfile(position, false)
                setPagerListener()
                updateBlockViewVisibility(false)
                // Action buttons appear only when the page holds a profile, not an ad or the
                // load-more page.
                switchContent(PicksContent.PROFILE_PAGER, isProfileInProfilePagerAdapter(position))
                if (viewModel.shouldShowOutOfPicksModel()) {
                    (activity as? MainTabActivity)?.promptOutOfPicksModal()
                }
            }
        }
    }

    /**
     * The optional callback runs once the adapter has removed the card.
     */
    private fun removeProfileInProfilePagerAdapter(profile: Friend, callback: (() -> Unit)? = null) {
        dpsAdapter.removeProfile(profile, callback)
    }

    private fun isValidPositionInProfilePagerAdapter(position: Int): Boolean {
        // With 5 items only 0 to 4 pass; -1 or 5 are rejected, so moveToProfile ignores them.
        return (position in 0 until dpsAdapter.itemCount)
    }

    private fun getProfileInProfilePagerAdapter(position: Int): Friend? {
        return dpsAdapter.getProfileByPosition(position)
    }

    private fun getProfileInProfilePagerAdapter(profile: Friend): Friend? {
        return dpsAdapter.getProfile(profile)
    }

    private fun isLoadMoreViewPresentingInProfilePagerAdapter(position: Int): Boolean {
        return dpsAdapter.checkIsLoadMoreViewByPosition(position)
    }

    /**
     * Lookups by profile or id return -1 when absent; callers check with takeIf or >= 0.
     */
    private fun getIndexOfProfileInProfilePagerAdapter(profile: Friend): Int {
        return dpsAdapter.getProfilePosition(profile)
    }

    private fun getIndexOfProfileInProfilePagerAdapter(profileId: String): Int {
        return dpsAdapter.getProfilePosition(profileId)
    }

    /**
     * Inserts the ad at the position of the profile the user just liked.
     */
    private fun insertAdsInProfilePager(position: Int, paywall: Pair<List<PaywallPricing>, PaywallSettings>) {
        dpsAdapter.insertAdInPicks(position, paywall)
    }

    private fun hasAdInProfilePagerAdapter(): Boolean {
        return dpsAdapter.hasAd()
    }

    private fun isAdInProfilePagerAdapter(position: Int): Boolean {
        return dpsAdapter.isAd(position)
    }

    private fun getAdInProfilePagerAdapter(position: Int): Pair<List<PaywallPricing>, PaywallSettings> {
        return dpsAdapter.getAd(position)
    }

    private fun getDataListInProfilePagerAdapter(): List<DpsVhModel> {
        return dpsAdapter.getCurrentDataList()
    }

    private fun getSkippedProfileListInProfilePagerAdapter(): List<Friend> {
        return dpsAdapter.getSkippedProfileList()
    }

    private fun isLastProfileInProfilePagerAdapter(position: Int): Boolean {
        return dpsAdapter.isLastProfile(position)
    }

    private fun isProfileInProfilePagerAdapter(position: Int): Boolean {
        return dpsAdapter.isProfile(position)
    }

    private fun removeAllAdsAfterUpgradeVipInProfilePagerAdapter() {
        // Used only after a VIP upgrade when no locked filter needs reloading.
        dpsAdapter.removeAllAdsAfterUpgradeVip()
    }

    /**
     * A full rebind happens only in the filter variant, after an out-of-likes change.
     */
    private fun forceRefreshForOutOfLikesOnNewFilter() {
        if (!FlagrConfig.useFilterVariantVersion()) {
            return
        }
        dpsAdapter.notifyDataSetChanged()
    }

//    </editor-fold>

//    <editor-fold defaultstate="collapsed" desc="PicksPager - ViewPager">

    private fun initProfileViewPager() {
        val viewPager = binding.profilePager
        viewPager.adapter = dpsAdapter
        // Pages kept alive on each side come from config, so neighbouring cards are laid out
        // early.
        viewPager.offscreenPageLimit = FlagrConfig.preloadNProfiles
        if (viewModel.useProfileVariantVersionOnPicksScreen()) {
            // The profile variant gets a 10 dp gap between pages.
            val offsetPx = convertDpToPx(10, viewPager.context)
            viewPager.setPageTransformer(MarginPageTransformer(offsetPx))
        }
        viewPager.applyLayoutOverlap()
    }

    /**
     * A single instance kept in a field, so the unregister and register pair in setPagerListener
     * act on the same callback.
     */
    private val pagerListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Pages can still change while the fragment is going away; the callback then does
            // nothing.
            if (!stillAlive()) {
                return
            }

            // Backward moves send the swipe-back event unless a removal caused them; the argument
            // tells whether the page left was the last profile.
            if (!removedAProfile && cachedPagerPosition > position) {
                PicksAnalytics.sendPicksSwipedBackEvent(isLastProfileInProfilePagerAdapter(cachedPagerPosition))
            }
            removedAProfile = false
            cachedPagerPosition = position

            // get current profile
            getProfileInProfilePagerAdapter(position)?.let { profile ->
                LogUtil.d(TAG, "current profile : $position, ${profile.friendName}")
                updateDatingActionButtons(profile)
                profile.checkPhotoLoaded()
                viewModel.sendProfileViewedEvent(profile)
            }

            // Snapshot taken before the previous profile is skipped below, so the just-skipped
            // card is not counted against the limit.
            val skippedProfileList = getSkippedProfileListInProfilePagerAdapter()

            // The card before the new page is settled: a liked one is removed when the swipe-back
            // limit applies, a clean one is marked skipped, and anything else stays.
            val previousPosition = position - 1
            val profileToBeRemoved = getProfileInProfilePagerAdapter(previousPosition)?.let { previousProfile ->
                LogUtil.d(TAG, "previous profile : $previousPosition, ${previousProfile.friendName}")
                LogUtil.d(TAG, "skipped profile size : ${skippedProfileList.size}")
                LogUtil.d(TAG, "skipped : ${previousProfile.hasBeenSkipped()}")
                if (viewModel.enableSwipeBackLimitation() && previousProfile.didUserSentLikeToProfile()) {
                    // force remove outdated profile which user sent a like
                    viewModel.removeAProfileInDpsManager(previousProfile)
                    LogUtil.d(TAG, "remove liked profile : $previousPosition, ${previousProfile.friendName}")
                    previousProfile
                } else if (viewModel.isCleanProfile(previousProfile)) {
                    // force skip outdated unskipped profile
                    setProfileSKippedOnBothDbAndAdapter(previousProfile)
                    LogUtil.d(TAG, "skip profile : $previousPosition, ${previousProfile.friendName}")
                    // Once the skipped list already holds the limit, e.g. 3 of 3, the first entry
                    // in it is removed from the pager instead of the previous card.
                    if (viewModel.enableSwipeBackLimitation()
                        && skippedProfileList.size >= viewModel.getSwipeBackLimitationCount()
                    ) {
                        // drop the oldest skipped profile once the limit is reached
                        skippedProfileList.firstOrNull().also { oldestSkipped ->
                            LogUtil.d(TAG, "remove skipped profile : ${oldestSkipped?.friendName}")
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            // Removal waits 200 ms with the pager blocked; after the adapter removes the card, the
            // pager moves to the page one before the current one without animation and unblocks.
            profileToBeRemoved?.let {
                removedAProfile = true
                Handler(Looper.getMainLooper()).postDelayed({
                    updateBlockViewVisibility(true)
                    removeProfileInProfilePagerAdapter(profileToBeRemoved) {
                        moveToProfile(currentProfilePosition - 1, false)
                        updateBlockViewVisibility(false)
                    }
                }, 200)
            }

            // Buttons hide on ad and load-more pages.
            updateDatingActionButtonsVisibility(isProfileInProfilePagerAdapter(position))

            // Reaching the load-more page requests the next batch with endOfBatch true, which
            // shows only the top mask instead of the full loading screen.
            if (isLoadMoreViewPresentingInProfilePagerAdapter(position)) {
                PicksAnalytics.sendPicksLoadMoreButtonClickedEvent()
                updatePicksLoadingTopMaskVisibility(true)
                LogUtil.d(TAG, "request profiles from end of batch")
                getDailyPicks(true)
            } else if (isAdInProfilePagerAdapter(position)) {
                viewModel.sendAdsInPickShowsEvent(getAdInProfilePagerAdapter(position))
            } else {
                // count the view of a clean profile
                getProfileInProfilePagerAdapter(position)?.let { profile ->
                    if (viewModel.isCleanProfile(profile)) {
                        viewModel.addProfileViewedCount()
                    }
                    showFlirtTooltipsOnProfileView()
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // When scrolling stops the blocking view is lifted, which also ends the block set by
            // moveToNextProfileWithDelay.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                updateBlockViewVisibility(false)
            }
        }
    }

    private fun setPagerListener() {
        // setPagerListener runs after every load, so removing first keeps the callback from being
        // registered twice.
        removePagerListener()
        binding.profilePager.registerOnPageChangeCallback(pagerListener)
    }

    private fun removePagerListener() {
        binding.profilePager.unregisterOnPageChangeCallback(pagerListener)
    }

    private val currentProfilePosition: Int
        get() = binding.profilePager.currentItem

    /**
     * Returns null when no view is found for that position, e.g. a page outside the kept range, so
     * callers use ?.
     */
    private fun getViewInPager(position: Int): View? {
        return binding.profilePager.getViewAt(position)
    }

    private fun getProfileViewInPager(profile: Friend): ProfileCardView? {
        return getIndexOfProfileInProfilePagerAdapter(profile).takeIf { it != -1 }?.let { index -> getProfileViewInPager(index) }
    }

    private fun getProfileViewInPager(position: Int): ProfileCardView? {
        return getViewInPager(position)?.findViewById(R.id.profileCard)
    }

    private fun moveToProfile(
        position: Int,
        smoothScroll: Boolean,
    ) {
        // Out-of-range positions are ignored, so stepping past either end does nothing.
        if (!isValidPositionInProfilePagerAdapter(position)) {
            return
        }

        LogUtil.d(TAG, "move to position : $position")
        binding.profilePager.setCurrentItem(position, smoothScroll)
    }

    private fun moveToNextProfileWithDelay() {
        // The pager is blocked during the 800 ms wait so the user cannot swipe meanwhile.
        updateBlockViewVisibility(true)
        performActionWithDelay(800) {
            moveToNextProfileWithoutDelay()
        }
    }

    private fun moveToNextProfileWithoutDelay() {
        updateBlockViewVisibility(true)
        // Smooth scroll to the next page; the scroll going idle lifts the block.
        moveToProfile(currentProfilePosition + 1, true)
    }

    private fun updateFlirtOnProfileView(friend: Friend) {
        getProfileViewInPager(getIndexOfProfileInProfilePagerAdapter(friend))?.updateUiForFlirt()
    }

    private fun showFlirtTooltipsOnProfileView() {
        // The tooltip shows on the current card and hides after the configured time.
        if (!viewModel.shouldShowFlirtTooltips()) {
            return
        }

        val profilePositionInAdapter = currentProfilePosition
        getProfileViewInPager(profilePositionInAdapter)?.updateFlirtTooltipsVisibility(true)
        hideFlirtToolTipOnProfileView(profilePositionInAdapter)
    }

    private fun hideFlirtToolTipOnProfileView(profilePositionInAdapter: Int) {
        // The captured position is used, so the same card's tooltip is hidden even if the user has
        // moved on.
        performActionWithDelay(FlagrConfig.flirtTooltipAutoHideMilliseconds) {
            getProfileViewInPager(profilePositionInAdapter)?.updateFlirtTooltipsVisibility(false)
        }
    }

//    </editor-fold>

//    <editor-fold defaultstate="collapsed" desc="PicksPaywall">

    private fun initFilterPaywall() {
        val view = binding.filterPaywall
        val margin = viewModel.adjustMarginByConfig(
            useIconStyle = 0,
            default = 24
        )
        // Both sides get the same margin, 24 by default, before the paywall view is set up with
        // the filter paywall pricing.
        view.updateMargins(start = margin, end = margin)
        view.initial(
            showPaywallFrom = ShowPaywallFrom.DPS_FILTER,
            visitorsDataManager = viewModel.visitorsDataManager,
            picksFilterPaywallPricingAndSettings = viewModel.picksFilterPaywallPricingAndSettings
        )
    }

//    </editor-fold>

//    <editor-fold defaultstate="collapsed" desc="DistanceExpandedTooltip">

    private fun initDistanceExpandedTooltips() {
        // Tooltips align to the start only when the fresh faces tab is on and preferences are not
        // on the picks screen.
        val showAlignedStart = mainViewModel.enableFreshFacesTab() && !viewModel.enablePicksPreferencesOnPicksScreen()
        val variantPicksFilter = viewModel.isVariantPicksFilter()
        // Offsets: vertical -10 dp in the filter variant, else -4 dp; horizontal +10 or -10 dp in
        // the variant and +20 or -20 dp otherwise, positive when aligned to the start, e.g.
        // end-aligned classic gives -20 dp.
        val verticalOffset = (if (variantPicksFilter) -10 else -4).dp
        val horizontalPadding = 20.dp
        val horizontalPaddingOnNewFilter = 10.dp
        val translationX = when {
            showAlignedStart && variantPicksFilter -> horizontalPaddingOnNewFilter
            !showAlignedStart && variantPicksFilter -> -horizontalPaddingOnNewFilter
            showAlignedStart && !variantPicksFilter -> horizontalPadding
            else -> -horizontalPadding
        }
        val flow = binding.distanceExpandedFlow
        flow.setHorizontalAlign(if (showAlignedStart) Flow.HORIZONTAL_ALIGN_START else Flow.HORIZONTAL_ALIGN_END)
        (flow.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            startToStart = if (showAlignedStart) ConstraintLayout.LayoutParams.PARENT_ID else ConstraintLayout.LayoutParams.UNSET
            endToEnd = if (showAlignedStart) ConstraintLayout.LayoutParams.UNSET else ConstraintLayout.LayoutParams.PARENT_ID
            topToBottom = if (variantPicksFilter) R.id.filterList else R.id.header
        }
        binding.distanceExpendedArrow.translationX = translationX
        binding.distanceExpendedArrow.translationY = verticalOffset
        binding.distanceExpendedCard.translationY = verticalOffset
    }

    private fun updateDistanceExpandedTooltipVisibility(visible: Boolean) {
        // && binds tighter than ||, so the top flow needs visible and either preferences on the
        // picks screen or (account screen preferences with the fresh faces tab).
        val showOnTopFlow = visible && (viewModel.enablePicksPreferencesOnPicksScreen()
            || viewModel.enablePicksPreferencesOnAccountProfileScreen() && mainViewModel.enableFreshFacesTab())
        // The bottom flow needs visible, account screen preferences and the fresh faces tab off;
        // the two conditions cannot both hold with the tab off and picks screen preferences off.
        val showOnBottomFlow = visible && viewModel.enablePicksPreferencesOnAccountProfileScreen() && !mainViewModel.enableFreshFacesTab()
        if (!showOnTopFlow && !showOnBottomFlow) {
            hideDistanceExpandedTooltip()
        } else {
            // After 300 ms one flow is shown, preferring the top one, and both are hidden 3000 ms
            // later.
            performActionWithDelay(300) {
                PicksPreferencesAnalytics.logDistanceExpandedEvent()
                if (showOnTopFlow) {
                    binding.distanceExpandedFlow.isVisible = true
                } else {
                    binding.bottomDistanceExpandedFlow.isVisible = true
                }
                performActionWithDelay(3_000) {
                    hideDistanceExpandedTooltip()
                }
            }
        }
    }

    private fun hideDistanceExpandedTooltip() {
        binding.distanceExpandedFlow.isVisible = false
        binding.bottomDistanceExpandedFlow.isVisible = false
    }

    /**
     * The blocking view covers the pager to stop interaction while a move or removal is pending.
     */
    private fun updateBlockViewVisibility(visible: Boolean) {
        LogUtil.d(TAG, "block pager interaction : $visible")
        binding.picksProfileBlockingActionView.isVisible = visible
    }

//    </editor-fold>

//    <editor-fold defaultstate="collapsed" desc="DatingActionButtons">

    private fun initDatingActionButtons() {
        // Date and down clicks play the card's like UI with the matching swipe mode, flirt runs
        // the card's flirt action, and skip moves to the next page.
        binding.datingActionButtons.initial(
            useIconStyleActionButtons = FlagrConfig.useBlackIconStyleActionButtonsOnPicksScreen(),
            enableSkipButtonOnStyleActionButtons = FlagrConfig.enableSkipButtonOnIconStyleActionButtons(),
            showAsCaptionActionButtons = FlagrConfig.useIconStyleCaptionActionButtonsOnPicksScreen(),
            onDateClicked = { profile ->
                getProfileViewInPager(profile)?.updateUiForLike(ProfileMode.SWIPED_UP)
            },
            onDownClicked = { profile ->
                getProfileViewInPager(profile)?.updateUiForLike(ProfileMode.SWIPED_DOWN)
            },
            onFlirtClicked = { profile ->
                getProfileViewInPager(profile)?.performFlirtClicked()
            },
            onSkipClicked = {
                moveToNextProfileWithoutDelay()
            }
        )
    }

    private fun updateDatingActionButtonsVisibility(visible: Boolean) {
        // Needs both the caller's flag and the icon style config, so the buttons never show in
        // other styles.
        binding.datingActionButtons.isVisible = visible && FlagrConfig.useIconStyleActionButtonsOnPicksScreen()
    }

    private fun updateDatingActionButtons(profile: Friend) {
        // In other styles the buttons are hidden, so their state is not updated.
        if (!FlagrConfig.useIconStyleActionButtonsOnPicksScreen()) {
            return
        }
        binding.datingActionButtons.updateStatus(profile)
    }

    private fun updatePicksLoadingTopMaskVisibility(visible: Boolean) {
        binding.picksLoadingTopMask.isVisible = visible
    }

    private fun updateSuperchargeLoadingVisibility(visible: Boolean) {
        binding.superchargeLoading.isVisible = visible
    }

//    </editor-fold>

//    <editor-fold defaultstate="collapsed" desc="Logic for profiles">

    private fun updateProfileModeOnBothDbAndAdapter(profile: Friend, newMode: ProfileMode) {
        // The stored copy via the view model and the adapter's copy are updated together, so a
        // card reflects the same mode as the stored data.
        viewModel.setNewModeToProfileInDpsManager(profile, newMode)
        getProfileInProfilePagerAdapter(profile)?.updateActionFromUserSentToProfile(newMode)
    }

    /**
     * Same pairing for skips: a skip request through the view model and the skipped flag on the
     * adapter's copy.
     */
    private fun setProfileSKippedOnBothDbAndAdapter(profile: Friend) {
        viewModel.requestSkipProfile(profile)
        getProfileInProfilePagerAdapter(profile)?.skipped = true
    }

//    </editor-fold>

//    <editor-fold defaultstate="collapsed" desc="Event bus">

    @Subscribe
    fun receiveProfileModeChangedFromUiEvent(event: ProfileModeChangedFromUiEvent) {
        // Bus events may arrive off the main thread, so all work hops to the UI thread.
        runOnUiThread {
            // count liked profiles for ads in picks and insert an ad if needed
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
            // The mode is stored before the send-a-like flow runs its API call and page move.
            updateProfileModeOnBothDbAndAdapter(event.profile, event.newMode)
            handleFlowOfSendALike(event)
        }
    }

    private fun handleFlowOfSendALike(event: ProfileModeChangedFromUiEvent) {
        // The like is counted and the action API is called before deciding whether to advance.
        viewModel.addCountOfLikeSentFromPicksScreen()
        viewModel.requestActionApi(event.profile, event.newMode)
        // While the flirt introduction is shown, the pager does not advance here. The
        // introduction's callback decides the next step.
        if (viewModel.shouldShowFlirtIntro()) {
            performActionWithDelay(500) {
                showFlirtIntroduction(event.profile)
                viewModel.setFlirtIntroductionShown()
            }
        } else {
            // Without the flirt introduction, the pager advances after 800 ms and the rating
            // prompt may show.
            moveToNextProfileWithDelay()
            shouldShowRating()
        }
    }

    @Subscribe
    fun receiveDismissFlirtIntroductionEvent(event: DismissFlirtIntroductionEvent) {
        // Dismissing the flirt introduction advances the pager, since the send-a-like flow held it
        // in place.
        performActionWithDelay {
            runOnUiThread {
                moveToNextProfileWithoutDelay()
            }
        }
    }

    @Subscribe
    fun receiveSendFlirtEvent(event: SendFlirtEvent) {
        // A sent flirt sets the CRUSH mode, updates the card, advances and counts as a like toward
        // the rating check.
        performActionOnUiThreadWithDelay {
            updateProfileModeOnBothDbAndAdapter(event.friend, ProfileMode.CRUSH)
            updateFlirtOnProfileView(event.friend)
            moveToNextProfileWithDelay()

            viewModel.addCountOfLikeSentFromPicksScreen()
            shouldShowRating()
        }
    }

    @Subscribe
    fun receiveVipUpgradeSucceedEventEvent(event: VipUpgradeSucceedEvent) {
        performActionOnUiThreadWithDelay {
            // An upgrade from the visitors banner only switches to the visitors tab.
            if (event.showPaywallFrom == ShowPaywallFrom.VISITORS_IN_PICKS_FILTER.value) {
                navigateToVisitors()
            } else {
                // Otherwise the VIP logo is applied, the pager is shown with action buttons, and
                // the timer is stopped, refreshing the pager only if the out-of-likes button was
                // showing.
                updateLogoImageAfterPurchase()
                switchContent(PicksContent.PROFILE_PAGER, true)
                updateSuperChargeButtonVisibility()
                stopOutOfLikesQuotaCountdownTimer(isOutOfLikesButtonShowing())
                // The locked filter is saved before the ad count reset, so getSavedFilterId below
                // returns it for the reload.
                lockedFilterId?.let { viewModel.saveFilterId(it) }
                viewModel.resetAdsInPicksLikedProfileCount()

                val hasAdInProfilePager = hasAdInProfilePagerAdapter()
                // A locked filter forces a reload of that filter; without one, only the ads are
                // removed from the pager.
                if (lockedFilterId != null) {
                    viewModel.setupForceUpdateInDpsManager()
                    getDailyPicks(filterId = viewModel.getSavedFilterId())
                } else if (hasAdInProfilePager) {
                    removeAllAdsAfterUpgradeVipInProfilePagerAdapter()
                }
            }
        }
    }

    @Subscribe
    fun receiveVipBenefitScreenDestroyedEvent(event: VipBenefitScreenDestroyedEvent) {
        performActionOnUiThreadWithDelay {
            // Resumes what the paywall interrupted: location settings, or the send flirt screen
            // for the current card.
            when (event.showPaywallFrom) {
                ShowPaywallFrom.LOCATION_FROM_PICKS.value -> showLocationSetting()
                ShowPaywallFrom.FLIRT.value -> getProfileInProfilePagerAdapter(currentProfilePosition)?.let { showSendFlirt(it) }
            }
        }
    }

    @Subscribe
    fun receiveSuperchargePurchaseSucceedEvent(event: SuperchargePurchaseSucceedEvent) {
        // The loading view stays up between purchase and activation.
        performActionWithDelay {
            runOnUiThread {
                updateSuperchargeLoadingVisibility(true)
            }
        }
    }

    @Subscribe
    fun receiveSuperchargeActivatedEvent(event: SuperchargeActivateStatusEvent) {
        performActionWithDelay {
            runOnUiThread {
                // Activation hides the loading view, then shows the countdown sheet if
                // supercharged, else an API error.
                updateSuperchargeLoadingVisibility(false)
                if (VirtualGoodsHelper.supercharged) {
                    showSupercharge()
                } else {
                    context?.showApiError()
                }
            }
        }
    }

    @Subscribe
    fun receiveSkipProfileEvent(event: SkipDpsProfileEvent) {
        runOnUiThread {
            moveToNextProfileWithoutDelay()
        }
    }

    @Subscribe
    fun receiveUnableToSendLikeFromProfileViewEvent(event: UnableToSendLikeFromProfileViewEvent) {
        performActionOnUiThreadWithDelay {
            showPaywall(event.showPaywallFrom)
        }
    }

    @Subscribe
    fun receiveOutOfQuotaAfterLikeSentEvent(event: OutOfQuotaAfterLikeSentEvent) {
        // 800 ms delay in the filter variant, none otherwise; the pager refresh is requested.
        performActionWithDelay(if (FlagrConfig.useFilterVariantVersion()) 800L else 0L) {
            runOnUiThread {
                doOutOfLikesQuotaCountdownTimerLogic(shouldRefreshProfilePager = true)
            }
        }
    }

    @Subscribe
    fun receiveUnlockPhotoInDpsEvent(event: LockedPhotoInDpsTappedEvent) {
        // Sends the tapped photo position to analytics, then opens profile editing at the photo
        // upload section.
        performActionWithDelay {
            PicksAnalytics.sendPicksUnlockPhotoCtaTappedEvent(event.photoPosition)
            navigateToEditProfile()
        }
    }

    @Subscribe
    fun receiveLikesMissionEvent(event: LikesMissionEvent) {
        // Likes mission changes refresh the logo, both progress bars and the tutorial.
        performActionOnUiThreadWithDelay {
            updateLogoImageVisibility()
            updateLikesMissionProgress()
            updateLikesMissionTutorialProgressBar()
            updateLikesMissionTutorialVisibility()
        }
    }

    @Subscribe
    fun receiveLocationUpdatedEvent(event: LocationUpdatedEvent) {
        // While a VIP location is set, device location updates do not reload picks.
        if (AccountManager.vipLocation != null) {
            return
        }
        LogUtil.d("LocationLogTag", "update DpsFragment")
        performActionOnUiThreadWithDelay {
            // Forced update then reload, the same pair used for filter switches.
            viewModel.setupForceUpdateInDpsManager()
            getDailyPicks()
        }
    }

    @Subscribe
    fun receiveShowPicksFilterTutorialEvent(event: ShowPicksFilterTutorialEvent) {
        // The tutorial shows only if filters are enabled and it is not already visible.
        performActionWithDelay {
            updateFilterTutorialVisibility(true)
        }
    }

    @Subscribe
    fun receiveNewVisitorEvent(event: NewVisitorsBusEvent) {
        performActionOnUiThreadWithDelay {
            updateNewVisitorsCountInPicksFilterAdapter()
        }
    }

    @Subscribe
    fun receiveAccountProfileUpdated(event: EventBusAccountProfileUpdated) {
        // Runs directly on the posting thread, without the UI-thread hop the other handlers use.
        updateDevilWarningIcon()
    }

    @Subscribe
    fun receiveAccountPreferencesUpdatedThatNeedToRefreshPicksEvent(event: EventBusAccountPreferencesUpdatedThatNeedToRefreshPicks) {
        performActionOnUiThreadWithDelay {
            getDailyPicks()
        }
    }

//    </editor-fold>

//    <editor-fold defaultstate="collapsed" desc="Get daily picks API">

    fun getDailyPicks(endOfBatch: Boolean = false, filterId: String? = null) {
        // A call made while a request is running returns here and is not queued.
        if (requestingDps) {
            return
        }
        AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.DPS_API_START)
        // The pager is blocked until updateProfilePagerAdapter's delayed step lifts it.
        updateBlockViewVisibility(true)
        requestingDps = true
        // Each call observes a new LiveData tied to viewLifecycleOwner, so its observer ends with
        // the view.
        val liveData = viewModel.getDpsApiResultFromDpsManager(endOfBatch)
        liveData.observe(viewLifecycleOwner) { status ->
            when (status) {
                is IoStatus.Loading -> {
                    // The full loading screen is used only for fresh loads; end-of-batch loads
                    // keep the pager visible.
                    if (status.loading && !endOfBatch) {
                        switchContent(PicksContent.LOADING)
                    }
                }
                is IoStatus.Success -> {
                    // The guard is cleared first, then the page callback is detached so the data
                    // swap is not handled as swipes; updateProfilePagerAdapter re-attaches it
                    // later.
                    requestingDps = false
                    AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.DPS_API_END)
                    removePagerListener()
                    doOutOfLikesQuotaCountdownTimerLogic(false)
                    // A null list is treated as empty.
                    val picksProfileList = status.data.dpsProfileList ?: listOf()
                    val isOutOfPicks = status.data.isOutOfPicks
                    LogUtil.d(TAG, "request profile succeed, source : ${status.source}")
                    LogUtil.d(TAG, "request profile succeed, count : ${picksProfileList.size}")
                    // Out of picks on a filter load is reported with that filter id; out of picks
                    // from the API is reported with the saved filter.
                    if (isOutOfPicks && filterId != null) {
                        PicksAnalytics.sendPicksSwipedBackFailedEvent(filterId)
                    }
                    if (isOutOfPicks && status.source == IoSource.API) {
                        PicksAnalytics.sendOutOfPicksEvent(viewModel.getSavedFilterId())
                    }
                    // Any successful load clears the locked filter.
                    lockedFilterId = null
                    updateProfilePagerAdapter(status.data)
                    // The distance tooltip is considered only for API results, not other sources.
                    if (status.source == IoSource.API) {
                        updateDistanceExpandedTooltipVisibility(checkHasDistanceStepExpanded(status.data, viewModel.pref))
                    }
                }
                is IoStatus.Fail -> {
                    // A failure retries after 1000 ms with the same arguments, and keeps retrying
                    // while failures continue; the guard is released just before so the retry
                    // passes.
                    performActionWithDelay(1_000) {
                        requestingDps = false
                        LogUtil.d(TAG, "request profiles from API failed")
                        getDailyPicks(endOfBatch, filterId)
                    }
                }
            }
        }
    }

//    </editor-fold>

//    <editor-fold defaultstate="collapsed" desc="Navigation">

    private fun showPaywall(source: ShowPaywallFrom) {
        (activity as? MainTabActivity)?.showPaywall(source)
    }

    private fun showFlirtIntroduction(profile: Friend) {
        // The callback's true value advances the pager; false opens the send flirt screen for that
        // profile.
        FlirtIntroductionV3Fragment.show(activity, profile) { shouldShowFlirt ->
            if (shouldShowFlirt) {
                moveToNextProfileWithoutDelay()
            } else {
                showSendFlirt(profile)
            }
        }
    }

    private fun showSendFlirt(profile: Friend) {
        // Posted with the DPS match source; whatever subscribes to ShowFlirtEvent opens the
        // screen.
        BusProvider.get().post(ShowFlirtEvent(profile, MatchPv.MatchSource.DPS, null))
    }

    private fun showRating(triggerLocation: RatingTriggerLocation) {
        // Skipped when the fragment has no activity.
        activity?.let { activity ->
            showRatingPrompt(activity, mainViewModel.getRatingPromptDataSource(), triggerLocation)
        }
    }

    private fun showSupercharge() {
        // Supercharged accounts see the countdown; others trigger the tapped event and the
        // introduction sheet.
        if (VirtualGoodsHelper.supercharged) {
            SuperchargeCountdownBottomSheetDialog.show(activity)
        } else {
            PaywallAnalytics.sendSuperchargeTappedOnPicksScreenEvent()
            SuperchargeIntroductionBottomSheetDialog.show(activity)
        }
    }

    private fun showLocationSetting() {
        // Registered before the dialog shows; a new listener for the same key replaces the
        // previous one, and a LOCATION_CHANGED result reloads picks.
        setFragmentResultListener("LOCATION_CHANGED") { _, _ ->
            LogUtil.d(TAG, "request profiles from location changed manually")
            getDailyPicks()
        }
        LocationSettingDialogFragment.show(activity)
    }

    private fun navigateToEditProfile() {
        // Skipped without a context; the result returns to editUserProfileIntentResult.
        context?.let { context ->
            val intent = EditUserProfileActivity.createIntent(
                context = context,
                source = EditUserProfilePv.Source.DPS_UNLOCK_PHOTOS,
                section = EditUserProfileActivity.Section.UPLOAD_PHOTO
            )
            editUserProfileIntentResult.launchWithResult(intent)
        }
    }

    private fun navigateToVisitors() {
        (activity as? MainTabActivity)?.switchTab(MainScreenId.VISITOR)
    }

    private fun showAccountProfileScreen() {
        AccountProfileDialogFragment.show(activity)
    }

//    </editor-fold>

//    <editor-fold defaultstate="collapsed" desc="UnlockPhotos">

    private val editUserProfileIntentResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The result code is not read; the view model decides whether photo status changed.
        if (viewModel.shouldRefreshDpsByUnlockPhotos()) {
            updateProfilesAfterPhotosStatusChanged()
            PicksAnalytics.sendUnlockPhotoCompleteEvent()
        }
    }

    private fun updateProfilesAfterPhotosStatusChanged() {
        // Walks every adapter item, ads included; positions without a bound profile card give null
        // and are skipped.
        for (index in getDataListInProfilePagerAdapter().indices) {
            getProfileViewInPager(index)?.updateStatusOfProfilePhotos()
        }
    }

//    </editor-fold>

//    <editor-fold defaultstate="collapsed" desc="OutOfLikeQuota Countdown Timer Logic">

    private fun doOutOfLikesQuotaCountdownTimerLogic(shouldRefreshProfilePager: Boolean) {
        // The timer is always stopped first, which refreshes the out-of-likes UI, and restarted
        // only while likes are unavailable.
        stopOutOfLikesQuotaCountdownTimer(shouldRefreshProfilePager)
        if (!viewModel.ableToSendLike()) {
            startOutOfLikesQuotaCountdownTimer()
        }
    }

    private fun startOutOfLikesQuotaCountdownTimer() {
        // Deferred; the remaining time is read when the action runs.
        performActionWithDelay {
            val remainingTime = viewModel.getQuotaRefreshRemainingTime()
            // Ticks every second with an empty onTick, so only onFinish matters; e.g. 90000 ms
            // remaining finishes after about 90 seconds.
            timer = object : CountDownTimer(remainingTime, 1_000L) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    // On finish the UI is refreshed with a pager refresh, which re-reads
                    // ableToSendLike.
                    stopOutOfLikesQuotaCountdownTimer(true)
                }
            }.start()
        }
    }

    /**
     * Also called from onDestroyView and the VIP upgrade handler; after cancelling, it refreshes
     * the button, logo and likes mission bar.
     */
    fun stopOutOfLikesQuotaCountdownTimer(shouldRefreshProfilePager: Boolean) {
        timer?.cancel()
        timer = null
        updateOutOfLikeQuotaButtonVisibility(shouldRefreshProfilePager)
        updateLogoImageVisibility()
        updateLikesMissionProgress()
        updateLikesMissionProgressBarVisibility()
    }

//    </editor-fold>

//    <editor-fold defaultstate="collapsed" desc="Insert Ads On Picks">

    private fun insertAdInPicksIfNeeded(profileId: String) {
        // Nothing is inserted when the profile is not found (-1) or the view model returns no ad.
        val position = getIndexOfProfileInProfilePagerAdapter(profileId)
        val ads = viewModel.getPaywallModelForAdsInPicks()
        if (position >= 0 && ads != null) {
            insertAdsInProfilePager(position, ads)
        }
    }

//    </editor-fold>

//    <editor-fold defaultstate="collapsed" desc="Show Report Profile Alert">

    private fun showReportProfileAlert(friend: Friend) {
        ReportProfileBottomSheetDialog.show(activity, false, object : ReportProfileBottomSheetDialog.ReportProfileBottomSheetListener {
            override fun onReportSelected(reason: String) {
                // The card is removed first, then the report is posted with the DPS screen.
                removeProfileInProfilePagerAdapter(friend)
                BusProvider.get().post(ReportProfileEvent(friend, reason, Screen.DPS))
            }

            override fun onDismiss() {
            }
        })
    }

//    </editor-fold>

//    <editor-fold defaultstate="collapsed" desc="Rating">

    private fun shouldShowRating() {
        // A rating prompt shows only when the view model returns a trigger location.
        viewModel.getRatingTriggerLocation()?.let { ratingTriggerLocation ->
            showRating(ratingTriggerLocation)
        }
    }

//    </editor-fold>

    companion object {
        /**
         * Log tag used throughout this fragment.
         */
        const val TAG = "DpsFragment"
        /**
         * Both values are in dp and converted to pixels where used.
         */
        private const val PICKS_FILTER_VARIANT_PADDING = 54
        private const val PICKS_FILTER_VARIANT_PADDING_END_LONG = 86

        fun newInstance(): Fragment = DpsFragment()

        /**
         * Returns the class's simple name, the same text as TAG.
         */
        fun getFragmentTag(): String = DpsFragment::class.java.simpleName
    }

    /**
     * Order is the child order of content, because switchContent uses ordinal as displayedChild.
     */
    private enum class PicksContent {
        LOADING,
        PROFILE_PAGER,
        FILTER_PAYWALL
    }
}
