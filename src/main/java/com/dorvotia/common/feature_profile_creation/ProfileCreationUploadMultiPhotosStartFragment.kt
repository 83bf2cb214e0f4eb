/*
 * Shows the first photo upload step, where the user picks photos that feed the end screen. It logs
 * an analytics event, sets the title and subtitle, and hands the shared photo data list and both
 * slot counts to a start-screen helper. There is no continue button: the helper's callback moves
 * to the end screen by itself. Back clears the selected photos, and the helper is destroyed
 * together with the view.
 */
package com.dorvotia.common.feature_profile_creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.component_photo_upload.ui_helper.ProfileCreationPhotoUploadStartScreenUiHelper
import com.dorvotia.common.databinding.FragmentProfileCreationUploadMultiPhotosBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics

class ProfileCreationUploadMultiPhotosStartFragment : ProfileCreationParentFragment() {
    private lateinit var binding: FragmentProfileCreationUploadMultiPhotosBinding
    private var uiHelper: ProfileCreationPhotoUploadStartScreenUiHelper? = null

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
        AccountCreationAnalytics.logPhotoUploadStartScreenSeenEvent(view.context, viewModel.accountGender)
        initTitle()
        initSubtitle()
        initSlotList()
        initContinueButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released with the view so the helper never holds a stale binding; initSlotList makes a
        // new one when the view is recreated.
        uiHelper?.destroy()
        uiHelper = null
    }

    override fun backButtonTapped(backType: ProfileCreationActivity.BackType) {
        // Going back drops the photos selected so far in the view model.
        viewModel.clearUserSelectedPhotos()
    }

    override fun updateProfileProgress() = ProfileCreationViewModel.ProfileCreationFlow.UPLOAD_PHOTOS

    // region title and subtitle
    private fun initTitle() {
        binding.title.text = viewModel.multiPhotoUploadStartScreenTitle
    }

    private fun initSubtitle() {
        binding.subtitle.text = viewModel.multiPhotoUploadStartScreenSubtitle
    }
    // endregion

    // region slot list
    private fun initSlotList() {
        // The end screen's slot count is passed alongside this screen's own, over the same data
        // list the end fragment later reads.
        val multiPhotoUploadStartScreenUiHelper = ProfileCreationPhotoUploadStartScreenUiHelper(
            this,
            viewModel.multiPhotoUploadDataList,
            viewModel.multiPhotoUploadStartScreenSlotCount,
            viewModel.multiPhotoUploadEndScreenSlotCount,
            binding.slotList
        ) {
            // Called by the helper rather than by a tap, since the continue button is hidden
            // below.
            navigateToNextStep()
        }
        uiHelper = multiPhotoUploadStartScreenUiHelper
    }
    // endregion

    // region continue button
    private fun initContinueButton() {
        binding.continueButton.apply {
            visibility = View.GONE // this will auto proceed, never show the button
        }
    }
    // endregion

    override fun navigateToNextStep() {
        navigate(ProfileCreationUploadMultiPhotosStartFragmentDirections.fromMultiPhotoUploadStartToMultiPhotoUploadEnd())
    }

    override fun skipButtonTapped() {
    }

    override fun updateSkipButtonVisibility(): Boolean = false
}
