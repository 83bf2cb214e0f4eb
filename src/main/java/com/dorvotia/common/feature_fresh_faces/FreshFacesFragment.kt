/*
 * Shows one page of profiles in a three-column grid and moves between pages. onViewCreated records
 * that the tab was opened and sets up the distance spinner, grid and page buttons. It may then
 * show the intro modal, and finally loads with Strategy.NONE; the spinner reloads with RESET and
 * the buttons with NEXT or PREVIOUS. Every load goes through requestProfileList, whose observer
 * updates the loading view, empty view, adapter and page buttons according to IoStatus.
 * viewModel.pref remembers which tooltips and intro were shown, and tapping a profile calls
 * requestAsu and opens ProfileDetailsFragment.
 */
package com.dorvotia.common.feature_fresh_faces

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.FragmentFreshFacesBinding
import com.dorvotia.common.feature_fresh_faces.adapter.FreshFacesColumnRatio
import com.dorvotia.common.feature_fresh_faces.adapter.FreshFacesProfileAdapter
import com.dorvotia.common.feature_profile_details.ProfileDetailsFragment
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * The Fresh Faces tab: a grid of the newest profiles, a page at a time, within the distance
 * chosen in the spinner.
 */
@AndroidEntryPoint
class FreshFacesFragment : Hilt_FreshFacesFragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentFreshFacesBinding

    /**
     * Scoped to this fragment and built by the factory that
     * Hilt_FreshFacesFragment.getDefaultViewModelProviderFactory returns.
     */
    private val viewModel: FreshFacesViewModel by viewModels()

    /**
     * Assigned in initProfileList, which runs before the first requestProfileList, so the observer
     * finds it set.
     */
    private lateinit var profileAdapter: FreshFacesProfileAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = FragmentFreshFacesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.listenWindowInsetsApplied(updateTopPadding = true)

        // The tab badge shows until the tab has been opened once.
        viewModel.pref.setFreshFacesTabTapped()
        (activity as? MainTabActivity)?.updateBadgeOnFreshFacesTab()

        // initProfileList has to run before the request at the end, because that request's
        // observer calls profileAdapter.
        initDistanceSpinner()
        initProfileList()
        initPageButtons()
        promptIntroIfNeeded()

        // Strategy.NONE is used for the view's first load; later loads use RESET, NEXT or
        // PREVIOUS.
        requestProfileList(FreshFacesDataSource.Strategy.NONE)
    }

    private fun initDistanceSpinner() {
        // Starts at the distance the view model holds and offers the FlagrConfig list. A pick is
        // stored in the view model first, and then the list is reloaded with RESET.
        binding.distanceSpinner.initial(
            defaultValue = viewModel.getCurrentDistanceMiles(),
            possibleValues = FlagrConfig.getFreshFacesDefaultDistanceList(),
        ) { miles ->
            viewModel.updateCurrentDistanceMiles(miles)
            requestProfileList(FreshFacesDataSource.Strategy.RESET)
        }
    }

    private fun initProfileList() {
        // The same ratio goes to the adapter and, through the first component of its value, to the
        // grid's span count, so both use one setting.
        val columnRatio = FreshFacesColumnRatio.COLUMN_3
        profileAdapter = FreshFacesProfileAdapter(this, columnRatio, ::navigateToProfileDetails)
        binding.profileList.apply {
            layoutManager = GridLayoutManager(context, columnRatio.value.first)
            adapter = profileAdapter
            // canScrollVertically(1) is false at the bottom edge. RecyclerView also calls
            // onScrolled with zero deltas after a layout changes the visible items, so a page
            // short enough to fit can show the reminder without any scrolling.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // At the bottom of the page, the reminder points to the next page button.
                    binding.nextPageReminder.isVisible = !recyclerView.canScrollVertically(1)
                }
            })
        }
    }

    private fun initPageButtons() {
        binding.nextPageButton.apply {
            setText(FlagrConfig.getFreshFacesButtonCta())
            setSafeOnClickListener {
                viewModel.pref.setFreshFacesNextPageTooltipsShown()
                requestProfileList(FreshFacesDataSource.Strategy.NEXT)
            }
        }
        binding.previousPageButton.setSafeOnClickListener {
            // Marked shown before the request, so the updatePageButtons call after the result
            // reads it and hides the previous-page tooltip.
            viewModel.pref.setFreshFacesPreviousPageTooltipsShown()
            requestProfileList(FreshFacesDataSource.Strategy.PREVIOUS)
        }
    }

    /**
     * Runs only after a Success or Fail. Example: on the first page hasPreviousPage is false, so
     * the previous button and its tooltip both hide whatever the preference says. On a later page,
     * the tooltip shows until the previous button has been tapped once.
     */
    private fun updatePageButtons() {
        val hasPreviousPage = viewModel.hasPreviousPage()
        binding.previousPageButton.isVisible = hasPreviousPage
        binding.nextPageTooltips.isVisible = !viewModel.hasFreshFacesNextPageTooltipsShown()
        binding.previousPageTooltips.isVisible =
            hasPreviousPage && !viewModel.pref.hasFreshFacesPreviousPageTooltipsShown()
    }

    private fun promptIntroIfNeeded() {
        // The intro appears only when FlagrConfig enables it and the preference says it has not
        // been shown yet.
        if (!FlagrConfig.enableFreshFacesIntroScreen() || viewModel.pref.hasFreshFacesIntroModalShown()) return
        // With no activity, nothing is shown and the preference stays unset, so a later view
        // creation tries again.
        activity?.let {
            FreshFacesIntroModal.show(it)
            viewModel.pref.setFreshFacesIntroModalShown()
        }
    }

    /**
     * Each call observes the LiveData the view model returns for that strategy. The observer is
     * bound to viewLifecycleOwner, so updates stop when the view is destroyed.
     */
    private fun requestProfileList(strategy: FreshFacesDataSource.Strategy) {
        viewModel.requestProfileList(strategy).observe(viewLifecycleOwner) {
            when (it) {
                is IoStatus.Loading -> {
                    // Loading(false) only hides the spinner. Loading(true) also hides the empty
                    // view and the reminder and lets the adapter show its loading rows.
                    binding.loading.root.isVisible = it.loading
                    if (it.loading) {
                        binding.emptyView.root.isVisible = false
                        binding.nextPageReminder.isVisible = false
                        profileAdapter.loading()
                    }
                }

                is IoStatus.Success -> {
                    binding.emptyView.root.isVisible = it.data.isEmpty()
                    // The callback scrolls the grid back to position 0, so a new page is seen from
                    // its first row.
                    profileAdapter.updateProfileList(it.data) {
                        binding.profileList.scrollToPosition(0)
                    }
                    updatePageButtons()
                }

                is IoStatus.Fail -> {
                    // The grid keeps its last page; the placeholders are replaced by it.
                    profileAdapter.updateProfileList(viewModel.getCachedProfileList()) {}
                    // Example: a first load that fails with nothing cached leaves the grid empty
                    // and shows the empty view along with the error.
                    binding.emptyView.root.isVisible = viewModel.getCachedProfileList().isEmpty()
                    updatePageButtons()
                    // context is null once the fragment is detached, and then no error is shown.
                    context?.showApiError()
                }
            }
        }
    }

    private fun navigateToProfileDetails(profile: Profile) {
        // requestAsu runs before the details screen opens. Screen.FRESH_FACES tells that screen
        // where the profile came from.
        viewModel.requestAsu(profile)
        ProfileDetailsFragment.show(
            activity = activity,
            screen = Screen.FRESH_FACES,
            profile = profile,
        )
    }
}
