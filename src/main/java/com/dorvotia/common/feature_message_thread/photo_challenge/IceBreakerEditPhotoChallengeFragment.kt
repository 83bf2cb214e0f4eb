/*
 * Runs a dialog fragment where the user takes or picks a photo for an ice-breaker photo challenge,
 * uploads it, and then either starts a new challenge or replies to an existing one. A LiveData
 * holding the edit stage (INITIAL, IMAGE_CAPTURED, IMAGE_UPLOADING, COMPLETE) drives the screen:
 * each stage change runs one observer that switches the camera preview or captured image, the
 * bottom action flipper, and the close, shuffle, hint and loading views. Data flows from the
 * camera permission request to a CameraX bind, then to a capture saved to a file or a gallery
 * pick, which is decoded into a bitmap. The bitmap is uploaded to obtain a link, the link is sent
 * or replied through the web repository, and on success a fragment result is posted and the dialog
 * dismissed. Two flags, cameraReady and requestingApi, lock capture, flip and close while
 * asynchronous work is running.
 */
package com.dorvotia.common.feature_message_thread.photo_challenge

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dorvotia.common.R
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.api.repository.BwfNextRepository
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.component_photo_upload.util.DecodeImageResult
import com.dorvotia.common.component_photo_upload.util.decodeFromCameraView
import com.dorvotia.common.component_photo_upload.util.decodeFromGallery
import com.dorvotia.common.component_photo_upload.util.getUploadPhotoLocalFailedInfo
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.FragmentIceBreakerEditPhotoChallengeBinding
import com.dorvotia.common.dialogs.showAppStyleDialog
import com.dorvotia.common.feature_ice_breaker.localizeIceBreakerPhotoChallengeQuestion
import com.dorvotia.common.fragment.show
import com.dorvotia.common.model.ice_breaker.IceBreakerGameInfo
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.pv.IceBreakerPhotoChallengePv
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.createExternalMediaDirForCamera
import com.dorvotia.common.utils.getCameraPermission
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.utils.performActionWithDelay
import com.dorvotia.common.utils.glide.load
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import javax.inject.Inject

/**
 * Hilt injects the repositories and preferences. The arguments must carry the bundle model under
 * CALLBACK_BUNDLE_KEY, which the companion show() sets.
 */
@AndroidEntryPoint
class IceBreakerEditPhotoChallengeFragment : Hilt_IceBreakerEditPhotoChallengeFragment() {
    private lateinit var binding: FragmentIceBreakerEditPhotoChallengeBinding

    /**
     * Lazily read from the arguments and null when there are none. With null, every
     * startAChallenge check is false, so the upload takes the reply path, finds no gameProgressId
     * and ends in handleUploadFailed.
     */
    private val bundleData: IceBreakerPhotoChallengeBundleModel? by lazy {
        arguments?.let { BundleCompat.getParcelable(it, CALLBACK_BUNDLE_KEY, IceBreakerPhotoChallengeBundleModel::class.java) }
    }

    @Inject
    lateinit var bwfNextRepo: BwfNextRepository

    /**
     * Replaced on every successful bind in updateCameraView. While it is still null, capture taps
     * return early.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Resolved on first access through the activity. When it is null the capture tap returns
     * before taking a picture.
     */
    private val outputDirectory: File? by lazy { activity?.createExternalMediaDirForCamera()}
    /**
     * Holds the bitmap from the latest camera or gallery decode. It is the only input to the
     * upload and is cleared in onDestroyView.
     */
    private var capturedBitmap: Bitmap?= null

    /**
     * Toggled by the flip button before rebinding. The first bind uses the front camera.
     */
    private var useFrontCamera = true
    /**
     * False while the provider is rebinding or a picture is being taken. Both capture and flip
     * check it, so neither can overlap a bind or a capture.
     */
    private var cameraReady = false

