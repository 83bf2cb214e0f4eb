/*
 * Shows, in a bottom-sheet dialog, the profiles the user has liked as a two-column grid, fed by
 * the shared visitors view model for the LIKED_HISTORY list type. onViewCreated builds the views,
 * the adapter and then the list, in that order, before observing the view model's LiveData. Each
 * successful result is sent to the adapter, and the view flipper switches to the empty state when
 * there are no profiles. A small state machine over the first two submissions sends the first-time
 * request, then turns on scroll paging. Bus events registered in onViewCreated and unregistered in
 * onDestroyView refresh like status and sensitive-content rendering.
 */
package com.dorvotia.common.feature_visitors.liked_history

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.databinding.BottomSheetLikedHistoryBinding
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.ProfileUpdatedFromDetailsEvent
import com.dorvotia.common.events.SensitiveContentSettingsChangedEvent
import com.dorvotia.common.feature_visitors.VisitorsViewModel
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.feature_visitors.list.VisitorsAdapter
import com.dorvotia.common.fragment.show
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.pv.ActionListPv
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied
import com.dorvotia.common.utils.glide.stopGlide
import com.dorvotia.common.view_extensions.setHtml
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LikedHistoryFragment : Hilt_LikedHistoryFragment(
    R.style.DialogFragmentStyle,
    R.style.DialogSlideFromBottomAnimation
) {
    /**
     * Set in the constructor, so the value is in place before any lifecycle callback can read it.
     */
    init { isFullScreen = false }

    private lateinit var binding: BottomSheetLikedHistoryBinding
    private val viewModel by viewModels<VisitorsViewModel>()
    private val visitorsType = VisitorsDataManager.VisitorsType.LIKED_HISTORY
    private lateinit var likedHistoryAdapter: VisitorsAdapter
    /**
     * Moves from NOT_INITIATED to FIRST_TIME to DONE across the first two submitList completions,
     * then stays at DONE.
     */
    private var initialState = InitiateStatus.NOT_INITIATED
    private lateinit var gridLayoutManager: GridLayoutManager

    private enum class InitiateStatus {
        NOT_INITIATED, FIRST_TIME, DONE
    }

    companion object {
        fun show(activity: Activity?) {
            LikedHistoryFragment().show(activity)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored before the root is returned; every later method reads this
        // lateinit field, so touching it before onCreateView would throw.
        return BottomSheetLikedHistoryBinding.inflate(
            inflater, container, false
        ).apply {
            binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.listenWindowInsetsApplied { insets ->
            binding.layout.updateSpacingAfterWindowInsetsApplied(insets, updateTopPadding = true)
            binding.profileList.updateSpacingAfterWindowInsetsApplied(insets, updateBottomPadding = true)
        }
        initCloseButton()
        initEmptyProfilesView()
        // Must run before initProfileList, which attaches the lateinit likedHistoryAdapter to the
        // RecyclerView.
        initAdapter()
        initProfileList()
        // Observing starts only after the adapter exists, because updateAdapter submits to it
        // straight away.
        observeLikedHistoryLiveData()
        // Registers the @Subscribe handlers below; unregistering in onDestroyView keeps a
        // destroyed view from getting events.
        BusProvider.get().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the observers tied to this view's lifecycle before the binding goes out of use.
        removeLiveDataObservers()
        BusProvider.get().unregister(this)
        stopGlide()
    }


    private fun initCloseButton() {
        binding.closeButton.setSafeOnClickListener {
            dismiss()
        }
    }

    private fun updateViewFlipper() {
        // Reads the list held by the data manager, not the LiveData payload, and shows child 1 for
        // an empty list or child 0 otherwise.
        val profileList =
            viewModel.getProfileListFromDataManager(visitorsType)
        if (profileList.isEmpty()) {
            // Empty profile list.
            binding.viewFlipper.displayedChild = 1
        } else {
            // Has profiles in the list.
            binding.viewFlipper.displayedChild = 0
        }
    }

    private fun initEmptyProfilesView() {
        binding.emptyLikeListView.apply {
            descriptionText.setHtml(R.string.visitors__empty_state__no_you_liked__description_android)
            browseNearbyButton.setSafeOnClickListener {
                ActionListPv.sendEvent(
                    viewModel.visitorsDataManager,
                    fromVisitor = false,
                    action = ActionListPv.Action.BROWSE_NEARBY
                )
                viewModel.navigateToDps(activity)
            }
        }
    }

    private fun initAdapter() {
        // Item clicks go back to the view model with this list type.
        likedHistoryAdapter = VisitorsAdapter(
            fragment = this,
            viewType = 2,
            pref = viewModel.sensitiveContentPref,
            profileClickedListener = { profile ->
                viewModel.logicForAProfileClicked(
                    visitorsType, activity, profile
                )
            },
            replyMoodListener = {
            },
            declineListener = {
            })
    }

    private fun updateAdapter(profileList: List<Profile>) {
        // The callback runs once the new list is committed. First success: the state becomes
        // FIRST_TIME and a first-time request is sent. Second success: the state becomes DONE, the
        // grid may be sent to the top, and paging starts. Later successes only update the list.
        likedHistoryAdapter.submitList(profileList) {
            if (initialState == InitiateStatus.NOT_INITIATED) {
                initialState = InitiateStatus.FIRST_TIME
                viewModel.requestProfileListFromManager(
                    visitorsType, isVisitorsProfileFirstTimeRequest = true
                )
            } else if (initialState == InitiateStatus.FIRST_TIME) {
                initialState = InitiateStatus.DONE
                // Update UI as usual.
                val currentProfileList = likedHistoryAdapter.currentList
                val currentFirstProfileItem = currentProfileList.firstOrNull()
                val newFirstProfileItem = profileList.firstOrNull()
                // Scrolls to the top only when both lists are non-empty and their first profile
                // ids match.
                if (currentFirstProfileItem != null
                    && newFirstProfileItem != null
                    && currentFirstProfileItem.profileId == newFirstProfileItem.profileId
                ) {
                    moveProfileListToTop()
                }
                // Added only once, at the DONE change, so scroll paging can't start before the
                // first-time request has been answered.
                addOnProfileScrollListener()
            }
        }
    }

    private fun forceRefreshProfileViewHolderUi() {
        // Rebinds every visible holder so each one re-reads the sensitive-content preference.
        likedHistoryAdapter.notifyDataSetChanged()
    }

    private fun initProfileList() {
        binding.profileList.apply {
            gridLayoutManager = GridLayoutManager(
                context, 2
            )
            layoutManager = gridLayoutManager
            // Fixed size tells RecyclerView that adapter changes won't change its own size, so it
            // skips re-measuring itself.
            setHasFixedSize(true)
            adapter = likedHistoryAdapter
        }
    }

    private fun addOnProfileScrollListener() {
        binding.profileList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val currentProfileListSize =
                    viewModel.getProfileListFromDataManager(visitorsType).size
                val lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition()
                // Request the next page once the last 25 items come into view.
                if (lastVisiblePosition >= (currentProfileListSize - 25)) {
                    if (viewModel.ableToPerformPaging(visitorsType)) {
                        // Logs the load-more action before the next page is requested.
                        ActionListPv.sendEvent(
                            visitorsDataManager = viewModel.visitorsDataManager,
                            fromVisitor = viewModel.isVisitorsRelatedTab(visitorsType),
                            action = ActionListPv.Action.LOAD_MORE
                        )
                        viewModel.requestProfileListFromManager(
                            visitorsType, isVisitorsProfileFirstTimeRequest = false
                        )
                    }
                }
            }

        })
    }

    private fun moveProfileListToTop() {
        binding.profileList.apply {
            // The 100 ms delay lets the new list be laid out before scrolling to position 0.
            postDelayed({
                // Send profile list to top.
                scrollToPosition(0)
            }, 100)
        }
    }

    private fun observeLikedHistoryLiveData() {
        viewModel.getProfileListLiveDataFromDataManager(visitorsType)
            .observe(viewLifecycleOwner) { ioStatus ->
                when (ioStatus) {
                    is IoStatus.Success -> {
                        val profileList = ioStatus.data
                        // The adapter is updated before the flipper, and the flipper reads the
                        // data manager's list directly. Results other than Success leave the
                        // screen as it is.
                        updateAdapter(profileList)
                        updateViewFlipper()
                    }

                    else -> {
                    }
                }
            }
    }

    private fun removeLiveDataObservers() {
        viewModel.getProfileListLiveDataFromDataManager(visitorsType)
            .removeObservers(viewLifecycleOwner)
    }

    @Subscribe
    fun receiveProfileUpdatedFromDetailsEvent(event: ProfileUpdatedFromDetailsEvent) {
        // Bus events may arrive off the UI thread, so the view-model update is posted with a delay
        // onto the UI thread.
        performActionOnUiThreadWithDelay {
            viewModel.logicForReceiveUserLikeStatusChanged(visitorsType, event = event)
        }
    }

    @Subscribe
    fun receiveSensitiveContentSettingsChanged(event: SensitiveContentSettingsChangedEvent) {
        performActionOnUiThreadWithDelay {
            // The preference is read when items are bound, so a full rebind applies the new
            // setting.
            forceRefreshProfileViewHolderUi()
        }
    }

}
