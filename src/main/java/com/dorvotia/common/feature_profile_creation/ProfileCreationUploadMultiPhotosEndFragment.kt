/*
 * Shows the last photo upload step of profile creation, where the user fills photo slots before
 * going on to the bio screen. After logging an analytics event and setting the title and subtitle,
 * it builds a PhotoUploadUiHelper over the view model's shared photo list and binds the continue
 * button. The helper calls enableContinueButton as slots change, and its last callback can
 * continue without a tap once the view model allows it. Continuing saves the photos and navigates,
 * while going back clears the selection.
 */
package com.dorvotia.common.feature_profile_creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.component_photo_upload.ui_helper.PhotoUploadScenario
import com.dorvotia.common.component_photo_upload.ui_helper.PhotoUploadUiHelper
import com.dorvotia.common.databinding.FragmentProfileCreationUploadMultiPhotosBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics

class ProfileCreationUploadMultiPhotosEndFragment : ProfileCreationParentFragment() {
    private lateinit var binding: FragmentProfileCreationUploadMultiPhotosBinding
    /**
     * Nullable so onDestroyView can release it, since it lives only as long as the fragment's
     * view.
     */
    private var uiHelper: PhotoUploadUiHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileCreationUploadMultiPhotosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AccountCreationAnalytics.logPhotoUploadEndScreenSeenEvent(view.context, viewModel.accountGender)
        initTitle()
        initSubtitle()
        initSlotList()
        initContinueButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the helper with the view keeps it from outliving the binding it was given;
        // initSlotList builds a new one when the view is recreated.
        uiHelper?.destroy()
        uiHelper = null
    }


    override fun backButtonTapped(backType: ProfileCreationActivity.BackType) {
        // Back drops the chosen photos; only performContinue hands them to the view model for
        // saving.
        viewModel.clearUserSelectedPhotos()
    }

    override fun updateProfileProgress() = ProfileCreationViewModel.ProfileCreationFlow.UPLOAD_PHOTOS

    // region title and subtitle
    private fun initTitle() {
        binding.title.text = viewModel.multiPhotoUploadEndScreenTitle
    }

    private fun initSubtitle() {
        binding.subtitle.text = viewModel.photoUploadEndScreenSubtitle
    }
    // endregion

    // region slot list
    private fun initSlotList() {
        // Uses the same data list the start screen filled, so its photos appear here, sized by the
        // end screen's slot count.
        val endPhotoUploadUiHelper = PhotoUploadUiHelper(
            this,
            PhotoUploadScenario.ONBOARDING_END,
            viewModel.multiPhotoUploadDataList,
            viewModel.multiPhotoUploadEndScreenSlotCount,
            viewModel.bwfNextRepo,
            false,
            true,
            true,
            binding.slotList,
            true,
            (activity as? ProfileCreationActivity)?.loading,
            false,
            ::enableContinueButton,
            null,
            {
                // The button is refreshed first so it matches the new state even when the check
                // below fails.
                enableContinueButton()
                // This is a separate check from the one that enables the button; when it passes,
                // the screen moves on by itself.
                if (viewModel.logicOfAbleToPerformContinuePhotoUploadMultiPhotosEndScreen()) {
                    performContinue()
                }
            }
        )
        uiHelper = endPhotoUploadUiHelper
    }
    // endregion

    // region continue button
    private fun initContinueButton() {
        binding.continueButton.apply {
            // Sets the initial enabled state before any helper callback has fired.
            enableContinueButton()
            setSafeOnClickListener {
                performContinue()
            }
        }
    }

    private fun enableContinueButton() {
        binding.continueButton.isEnabled = viewModel.logicOfAbleToContinuePhotoUploadMultiPhotosEndScreen()
    }

    private fun performContinue() {
        // Photos go to the view model before navigating to the bio step.
        viewModel.updateUserPhotos()
        navigateToNextStep()
    }
    // endregion

    override fun navigateToNextStep() {
        navigate(ProfileCreationUploadMultiPhotosEndFragmentDirections.fromMultiPhotoUploadToBio())
    }

    override fun skipButtonTapped() {
    }

    override fun updateSkipButtonVisibility(): Boolean = false
}