    /**
     * Set only by randomATopic. Its id goes with a new challenge, and -1 is sent when it is null.
     */
    private var selectedChallenge: IceBreakerGameInfo? = null
    /**
     * True from the upload tap until the send or reply succeeds or fails. While it is set, the
     * close button does nothing and a cancel logs no leave event.
     */
    private var requestingApi = false

    @Inject
    lateinit var webappRepo: WebAppRepository

    @Inject
    lateinit var pref: AppPref

    /**
     * The single source of the edit stage. The helpers below read its value rather than the
     * observer argument.
     */
    private val currentEditProgress = MutableLiveData<EditPhotoProgress>()

    /**
     * The value has already been set when this fires, so the helpers' reads agree with it. The
     * shuffle helper also requires INITIAL, so the button only shows in INITIAL even though
     * IMAGE_CAPTURED is passed as allowed.
     */
    private val editPhotoProgressObserver = Observer<EditPhotoProgress> {
        changeCameraAndCapturedImageVisibility()
        switchBottomActions()
        updateCloseButtonVisibility()
        updateShuffleButtonVisibility(it == EditPhotoProgress.INITIAL || it == EditPhotoProgress.IMAGE_CAPTURED)
        updateShuffleHintVisibility()
        changeLoadingVisibility(it == EditPhotoProgress.IMAGE_UPLOADING)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every init step in onViewCreated goes through this binding, so they must run after it is
        // assigned.
        binding = FragmentIceBreakerEditPhotoChallengeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // reskinUi runs first so the legacy colours apply before anything is shown. The observer
        // registered next only fires once the view lifecycle is started, after the other init
        // steps have set the challenge text. The permission request goes last because its grant
        // triggers the camera bind.
        reskinUi()
        initEditProgress()
        initCloseButton()
        initShuffleButton()
        initChallengeContentView()
        initBottomActions()
        requestCameraPermission()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A back press or outside tap logs LEAVE as a hardware-button leave, except while an
        // upload is in flight.
        if (requestingApi.not()) {
            sendEvent(IceBreakerPhotoChallengePv.Action.LEAVE, IceBreakerPhotoChallengePv.LeaveType.HARDWARE_BUTTON)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeEditPhotoProgressObserver()
        // Marking the tooltip read on every teardown means the shuffle hint can only appear during
        // the first visit.
        pref.setShufflePhotoChallengeQuestionToolTipsRead()
        capturedBitmap = null
    }

    /**
     * The observer is attached before INITIAL is set, so the first dispatch carries INITIAL.
     */
    private fun initEditProgress() = currentEditProgress.apply {
        observe(viewLifecycleOwner, editPhotoProgressObserver)
        value = EditPhotoProgress.INITIAL
    }

    private fun removeEditPhotoProgressObserver() = currentEditProgress.removeObserver(editPhotoProgressObserver)

    private fun initCloseButton() {
        binding.closeButton.setSafeOnClickListener {
            if (requestingApi.not()) {
                // Stages other than INITIAL and COMPLETE ask before discarding the photo. A
                // confirmed discard goes back to INITIAL, so the camera preview returns instead of
                // the dialog closing, and either button logs a DISCARD_IMAGE event.
                if (currentEditProgress.value != EditPhotoProgress.INITIAL && currentEditProgress.value != EditPhotoProgress.COMPLETE) {
                    it.context.showAppStyleDialog(
                        titleStringRes = R.string.ice_break__photo_challenge__discard_captured_image_alert__title,
                        messageStringRes = R.string.ice_break__photo_challenge__discard_captured_image_alert__message,
                        positiveButtonStringRes = R.string.ice_break__photo_challenge__discard_captured_image_alert__positive_button,
                        positiveButtonListener = {
                            sendEvent(IceBreakerPhotoChallengePv.Action.DISCARD_IMAGE, discardType = IceBreakerPhotoChallengePv.DiscardType.DISCARD)
                            currentEditProgress.value = EditPhotoProgress.INITIAL },
                        negativeButtonStringRes = R.string.ice_break__photo_challenge__discard_captured_image_alert__negative_button,
                        negativeButtonListener = { sendEvent(IceBreakerPhotoChallengePv.Action.DISCARD_IMAGE, discardType = IceBreakerPhotoChallengePv.DiscardType.CANCEL) },
                    )
                } else {
                    // With nothing to lose (INITIAL) or the work done (COMPLETE), the close logs a
                    // leave and dismisses directly.
                    sendEvent(IceBreakerPhotoChallengePv.Action.LEAVE, IceBreakerPhotoChallengePv.LeaveType.CLOSE_BUTTON)
                    dismiss()
                }
            }
        }
    }

    private fun updateCloseButtonVisibility() {
        // Hidden during the upload and after completion, so the user cannot leave mid-request or
        // during the closing delay.
        val visible = currentEditProgress.value != EditPhotoProgress.IMAGE_UPLOADING && currentEditProgress.value != EditPhotoProgress.COMPLETE
        binding.closeButton.isVisible = visible
    }

    private fun initChallengeContentView() {
        binding.viewFlipperPcCard.setOnClickListener {
            // A tap toggles between the flipper children: when child 1 (collapsed) is shown it
            // switches to 0, otherwise to 1.
            val displayedView = if (isChallengeCardCollapsing()) 0 else 1
            binding.viewFlipperPcCard.displayedChild = displayedView
        }

        // Start mode shows a random topic from the bundle's list. Reply mode shows the localized
        // question carried by the bundle.
        val content = if (bundleData?.startAChallenge == true) {
            randomATopic()
        } else {
            bundleData.localizeIceBreakerPhotoChallengeQuestion(context)
        }
        updateChallengeText(content)
    }

    private fun isChallengeCardCollapsing() = binding.viewFlipperPcCard.displayedChild == 1

    private fun updateChallengeText(content: String?) {
        binding.expandView.challengeContent.text = content
        binding.collapseView.challengeContent.text = content
    }

    /**
     * Read from the expanded view and passed to randomATopic as the topic to exclude on the next
     * shuffle.
     */
    private fun getCurrentTopic() = binding.expandView.challengeContent.text.toString()

    private fun initShuffleButton() {
        // A tap marks the tooltip read and refreshes the hint at once, so it disappears without
        // waiting for a stage change.
        binding.expandView.shuffleButton.setSafeOnClickListener {
            sendEvent(IceBreakerPhotoChallengePv.Action.TAP_SHUFFLE)
            pref.setShufflePhotoChallengeQuestionToolTipsRead()
            updateShuffleHintVisibility()
            val topic = randomATopic(topicToFilter = getCurrentTopic())
            // An empty result leaves the current text in place.
            if (topic.isNotEmpty()) updateChallengeText(topic)
        }
    }

    private fun updateShuffleButtonVisibility(isInExpectedStage: Boolean) {
        // All four conditions must hold: start mode, an allowed stage, the card expanded, and the
        // stage INITIAL.
        binding.expandView.shuffleButton.isVisible = bundleData?.startAChallenge == true && isInExpectedStage && isChallengeCardCollapsing().not() && currentEditProgress.value == EditPhotoProgress.INITIAL
    }

    // Picks a random challenge other than the one currently shown; keeps the previous selection if none is left.
    private fun randomATopic(topicToFilter: String? = null): String {
        // Example: with three challenges, one of whose questions equals topicToFilter, two remain
        // and one of them is chosen. A null bundle or list also ends in the early "" return.
        selectedChallenge = bundleData?.challengeModelList
                ?.filter { it.details?.pcQuestion != topicToFilter }
                ?.shuffled()
                ?.takeIf { it.isNotEmpty() }
                ?.random() ?: return ""
        // Returns the localized text of the chosen challenge, or "" when localization gives null.
        return selectedChallenge?.localizeIceBreakerPhotoChallengeQuestion(context) ?: ""
    }

    private fun updateShuffleHintVisibility() {
        // Shown only in start mode, before the tooltip is marked read, and in INITIAL or
        // IMAGE_CAPTURED.
        binding.expandView.shuffleHint.isVisible = bundleData?.startAChallenge == true
                && pref.hasShufflePhotoChallengeQuestionToolTipsRead().not()
                && (currentEditProgress.value == EditPhotoProgress.INITIAL ||  currentEditProgress.value == EditPhotoProgress.IMAGE_CAPTURED)
    }

    private fun requestCameraPermission() {
        cameraPermissionResult.launchWithResult(getCameraPermission())
    }

    /**
     * Registered as a field initializer, so it is in place before the fragment starts, which the
     * Activity Result API requires. A grant binds the camera, and a denial opens the rationale
     * dialog.
     */
    private val cameraPermissionResult = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            updateCameraView()
        } else {
            navigateToExplainPermission(getCameraPermission())
        }
    }

    /**
     * The picker delivers null when the user backs out, and then nothing changes.
     */
    private val photoPickerResult = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { contentUri ->
        invokePhotoPickerResult(contentUri)
    }

    private fun changeCameraAndCapturedImageVisibility() = binding.apply {
        // The preview shows only in INITIAL, and the captured image in every later stage.
        cameraView.isVisible = currentEditProgress.value == EditPhotoProgress.INITIAL
        imageViewCapturedImage.isVisible = currentEditProgress.value != EditPhotoProgress.INITIAL
    }

    private fun updateCameraView() {
        // Capture and flip stay disabled while the provider is rebinding; they are re-enabled
        // after a successful bind plus 500 ms, or at once when binding fails.
        cameraReady = false
        context?.let {
            // The listener runs on the main executor after the future completes, so get() returns
            // without blocking.
            val cameraProviderFuture = ProcessCameraProvider.getInstance(it)
            cameraProviderFuture.addListener(
                {
                    val cameraProvider = cameraProviderFuture.get()
                    val preview = Preview.Builder().build()
                    preview.setSurfaceProvider(binding.cameraView.surfaceProvider)
                    // A new ImageCapture is built on each bind, replacing the one used by the
                    // capture button.
                    imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).setFlashMode(ImageCapture.FLASH_MODE_AUTO).build()
                    val selectedCamera = if (useFrontCamera) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
                    try {
                        // Unbinding first ensures a flip does not leave the previous camera's use
                        // cases bound alongside the new ones.
                        cameraProvider.unbindAll()
                        cameraProvider.bindToLifecycle(
                                viewLifecycleOwner,
                                selectedCamera,
                                preview,
                                imageCapture
                        )
                        // Give the camera a moment to start before allowing capture or flip.
                        performActionWithDelay(500) { cameraReady = true }
                    } catch (ignored: Exception) {
                        // Re-enabled on failure so the flip button can retry a bind instead of
                        // staying locked.
                        cameraReady = true
                        context?.showApiError()
                    }
                },
                ContextCompat.getMainExecutor(it)
            )
        }
    }

    private fun invokePhotoPickerResult(contentUri: Uri?) {
        // Only a successful gallery decode moves to IMAGE_CAPTURED. Any other result is dropped
        // without a message.
        contentUri?.let {
            activity?.contentResolver?.let { resolver ->
                val result =  resolver.decodeFromGallery(it, true)
                (result as? DecodeImageResult.DecodeSucceed.FromGallery)?.let { galleryResult ->
                    currentEditProgress.value = EditPhotoProgress.IMAGE_CAPTURED
                    // The stage is set first, so the observer shows the image view. The image then
                    // loads from the content URI, while the decoded bitmap is kept for upload.
                    setCapturedImage(galleryResult.uri.toString(), galleryResult.bitmap)
                }
            }
        }
    }

    private fun setCapturedImage(path: String, bitmap: Bitmap?) {
        capturedBitmap = bitmap
        // The view is loaded from the path string, not from the stored bitmap, so the display and
        // the upload come from separate sources.
        binding.imageViewCapturedImage.load(fragment = this, url = path)
    }

    private fun changeLoadingVisibility(isVisible: Boolean) {
        binding.loading.isVisible = isVisible
    }

    private fun initBottomActions() {
        initSelectFromGalleryButton()
        initCaptureImageFromCameraButton()
        initFlipCameraButton()
        initUploadButton()
    }

    // Each flipper child holds the bottom actions of one edit stage.
    private fun switchBottomActions() = binding.apply {
        // Maps each stage to its flipper child: INITIAL 0, IMAGE_CAPTURED 1, IMAGE_UPLOADING 2,
        // COMPLETE 3.
        val displayedChild =  when(currentEditProgress.value) {
            EditPhotoProgress.IMAGE_CAPTURED -> 1
            EditPhotoProgress.IMAGE_UPLOADING -> 2
            EditPhotoProgress.COMPLETE -> 3
            else -> 0
        }
        flipperBottomActions.displayedChild = displayedChild
    }

    private fun initSelectFromGalleryButton() {
        binding.galleryButton.setSafeOnClickListener {
            sendEvent(IceBreakerPhotoChallengePv.Action.TAP_GALLERY)
            openGallery()
        }
    }

    private fun openGallery() {
        // Restricts the system picker to images.
        photoPickerResult.launchWithResult(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    private fun initCaptureImageFromCameraButton() {
        binding.captureButton.setSafeOnClickListener(1000) {
            // The guards run in order: camera ready, fragment attached, use case bound, output
            // directory available. Any miss returns before logging the tap.
            if (!cameraReady) return@setSafeOnClickListener
            activity?: return@setSafeOnClickListener
            val imageCapture = imageCapture ?: return@setSafeOnClickListener
            val directory = outputDirectory?: return@setSafeOnClickListener
            sendEvent(IceBreakerPhotoChallengePv.Action.TAP_TAKE_PIC)
            // Blocks a second capture and a flip until one of the callbacks re-enables them.
            cameraReady = false
            // The file name is the current time in milliseconds, inside the camera media
            // directory.
            val imageFile = File(directory, "${System.currentTimeMillis()}.jpg")
            val outputFileOptions = ImageCapture.OutputFileOptions.Builder(imageFile).build()
            imageCapture.takePicture(
                    outputFileOptions,
                    ContextCompat.getMainExecutor(requireActivity()),
                    object : ImageCapture.OnImageSavedCallback {
                        override fun onError(exception: ImageCaptureException) {
                            cameraReady = true
                            context?.showApiError()
                        }

                        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                            if (imageFile.exists().not()) return
                            // The saved file is decoded off the main thread, and the result is
                            // applied on the UI thread.
                            CoroutineScope(Dispatchers.IO).launch {
                                val decodeResult = imageFile.decodeFromCameraView()
                                this@IceBreakerEditPhotoChallengeFragment.performActionOnUiThreadWithDelay {
                                    if (decodeResult != null) {
                                        // The image is set before the stage change, so the
                                        // observer reveals an image view that is already loading.
                                        setCapturedImage(imageFile.toString(), decodeResult)
                                        currentEditProgress.value = EditPhotoProgress.IMAGE_CAPTURED
                                    } else {
                                        context?.showApiError()
                                    }
                                    // Re-enabled after both a successful and a failed decode.
                                    cameraReady = true
                                }
                            }
                        }
                    }
            )
        }
    }

    private fun initFlipCameraButton() {
        binding.flipCameraButton.setSafeOnClickListener {
            sendEvent(IceBreakerPhotoChallengePv.Action.TAP_FLIP_CAMERA)
            // The tap is logged even when the camera is not ready, but the flip is ignored then.
            if (cameraReady) {
                useFrontCamera = !useFrontCamera
                updateCameraView()
            }
        }
    }

    private fun initUploadButton() {
        binding.uploadButton.setSafeOnClickListener {
            // The flag is set before the stage change, so close and cancel are already locked when
            // the loading view appears.
            requestingApi = true
            currentEditProgress.value = EditPhotoProgress.IMAGE_UPLOADING
            startUploadingPhoto()
        }
    }

    private fun startUploadingPhoto() {
        capturedBitmap?.let {
            // Shared by both failure callbacks. It unlocks the close button, returns to
            // IMAGE_CAPTURED so the photo can be uploaded again, and shows the given title and
            // message.
            fun handleFailed(title: String, message: String) {
                performActionOnUiThreadWithDelay {
                    requestingApi = false
                    currentEditProgress.value = EditPhotoProgress.IMAGE_CAPTURED
                    context?.showAppStyleDialog(
                        title = title,
                        message = message,
                        positiveButtonStringRes = R.string.ice_break__photo_challenge__photo_failed_alert__ctx
                    )
                }
            }
            // Uploads the stored bitmap to get a link. On success, start mode sends a new
            // challenge and reply mode replies.
            bwfNextRepo.postImageToAmazonAndGetLink(
                    bitmap = it,
                    succeedCallback = { link ->
                        performActionOnUiThreadWithDelay {
                            if (bundleData?.startAChallenge == true) {
                                sendAChallenge(link)
                            } else {
                                replyAChallenge(link)
                            }
                        }
                    },
                    localFailedCallback = { reason ->
                        val (failedReasonTitle, failedReasonMessage) = context?.getUploadPhotoLocalFailedInfo(reason) ?: Pair(null, null)
                        handleFailed(failedReasonTitle?: "", failedReasonMessage?: "")
                    },
                    awsFailedCallback = { failedModel -> handleFailed(failedModel.failedReasonTitle?: "", failedModel.failedReasonMessage?: "")}
            )


        }
    }

    /**
     * The match id is sent as a string together with the selected challenge id. A missing matchId
     * fails immediately. Loading emissions are ignored, and only Success or Fail ends the upload.
     */
    private fun sendAChallenge(photoLink: String) = bundleData?.matchId?.let {
        webappRepo.sendIceBreakerGame(it.toString(), selectedChallenge?.id ?: -1, photoLink).observe(viewLifecycleOwner) { ioResult ->
            when (ioResult) {
                is IoStatus.Loading -> {

                }

                is IoStatus.Success -> {
                    handleUploadSucceed()
                }

                is IoStatus.Fail -> {
                    handleUploadFailed()
                }
            }
        }
    }?: handleUploadFailed()

    /**
     * Replies under the bundle's gameProgressId. When it is missing, the upload fails without any
     * request.
     */
    private fun replyAChallenge(photoLink: String) = bundleData?.gameProgressId?.let{
        webappRepo.replyIceBreakerGame(it, photoLink).observe(viewLifecycleOwner) { ioResult ->
            when (ioResult) {
                is IoStatus.Loading -> {

                }

                is IoStatus.Success -> {
                    handleUploadSucceed()
                }

                is IoStatus.Fail -> {
                    handleUploadFailed()
                }
            }
        }
    }?: handleUploadFailed()

    private fun handleUploadFailed() {
        requestingApi = false
        // The stage returns to IMAGE_CAPTURED and the bitmap is kept, so the upload button can
        // retry.
        currentEditProgress.value = EditPhotoProgress.IMAGE_CAPTURED
        context?.showApiError()
    }

    private fun handleUploadSucceed() {
        requestingApi = false
        currentEditProgress.value = EditPhotoProgress.COMPLETE
        // The parent receives the same bundle model under CALLBACK_KEY. The 1500 ms delay lets the
        // COMPLETE stage show before the dismiss.
        parentFragmentManager.setFragmentResult(CALLBACK_KEY, bundleOf(CALLBACK_BUNDLE_KEY to bundleData))
        performActionWithDelay(1500) {
            dismiss()
        }
    }

    private fun navigateToExplainPermission(permission: String) {
        // Tied to the view lifecycle. When the rationale dialog posts this key and the permission
        // is the camera one, the permission is requested again.
        parentFragmentManager.setFragmentResultListener("leave_ExplainPermissionFragment", viewLifecycleOwner) { requestKey, _ ->
            if (requestKey == "leave_ExplainPermissionFragment" && permission == getCameraPermission()) {
                requestCameraPermission()
            }
        }

        // This file only calls it with the camera permission, so the camera texts are the ones
        // used here.
        PhotoChallengeCameraRationaleDialogFragment.show(
                activity = activity,
                rationaleStringResId = if (permission == getCameraPermission()) R.string.ice_break__photo_challenge__permission_rationale__camera else R.string.ice_break__photo_challenge__permission_rationale__gallery,
                buttonTextStringId = if (permission == getCameraPermission()) R.string.ice_break__photo_challenge__camera_permission__cta else R.string.ice_break__photo_challenge__gallery_permission__cta,
                permission = permission
        )
    }

    /**
     * Forwards to the analytics helper. The leave, discard and permission details default to null
     * when not relevant.
     */
    private fun sendEvent(action: IceBreakerPhotoChallengePv.Action, leaveType: IceBreakerPhotoChallengePv.LeaveType? = null, discardType: IceBreakerPhotoChallengePv.DiscardType? = null, permissionActionType: IceBreakerPhotoChallengePv.PermissionActionType? = null) {
        IceBreakerPhotoChallengePv.sendEvent(action = action, leaveType = leaveType, discardType = discardType, permissionActionType = permissionActionType)
    }

    private fun reskin() = FlagrConfig.shouldReskin(Screen.CHAT)

    private fun reskinUi() = binding.apply {
        // Returns early when reskinning is on, so the dark legacy styling below applies only when
        // it is off.
        if (reskin()) return@apply
        root.setBackgroundResource(android.R.color.black)
        uploadButton.setTextColor(Color.BLACK)
        uploadButton.iconTint = ContextCompat.getColorStateList(root.context, android.R.color.black)
        sentHint.setTextColor(Color.BLACK)
        expandView.challengeContentCard.setCardBackgroundColor(Color.BLACK)
        expandView.pcImage.setImageResource(R.drawable.img_ps_l)
        expandView.shuffleButton.setCardBackgroundColor(Color.BLACK)
        expandView.shuffleIcon.setImageResource(R.drawable.ic_shuffle2_legacy)
        expandView.shuffleHint.setBackgroundResource(R.drawable.bg_pc_tooltip)
    }

    companion object {
        /**
         * The argument key, which also holds the model in the success result.
         */
        const val CALLBACK_BUNDLE_KEY = "CALLBACK_BUNDLE_KEY"
        /**
         * The fragment-result key the parent listens for after a successful send or reply.
         */
        const val CALLBACK_KEY = "SEND_PHOTO_CHALLENGE_SUCCEED"
        /**
         * Builds the fragment with the model in its arguments and shows it through the activity.
         */
        fun show(
                activity: Activity?,
                bundleData: IceBreakerPhotoChallengeBundleModel
        ) = IceBreakerEditPhotoChallengeFragment().apply { arguments = bundleOf(CALLBACK_BUNDLE_KEY to bundleData) }.show(activity)
    }

    /**
     * Stages in the order the user moves through them. A discard or a failure steps back to
     * INITIAL or IMAGE_CAPTURED.
     */
    private enum class EditPhotoProgress { INITIAL, IMAGE_CAPTURED, IMAGE_UPLOADING, COMPLETE }
}
