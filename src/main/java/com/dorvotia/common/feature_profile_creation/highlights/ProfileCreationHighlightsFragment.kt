/*
 * Runs the highlight-picking step of profile creation: once the view exists it logs a screen-seen
 * event and builds a HighlightsUiRenderHelper on the selection view, seeded with any key already
 * stored in the shared view model. Picking a highlight logs it, stores the key and moves on.
 * Clearing a highlight takes the same path as the skip button, which stores null and moves on.
 * Both paths end in navigateToNextStep, which picks the next screen from view-model flags.
 */
package com.dorvotia.common.feature_profile_creation.highlights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorvotia.common.databinding.FragmentProfileCreationHighlightsBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.feature_profile_creation.ProfileCreationActivity
import com.dorvotia.common.feature_profile_creation.ProfileCreationParentFragment
import com.dorvotia.common.feature_profile_creation.ProfileCreationViewModel

class ProfileCreationHighlightsFragment : ProfileCreationParentFragment() {

    private lateinit var binding: FragmentProfileCreationHighlightsBinding
    /**
     * Created in onViewCreated and set to null in onDestroyView, so the helper does not outlive
     * the view it was given.
     */
    private var uiRenderHelper: HighlightsUiRenderHelper? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileCreationHighlightsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AccountCreationAnalytics.logHighlightsScreenSeenEvent(
            context = view.context,
            gender = viewModel.accountGender
        )
        initHighlightSelectionView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        uiRenderHelper = null
    }

    override fun backButtonTapped(backType: ProfileCreationActivity.BackType) { }

    override fun updateSkipButtonVisibility(): Boolean =
        viewModel.canSkipHighlights()

    override fun skipButtonTapped() {
        AccountCreationAnalytics.logSkipHighlightsScreenEvent()
        // Storing null drops any highlight chosen on an earlier visit, so skipping never carries
        // an old choice forward.
        viewModel.updateUserSelectedHighlight(null)
        navigateToNextStep()
    }

    override fun navigateToNextStep() {
        // The checks run in order and the first true one wins. If both the DTX and multi-photo
        // flags are true, the user goes to DTX; if neither is true, they go to single photo
        // upload.
        val direction = if (viewModel.shouldShowDtxScreen()) {
            ProfileCreationHighlightsFragmentDirections.fromHighlightsToDtx()
        } else if (viewModel.shouldShowMultiPhotoUploadStartScreen()) {
            ProfileCreationHighlightsFragmentDirections.fromHighlightsToMultiPhotoUpload()
        } else {
            ProfileCreationHighlightsFragmentDirections.fromHighlightsToSinglePhotoUpload()
        }
        navigate(direction)
    }

    override fun updateProfileProgress() = ProfileCreationViewModel.ProfileCreationFlow.HIGHLIGHTS

    private fun initHighlightSelectionView() {
        uiRenderHelper = HighlightsUiRenderHelper(
            source = HighlightsUiRenderHelper.HighlightSelectionSource.ONBOARDING,
            gender = viewModel.accountGender,
            initialSelectedKey = viewModel.getUserSelectedHighlightKey(),
            view = binding.highlightSelectionView,
            onHighlightSelected = { key ->
                AccountCreationAnalytics.logHighlightSelectedEvent(key)
                viewModel.updateUserSelectedHighlight(key)
                navigateToNextStep()
            },
            onHighlightCleared = { skipButtonTapped() }
        )
    }
}
