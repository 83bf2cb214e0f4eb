/*
 * Runs the highlights step of profile creation. When the view is created it logs a screen-seen
 * event and builds a HighlightsUiRenderHelper on the binding's selection view, seeded with the
 * view model's account gender and current highlight key. Picking a highlight logs it, stores it in
 * the shared view model and moves on. Skipping stores null and moves on the same way. The next
 * screen is picked from view model checks in a fixed order, and the helper reference is dropped in
 * onDestroyView.
 */
package com.dorvotia.common.feature_profile_creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorvotia.common.databinding.FragmentProfileCreationHighlightsBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.feature_highlights.HighlightsUiRenderHelper

class ProfileCreationHighlightsFragment : ProfileCreationParentFragment() {

    /**
     * Set in onCreateView; any read before that throws, because it is lateinit.
     */
    private lateinit var binding: FragmentProfileCreationHighlightsBinding
    /**
     * Nullable so it can be cleared with the view and rebuilt on the next onViewCreated.
     */
    private var uiRenderHelper: HighlightsUiRenderHelper? = null

    // ================================== INIT FUNCTIONS ================================== //

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileCreationHighlightsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AccountCreationAnalytics.logHighlightsScreenSeenEvent(view.context, viewModel.accountGender)

        initHighlightSelectionView()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        uiRenderHelper = null
    }

    /**
     * The view model alone decides whether skipping is offered here.
     */
    override fun updateSkipButtonVisibility(): Boolean = viewModel.canSkipHighlights()

    override fun skipButtonTapped() {
        AccountCreationAnalytics.logSkipHighlightsScreenEvent()

        // Passing null clears any earlier choice, so a skip never keeps a highlight picked before.
        viewModel.updateUserSelectedHighlight(null)
        navigateToNextStep()
    }

    override fun updateProfileProgress(): ProfileCreationViewModel.ProfileCreationFlow =
        ProfileCreationViewModel.ProfileCreationFlow.HIGHLIGHTS

    private fun initHighlightSelectionView() {
        val source = HighlightsUiRenderHelper.HighlightSelectionSource.ONBOARDING

        // The trailing lambda is the helper's skip callback. It reuses skipButtonTapped, so both
        // skip paths log the same event and navigate the same way.
        uiRenderHelper = HighlightsUiRenderHelper(
            source,
            viewModel.accountGender,
            viewModel.userSelectedHighlightKey,
            binding.highlightSelectionView,
            { highlightType ->
                AccountCreationAnalytics.logHighlightSelectedEvent(highlightType)

                viewModel.updateUserSelectedHighlight(highlightType)

                navigateToNextStep()
            }) {
            skipButtonTapped()
        }
    }

    // ================================== NAVIGATION ================================== //

    override fun navigateToNextStep() {
        // The order matters: the Dtx check wins even when multi-photo upload would also apply, and
        // single photo upload is used only when neither check passes.
        val directions = when {
            viewModel.shouldShowDtxScreen() -> ProfileCreationHighlightsFragmentDirections.fromHighlightsToDtx()
            viewModel.shouldShowMultiPhotoUploadStartScreen() -> ProfileCreationHighlightsFragmentDirections.fromHighlightsToMultiPhotoUpload()
            else -> ProfileCreationHighlightsFragmentDirections.fromHighlightsToSinglePhotoUpload()
        }
        navigate(directions)
    }

    override fun backButtonTapped(backType: ProfileCreationActivity.BackType) {
        // Empty func
    }
}
