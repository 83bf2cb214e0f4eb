/*
 * Runs the final multi-photo upload step of onboarding. A PhotoUploadUiHelper drives the slot list
 * from the view model's photo model list. The continue button's enabled state is recomputed from
 * the view model after each deletion and each finished photo process. Continuing saves the
 * uploaded photo URLs and moves to the bio step, either on a tap or automatically when processing
 * ends and the view model allows it. The helper lives with the view: it is created in
 * onViewCreated and destroyed and dropped in onDestroyView.
 */
package com.dorvotia.common.feature_account_creation.section3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.component_photo_upload.ui_helper.PhotoUploadScenario
import com.dorvotia.common.component_photo_upload.ui_helper.PhotoUploadUiHelper
import com.dorvotia.common.databinding.FragmentAccountCreationMultiPhotoUploadBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.navigateInGraphWithSlideTransition
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class AccountCreationMultiPhotoUploadEndFragment : AccountCreationSection3ParentFragment() {

    private lateinit var binding: FragmentAccountCreationMultiPhotoUploadBinding

    /**
     * Non-null only while a view exists, between initSlotList and onDestroyView.
     */
    private var uiHelper: PhotoUploadUiHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountCreationMultiPhotoUploadBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AccountCreationAnalytics.logPhotoUploadEndScreenSeenEvent(view.context, viewModel.getAccountGender())
        // Spacing for the title top and the button bottom margin is applied before the animation
        // starts, so the animation runs on the final layout.
        view.listenWindowInsetsApplied { insets ->
            binding.title.updateSpacingAfterWindowInsetsApplied(insets, true)
            binding.ctaButton.updateSpacingAfterWindowInsetsApplied(insets, updateBottomMargin = true)
            performEnterAnimation(binding.title, binding.subtitle, binding.slotList)
        }
        initTitle()
        initSubtitle()
        initSlotList()
        initContinueButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The helper is destroyed before its reference is dropped, because it was given this
        // fragment and the old recycler view; a recreated view builds a new one.
        uiHelper?.destroy()
        uiHelper = null
    }

    override val currentPage: AccountCreationSection3Page get() =
        AccountCreationSection3Page.PHOTO_UPLOAD

    override fun rooViewVerticalPaddingUpdated() {
        // The enter animation runs once the window insets are applied
    }

    override fun navigateToNextStep() {
        // Unlike the highlights step, the exit here is unconditional.
        navigateInGraphWithSlideTransition(AccountCreationMultiPhotoUploadEndFragmentDirections.toBio())
    }

    private fun initTitle() {
        binding.title.text = viewModel.getMultiPhotoUploadEndScreenTitle()
    }

    private fun initSubtitle() {
        binding.subtitle.text = viewModel.getPhotoUploadEndScreenSubtitle()
    }

    private fun initSlotList() {
        // Reordering is off, so no reorder callback is passed; the slot count and data list come
        // from the view model.
        uiHelper = PhotoUploadUiHelper(
            scenario = PhotoUploadScenario.ONBOARDING_END,
            fragment = this,
            dataList = viewModel.getMultiPhotoUploadModelList(),
            displaySlotCount = viewModel.getMultiPhotoUploadEndScreenSlotCount(),
            bwfNextRepo = viewModel.bwfNextRepo,
            allowReorderPhotos = false,
            allowDeleteFirstSucceedPhoto = true,
            proceedLoadingSlotWhenAdapterReady = true,
            recyclerView = binding.slotList,
            updateMargins = true,
            loadingView = binding.loading,
            enableFb = false,
            photoDeletedCallback = { enableContinueButton() },
            photoReorderedCallback = null,
            photoProcessFinishedListener = {
                enableContinueButton()
                if (viewModel.logicOfAbleToPerformContinuePhotoUploadMultiPhotosEndScreen()) {
                    // This automatic continue uses a different view model check from the one that
                    // enables the button, and it saves the photo URLs and navigates without a tap.
                    performContinue()
                }
            },
        )
    }

    private fun initContinueButton() {
        binding.ctaButton.run {
            // Initial state comes from the view model; afterwards enableContinueButton keeps it in
            // sync.
            isEnabled = viewModel.logicOfAbleToContinuePhotoUploadMultiPhotosEndScreen()
            setSafeOnClickListener {
                performContinue()
            }
        }
    }

    private fun enableContinueButton() {
        binding.ctaButton.isEnabled =
            viewModel.logicOfAbleToContinuePhotoUploadMultiPhotosEndScreen()
    }

    private fun performContinue() {
        // The URLs are saved before navigation so they are stored before this screen is left.
        viewModel.saveUploadedPhotoUrls()
        navigateToNextStep()
    }

}
