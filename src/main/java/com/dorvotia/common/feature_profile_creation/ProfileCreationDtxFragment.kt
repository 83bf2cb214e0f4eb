/*
 * Lets the user pick tags for two lists, down to meet and down to try, during profile creation,
 * and saves them into the view model. A DtxSelectionUiRenderHelper, seeded from the view model's
 * current lists, renders the choices and reports every change. Each change switches a flipper
 * between the continue button and an easy-skip button and re-checks whether continue is enabled.
 * Continue copies the helper's lists into the view model and sends an analytics event, while skip
 * clears the view model's lists. Both paths then move to a multi- or single-photo upload screen.
 */
package com.dorvotia.common.feature_profile_creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.component_dtx_selection.DtxSelectionUiRenderHelper
import com.dorvotia.common.databinding.FragmentProfileCreationDtxBinding
import com.dorvotia.common.third_party_service.AppsFlyerHelper
import com.dorvotia.common.utils.setSafeOnClickListener
import org.json.JSONObject

class ProfileCreationDtxFragment : ProfileCreationParentFragment() {
    private lateinit var binding: FragmentProfileCreationDtxBinding

    private lateinit var dtxUiHelper: DtxSelectionUiRenderHelper

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileCreationDtxBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppsFlyerHelper.logOnboardingDtxPageSeenEvent(
            context = view.context, gender = getViewModel().getAccountGender()
        )
        AnalyticsManager.sendAnalyticsEvent(
            eventName = "dtx_onboarding_seen"
        )

        // Must run first, because updateButtonsFlipper and the continue handler read dtxUiHelper,
        // which is lateinit and would throw if still unset.
        initDtxView()
        updateButtonsFlipper()
        initContinueButton()
        initEasilySkipButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the helper together with the view; a recreated view builds a fresh helper in
        // initDtxView.
        dtxUiHelper.destroy()
    }

    override fun backButtonTapped(backType: ProfileCreationActivity.BackType) {}

    override fun updateSkipButtonVisibility(): Boolean {
        return getViewModel().canSkipDtx()
    }

    override fun skipButtonTapped() {
        AnalyticsManager.sendAnalyticsEvent(
            eventName = "dtx_onboarding_skipped"
        )
        // Also reached from the easy-skip button; clears the stored selections so nothing chosen
        // earlier carries forward.
        getViewModel().clearDtx()
        navigateToNextStep()
    }

    override fun updateProfileProgress(): ProfileCreationViewModel.ProfileCreationFlow {
        return ProfileCreationViewModel.ProfileCreationFlow.DTX
    }

    private fun initDtxView() {
        dtxUiHelper = DtxSelectionUiRenderHelper(
            dtxView = binding.dtxView,
            sortByPopularity = false,
            selectedDownToMeetList = getViewModel().getSelectedDownToMeetList(),
            selectedDownToTryList = getViewModel().getSelectedDownToTryList(),
            onDtxSelectionChanged = {
                updateButtonsFlipper()
                enableContinueButton(dtxUiHelper.anySelected())
            },
        )
        dtxUiHelper.render()
    }

    /**
     * Easy-skip appears only while nothing is selected and the view model allows it; selecting a
     * single tag flips back to the continue button.
     */
    private fun updateButtonsFlipper() {
        // Child 1 is the easy-skip button, child 0 the continue button
        binding.buttonsFlipper.displayedChild =
            if (!dtxUiHelper.anySelected() && getViewModel().canEasilySkipDtx()) 1 else 0
    }

    private fun initContinueButton() {
        // The initial state comes from the view model's saved selection; after that, every
        // selection change sets it from the helper through the callback.
        enableContinueButton(getViewModel().hasSelectedDtx())
        binding.ctaButton.setSafeOnClickListener {
            val selectedDownToMeetList = dtxUiHelper.getSelectedDownToMeetList()
            val selectedDownToTryList = dtxUiHelper.getSelectedDownToTryList()
            AnalyticsManager.sendAnalyticsEvent(
                eventName = "dtx_onboarding_saved",
                eventProperties = JSONObject().apply {
                    put("num_meet_tags", selectedDownToMeetList.count())
                    put("num_try_tags", selectedDownToTryList.count())
                },
            )
            // Selections reach the view model only on this tap; changes made in the helper are not
            // written back before it.
            getViewModel().updateSelectedDownToMeetList(selectedDownToMeetList)
            getViewModel().updateSelectedDownToTryList(selectedDownToTryList)
            navigateToNextStep()
        }
    }

    private fun enableContinueButton(enabled: Boolean) {
        binding.ctaButton.isEnabled = enabled
    }

    private fun initEasilySkipButton() {
        binding.easilySkipButton.setSafeOnClickListener { skipButtonTapped() }
    }

    override fun navigateToNextStep() {
        navigate(
            if (getViewModel().shouldShowMultiPhotoUploadStartScreen()) {
                ProfileCreationDtxFragmentDirections.fromDtxToMultiPhotoUpload()
            } else {
                ProfileCreationDtxFragmentDirections.fromDtxToSinglePhotoUpload()
            },
        )
    }
}
