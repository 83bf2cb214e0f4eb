/*
 * Runs the single-photo onboarding step: tapping the card opens a source picker, and the chosen
 * gallery image or camera capture goes to PhotoUploadProcessHelper, which uploads it through
 * viewModel.bwfNextRepo. The upload callbacks move the card, the view model's
 * firstUserSelectedPhotoModel and the loading overlay through WAITING, UPLOADING, SUCCEED or
 * FAILED. The camera route has a fixed order: permission request, then openCamera stores
 * cameraImagePath, then the camera result reads it back. Continue is enabled only while the view
 * model counts at least one succeeded photo. Tapping it logs analytics, calls updateUserPhotos and
 * navigates to the bio step.
 */
package com.dorvotia.common.feature_profile_creation

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.dorvotia.common.R
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.component_camera_permission_rationale.showCameraPermissionRationale
import com.dorvotia.common.component_photo_upload.slot.getSucceedUrlList
import com.dorvotia.common.component_photo_upload.util.PhotoUploadProcessHelper
import com.dorvotia.common.component_photo_upload.util.PhotoUploadRejectReason
import com.dorvotia.common.component_photo_upload.util.getUploadPhotoFailedInfo
import com.dorvotia.common.databinding.FragmentProfileCreationUploadImageBinding
import com.dorvotia.common.dialogs.UploadPhotoSourcePickerBottomSheetDialog
import com.dorvotia.common.dialogs.showAppStyleDialog
import com.dorvotia.common.third_party_service.AppsFlyerHelper
import com.dorvotia.common.utils.cameraPermission
import com.dorvotia.common.utils.createCameraIntent
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.utils.performActionWithDelay
import com.dorvotia.common.utils.runOnUiThread
import com.dorvotia.common.views.GradientUploadImageView
import org.json.JSONObject

class ProfileCreationUploadImageFragment : ProfileCreationParentFragment() {

    // region Properties
    private lateinit var binding: FragmentProfileCreationUploadImageBinding
    // endregion

