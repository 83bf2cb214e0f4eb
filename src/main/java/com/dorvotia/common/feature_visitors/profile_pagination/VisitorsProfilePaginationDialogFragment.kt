/*
 * A translucent dialog that pages through visitor profiles one at a time, opening on the profile
 * passed in its arguments. The view model's LiveData for the visitor type feeds a ViewPager2
 * adapter. After each list is applied, the pager jumps once to the entry profile, and only then
 * are the page-change and scroll listeners attached. The action buttons below the pager drive
 * date, down, flirt and skip. Skip smooth-scrolls the pager's inner RecyclerView and declines the
 * skipped profile once scrolling goes idle. Otto bus events for mode changes and sent flirts
 * trigger a delayed view-model call and then dismiss the dialog.
 */
package com.dorvotia.common.feature_visitors.profile_pagination

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorvotia.common.R
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.component_profile_card_view.card_view.ProfileCardView
import com.dorvotia.common.databinding.FragmentVisitorsProfilePaginationBinding
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.FlirtSentBroadcastEvent
import com.dorvotia.common.events.ProfileModeChangedFromUiEvent
import com.dorvotia.common.events.ProfileUpdatedFromDetailsEvent
import com.dorvotia.common.feature_visitors.VisitorsView
import com.dorvotia.common.feature_visitors.VisitorsViewModel
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager.VisitorsType
import com.dorvotia.common.fragment.show
import com.dorvotia.common.model.enums.ProfileMode
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.utils.performActionWithDelay
import com.dorvotia.common.utils.stillAlive
import com.dorvotia.common.utils.glide.stopGlide
import com.dorvotia.common.view_extensions.applyLayoutOverlap
import com.dorvotia.common.view_extensions.getViewAt
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VisitorsProfilePaginationDialogFragment :
    Hilt_VisitorsProfilePaginationDialogFragment(R.style.DialogFragmentStyle_Translucent) {

    /**
     * Assigned in onCreateView, so it must not be touched before the view exists.
     */
    private lateinit var binding: FragmentVisitorsProfilePaginationBinding
    private val viewModel by viewModels<VisitorsViewModel>()
    private var profileAdapter: VisitorsPaginationAdapter? = null

    /**
     * Falls back to VISITORS_LOCAL when there are no arguments or no "visitorsType" entry. The
     * arguments are read again on every call, and the result picks which list the view model works
     * on.
     */
    private fun getVisitorsTypeFromArgs(): VisitorsType {
        arguments?.let {
            return BundleCompat.getSerializable(
                it,
                "visitorsType",
                VisitorsType::class.java
            )
                ?: VisitorsType.VISITORS_LOCAL
        }
        return VisitorsType.VISITORS_LOCAL
    }

    /**
     * Returns null when there are no arguments or no "profile" entry. In that case
     * moveToTheEntryProfile never jumps and never attaches the pager listeners.
     */
    private fun getProfileFromArgs(): Profile? {
        var profile: Profile? = null

        arguments?.let {
            profile = BundleCompat.getParcelable(
                it,
                "profile",
                Profile::class.java
            )
        }

        return profile
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVisitorsProfilePaginationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These fields live on the fragment instance, which can outlive its view. Resetting them
        // makes a recreated view jump to the entry profile again and register its listeners on the
        // new pager.
        hasMovedToTheEntryProfile = false
        declineProfile = null

        initBackButton()
        initProfileAdapter()
        initSmoothScroll(view.context)
        initViewPager()
        initDatingActionButtons()
        // The observer is attached after the adapter exists, because every success emission goes
        // straight to submitList on it.
        observeLiveData()

        // Registered last, so bus events only arrive once the view is set up; onDestroyView
        // unregisters it.
        BusProvider.get().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.get().unregister(this)
        stopGlide()
        // This removes every observer this view's lifecycle owner holds on that LiveData, not only
        // the one added in observeLiveData.
        removeObservers()
    }

    private fun initBackButton() {
        binding.backButton.setSafeOnClickListener {
            dismiss()
        }
    }

    private fun initProfileAdapter() {
        // A report from a page is forwarded as an update event with report set to true and no new
        // mode.
        profileAdapter =
            VisitorsPaginationAdapter(
                fragment = this,
                type = getVisitorsTypeFromArgs(),
                profileReportedListener = { profile ->
                    viewModel.logicForReceiveUserLikeStatusChanged(
                        visitorsType = getVisitorsTypeFromArgs(),
                        event = ProfileUpdatedFromDetailsEvent(
                            profile = profile,
                            report = true,
                            newMode = null,
                            visitorsType = getVisitorsTypeFromArgs()
                        )
                    )
                })
    }

    private fun updateProfileAdapter(visitorList: List<Profile>) {
        // The view model's end-of-page flag for this type is passed along with the profiles when
        // building the pager's items.
        val newDataSource = VisitorsPaginationVhModel.createDataSource(
            visitorList = visitorList,
            endOfPage = viewModel.isEndOfPage(getVisitorsTypeFromArgs())
        )
        // The callback runs once the new list is applied, so the entry profile's index is looked
        // up in the updated data.
        profileAdapter?.submitList(newDataSource) {
            moveToTheEntryProfile()
        }
    }

    private fun getProfileIndexInAdapter(profile: Profile): Int? {
        return profileAdapter?.getProfileIndex(profile)
    }

    private fun getProfileInAdapter(position: Int): Profile? {
        return profileAdapter?.getProfile(position)
    }

    private fun isLoadingViewInAdapter(position: Int): Boolean {
        return profileAdapter?.isLoadingView(position) ?: false
    }

    private fun initSmoothScroll(context: Context) {
        smoothScroller = CustomLinearSmoothScroller(context)
    }

    private fun initViewPager() {
        binding.viewPager.apply {
            // Swiping is off, so pages only change through setCurrentItem and the smooth scroller
            // driven by the buttons.
            isUserInputEnabled = false
            applyLayoutOverlap()
            adapter = profileAdapter
        }
    }

    private fun getCurrentPagerPosition(): Int {
        return binding.viewPager.currentItem
    }

    private fun setPagerListener() {
        binding.viewPager.registerOnPageChangeCallback(viewPageChangeListener)
    }

    /**
     * Baseline that position plus offset is compared against to decide whether the label is
     * growing.
     */
    private var sumPositionAndPositionOffset: Float = 0f
    private val viewPageChangeListener: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // A loading item hides the buttons with INVISIBLE, which keeps their space in the
                // layout, and asks the view model for more profiles. A profile page refreshes the
                // buttons for that profile instead.
                val isLoadingView = isLoadingViewInAdapter(position)
                updateDatingActionButtonsVisibility(isLoadingView.not())
                if (isLoadingView) {
                    viewModel.requestProfileListFromManager(
                        getVisitorsTypeFromArgs(),
                        false
                    )
                } else {
                    getProfileInAdapter(position)?.let {
                        updateDatingActionButtons(profile = it)
                    }
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // The label belongs to the page at position, which is the page being scrolled away
                // from.
                updateDeclineLabelAlphaValue(position, positionOffset)
            }
        }

    private fun getViewInPager(position: Int): View? {
        return binding.viewPager.getViewAt(position)
    }

    private fun getCurrentDisplayProfileCardViewInPager(): ProfileCardView? {
        // Null when the current page's view is not laid out or has no card, and callers then do
        // nothing.
        return getViewInPager(getCurrentPagerPosition())?.findViewById(R.id.profileCard)
    }

    private fun getDeclineLabelInPager(position: Int): View? {
        return getViewInPager(position)?.findViewById(R.id.declineLabel)
    }

    // Grows and fades in the decline label while the pager moves forward
    private fun updateDeclineLabelAlphaValue(position: Int, positionOffset: Float) {
        // With the baseline at 0, position 3 and offset 0.4 give 3.4, which counts as growing, so
        // scale and alpha are both 0.9. Offset 0.05 gives scale 0.55 but alpha 0, because alpha
        // needs an offset above 0.1. Page 0 at offset 0 is not growing, so scale and alpha are 0.
        val declineLabel = getDeclineLabelInPager(position) ?: return
        val isGrowing = position + positionOffset > sumPositionAndPositionOffset
        val decimalValue = if (isGrowing) 0.5f + positionOffset else 0f
        val alphaValue = if (isGrowing && positionOffset > 0.1f) 0.5f + positionOffset else 0f
        declineLabel.scaleX = decimalValue
        declineLabel.scaleY = decimalValue
        declineLabel.alpha = alphaValue
    }

    private var hasMovedToTheEntryProfile = false
    /**
     * Called after every list submission. The flag limits the jump to the first submission that
     * contains the entry profile. If the profile is missing from the list, the jump is tried again
     * on the next submission.
     */
    private fun moveToTheEntryProfile() {
        fun scrollToProfile(index: Int) {
            // Passing false jumps straight to the page without animating past the pages in
            // between.
            binding.viewPager.setCurrentItem(
                index,
                false
            )
        }

        fun addScrollListenerToRecyclerView() {
            getRecyclerViewInProfilePager()?.apply {
                addOnScrollListener(recyclerViewScrollListener)
            }
        }

        fun moveToTheEntryProfile() {
            getProfileFromArgs()?.let { entryProfile: Profile ->
                updateDatingActionButtons(entryProfile)
                getProfileIndexInAdapter(entryProfile)?.let { entryProfilePosition ->
                    scrollToProfile(entryProfilePosition)
                    // The page callback is added after the jump, so the jump itself does not reach
                    // onPageSelected; the buttons were already set directly above.
                    setPagerListener()
                    addScrollListenerToRecyclerView()
                    // Only set once the index is found, so later submissions leave the pager where
                    // the user moved it.
                    hasMovedToTheEntryProfile = true
                }
            }
        }

        if (hasMovedToTheEntryProfile.not()) {
            moveToTheEntryProfile()
        }
    }

    private fun getRecyclerViewInProfilePager(): RecyclerView? {
        // ViewPager2 shows its pages through a RecyclerView child, and the first one found is
        // used.
        return binding.viewPager.children.filterIsInstance(RecyclerView::class.java).firstOrNull()
    }

    private val recyclerViewScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // Idle marks the end of the skip's smooth scroll. The blocking view is hidden, and
                // the profile stored by the skip listener is declined.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateBlockActionViewVisibility(false)
                    declineProfile?.let { profile ->
                        viewModel.logicOfDeclineAVisitor(
                            visitorsType = getVisitorsTypeFromArgs(),
                            visitorsView = VisitorsView.PROFILE,
                            declineProfile = profile,
                            activity = activity
                        )
                    }
                }
            }
        }

    /**
     * Set by the skip listener just before the smooth scroll; it is read when the scroll goes
     * idle.
     */
    private var declineProfile: Profile? = null
    private lateinit var smoothScroller: CustomLinearSmoothScroller

    private fun smoothScrollToNextProfile() {
        getRecyclerViewInProfilePager()?.apply {
            // Shown to block taps while the scroll runs, and hidden again when the RecyclerView
            // goes idle.
            updateBlockActionViewVisibility(true)
            // The target is the next adapter position, for example 4 when page 3 is shown.
            // Scrolling through the layout manager moves the pager even though user input is
            // disabled.
            smoothScroller.targetPosition = getCurrentPagerPosition() + 1
            this.layoutManager?.startSmoothScroll(smoothScroller)
        }
    }

    private fun initDatingActionButtons() {
        binding.datingActionButtons.apply {
            initial(enableSkipButton = true,
                dateListener = {
                    updateProfileCardByLike(ProfileMode.SWIPED_UP)
                },
                downListener = {
                    updateProfileCardByLike(ProfileMode.SWIPED_DOWN)
                },
                flirtListener = {
                    updateProfileCardByLike(ProfileMode.CRUSH)
                },
                skipListener = { profile: Profile ->
                    if (viewModel.isLastProfile(getVisitorsTypeFromArgs(), profile).not()) {
                        declineProfile = profile
                        smoothScrollToNextProfile()
                    } else {
                        viewModel.logicOfDeclineAVisitor(
                            visitorsType = getVisitorsTypeFromArgs(),
                            visitorsView = VisitorsView.PROFILE,
                            declineProfile = profile,
                            activity = activity
                        )
                        dismiss()
                    }
                }
            )
        }
    }

    private fun updateDatingActionButtons(profile: Profile) {
        binding.datingActionButtons.updateStatus(profile)
    }

    private fun updateDatingActionButtonsVisibility(isShown: Boolean) {
        binding.datingActionButtons.visibility =
            if (isShown) View.VISIBLE else View.INVISIBLE
    }

    private fun updateProfileCardByLike(likeAction: ProfileMode) {
        // Nothing happens when the current card cannot be found.
        val profileCardView = getCurrentDisplayProfileCardViewInPager() ?: return
        when (likeAction) {
            ProfileMode.SWIPED_UP,
            ProfileMode.SWIPED_DOWN -> {
                // Taps are blocked while the card plays its like or down status.
                updateBlockActionViewVisibility(true)
                profileCardView.updateActionStatusToLike(likeAction)

            }

            ProfileMode.CRUSH -> {
                // The card handles the flirt, and its outcome comes back through
                // FlirtSentBroadcastEvent below.
                profileCardView.performFlirtButtonTapped()
            }

            else -> {}
        }
    }

    private fun updateBlockActionViewVisibility(isShown: Boolean) {
        binding.blockingActionView.visibility = if (isShown) View.VISIBLE else View.GONE
    }

    private fun observeLiveData() {
        viewModel.getProfileListLiveDataFromDataManager(getVisitorsTypeFromArgs())
            .observe(this.viewLifecycleOwner) { status ->
                if (status is IoStatus.Success) {
                    // An empty list leaves nothing to page through, so the dialog closes. Statuses
                    // other than Success are ignored.
                    if (status.data.isEmpty()) {
                        this.dismiss()
                    } else {
                        updateProfileAdapter(visitorList = status.data)
                    }
                }
            }
    }

    private fun removeObservers() {
        viewModel.getProfileListLiveDataFromDataManager(getVisitorsTypeFromArgs())
            .removeObservers(this.viewLifecycleOwner)
    }

    @Subscribe
    fun receiveProfileModeChangedFromUiEvent(event: ProfileModeChangedFromUiEvent) {
        // Events that arrive after the fragment is no longer alive are dropped.
        if (stillAlive().not()) return
        // After 800 ms the like is sent for the event's profile and the dialog closes.
        performActionWithDelay(delay = 800L) {
            viewModel.logicOfSendALikeToVisitor(getVisitorsTypeFromArgs(), event.profile)
            dismiss()
        }
    }

    @Subscribe
    fun receiveSendFlirtEvent(event: FlirtSentBroadcastEvent) {
        // The card is switched to its flirt status on the UI thread. After a further 800 ms, the
        // profile's mode is reported as CRUSH and the dialog closes.
        performActionOnUiThreadWithDelay {
            getCurrentDisplayProfileCardViewInPager()?.updateActionStatusToFlirt()
            performActionWithDelay(delay = 800L) {
                viewModel.logicForReceiveUserLikeStatusChanged(
                    visitorsType = getVisitorsTypeFromArgs(),
                    event = ProfileUpdatedFromDetailsEvent(
                        profile = event.profile,
                        report = false,
                        newMode = ProfileMode.CRUSH,
                        visitorsType = getVisitorsTypeFromArgs()
                    )
                )
                dismiss()
            }
        }
    }

    companion object {
        /**
         * The bundle keys must match the ones read by getVisitorsTypeFromArgs and
         * getProfileFromArgs.
         */
        fun show(activity: Activity?, visitorsType: VisitorsType, profile: Profile) {
            val profilePagination = VisitorsProfilePaginationDialogFragment()
            val argument = Bundle().apply {
                putSerializable("visitorsType", visitorsType)
                putParcelable("profile", profile)
            }
            profilePagination.arguments = argument
            profilePagination.show(activity)
        }
    }
}
