/*
 * Runs the photo step of profile completion. A PhotoUploadUiHelper drives the photo grid. After a
 * photo is deleted or finishes processing, the fragment asks the view model to refresh the
 * pictures, shows the loading overlay until that ends, and then re-checks the Continue buttons.
 * Continue sends an analytics event and routes to bio editing, then verification, or back up,
 * depending on the account. The helper lives from onViewCreated until onDestroyView.
 */
package com.dorvotia.common.feature_edit_profile.views.profile_completion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.R
import com.dorvotia.common.component_photo_upload.ui_helper.PhotoUploadScenario
import com.dorvotia.common.component_photo_upload.ui_helper.PhotoUploadUiHelper
import com.dorvotia.common.data_source_account.hasValidBio
import com.dorvotia.common.data_source_account.isNotVerified
import com.dorvotia.common.databinding.FragmentProfileCompletionUploadPhotoBinding
import com.dorvotia.common.feature_edit_profile.views.EditProfileParentFragment
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.utils.setOnBackPressedListener
import com.dorvotia.common.utils.navigateInGraph
import com.dorvotia.common.utils.createSlideNavOptions
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import androidx.navigation.fragment.findNavController

class ProfileCompletionUploadPhotoFragment : EditProfileParentFragment() {

    /**
     * Set in initUserPhotosSection and cleared in onDestroyView, so the helper never outlives the
     * view it was handed.
     */
    private var uiHelper: PhotoUploadUiHelper? = null

    private lateinit var binding: FragmentProfileCompletionUploadPhotoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileCompletionUploadPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The header gets top padding and the continue area bottom padding from the insets,
        // keeping both clear of the system bars.
        view.listenWindowInsetsApplied { insets ->
            binding.header.updateSpacingAfterWindowInsetsApplied(insets, updateTopPadding = true)

            binding.continueButtonFlipper.updateSpacingAfterWindowInsetsApplied(
                insets = insets,
                updateBottomPadding = true
            )
        }

        // System back and the on-screen back button share performLeave, so the leave event is sent
        // either way.
        setOnBackPressedListener { performLeave() }

        initBackButton()
        initTitleText()
        initUserPhotosSection()
        initContinueButton()

        // With reskin on, the layout defaults stay. Otherwise the flipper shows its child at index
        // 1 and the overlay gets a half-transparent background.
        if (viewModel.reskin) return

        binding.continueButtonFlipper.displayedChild = 1
        binding.loading.setBackground(R.color.black_50_opac)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The helper is destroyed before the reference is dropped, so a recreated view builds a
        // fresh one.
        uiHelper?.destroy()
        uiHelper = null
    }

    private fun initBackButton() {
        binding.backButton.setSafeOnClickListener { performLeave() }
    }

    private fun performLeave() {
        viewModel.profileCompletionAnalytics.sendLeavePhotoUploadEvent()
        findNavController().navigateUp()
    }

    private fun initTitleText() = with(binding.titleText) {
        val steps = viewModel.howManyStepsLeftToCompleteProfile
        val title = context.getString(R.string.photo_upload__title)
        // With 3 steps left, this reads "1 / 3 " followed by the title string. The leading 1 is
        // fixed.
        text = "1 / $steps $title"
    }

    private fun initUserPhotosSection() {
        // A deleted photo triggers a refresh with true, and a finished photo triggers one with
        // false.
        uiHelper =
            PhotoUploadUiHelper(
                fragment = this,
                scenario = PhotoUploadScenario.PROFILE_COMPLETION,
                dataList = viewModel.getPhotoList(),
                displaySlotCount = viewModel.getDisplaySlotCount(),
                bwfNextRepo = viewModel.bwfNextRepo,
                false,
                false,
                false,
                binding.uploadPhotoList,
                false,
                binding.loading,
                enableFb = true,
                photoDeletedCallback = { requestUpdateUserPhotos(true) },
                null,
                photoProcessFinishedListener = { requestUpdateUserPhotos(false) }
            )
    }

    /**
     * The flag is passed on as deletePhoto. Loading shows before the request and hides in
     * finishCallback, where Continue is re-checked against the new photo count.
     */
    private fun requestUpdateUserPhotos(requestFromCamera: Boolean) {
        updateLoadingVisibility(enabled = true)
        viewModel.requestUpdatePictures(
            fragment = this,
            fromLanding = false,
            deletePhoto = requestFromCamera,
            finishCallback = {
                updateLoadingVisibility(enabled = false)
                enableContinueButton()
            })
    }

    private fun updateLoadingVisibility(enabled: Boolean) {
        // Both the hint reset and the visibility change go through
        // performActionOnUiThreadWithDelay, so callbacks may call this from any thread.
        performActionOnUiThreadWithDelay {
            with(binding.loading) {
                updateLoadingHint("")
                visibility = if (enabled) View.VISIBLE else View.GONE
            }
        }
    }

    private fun initContinueButton() {
        // Sets the starting enabled state from the photos already present, before any upload
        // finishes.
        enableContinueButton()

        val clickAction: (View) -> Unit = {
            viewModel.profileCompletionAnalytics.sendPhotoUploadCtaTappedEvent()
            navigateToNextStep()
        }

        binding.continueButton.setSafeOnClickListener(onClick = clickAction)
        binding.continueButtonLegacy.setSafeOnClickListener(onClick = clickAction)
    }

    private fun enableContinueButton() = performActionOnUiThreadWithDelay {
        // Both buttons follow the same rule, so whichever one the flipper shows behaves the same.
        binding.continueButton.isEnabled = viewModel.atLeast3Photos()
        binding.continueButtonLegacy.isEnabled = viewModel.atLeast3Photos()
    }

    private fun navigateToNextStep() {
        // With no account, the tap does nothing.
        val account = viewModel.getAccount() ?: return

        // Bio is checked before verification. Only when both pass does the step return to the
        // previous screen.
        if (!account.hasValidBio()) {
            navigateInGraph(
                ProfileCompletionUploadPhotoFragmentDirections.fromUploadPhotoToEditBio(
                    fromOverview = false
                ),
                navOptions = createSlideNavOptions()
            )
            return
        }

        if (account.isNotVerified()) {
            navigateInGraph(
                ProfileCompletionUploadPhotoFragmentDirections.fromUploadPhotoToVerification(
                    fromOverview = false
                ),
                navOptions = createSlideNavOptions()
            )
            return
        }

        findNavController().navigateUp()
    }

    /**
     * Reports true so the profile completion progress is shown on this step.
     */
    override fun shouldShowProfileCompletionProgress() = true
}