    // region Permissions/Results/Callbacks
    private val cameraPermissionResult = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
        if (isGranted == false) {
            // When permission is denied, only the rationale is shown and the camera is never
            // launched.
            activity?.showCameraPermissionRationale()
        } else {
            openCamera()
        }
    }

    private var singlePhotoPickerResult = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
    ) {
        invokePhotoPickerResult(it)
    }

    /**
     * Set by openCamera just before the camera launches, then read by the camera result callback
     * and the camera loading preview. It stays empty until the first capture is attempted.
     */
    private var cameraImagePath: String = ""
    /**
     * Like the other launchers, this is registered as a property initializer because the Activity
     * Result API requires registration before the fragment is created.
     */
    private val cameraIntentResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { activityResult ->
        if (activityResult.resultCode != Activity.RESULT_OK) {
            // A cancelled or failed capture returns here and leaves the card in whatever state it
            // already had.
            return@registerForActivityResult
        }
        context?.let { context ->
            updateImageUploadingStatusToLoadingFromCamera()
            val photoUploadProcessHelper = PhotoUploadProcessHelper()
            // Only the major reject reason reaches handleUploadFailed.
            photoUploadProcessHelper.startProcessFromCamera(
                context = context,
                repo = viewModel.bwfNextRepo,
                cameraImagePath = cameraImagePath,
                onSucceed = {
                    handleUploadSucceed(it)
                },
                onFailed = { major, minor ->
                    handleUploadFailed(major)
                },
            )
        }
    }
    // endregion

    // region Fragment LifeCycles
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment returns the root view itself.
        binding = FragmentProfileCreationUploadImageBinding.inflate(
            inflater,
            container,
            false,
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The start-page event is logged every time the view is created, including when the user
        // returns to this step.
        AppsFlyerHelper.logOnboardingPhotoUploadStartPageSeenEvent(
            context = view.context,
            gender = viewModel.accountGender,
        )
        initUploadImageCard()
        initContinueButton()
    }

    /**
     * Going back clears the photos held in the view model, so the next visit starts with none
     * selected.
     */
    override fun backButtonTapped(backType: ProfileCreationActivity.BackType) {
        viewModel.clearUserSelectedPhotos()
    }
    // endregion

    // region Private Functions

    override fun skipButtonTapped() {
        // skip button is hidden on this step
    }

    /**
     * Returning false keeps the skip button hidden, which is why skipButtonTapped does nothing.
     */
    override fun updateSkipButtonVisibility(): Boolean {
        return false
    }

    /**
     * Reports UPLOAD_PHOTOS as the current stage of profile creation.
     */
    override fun updateProfileProgress(): ProfileCreationViewModel.ProfileCreationFlow {
        return ProfileCreationViewModel.ProfileCreationFlow.UPLOAD_PHOTOS
    }

    private fun initUploadImageCard() {
        val uploadView = binding.uploadImageView
        // The card always starts in WAITING. The continue button reads only the view model's
        // succeeded count, so a photo that succeeded earlier can still leave it enabled.
        updateImageUploadingStatusToWaiting()
        uploadView.updateStatusIconPosition(false)
        uploadView.setSafeOnClickListener {
            performUploadImageViewClicked()
        }
    }

    private fun performUploadImageViewClicked() {
        // The card is reset before the picker opens, so dismissing the picker leaves it in
        // WAITING.
        updateImageUploadingStatusToWaiting()
        showUploadImageOptions()
    }

    /**
     * Every status helper does three things: it sets the card, copies the same status onto
     * firstUserSelectedPhotoModel when that model exists, and then re-evaluates the continue
     * button.
     */
    private fun updateImageUploadingStatusToWaiting() {
        binding.uploadImageView.updateStatus(GradientUploadImageView.UploadImageStatus.WAITING)
        viewModel.firstUserSelectedPhotoModel?.updateStatusToWaiting()
        enableContinueButton()
    }

    private fun updateImageUploadingStatusToLoadingFromGallery(uri: Uri) {
        showLoading()
        binding.uploadImageView.updateStatus(GradientUploadImageView.UploadImageStatus.UPLOADING)
        // When there is no photo model, the card shows UPLOADING without a preview image.
        viewModel.firstUserSelectedPhotoModel?.let {
            it.updateStatusToLoadingFromGallery(uri)
            binding.uploadImageView.setImage(it)
        }
        enableContinueButton()
    }

    private fun updateImageUploadingStatusToLoadingFromCamera() {
        showLoading()
        // The camera variant sends cameraImagePath to the model rather than a Uri.
        binding.uploadImageView.updateStatus(GradientUploadImageView.UploadImageStatus.UPLOADING)
        viewModel.firstUserSelectedPhotoModel?.let {
            it.updateStatusToLoadingFromCamera(cameraImagePath)
            binding.uploadImageView.setImage(it)
        }
        enableContinueButton()
    }

    private fun updateImageUploadingStatusToSucceed(url: String) {
        binding.uploadImageView.updateStatus(GradientUploadImageView.UploadImageStatus.SUCCEED)
        viewModel.firstUserSelectedPhotoModel?.updateStatusToSucceed(url)
        enableContinueButton()
    }

    private fun updateImageUploadingStatusToFailed(majorRejectReason: PhotoUploadRejectReason) {
        binding.uploadImageView.updateStatus(GradientUploadImageView.UploadImageStatus.FAILED)
        // The minor reason is passed as null, so only the major reason is stored.
        viewModel.firstUserSelectedPhotoModel?.updateStatusToFailed(majorRejectReason, null)
        enableContinueButton()
    }

    private fun atLeastOnePhotoUploadSucceed(): Boolean {
        // A count of 0 disables continue; any count of 1 or more enables it.
        return viewModel.succeedPhotoCount >= 1
    }

    private fun getUploadSucceedUrlList(): List<String> {
        // Used only for its size in the continue analytics event.
        return viewModel.multiPhotoUploadDataList.getSucceedUrlList()
    }

    private fun showUploadImageOptions() {
        UploadPhotoSourcePickerBottomSheetDialog.show(
            activity = activity,
            listener = object :
                UploadPhotoSourcePickerBottomSheetDialog.UploadPhotoSourcePickerListener {
                override fun fromGallery() {
                    openGallery()
                }

                override fun fromCamera() {
                    // The camera choice first asks for permission; openCamera runs only from the
                    // granted branch of cameraPermissionResult.
                    cameraPermissionResult.launchWithResult(cameraPermission)
                }
            },
        )
    }

    private fun showLoading() {
        // When the fragment has no context, no overlay is shown, but the upload still proceeds.
        val context = context ?: return
        viewModel.triggerLoading(
            isLoading = true,
            overlayColor = R.color.grey_26_opacity_85,
            loadingText = context.getString(R.string.photo_upload__loading_overlay_text),
        )
    }
    // endregion

    private fun initContinueButton() {
        val continueButton = binding.continueButton
        enableContinueButton()
        continueButton.setSafeOnClickListener {
            // The order matters here: analytics are sent first, then updateUserPhotos pushes the
            // view model's photos, and only then does navigation happen.
            val uploadSucceedImageList = getUploadSucceedUrlList()
            AppsFlyerHelper.logOnboardingPhotoUploadEndPageSeenEvent(
                context = it.context,
                gender = viewModel.accountGender,
            )
            viewModel.sendEvent(
                eventName = "onboarding_photos_continue_tapped",
                eventData = JSONObject().apply {
                    // For example, two succeeded URLs give num_photos = 2.
                    put("num_photos", uploadSucceedImageList.size)
                },
            )
            viewModel.updateUserPhotos()
            navigateToNextStep()
        }
    }

    private fun enableContinueButton() {
        // The enabled state depends only on the succeeded count, not on the card's current status.
        binding.continueButton.isEnabled = atLeastOnePhotoUploadSucceed()
    }

    override fun navigateToNextStep() {
        navigate(
            ProfileCreationUploadImageFragmentDirections.fromSinglePhotoUploadToBio(),
        )
    }

    // region Actions
    private fun openGallery() {
        val request = PickVisualMediaRequest(
            mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly,
        )
        singlePhotoPickerResult.launchWithResult(request)
    }

    private fun invokePhotoPickerResult(nullableUri: Uri?) {
        // A detached fragment or a null Uri from a dismissed picker returns early with no status
        // change.
        val context = context ?: return
        nullableUri ?: return

        updateImageUploadingStatusToLoadingFromGallery(nullableUri)
        val photoUploadProcessHelper = PhotoUploadProcessHelper()
        photoUploadProcessHelper.startProcessFromGallery(
            context = context,
            repo = viewModel.bwfNextRepo,
            uri = nullableUri,
            onSucceed = {
                performActionOnUiThreadWithDelay {
                    updateImageUploadingStatusToSucceed(it)
                    viewModel.triggerLoading(isLoading = false)
                }
            },
            onFailed = { major, minor ->
                performActionOnUiThreadWithDelay {
                    showUploadPhotoFailedAlert(major)
                }
            },
        )
    }

    private fun openCamera() {
        val context = context ?: return
        // If createCameraIntent returns null, nothing launches and cameraImagePath keeps its
        // previous value.
        val (cameraIntent, imagePath) = createCameraIntent(context) ?: return
        cameraImagePath = imagePath
        cameraIntentResult.launchWithResult(cameraIntent)
    }
    // endregion

    // region Handle Actions
    private fun handleUploadSucceed(url: String) {
        // A camera success sends two analytics events before it marks the card as succeeded and
        // hides the overlay.
        performActionOnUiThreadWithDelay {
            viewModel.sendEvent("profile_creation_image_uploaded")
            viewModel.sendEvent("onboarding_valid_photo_uploaded")
            updateImageUploadingStatusToSucceed(url)
            viewModel.triggerLoading(isLoading = false)
        }
    }

    private fun handleUploadFailed(majorRejectReason: PhotoUploadRejectReason) {
        performActionOnUiThreadWithDelay {
            viewModel.sendEvent("profile_creation_invalid_profile_pic")
            showUploadPhotoFailedAlert(majorRejectReason)
        }
    }

    private fun showUploadPhotoFailedAlert(majorRejectReason: PhotoUploadRejectReason = PhotoUploadRejectReason.UNKNOWN) {
        // The card is set to FAILED and the overlay is hidden before the context check, so both
        // happen even when the dialog cannot be shown.
        performActionWithDelay {
            runOnUiThread {
                updateImageUploadingStatusToFailed(majorRejectReason)
                viewModel.triggerLoading(isLoading = false)
                val context = context ?: return@runOnUiThread
                // info.first is used as the title and info.second as the body, and the same text
                // is both logged and displayed.
                val info = context.getUploadPhotoFailedInfo(majorRejectReason)
                AnalyticsManager.sendAnalyticsEvent(
                    eventName = "onboarding_invalid_photo_uploaded",
                    eventData = JSONObject().apply {
                        put("error_title", info.first)
                        put("error_body", info.second)
                    },
                )
                // Approving resets the card to WAITING and reopens the source picker, so the user
                // can retry without tapping the card. PHOTO_SIZE_TOO_SMALL gets the select-again
                // label, and every other reason gets try-again.
                context.showAppStyleDialog(
                    message = info.second,
                    titleString = info.first,
                    cancelButtonStringRes = R.string.photo_upload__invalid_modal__cancel,
                    approveButtonStringRes =
                        if (majorRejectReason == PhotoUploadRejectReason.PHOTO_SIZE_TOO_SMALL) {
                            R.string.photo_upload__invalid_modal__select_again
                        } else {
                            R.string.photo_upload__invalid_modal__try_again
                        },
                    onApprove = {
                        updateImageUploadingStatusToWaiting()
                        showUploadImageOptions()
                    },
                )
            }
        }
    }
    // endregion
}
