/*
 * Runs the onboarding step where the user picks "down to meet" and "down to try" tags, seeded from
 * the lists already stored in the view model. A render helper holds the live selection, and its
 * change callback refreshes the button flipper and the continue button. Continue logs the tag
 * counts and copies the helper's selections into the view model, while either skip path clears
 * them. Both then navigate to multi- or single-photo upload, as the view model decides.
 */
package com.dorvotia.common.feature_dtx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.databinding.FragmentProfileCreationDtxBinding
import com.dorvotia.common.feature_profile_creation.ProfileCreationActivity
import com.dorvotia.common.feature_profile_creation.ProfileCreationParentFragment
import com.dorvotia.common.feature_profile_creation.ProfileCreationViewModel
import com.dorvotia.common.third_party_service.AppsFlyerHelper
import com.dorvotia.common.utils.setSafeOnClickListener
import org.json.JSONObject

class ProfileCreationDtxFragment : ProfileCreationParentFragment() {
    private lateinit var binding: FragmentProfileCreationDtxBinding
    /**
     * Assigned only in initDtxView, so anything reading it earlier, including onDestroyView if the
     * view was never created, throws UninitializedPropertyAccessException.
     */
    private lateinit var dtxUiHelper: DtxSelectionUiRenderHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileCreationDtxBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppsFlyerHelper.logOnboardingDtxPageSeenEvent(view.context, viewModel.getAccountGender())

        AnalyticsManager.sendAnalyticsEvent("dtx_onboarding_seen")

        // Must come first: updateButtonsFlipper and the continue callback both read dtxUiHelper.
        initDtxView()
        updateButtonsFlipper()
        initContinueButton()
        initEasilySkipButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the helper along with the view it renders into.
        dtxUiHelper.destroy()
    }

    override fun backButtonTapped(backType: ProfileCreationActivity.BackType) {
    }

    override fun updateSkipButtonVisibility() = viewModel.canSkipDtx()

    override fun skipButtonTapped() {
        AnalyticsManager.sendAnalyticsEvent("dtx_onboarding_skipped")

        // Drops any stored selection so skipping never keeps earlier tags.
        viewModel.clearDtx()
        navigateToNextStep()
    }

    override fun updateProfileProgress() = ProfileCreationViewModel.ProfileCreationFlow.DTX

    private fun initDtxView() {
        val dtxView = binding.dtxView
        val selectedDownToMeetList = viewModel.getSelectedDownToMeetList()
        val selectedDownToTryList = viewModel.getSelectedDownToTryList()

        // The lambda reads dtxUiHelper itself, so it must not be invoked during construction,
        // before the assignment completes.
        dtxUiHelper = DtxSelectionUiRenderHelper(dtxView, selectedDownToMeetList, selectedDownToTryList) {
            updateButtonsFlipper()
            enableContinueButton(dtxUiHelper.anySelected())
        }

        dtxUiHelper.render()
    }

    private fun updateButtonsFlipper() {
        // Child 1 holds the easy-skip button, shown only while nothing is selected and skipping is allowed
        binding.buttonsFlipper.displayedChild = if (!dtxUiHelper.anySelected() && viewModel.canEasilySkipDtx())
            1
        else
            0
    }

    private fun initContinueButton() {
        val ctaButton = binding.ctaButton
        // The starting state comes from the view model's stored selection; after the first change
        // the helper's callback takes over.
        enableContinueButton(viewModel.hasSelectedDtx())
        ctaButton.setSafeOnClickListener {
            val selectedDownToMeetList = dtxUiHelper.getSelectedDownToMeetList()
            val selectedDownToTryList = dtxUiHelper.getSelectedDownToTryList()

            // For example, two meet tags and one try tag send
            // {"num_meet_tags":2,"num_try_tags":1}.
            val eventProperties = JSONObject().apply {
                put("num_meet_tags", selectedDownToMeetList.size)
                put("num_try_tags", selectedDownToTryList.size)
            }

            AnalyticsManager.sendAnalyticsEvent("dtx_onboarding_saved", eventProperties)

            // The view model is written only here, so helper selections are not saved on skip.
            viewModel.updateSelectedDownToMeetList(selectedDownToMeetList)
            viewModel.updateSelectedDownToTryList(selectedDownToTryList)

            navigateToNextStep()
        }
    }

    private fun enableContinueButton(enabled: Boolean) {
        binding.ctaButton.isEnabled = enabled
    }

    private fun initEasilySkipButton() {
        val easilySkipButton = binding.easilySkipButton
        easilySkipButton.setSafeOnClickListener {
            // Shares the skip path, so it sends the same skipped event and clears selections too.
            skipButtonTapped()
        }
    }

    override fun navigateToNextStep() {
        val action = if (viewModel.shouldShowMultiPhotoUploadStartScreen()) {
            ProfileCreationDtxFragmentDirections.fromDtxToMultiPhotoUpload()
        } else {
            ProfileCreationDtxFragmentDirections.fromDtxToSinglePhotoUpload()
        }

        navigate(action)
    }
}
