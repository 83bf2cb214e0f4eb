/*
 * Shows one visitors-style list as a two-column profile grid, with a filter strip,
 * pull-to-refresh, paging and a set of empty-state panels; the list type comes from the fragment
 * arguments. Profile data arrives through VisitorsViewModel's LiveData for that type. The observer
 * hides loading, calls handleViewState to pick the empty-state panel, promo banner and battery
 * animation, then submits the list to VisitorsAdapter. Filter sheets, the clear chip,
 * pull-to-refresh, paging and location events all reload through requestProfileListFromManager.
 * Otto bus events are registered at the end of onViewCreated and unregistered in onDestroyView;
 * they trigger rebinds, state recomputation or reloads.
 */
package com.dorvotia.common.feature_visitors.list

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainViewModel
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.FragmentVisitorsBinding
import com.dorvotia.common.dialogs.supercharge.SuperchargeEvent
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.LocationUpdatedEvent
import com.dorvotia.common.events.ProfileUpdatedFromDetailsEvent
import com.dorvotia.common.events.SensitiveContentSettingsChangedEvent
import com.dorvotia.common.events.SuperchargeActivatedBroadcastEvent
import com.dorvotia.common.events.VipUpgradeSucceedBroadcastEvent
import com.dorvotia.common.feature_paywall.discount_countdown.DiscountPaywallCountdownStatus
import com.dorvotia.common.feature_paywall.discount_countdown.formatCountdown
import com.dorvotia.common.feature_paywall.event_bus.DiscountOfferActivatedBroadcastEvent
import com.dorvotia.common.feature_paywall.model.ui.getOfferEndTimeDisplay
import com.dorvotia.common.feature_visitors.VisitorsView
import com.dorvotia.common.feature_visitors.VisitorsViewModel
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.feature_visitors.filters.adapter.VisitorsFiltersAdapter
import com.dorvotia.common.feature_visitors.filters.adapter.VisitorsFiltersVhModel
import com.dorvotia.common.feature_visitors.filters.views.VisitorsFilterActivityStatusSelectionSheet
import com.dorvotia.common.feature_visitors.filters.views.VisitorsFilterAgeRangeSelectionSheet
import com.dorvotia.common.feature_visitors.filters.views.VisitorsFilterDistancePrefSelectionSheet
import com.dorvotia.common.feature_visitors.filters.views.VisitorsFilterGendersSelectionSheet
import com.dorvotia.common.feature_visitors.filters.views.VisitorsFilterGroupPlayIntentionSelectionSheet
import com.dorvotia.common.feature_visitors.filters.views.VisitorsFilterIntentionsSelectionSheet
import com.dorvotia.common.feature_visitors.filters.views.VisitorsFilterPartnerSelectionSheet
import com.dorvotia.common.feature_visitors.logFilterCleared
import com.dorvotia.common.feature_visitors.logFilterOpenedEvent
import com.dorvotia.common.feature_visitors.logNoResultAfterFiltered
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.pv.ActionListPv
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.glide.load
import com.dorvotia.common.utils.glide.stopGlide
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.utils.performActionWithDelay
import com.dorvotia.common.view_extensions.setHtml
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.toColor
import com.dorvotia.common.view_helper.toRippleColor
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VisitorsFragment : Hilt_VisitorsFragment() {

    private lateinit var binding: FragmentVisitorsBinding
    /**
     * Set in onViewCreated before any other setup step. Every ViewModel call in this class is
     * keyed on it, so it must be read first.
     */
    private lateinit var visitorsType: VisitorsDataManager.VisitorsType
    /**
     * Created in initProfileList. It must exist before the LiveData observer fires, because
     * updateProfileList reads its currentList.
     */
    private lateinit var visitorsAdapter: VisitorsAdapter
    /**
     * Built in initFiltersAdapter and then attached by initFilterList, so that order must be kept.
     */
    private var filtersAdapter: VisitorsFiltersAdapter? = null

    /**
     * Kept as a field so the scroll listener can ask for the last visible position.
     */
    private lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Holds at most one running timer: startSuperchargedCountDownTimer cancels any previous one
     * before creating a new one.
     */
    private var timer: CountDownTimer? = null
    /**
     * Null whenever the animation is inactive. performBatteryAnim(true) rebuilds it on demand
     * against the current binding.
     */
    private var batteryAnim: ObjectAnimator? = null

    private val screen = Screen.VISITORS

    private val viewModel by viewModels<VisitorsViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * Reset to NOT_INITIATED on every view creation. It steers what updateProfileList does after
     * each of the first two submitted lists.
     */
    private var initialState = VisitorsInitiateStatus.NOT_INITIATED
    /**
     * The state moves NOT_INITIATED to FIRST_TIME after the first submitted list, then to DONE
     * after the second; it stays DONE until the view is recreated.
     */
    private enum class VisitorsInitiateStatus {
        NOT_INITIATED, FIRST_TIME, DONE
    }

    /**
     * Falls back to VISITORS_LOCAL when there are no arguments or the "visitorsType" entry is
     * missing.
     */
    private fun fetchVisitorsTypeFromBundle() {
        visitorsType = arguments?.let {
            BundleCompat.getSerializable(
                it,
                "visitorsType",
                VisitorsDataManager.VisitorsType::class.java
            )
        } ?: VisitorsDataManager.VisitorsType.VISITORS_LOCAL
    }

    /**
     * Each ordinal is used directly as the child index of emptyStateViewFlipper, so the constant
     * order must match the order of the flipper's child views.
     */
    private enum class EmptyState {
        EMPTY_VISITORS_NOT_A_VIP_FEMALE_USERS,
        EMPTY_VISITORS_NOT_A_VIP_MALE_USERS,
        EMPTY_VISITORS_VIP_NO_SUPERCHARGE,
        EMPTY_VISITORS_VIP_HAS_SUPERCHARGED,
        EMPTY_VISITORS_AFTER_FILTERED,
        EMPTY_YOU_LIKED
    }

    companion object {
        /**
         * Stores the type under the same "visitorsType" key that fetchVisitorsTypeFromBundle
         * reads; the two keys must stay identical.
         */
        fun newInstance(visitorsType: VisitorsDataManager.VisitorsType) =
            VisitorsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("visitorsType", visitorsType)
                }
            }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = FragmentVisitorsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters here. The type is read before anything uses it, and both adapters exist
     * before the observers can deliver data. The bus is registered last, so events only arrive
     * once the views are built.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialState = VisitorsInitiateStatus.NOT_INITIATED
        fetchVisitorsTypeFromBundle()

        initSuperchargeBanner()

        val context = view.context
        initFiltersAdapter(context)
        initFilterList()
        initPullToRefresh()
        initProfileList()
        initEmptyStateViews()
        observeVisitorsLiveData()

        observeDiscountPaywallCountdownLiveData()

        BusProvider.get().register(this)
    }

    /**
     * Unregisters from the bus first, so no event handler runs against a torn-down binding.
     * Passing false to performBatteryAnim cancels and drops the animator and the countdown timer
     * tied to the old views.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        BusProvider.get().unregister(this)
        stopGlide(this)
        removeLiveDataObservers()
        performBatteryAnim(false)
    }


    /**
     * Starts the banner hidden. Later, handleViewState decides whether it shows.
     */
    private fun initSuperchargeBanner() {
        updateSuperChargePromotionBannerVisibility(false)

        val superChargePromotionBanner = binding.superChargePromotionBanner

        val reskin = mainViewModel.reskin(screen)
        // The ripple colour is pink in the reskinned look and white in the legacy look.
        superChargePromotionBanner.root.setRippleColor(
            superChargePromotionBanner.root.context.toRippleColor(if (reskin) R.color.Pink else android.R.color.white)
        )

        // In the legacy look, the card colour, cloud images, text colours, star icons and arrow
        // icon are all overridden with their legacy resources.
        if (!reskin) {
            superChargePromotionBanner.root.setCardBackgroundColor(
                ContextCompat.getColor(
                    superChargePromotionBanner.root.context,
                    R.color.grey_3
                )
            )

            superChargePromotionBanner.imgOneCloud.setImageResource(R.drawable.img_visitors_one_cloud_legacy)
            superChargePromotionBanner.imgTwoClouds.setImageResource(R.drawable.img_visitors_two_cloud_legacy)

            superChargePromotionBanner.textBoostProfileTitle.setTextColor(
                superChargePromotionBanner.root.context.toColor(
                    R.color.pink
                )
            )
            superChargePromotionBanner.textBoostProfileDescription.setTextColor(
                superChargePromotionBanner.root.context.toColor(
                    R.color.grey_9
                )
            )

            superChargePromotionBanner.leftStar.setImageResource(R.drawable.ic_visitors_star_legacy)
            superChargePromotionBanner.rightStar.setImageResource(R.drawable.ic_visitors_star_legacy)

            superChargePromotionBanner.arrowImage.setImageResource(R.drawable.ic_arrow_up_visitors_legacy)
        }

        // A tap logs the supercharge click and an ActionListPv upsell event (marked as a visitors
        // tab), then asks the ViewModel to start the supercharge purchase.
        superChargePromotionBanner.cardViewPromoSuperchargeBanner.setSafeOnClickListener {
            SuperchargeEvent.superchargePurchaseClicked(Screen.VISITORS)
            ActionListPv.sendEvent(
                viewModel.visitorsDataManager,
                true,
                ActionListPv.Action.UPSELL_SUPERCHARGE_BANNER
            )
            viewModel.purchaseSupercharged()
        }

        // Fills the banner with the signed-in account's avatar, passing both its origin and
        // superlow URLs to the shared load helper.
        val avatar = AccountManager.getAvatar()
        superChargePromotionBanner.userPhotoImage.load(
            null,
            avatar.origin,
            0,
            false,
            avatar.superlow,
            false,
        )
    }

    /**
     * The "shown" event fires only when the banner changes from not visible to visible. Repeated
     * calls with true therefore log it once until the banner is hidden again.
     */
    private fun updateSuperChargePromotionBannerVisibility(visible: Boolean) {
        if (visible && binding.superChargePromotionBanner.root.visibility != View.VISIBLE) {
            SuperchargeEvent.superchargeModalShown()
        }
        binding.superChargePromotionBanner.root.visibility = if (visible) View.VISIBLE else View.GONE
    }


    /**
     * The callback from each filter chip first logs that the filter was opened. It then opens the
     * matching selection sheet, or resets all filters for CLEAR.
     */
    private fun initFiltersAdapter(context: Context) {
        filtersAdapter = VisitorsFiltersAdapter(context, viewModel.visitorsDataManager) {
            it.filter.logFilterOpenedEvent()

            when(it.filter) {
                VisitorsFiltersVhModel.Filter.INTENTIONS -> navigateToIntentionsFilterSelectionSheet()
                VisitorsFiltersVhModel.Filter.AGE -> navigateToAgeRangeFilterSelectionSheet()
                VisitorsFiltersVhModel.Filter.DISTANCE_PREF -> navigateToDistancePrefFilterSelectionSheet()
                VisitorsFiltersVhModel.Filter.GROUP_PLAY_INTENTION -> navigateToGroupPlayIntentionFilterSelectionSheet()
                VisitorsFiltersVhModel.Filter.PARTNER -> navigateToPartnerFilterSelectionSheet()
                VisitorsFiltersVhModel.Filter.ACTIVITY_STATUS -> navigateToActivityStatusFilterSelectionSheet()
                VisitorsFiltersVhModel.Filter.GENDER_PREF -> navigateToGenderFilterSelectionSheet()
                VisitorsFiltersVhModel.Filter.CLEAR -> resetFilters()
            }
        }
    }

    /**
     * Logs the clear, resets the filter state held by the data manager, then takes the same reload
     * path a sheet's callback does.
     */
    private fun resetFilters() {
        viewModel.visitorsDataManager.logFilterCleared()
        viewModel.visitorsDataManager.resetFilters()
        updateFilters()
    }

    /**
     * Refreshes the chip labels and shows the loading view, then forces a reload (true). The
     * loading view is hidden only when a Success status reaches the observer.
     */
    private fun updateFilters() {
        filtersAdapter?.updateDataList()
        updateLoadingVisibility(true)
        viewModel.requestProfileListFromManager(visitorsType, true)
    }


    private fun initFilterList() {
        binding.filters.adapter = filtersAdapter
    }

    /**
     * Re-evaluated on every Success delivery, so the strip can appear or disappear after a reload.
     */
    private fun updateFilterVisibility() {
        binding.filters.visibility =
            if (viewModel.shouldShowFilters(visitorsType)) View.VISIBLE else View.GONE
    }


    /**
     * A pull logs a REFRESH_PAGE event and forces a reload. The spinner is stopped in the observer
     * once a Success status arrives.
     */
    private fun initPullToRefresh() {
        binding.refreshLayout.run {
            setProgressBackgroundColorSchemeColor(context.toColor(R.color.DarkBlue50))
            setColorSchemeResources(R.color.Pink)
            setOnRefreshListener {
                ActionListPv.sendEvent(
                    viewModel.visitorsDataManager,
                    viewModel.isVisitorsRelatedTab(visitorsType),
                    ActionListPv.Action.REFRESH_PAGE
                )
                viewModel.requestProfileListFromManager(visitorsType, true)
            }
        }
    }

    private fun disableRefreshLayoutLoading() {
        binding.refreshLayout.isRefreshing = false
    }


    /**
     * Two fixed columns. setHasFixedSize is allowed because the RecyclerView's own size does not
     * depend on its contents.
     */
    private fun initProfileList() {
        binding.profileList.run {
            val context = context

            // layout manager
            gridLayoutManager = GridLayoutManager(context, 2)
            layoutManager = gridLayoutManager

            // performance
            setHasFixedSize(true)

            // adapter
            val theFeatureType = when {
                // The feature type given to the adapter is 1 for a visitors tab when FlagrConfig
                // allows declining on the grid, 0 for a visitors tab without that flag, and 2 for
                // any other type.
                viewModel.isVisitorsRelatedTab(visitorsType) -> {
                    if (FlagrConfig.canDeclineVisitorsOnGrid()) 1 else 0
                }
                else -> 2
            }
            // Read once when the adapter is built. Later setting changes reach the rows through
            // the full rebind in receiveSensitiveContentSettingsChanged.
            val sensitiveContentPref = viewModel.getSensitiveContentPref()
            val profileClicked: (profile: Profile) -> Unit = { profile ->
                viewModel.logicForAProfileClicked(visitorsType, activity, profile)
            }

            // Reply and decline taps are ignored outside visitors tabs, even if the adapter shows
            // the controls.
            val replyMoodClicked: (profile: Profile) -> Unit = { profile ->
                if (viewModel.isVisitorsRelatedTab(visitorsType)) {
                    viewModel.logicForReplyMood(visitorsType, profile, activity)
                }
            }

            val declineVisitorClicked: (profile: Profile) -> Unit = { profile ->
                if (viewModel.isVisitorsRelatedTab(visitorsType)) {
                    viewModel.logicOfDeclineAVisitor(
                        visitorsType,
                        VisitorsView.GRID,
                        profile,
                        activity
                    )
                }
            }

            visitorsAdapter = VisitorsAdapter(
                this@VisitorsFragment,
                theFeatureType,
                sensitiveContentPref,
                profileClicked,
                replyMoodClicked,
                declineVisitorClicked
            )

            adapter = visitorsAdapter
        }
    }

    /**
     * Added only once per view, from the FIRST_TIME branch of updateProfileList, so paging cannot
     * start before the first refresh has returned.
     */
    private fun addOnProfileScrollListener() {
        binding.profileList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // For example, if this threshold is 10, paging is considered once item index 10 or
                // later is visible. A non-forced request (false) is sent only when
                // ableToPerformPaging allows it, and that check is repeated on every scroll
                // callback.
                val pageCount = viewModel.getHalfCountOfAPage(visitorsType)
                if (gridLayoutManager.findLastVisibleItemPosition() >= pageCount) {
                    if (viewModel.ableToPerformPaging(visitorsType)) {
                        ActionListPv.sendEvent(
                            viewModel.visitorsDataManager,
                            viewModel.isVisitorsRelatedTab(visitorsType),
                            ActionListPv.Action.LOAD_MORE
                        )
                        viewModel.requestProfileListFromManager(visitorsType, false)
                    }
                }
            }
        })
    }

    /**
     * The scroll runs 100 ms later through a posted runnable, not immediately inside the submit
     * callback.
     */
    private fun moveProfileListToTop() {
        binding.profileList.postDelayed({
            binding.profileList.scrollToPosition(0)
        }, 100)
    }


    /**
     * handleViewState reads the data manager's list, not the profileList argument, so it does not
     * depend on the submit below having finished.
     */
    private fun updateProfileList(profileList: List<Profile>) {
        handleViewState()

        // Captured before submitList, because the adapter's currentList becomes the new list once
        // the diff is committed.
        val currentFirstProfile = visitorsAdapter.currentList.firstOrNull()
        // The commit callback runs after the diff is applied, so the state changes below see the
        // adapter already holding profileList.
        visitorsAdapter.submitList(profileList) {
            when (initialState) {
                VisitorsInitiateStatus.NOT_INITIATED -> {
                    initialState = VisitorsInitiateStatus.FIRST_TIME
                    // The first list delivered after view creation is followed by a forced reload,
                    // so fresh data replaces whatever was delivered first.
                    viewModel.requestProfileListFromManager(visitorsType, true)
                }

                VisitorsInitiateStatus.FIRST_TIME -> {
                    // For the reload's result, the list moves to the top only when the first
                    // profileId changed. For example, a first item of A that becomes B scrolls up,
                    // while an empty old or new list does not.
                    initialState = VisitorsInitiateStatus.DONE

                    val nextFirstProfile = profileList.firstOrNull()

                    // Both lists must be non-empty and start with a different profileId before the
                    // list is scrolled to the top, so a new first visitor is not left above the view.
                    val shouldMoveProfileListToTop = currentFirstProfile != null &&
                            nextFirstProfile != null &&
                            currentFirstProfile.profileId != nextFirstProfile.profileId

                    if (shouldMoveProfileListToTop) {
                        moveProfileListToTop()
                    }

                    addOnProfileScrollListener()
                }

                else -> {}
            }
        }
    }

    /**
     * The list itself is unchanged here, so diffing would skip the rows; notifyDataSetChanged
     * rebinds every row against the new VIP or content settings.
     */
    private fun forceRefreshProfileViewHolderUi() {
        handleViewState()
        visitorsAdapter.notifyDataSetChanged()
    }


    private fun initEmptyStateViews() {
        initEmptyVisitorsNotAVipFemaleUserView()
        // Later calls to this one come from the discount countdown expiring and from the
        // offer-activated event.
        updateEmptyVisitorsNotAVipMaleUserView() // male, view is dynamic content, can't init in once
        initEmptyVisitorsVipNoSuperchargeView()
        initEmptyVisitorsVipSuperchargedView()
        initEmptyVisitorsAfterFilteredView()
        initEmptyLikedHistoryView()
    }

    /**
     * Called on each data delivery and on supercharge events. It decides flipper visibility,
     * banner visibility, which empty panel shows, the male paywall view and the battery animation.
     */
    private fun handleViewState() {
        val profileList = viewModel.getProfileListFromDataManager(visitorsType)

        binding.emptyStateViewFlipper.isVisible = profileList.isEmpty()

        val isVisitorsRelatedTab = viewModel.isVisitorsRelatedTab(visitorsType)
        val isVipUser = VirtualGoodsHelper.isVip()
        val superchargedUser = VirtualGoodsHelper.supercharged

        // The banner shows only for a VIP on a visitors tab who has a non-empty list and is not
        // supercharged.
        updateSuperChargePromotionBannerVisibility(
            profileList.isNotEmpty() && isVisitorsRelatedTab && isVipUser && !superchargedUser
        )

        val isFemaleUser = AccountManager.isFemale

        // The first matching branch wins, so the active-filter case overrides VIP and gender. For
        // example, a non-VIP female on a visitors tab with any filter enabled gets
        // EMPTY_VISITORS_AFTER_FILTERED. The no-result event is logged only when that filtered
        // list is empty. Non-visitors types always get EMPTY_YOU_LIKED.
        val emptyState = when {
            isVisitorsRelatedTab && viewModel.enableFilters() && viewModel.visitorsDataManager.hasAnyFilterEnabled() -> {
                if (profileList.isEmpty()) viewModel.visitorsDataManager.logNoResultAfterFiltered()
                EmptyState.EMPTY_VISITORS_AFTER_FILTERED
            }
            isVisitorsRelatedTab && !isVipUser && isFemaleUser -> EmptyState.EMPTY_VISITORS_NOT_A_VIP_FEMALE_USERS
            isVisitorsRelatedTab && !isVipUser && !isFemaleUser -> EmptyState.EMPTY_VISITORS_NOT_A_VIP_MALE_USERS
            isVisitorsRelatedTab && !superchargedUser -> EmptyState.EMPTY_VISITORS_VIP_NO_SUPERCHARGE
            isVisitorsRelatedTab -> EmptyState.EMPTY_VISITORS_VIP_HAS_SUPERCHARGED
            else -> EmptyState.EMPTY_YOU_LIKED
        }

        // A state is chosen even when the list is non-empty; the flipper is simply hidden in that
        // case.
        binding.emptyStateViewFlipper.displayedChild = emptyState.ordinal
        // For a non-VIP male on a visitors tab, the paywall view shows whether the list is empty
        // or not. Its mask is shown only when profiles are present behind it.
        updateEmptyVisitorsNotAVipMaleUserViewVisibility(
            !isFemaleUser && emptyState == EmptyState.EMPTY_VISITORS_NOT_A_VIP_MALE_USERS,
            emptyState == EmptyState.EMPTY_VISITORS_NOT_A_VIP_MALE_USERS && profileList.isNotEmpty()
        )

        // Whether the animation runs depends only on the chosen state, not on the list length. Any
        // other state stops both the animation and the countdown.
        performBatteryAnim(emptyState == EmptyState.EMPTY_VISITORS_VIP_HAS_SUPERCHARGED)
    }


    /**
     * Rebuilt whenever the discount data can change, so the title, countdown card and CTA reflect
     * the latest discount banner text.
     */
    private fun updateEmptyVisitorsNotAVipMaleUserView() {
        val reskin = mainViewModel.reskin(screen)

        // The pair's first value is used as a template id and its second as the title text. A null
        // pair hides the countdown card and uses the default title.
        val countdownCardData = mainViewModel.getDiscountBannerText(screen)

        binding.viewMyVisitorsView.run {
            if (countdownCardData != null) {
                countdownCardData.second.let(wannaSeeLabel::setText)
            } else {
                wannaSeeLabel.setText(R.string.visitors__empty_state__see_likes_and_visits__title)
            }

            // The description reflects the list at the time this runs; handleViewState does not
            // call this method again.
            if (viewModel.getProfileListFromDataManager(visitorsType).isEmpty()) {
                descriptionText.setHtml(R.string.visitors__empty_state__see_likes_and_visits__subtitle_android)
            } else {
                descriptionText.setText(R.string.visitors__empty_state__wanna_see__description)
            }

            discountCountdownCard.isVisible = countdownCardData != null

            // For "night_time_offer_for_active_user", the label is a fixed end-time display from
            // FlagrConfig's valid offer, and it is left untouched when that offer is null. The
            // ticking handler skips this id so the label is not overwritten.
            val templateId = countdownCardData?.first
            when (templateId) {
                "night_time_offer_for_active_user" -> {
                    val validDiscountOffer = FlagrConfig.validDiscountOffer
                    if (validDiscountOffer != null) {
                        val settings = validDiscountOffer.settings
                        val ui = validDiscountOffer.ui
                        val label = settings.getOfferEndTimeDisplay(ui)
                        discountCountdownLabel.setText(label)
                    }
                }
                else -> {}
            }

            // Child 0 of ctaButtonFlipper is the reskinned button and child 1 the legacy one; the
            // mask background follows the same choice.
            mask.setBackgroundResource(if (reskin) R.drawable.bg_visitors_free_user else R.drawable.bg_visitors_free_user_legacy)
            ctaButtonFlipper.displayedChild = if (reskin) 0 else 1

            // Logs a VIEW_MY_VISITORS event as a visitors tab, then opens the paywall through the
            // ViewModel.
            fun showPaywall() {
                ActionListPv.sendEvent(
                    viewModel.visitorsDataManager,
                    true,
                    ActionListPv.Action.VIEW_MY_VISITORS
                )
                viewModel.showPaywall(activity)
            }

            // One action is shared by the reskinned and legacy buttons, so whichever one is
            // visible behaves the same.
            val onViewMyVisitorsClicked: (View) -> Unit = { showPaywall() }
            viewMyVisitorsButton.setSafeOnClickListener { onViewMyVisitorsClicked(it) }
            viewMyVisitorsButtonLegacy.setSafeOnClickListener(onViewMyVisitorsClicked)
        }
    }

    /**
     * Runs on every Ticking status. Offers with the night-time id keep their fixed end-time label
     * instead.
     */
    private fun updateEmptyVisitorsNotAVipMaleUserCountdownLabel(status: DiscountPaywallCountdownStatus.Ticking) {
        if (status.id == "night_time_offer_for_active_user") return

        val countdownLabel = "Discount reserved for ${status.formatCountdown()}"
        binding.viewMyVisitorsView.discountCountdownLabel.setText(countdownLabel)
    }

    /**
     * The root and the mask are toggled separately; see handleViewState for when each is shown.
     */
    private fun updateEmptyVisitorsNotAVipMaleUserViewVisibility(show: Boolean, showMask: Boolean) {
        binding.viewMyVisitorsView.run {
            root.isVisible = show
            mask.isVisible = showMask
        }
    }

    /**
     * Both the reskinned and legacy buttons log BROWSE_NEARBY and open the nearby screen. The
     * flipper shows child 1 for legacy and child 0 for reskin.
     */
    private fun initEmptyVisitorsNotAVipFemaleUserView() {
        binding.noVisitorNoVipButFemaleView.run {
            descriptionText.setHtml(R.string.visitors__empty_state__female_not_vip__description_android)
            flipper.displayedChild = if (!mainViewModel.reskin(screen)) 1 else 0

            listOf(browseNearbyButton, browseNearbyButtonLegacy).forEach {
                it.setSafeOnClickListener {
                    ActionListPv.sendEvent(
                        viewModel.visitorsDataManager,
                        true,
                        ActionListPv.Action.BROWSE_NEARBY
                    )
                    viewModel.navigateToDps(activity)
                }
            }
        }
    }

    private fun initEmptyVisitorsVipNoSuperchargeView() {
        val reskin = mainViewModel.reskin(screen)
        binding.noVisitorHasVipNoSuperchargedView.run {
            // Only the exact value "female" selects the female-interest image. Any other value,
            // including null, gets the male variant.
            imageSuperchargedPromo.setImageResource(
                when (AccountManager.getGenderPreference()) {
                    "female" -> if (reskin) R.drawable.img_visitors_promote_supercharge_interested_in_female else R.drawable.img_super_charge_promo
                    else -> if (reskin) R.drawable.img_visitors_promote_supercharge_interested_in_male else R.drawable.img_super_charge_promo_male
                }
            )
            textSuperchargedPromoDescription.setHtml(R.string.visitors__empty_state__vip_no_supercharge__description_android)
            buttonsFlipper.displayedChild = if (reskin) 0 else 1

            val onPurchaseSuperchargeClicked: (View) -> Unit = {
                SuperchargeEvent.superchargePurchaseClicked(Screen.VISITORS)
                ActionListPv.sendEvent(
                    viewModel.visitorsDataManager,
                    true,
                    ActionListPv.Action.TAP_SUPERCHARGE_UPSELL_CTA
                )
                viewModel.purchaseSupercharged()
            }
            purchaseSuperchargeButton.setSafeOnClickListener { onPurchaseSuperchargeClicked(it) }
            purchaseSuperchargeButtonLegacy.setSafeOnClickListener(onPurchaseSuperchargeClicked)

            // The price text is set once when the view is initialised.
            superchargePriceLabel.setText(mainViewModel.getSuperchargePriceDisplay(root.context))
        }
    }

    /**
     * Wires the supercharged empty panel, then pre-creates the rotation animator without starting
     * it.
     */
    private fun initEmptyVisitorsVipSuperchargedView() {
        val reskin = mainViewModel.reskin(screen)
        binding.noVisitorHasVipHasSuperchargedView.run {
            imageBatteryBackground.setImageResource(if (reskin) R.drawable.bg_supercharge_battery else R.drawable.img_super_charge_radial)

            batteryImageFlipper.displayedChild = if (reskin) 0 else 1

            ctaButtonFlipper.displayedChild = if (reskin) 0 else 1

            listOf(browseNearbyButton, browseNearbyButtonLegacy).forEach {
                it.setSafeOnClickListener {
                    ActionListPv.sendEvent(
                        viewModel.visitorsDataManager,
                        true,
                        ActionListPv.Action.BROWSE_NEARBY
                    )
                    viewModel.navigateToDps(activity)
                }
            }
        }

        initBatteryAnim()
    }

    /**
     * One full 360° turn every 10 000 ms at constant speed, which is 36° per second, repeating
     * forever until cancelled.
     */
    private fun initBatteryAnim() {
        batteryAnim = ObjectAnimator.ofFloat(
            binding.noVisitorHasVipHasSuperchargedView.imageBatteryBackground,
            View.ROTATION,
            360f
        ).apply {
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            duration = 10_000L
        }
    }

    /**
     * Activation restarts the countdown every time but starts the animator only if it is not
     * already running. Deactivation cancels and drops both objects, so a later activation builds
     * fresh ones for the current views.
     */
    private fun performBatteryAnim(isActivate: Boolean) {
        if (isActivate) {
            if (batteryAnim == null) {
                initBatteryAnim()
            }

            batteryAnim?.run {
                if (!isRunning) start()
            }

            startSuperchargedCountDownTimer()
        } else {
            batteryAnim?.cancel()
            batteryAnim = null

            stopSuperchargedCountDownTimer()
        }
    }


    /**
     * Does nothing when the fragment has no context; otherwise it fills the formatted description
     * string with the remaining time.
     */
    internal fun updateCountDownText(timeLeft: String) {
        context?.let {
            binding.noVisitorHasVipHasSuperchargedView.description.text = String.format(
                it.getString(R.string.visitors__empty_state__vip_supercharge__description),
                timeLeft
            )
        }
    }

    /**
     * Stops any running timer first, so repeated activations never leave two timers updating the
     * text. Nothing starts when no end time is known.
     */
    private fun startSuperchargedCountDownTimer() {
        stopSuperchargedCountDownTimer()

        val validUntil = VirtualGoodsHelper.superchargeValidUntilUnixTime
        if (validUntil != null) {
            // The end time is compared against currentTimeMillis, so it is treated as milliseconds
            // here. For example, 90 000 ms left gives a tick each second, and the first shows
            // formatElapsedTime(90) = "01:30".
            val timeMillis = validUntil - System.currentTimeMillis()
            // updates the supercharge remaining time every second
            timer = object : CountDownTimer(timeMillis, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    updateCountDownText(DateUtils.formatElapsedTime(millisUntilFinished / 1000))
                }

                // At zero, the timer clears its own reference; the description keeps the last
                // shown text.
                override fun onFinish() {
                    stopSuperchargedCountDownTimer()
                }
            }.start()
        }
    }

    internal fun stopSuperchargedCountDownTimer() {
        timer?.cancel()
        timer = null
    }


    /**
     * Uses the same reset-and-reload path as the CLEAR chip.
     */
    private fun initEmptyVisitorsAfterFilteredView() {
        binding.noVisitorAfterFiltered.resetFiltersButton.setSafeOnClickListener {
            resetFilters()
        }
    }

    private fun initEmptyLikedHistoryView() {
        binding.emptyLikeListView.run {
            descriptionText.setHtml(R.string.visitors__empty_state__no_you_liked__description_android)

            browseNearbyButton.setSafeOnClickListener {
                // Passes false as the visitors-tab flag, because this panel belongs to the
                // non-visitors list.
                ActionListPv.sendEvent(
                    viewModel.visitorsDataManager,
                    false,
                    ActionListPv.Action.BROWSE_NEARBY
                )
                viewModel.navigateToDps(activity)
            }
        }
    }


    private fun updateLoadingVisibility(visible: Boolean) {
        binding.loading.isVisible = visible
    }

    /**
     * Only Success statuses are handled. Every Success hides loading, refreshes filter visibility
     * and stops the refresh spinner before the list is applied.
     */
    private fun observeVisitorsLiveData() {
        viewModel.getProfileListLiveDataFromDataManager(visitorsType).observe(viewLifecycleOwner) {
            if (it is IoStatus.Success) {
                updateLoadingVisibility(false)
                updateFilterVisibility()
                disableRefreshLayoutLoading()

                updateProfileList(it.data)
            }
        }
    }

    private fun observeDiscountPaywallCountdownLiveData() {
        // The banner LiveData can be null, in which case nothing is observed. Expired rebuilds the
        // whole male paywall view, while Ticking updates only its countdown label.
        mainViewModel.getDiscountCountdownLiveDataForBanner(screen)?.observe(viewLifecycleOwner) {
            if (it is DiscountPaywallCountdownStatus.Expired) {
                updateEmptyVisitorsNotAVipMaleUserView()
            } else if (it is DiscountPaywallCountdownStatus.Ticking) {
                updateEmptyVisitorsNotAVipMaleUserCountdownLabel(it)
            }
        }
    }

    /**
     * Detaches the same two LiveData sources that were observed in onViewCreated.
     */
    private fun removeLiveDataObservers() {
        viewModel.getProfileListLiveDataFromDataManager(visitorsType).removeObservers(viewLifecycleOwner)
        mainViewModel.getDiscountCountdownLiveDataForBanner(screen)?.removeObservers(viewLifecycleOwner)
    }

    private fun navigateToIntentionsFilterSelectionSheet() {
        // Every filter sheet's completion callback goes through updateFilters, so any change
        // refreshes the chips and forces a reload.
        VisitorsFilterIntentionsSelectionSheet.show(activity) {
            updateFilters()
        }
    }

    private fun navigateToAgeRangeFilterSelectionSheet() {
        VisitorsFilterAgeRangeSelectionSheet.show(activity) {
            updateFilters()
        }
    }

    private fun navigateToDistancePrefFilterSelectionSheet() {
        VisitorsFilterDistancePrefSelectionSheet.show(activity) {
            updateFilters()
        }
    }

    private fun navigateToGroupPlayIntentionFilterSelectionSheet() {
        VisitorsFilterGroupPlayIntentionSelectionSheet.show(activity) {
            updateFilters()
        }
    }

    private fun navigateToPartnerFilterSelectionSheet() {
        VisitorsFilterPartnerSelectionSheet.show(activity) {
            updateFilters()
        }
    }

    private fun navigateToActivityStatusFilterSelectionSheet() {
        VisitorsFilterActivityStatusSelectionSheet.show(activity) {
            updateFilters()
        }
    }

    private fun navigateToGenderFilterSelectionSheet() {
        VisitorsFilterGendersSelectionSheet.show(activity) {
            updateFilters()
        }
    }


    @Suppress("UNUSED")
    @Subscribe
    fun receiveVipUpgradeSucceedEvent(event: VipUpgradeSucceedBroadcastEvent) {
        // Only visitors tabs rebind their rows after a VIP upgrade.
        performActionWithDelay {
            if (viewModel.isVisitorsRelatedTab(visitorsType)) {
                forceRefreshProfileViewHolderUi()
            }
        }
    }

    @Suppress("UNUSED")
    @Subscribe
    fun receiveSuperchargeActivatedEvent(event: SuperchargeActivatedBroadcastEvent) {
        // Recomputes the banner, empty panel and battery countdown once supercharge becomes
        // active, on visitors tabs only.
        performActionOnUiThreadWithDelay {
            if (viewModel.isVisitorsRelatedTab(visitorsType)) {
                handleViewState()
            }
        }
    }

    @Suppress("UNUSED")
    @Subscribe
    fun receiveProfileUpdatedFromDetailsEvent(event: ProfileUpdatedFromDetailsEvent) {
        performActionOnUiThreadWithDelay {
            // Passes the detail-screen update to the ViewModel for this list type.
            viewModel.logicForReceiveUserLikeStatusChanged(visitorsType, event)
        }
    }

    @Suppress("UNUSED")
    @Subscribe
    fun receiveSensitiveContentSettingsChanged(event: SensitiveContentSettingsChangedEvent) {
        performActionOnUiThreadWithDelay {
            // Applies to every list type, because the row content depends on the sensitive-content
            // preference.
            forceRefreshProfileViewHolderUi()
        }
    }

    @Suppress("UNUSED")
    @Subscribe
    fun receiveLocationUpdatedEvent(event: LocationUpdatedEvent) {
        // Returns before logging or reloading for non-visitors types; visitors tabs force a fresh
        // reload.
        if (!viewModel.isVisitorsRelatedTab(visitorsType)) return
        LogUtil.d("LocationLogTag", "update VisitorsFragment, type : $visitorsType")
        performActionOnUiThreadWithDelay {
            viewModel.requestProfileListFromManager(visitorsType, true)
        }
    }

    @Suppress("UNUSED")
    @Subscribe
    fun receiveDiscountOfferActivatedEventEvent(event: DiscountOfferActivatedBroadcastEvent) {
        performActionOnUiThreadWithDelay {
            // Observes the banner countdown again, which attaches an observer if the banner
            // LiveData is available now. It then rebuilds the male paywall view with the new offer
            // text.
            observeDiscountPaywallCountdownLiveData()
            updateEmptyVisitorsNotAVipMaleUserView()
        }
    }
}
