/*
 * Runs a full-screen flow where the user takes a photo with CameraX or picks one from the gallery,
 * then uploads it to answer, start, or accept-and-start an ice-breaker photo challenge. One
 * LiveData of EditPhotoProgress holds the screen state, and each change re-runs a single observer.
 * That observer sets the camera preview, captured image, bottom action page, close button, shuffle
 * button, hint and loading view. The upload path uploads the bitmap first, then, depending on the
 * bundle flags, may accept a request, and finally sends or replies. Success posts a fragment
 * result and dismisses the screen; failure falls back to IMAGE_CAPTURED. Camera permission is
 * requested when the view is created, and a denial shows a rationale dialog that requests it again
 * when the dialog leaves.
 */
package com.dorvotia.common.feature_message.photo_challenge

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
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
import com.dorvotia.common.api.repository.SnapMatchRepository
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.component_photo_upload.util.DecodeImageResult
import com.dorvotia.common.component_photo_upload.util.decodeFromGallery
import com.dorvotia.common.component_photo_upload.util.getUploadPhotoFailedInfo
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.FragmentIceBreakerEditPhotoChallengeBinding
import com.dorvotia.common.dialogs.showAppStyleDialog
import com.dorvotia.common.feature_ice_breaker.localizeIceBreakerPhotoChallengeQuestion
import com.dorvotia.common.feature_message.PhotoChallengeCameraRationaleDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.model.ChatRoomGamePhotoChallengeModel
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.pv.IceBreakerPhotoChallengePv
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.cameraPermission
import com.dorvotia.common.utils.createExternalMediaDirForCamera
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.utils.performActionWithDelay
import com.dorvotia.common.utils.setSafeOnClickListener
import com.dorvotia.common.utils.setSafeOnClickListenerWithInterval
import com.dorvotia.common.utils.showOrHide
import com.dorvotia.common.utils.glide.load
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class IceBreakerEditPhotoChallengeFragment : Hilt_IceBreakerEditPhotoChallengeFragment() {
    /**
     * Assigned in onCreateView; every UI helper below reads views through it.
     */
    private lateinit var binding: FragmentIceBreakerEditPhotoChallengeBinding

    @Inject
    lateinit var pref: AppPref

    @Inject
    lateinit var bwfNextRepo: BwfNextRepository

    @Inject
    lateinit var smRepo: SnapMatchRepository

    @Inject
    lateinit var webappRepo: WebAppRepository

    /**
     * Set only by randomATopic, so it stays null on the reply path; sendAChallenge then passes -1
     * for dating rooms or null otherwise as the game id.
     */
    private var selectedChallenge: ChatRoomGamePhotoChallengeModel? = null

    /**
     * Read from arguments once, on first access. It is null when there are no arguments or the key
     * is absent; the upload then reaches replyAChallenge and ends in handleUploadFailed.
     */
    private val bundleData: IceBreakerPhotoChallengeBundleModel? by lazy {
        arguments?.let {
            BundleCompat.getParcelable(it, CALLBACK_BUNDLE_KEY, IceBreakerPhotoChallengeBundleModel::class.java)
        }
    }

    /**
     * True from the upload tap until success or failure. While set, the close button does nothing
     * and a back press logs no LEAVE event.
     */
    private var requestingApi = false

    /**
     * Single source of the screen state; change screens by assigning a value here, not by toggling
     * views, because the observer derives all visibility from it.
     */
    private val currentEditProgress = MutableLiveData<EditPhotoProgress>()

    /**
     * For example, IMAGE_CAPTURED shows the captured image, bottom page 1 and the close button.
     * The shuffle button stays hidden despite the true argument, because
     * updateShuffleButtonVisibility also requires INITIAL.
     */
    private val editPhotoProgressObserver = Observer<EditPhotoProgress> { progress ->
        changeCameraAndCapturedImageVisibility()
        switchBottomActions()
        updateCloseButtonVisibility()
        updateShuffleButtonVisibility(
            progress == EditPhotoProgress.INITIAL || progress == EditPhotoProgress.IMAGE_CAPTURED
        )
        updateShuffleHintVisibility()

        val isImageLoading = progress == EditPhotoProgress.IMAGE_UPLOADING
        changeLoadingVisibility(isImageLoading)
    }

    /**
     * The parent's back handling runs in every case; only the LEAVE event with HARDWARE_BUTTON
     * depends on no request being in flight.
     */
    override fun onBackClicked() {
        super.onBackClicked()
        if (!requestingApi) {
            sendEvent(
                action = IceBreakerPhotoChallengePv.Action.LEAVE,
                leaveType = IceBreakerPhotoChallengePv.LeaveType.HARDWARE_BUTTON
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentIceBreakerEditPhotoChallengeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reskinUi()
        initEditProgress()
        initCloseButton()
        initShuffleButton()
        initChallengeContentView()
        initBottomActions()

        // Requested on each view creation: a grant binds the camera through updateCameraView, a
        // denial opens the rationale dialog.
        requestCameraPermission()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeEditPhotoProgressObserver()

        // The shuffle tooltip counts as seen once the user leaves the screen, whether or not
        // shuffle was tapped.
        pref.setShufflePhotoChallengeQuestionToolTipsRead()

        // Drops the reference to the captured or picked bitmap together with the view.
        capturedBitmap = null
    }

    private fun initEditProgress() {
        // Observing before assigning INITIAL means the observer runs with INITIAL once the view
        // lifecycle is started, which sets up every dependent view.
        currentEditProgress.run {
            observe(viewLifecycleOwner, editPhotoProgressObserver)
            value = EditPhotoProgress.INITIAL
        }
    }

    private fun removeEditPhotoProgressObserver() {
        currentEditProgress.removeObserver(editPhotoProgressObserver)
    }


    private fun initCloseButton() {
        binding.closeButton.setSafeOnClickListener {
            if (!requestingApi) {
                // INITIAL and COMPLETE leave at once, while IMAGE_CAPTURED asks before discarding
                // the photo. IMAGE_UPLOADING would also take the else branch but cannot get here,
                // because requestingApi is true and the button is hidden.
                when (currentEditProgress.value) {
                    EditPhotoProgress.INITIAL,
                    EditPhotoProgress.COMPLETE -> {
                        sendEvent(
                            action = IceBreakerPhotoChallengePv.Action.LEAVE,
                            leaveType = IceBreakerPhotoChallengePv.LeaveType.CLOSE_BUTTON
                        )
                        dismiss()
                    }

                    else -> {
                        // Confirming resets to INITIAL, which brings back the live preview and
                        // bottom page 0; the old bitmap stays in capturedBitmap until a new image
                        // replaces it.
                        it.context.showAppStyleDialog(
                            titleRes = R.string.ice_break__photo_challenge__discard_captured_image_alert__title,
                            messageRes = R.string.ice_break__photo_challenge__discard_captured_image_alert__message,
                            positiveRes = R.string.ice_break__photo_challenge__discard_captured_image_alert__positive_button,
                            onPositiveClick = {
                                sendEvent(
                                    action = IceBreakerPhotoChallengePv.Action.DISCARD_IMAGE,
                                    discardType = IceBreakerPhotoChallengePv.DiscardType.DISCARD
                                )
                                currentEditProgress.value = EditPhotoProgress.INITIAL
                            },
                            negativeRes = R.string.ice_break__photo_challenge__discard_captured_image_alert__negative_button,
                            onDismiss = {
                                sendEvent(
                                    action = IceBreakerPhotoChallengePv.Action.DISCARD_IMAGE,
                                    discardType = IceBreakerPhotoChallengePv.DiscardType.CANCEL
                                )
                            }
                        )
                    }
                }
            }
        }
    }

    private fun updateCloseButtonVisibility() {
        // Hidden while uploading and after success, so the screen then closes only by the delayed
        // dismiss or a back press.
        binding.closeButton.isVisible =
            currentEditProgress.value != EditPhotoProgress.IMAGE_UPLOADING
                    && currentEditProgress.value != EditPhotoProgress.COMPLETE
    }

    private fun initChallengeContentView() {
        binding.viewFlipperPcCard.setOnClickListener {
            // Child 0 is the expanded card and child 1 the collapsed one; each tap swaps between
            // them.
            binding.viewFlipperPcCard.displayedChild = if (isChallengeCardCollapsing()) 0 else 1
        }

        // Starting a challenge picks a random question from the bundle's list and stores it in
        // selectedChallenge; replying shows the question carried by the bundle itself.
        val currentTopic =
            if (bundleData?.startAChallenge == true)
                randomATopic()
            else
                localizeIceBreakerPhotoChallengeQuestion(bundleData, context = context)

        updateChallengeText(currentTopic)
    }

    private fun isChallengeCardCollapsing() = binding.viewFlipperPcCard.displayedChild == 1

    /**
     * Both card layouts get the same text, so toggling the flipper never shows an old question.
     */
    private fun updateChallengeText(content: String) {
        binding.expandView.challengeContent.text = content
        binding.collapseView.challengeContent.text = content
    }

    /**
     * Returns the shown, localized text, which the shuffle filter then compares against.
     */
    private fun getCurrentTopic() = binding.expandView.challengeContent.text.toString()

    private fun initShuffleButton() {
        binding.expandView.shuffleButton.setSafeOnClickListener {
            sendEvent(IceBreakerPhotoChallengePv.Action.TAP_SHUFFLE)

            pref.setShufflePhotoChallengeQuestionToolTipsRead()
            updateShuffleHintVisibility()
            // Passing the current text as the filter keeps shuffle from returning the question
            // already shown whenever another one is available.
            updateChallengeText(randomATopic(getCurrentTopic()))
        }
    }

    private fun updateShuffleButtonVisibility(visible: Boolean) {
        // All four conditions must hold: the caller's flag, starting a challenge, the expanded
        // card shown, and the state INITIAL.
        binding.expandView.shuffleButton.isVisible =
            visible
                    && bundleData?.startAChallenge == true
                    && !isChallengeCardCollapsing()
                    && currentEditProgress.value == EditPhotoProgress.INITIAL
    }

    /**
     * With questions A, B and C and filter A, the list becomes B and C, and one of them is picked
     * at random and stored in selectedChallenge. If the list is null or empty, or filtering
     * removes everything (only A exists), the result is an empty string and selectedChallenge
     * keeps its old value. With the default null filter, only entries with a non-null question
     * survive, since those are the ones that differ from null.
     */
    private fun randomATopic(filter: String? = null): String {
        return bundleData?.challengeModelList
            ?.takeIf {
                it.isNotEmpty()
            }
            ?.filter {
                it.details?.photoChallengeQuestion != filter
            }
            ?.shuffled()
            ?.takeIf {
                it.isNotEmpty()
            }
            ?.random()
            ?.let {
                selectedChallenge = it
                localizeIceBreakerPhotoChallengeQuestion(it, context = context)
            }
            .orEmpty()
    }

    private fun updateShuffleHintVisibility() {
        // Shown only when starting a challenge, with the tooltip unread, in INITIAL or
        // IMAGE_CAPTURED; a null bundle hides it.
        binding.expandView.shuffleHint.isVisible =
            bundleData?.let {
                it.startAChallenge
                        && !pref.hasShufflePhotoChallengeQuestionToolTipsRead()
                        && (currentEditProgress.value == EditPhotoProgress.INITIAL
                        || currentEditProgress.value == EditPhotoProgress.IMAGE_CAPTURED)
            } ?: false
    }

    /**
     * Gate for capture and flip. It is false while the camera binds or a picture is being taken,
     * and true 500 ms after a successful bind and again after each capture callback.
     */
    private var cameraReady = false

    private fun requestCameraPermission() {
        cameraPermissionResult.launchWithResult(cameraPermission)
    }

    /**
     * Registered in a property initializer because the Activity Result API needs launchers created
     * before the fragment is started.
     */
    private val cameraPermissionResult = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        if (it == false) {
            navigateToExplainPermission(cameraPermission)
        } else {
            updateCameraView()
        }
    }

    /**
     * Resolved once, on first capture; if there is no activity at that moment it stays null, and
     * every later capture tap is ignored.
     */
    private val outputDirectory by lazy {
        activity?.createExternalMediaDirForCamera()
    }

    /**
     * Starts on the front lens; the flip button toggles it and rebinds.
     */
    private var useFrontCamera = true

    /**
     * Replaced on every bind and null until the first bind completes, which keeps capture disabled
     * until then.
     */
    private var imageCapture: ImageCapture? = null

    private fun changeCameraAndCapturedImageVisibility() = binding.apply {
        // The live preview shows only in INITIAL; every other state shows the captured image
        // instead.
        cameraView.isVisible = currentEditProgress.value == EditPhotoProgress.INITIAL
        imageViewCapturedImage.isVisible = currentEditProgress.value != EditPhotoProgress.INITIAL
    }

    private fun updateCameraView() {
        // Readiness is cleared first so taps during rebinding are ignored. The provider future
        // completes on the main executor, where a new Preview and ImageCapture are bound to the
        // view lifecycle with the chosen lens. If binding throws, the exception is dropped and
        // cameraReady stays false.
        cameraReady = false

        context?.let { context ->
            val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
            cameraProviderFuture.addListener({
                val cameraProvider = cameraProviderFuture.get()

                // Preview
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(binding.cameraView.surfaceProvider)

                imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .setFlashMode(ImageCapture.FLASH_MODE_AUTO)
                    .build()

                val usedCamera = if (useFrontCamera)
                    CameraSelector.DEFAULT_FRONT_CAMERA
                else
                    CameraSelector.DEFAULT_BACK_CAMERA

                // Each call builds new use-case instances, so unbinding first keeps the previous
                // lens's pair from staying bound alongside the new one.
                try {
                    // Unbind use cases before rebinding
                    cameraProvider.unbindAll()
                    // Bind use cases to camera
                    cameraProvider.bindToLifecycle(viewLifecycleOwner, usedCamera, preview, imageCapture)
                    performActionWithDelay(500L) {
                        cameraReady = true
                    }
                } catch (exc: Exception) {
                }
            }, ContextCompat.getMainExecutor(context))
        }
    }

    /**
     * The image to upload; both the camera and gallery paths set it, and startUploadingPhoto reads
     * it.
     */
    private var capturedBitmap: Bitmap? = null

    /**
     * The view loads the image from path, while the bitmap argument is what gets uploaded; a null
     * bitmap here makes the upload fail at once.
     */
    private fun setCapturedImage(path: String, capturedBitmap: Bitmap?) {
        this.capturedBitmap = capturedBitmap

        binding.imageViewCapturedImage.load(this, path)
    }

    private fun changeLoadingVisibility(show: Boolean) = binding.loading.showOrHide(show)


    private fun initBottomActions() {
        initSelectFromGalleryButton()
        initCaptureImageFromCameraButton()
        initFlipCameraButton()
        initUploadButton()
    }

    private fun switchBottomActions() {
        // Pages follow the enum order, INITIAL 0 through COMPLETE 3; a null value falls back to 0.
        binding.flipperBottomActions.displayedChild = when (currentEditProgress.value) {
            EditPhotoProgress.INITIAL -> 0
            EditPhotoProgress.IMAGE_CAPTURED -> 1
            EditPhotoProgress.IMAGE_UPLOADING -> 2
            EditPhotoProgress.COMPLETE -> 3
            else -> 0
        }
    }

    private fun initSelectFromGalleryButton() {
        binding.galleryButton.setSafeOnClickListener {
            sendEvent(IceBreakerPhotoChallengePv.Action.TAP_GALLERY)

            openGallery()
        }
    }

    /**
     * Registered at construction like the permission launcher, with invokePhotoPickerResult as the
     * callback.
     */
    private val photoPickerResult: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ::invokePhotoPickerResult)

    private fun openGallery() {
        photoPickerResult.launchWithResult(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }

    /**
     * A null Uri means the picker closed without a choice, and nothing changes. Any decode result
     * other than a FromGallery success is ignored too, so the screen stays in INITIAL.
     */
    private fun invokePhotoPickerResult(nullableUri: Uri?) {
        nullableUri?.let { uri ->
            (activity?.contentResolver?.decodeFromGallery(uri, true)
                    as? DecodeImageResult.DecodeSucceed.FromGallery)
                ?.also {
                    currentEditProgress.value = EditPhotoProgress.IMAGE_CAPTURED
                    setCapturedImage(
                        path = it.uri.toString(),
                        capturedBitmap = it.bitmap
                    )
                }
        }
    }

    private fun initCaptureImageFromCameraButton() {
        binding.captureButton.setSafeOnClickListenerWithInterval(1000) {
            // A tap is silently ignored unless the camera is bound and ready and an activity,
            // capture use case and output directory all exist; 1000 is the spacing passed to the
            // click helper.
            if (!cameraReady
                || activity == null
                || imageCapture == null
                || outputDirectory == null
            ) {
                return@setSafeOnClickListenerWithInterval
            }

            sendEvent(IceBreakerPhotoChallengePv.Action.TAP_TAKE_PIC)

            // Cleared before takePicture so flips and repeated taps stay blocked until one of the
            // callbacks below restores it.
            cameraReady = false

            // Named by the current epoch millisecond with a .jpg suffix, so each capture writes a
            // new file.
            val photoFile = File(
                outputDirectory,
                "${System.currentTimeMillis()}.jpg"
            )

            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

            imageCapture?.takePicture(
                outputOptions,
                ContextCompat.getMainExecutor(requireActivity()),
                object : ImageCapture.OnImageSavedCallback {
                    // Runs on the main executor, so the LiveData can be assigned directly; the
                    // saved file is decoded in full into the bitmap that will be uploaded.
                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        currentEditProgress.value = EditPhotoProgress.IMAGE_CAPTURED
                        setCapturedImage(
                            path = photoFile.absolutePath,
                            capturedBitmap = BitmapFactory.decodeFile(photoFile.absolutePath)
                        )
                        cameraReady = true
                    }

                    // Only readiness is restored; the state stays INITIAL and no message is shown.
                    override fun onError(exception: ImageCaptureException) {
                        cameraReady = true
                    }
                }
            )
        }
    }

    private fun initFlipCameraButton() {
        binding.flipCameraButton.setSafeOnClickListener {
            sendEvent(IceBreakerPhotoChallengePv.Action.TAP_FLIP_CAMERA)

            // Ignored while binding or capturing; otherwise the lens flips and updateCameraView
            // rebinds, which leaves the camera unready for a moment.
            if (cameraReady) {
                useFrontCamera = useFrontCamera.not()
                updateCameraView()
            }
        }
    }

    private fun initUploadButton() {
        binding.uploadButton.setSafeOnClickListener {
            // Set before the state change so the close button and the back event stay blocked
            // through the whole request chain.
            requestingApi = true
            currentEditProgress.value = EditPhotoProgress.IMAGE_UPLOADING
            startUploadingPhoto()
        }
    }

    /**
     * Once the bitmap upload returns a URL, the next step runs on the UI thread. An inbound
     * snap-match request comes first and is accepted before sending or replying. Otherwise,
     * starting a challenge sends, and any other case replies.
     */
    private fun startUploadingPhoto() {
        if (capturedBitmap == null) return handleUploadFailed()
        capturedBitmap?.let {
            bwfNextRepo.postImageToAmazonAndGetLink(
                capturedBitmap = it,
                onSuccess = { imageUrl ->
                    performActionOnUiThreadWithDelay {
                        if (bundleData?.snapMatchInboundRequest == true) {
                            acceptSnapMatchRequestWithChallenge(imageUrl)
                        } else if (bundleData?.startAChallenge == true) {
                            sendAChallenge(imageUrl)
                        } else {
                            replyAChallenge(imageUrl)
                        }
                    }
                },
                onFailed = { majorRejectReason ->
                    performActionOnUiThreadWithDelay {
                        // On rejection the state returns to IMAGE_CAPTURED so the user can retry
                        // or discard, and a dialog built from the reject reason explains why.
                        requestingApi = false
                        currentEditProgress.value = EditPhotoProgress.IMAGE_CAPTURED
                        context?.let {
                            val (title, message) = getUploadPhotoFailedInfo(it, majorRejectReason)
                            it.showAppStyleDialog(
                                title = title,
                                message = message,
                                positiveRes = R.string.ice_break__photo_challenge__photo_failed_alert__ctx,
                            )
                        }
                    }
                }
            )
        }
    }

    private fun acceptSnapMatchRequestWithChallenge(imageUrl: String) {
        // Without an inbound request id it fails at once. When acceptance succeeds, it makes the
        // same start-or-reply choice as the upload callback, with the same URL; Loading emissions
        // are ignored.
        bundleData?.inboundRequestId?.toLong()?.let { inboundRequestId ->
            smRepo.acceptRequest(
                requestId = inboundRequestId
            ).observe(viewLifecycleOwner) {
                when (it) {
                    is IoStatus.Success -> {
                        if (bundleData?.startAChallenge == true) {
                            sendAChallenge(imageUrl)
                        } else {
                            replyAChallenge(imageUrl)
                        }
                    }

                    is IoStatus.Fail -> {
                        handleUploadFailed()
                    }

                    is IoStatus.Loading -> {

                    }
                }
            }
        } ?: run {
            handleUploadFailed()
        }
    }

    private fun sendAChallenge(imageUrl: String) {
        // Dating rooms go through the web app repository, passing the room id as text and -1 as
        // the game id when none was selected. Other rooms send an empty-text message in the
        // "icebreaker" category with the image URL. A missing bundle or room id fails at once.
        bundleData?.let { data ->
            data.roomId?.toLong()?.let { roomId ->
                (if (data.fromDating) {
                    webappRepo.sendDatingIceBreaker(
                        roomId = roomId.toString(),
                        gameId = selectedChallenge?.gameId ?: -1,
                        photoMessage = imageUrl
                    )
                } else {
                    smRepo.sendMessageAsLiveData(
                        roomId = roomId,
                        message = "",
                        messageCategory = "icebreaker",
                        imageUrl = imageUrl,
                        gameId = selectedChallenge?.gameId
                    )
                }).observe(viewLifecycleOwner) {
                    when (it) {
                        is IoStatus.Success -> {
                            handleUploadSucceed()
                        }

                        is IoStatus.Fail -> {
                            handleUploadFailed()
                        }

                        is IoStatus.Loading -> {

                        }
                    }
                }
            } ?: run {
                handleUploadFailed()
            }
        } ?: run {
            handleUploadFailed()
        }
    }

    private fun replyAChallenge(imageUrl: String) {
        // Answers an existing game identified by gameProgressId, through the web app repository
        // for dating and the snap-match repository otherwise; a missing bundle or id fails at
        // once.
        bundleData?.let { data ->
            data.gameProgressId?.toLong()?.let { gameProgressId ->
                (if (data.fromDating) {
                    webappRepo.replyAIceBreakerGame(
                        photoMessage = imageUrl,
                        gameProgressId = gameProgressId
                    )
                } else {
                    smRepo.replyAIceBreakerGame(
                        photoMessage = imageUrl,
                        gameProgressId = gameProgressId
                    )
                }).observe(viewLifecycleOwner) {
                    when (it) {
                        is IoStatus.Success -> {
                            handleUploadSucceed()
                        }

                        is IoStatus.Fail -> {
                            handleUploadFailed()
                        }

                        is IoStatus.Loading -> {

                        }
                    }
                }
            } ?: run {
                requestingApi = false
                handleUploadFailed()
            }
        } ?: run {
            requestingApi = false
            handleUploadFailed()
        }
    }

    /**
     * Shared failure exit: clears the request flag and returns to IMAGE_CAPTURED so the same photo
     * can be uploaded again, then shows a generic API error if a context is still attached.
     */
    private fun handleUploadFailed() {
        requestingApi = false
        currentEditProgress.value = EditPhotoProgress.IMAGE_CAPTURED

        context?.showApiError()
    }

    /**
     * COMPLETE hides the close button and shows bottom page 3. The parent is notified under
     * CALLBACK_KEY with the same bundle under CALLBACK_BUNDLE_KEY, and the screen dismisses itself
     * 1500 ms later.
     */
    private fun handleUploadSucceed() {
        requestingApi = false
        currentEditProgress.value = EditPhotoProgress.COMPLETE

        parentFragmentManager.setFragmentResult(
            CALLBACK_KEY, bundleOf(
                CALLBACK_BUNDLE_KEY to bundleData
            )
        )

        performActionWithDelay(1500L) {
            dismiss()
        }
    }

    private fun navigateToExplainPermission(permission: String) {
        // Listens on the parent fragment manager, tied to the view lifecycle, for the rationale
        // dialog's leave key, and requests the camera permission again each time it arrives. Each
        // call replaces the earlier listener for the same key, so repeated denials never stack
        // listeners.
        parentFragmentManager.setFragmentResultListener(
            "leave_ExplainPermissionFragment",
            viewLifecycleOwner
        ) { requestKey, _ ->
            if (requestKey == "leave_ExplainPermissionFragment"
                && permission == cameraPermission
            ) {
                requestCameraPermission()
            }
        }

        PhotoChallengeCameraRationaleDialogFragment.show(
            activity = activity,
            messageId = if (permission == cameraPermission) {
                R.string.ice_break__photo_challenge__permission_rationale__camera
            } else {
                R.string.ice_break__photo_challenge__permission_rationale__gallery
            },
            ctaId = if (permission == cameraPermission) {
                R.string.ice_break__photo_challenge__camera_permission__cta
            } else {
                R.string.ice_break__photo_challenge__gallery_permission__cta
            },
            permission = permission
        )
    }

    /**
     * Nullable extras default to null, so each call passes only the detail that fits its action.
     */
    private fun sendEvent(
        action: IceBreakerPhotoChallengePv.Action,
        leaveType: IceBreakerPhotoChallengePv.LeaveType? = null,
        discardType: IceBreakerPhotoChallengePv.DiscardType? = null,
        permissionActionType: IceBreakerPhotoChallengePv.PermissionActionType? = null,
    ) {
        IceBreakerPhotoChallengePv.sendEvent(
            action = action,
            leaveType = leaveType,
            discardType = discardType,
            permissionActionType = permissionActionType
        )
    }

    private fun reskin() = FlagrConfig.shouldReskin(Screen.CHAT)

    /**
     * When the reskin flag for the chat screen is on, the layout keeps its own styling; otherwise
     * the legacy black theme and legacy drawables are applied.
     */
    private fun reskinUi() {
        if (reskin()) {
            return
        }

        // Default view
        binding.apply {
            root.setBackgroundResource(android.R.color.black)
            uploadButton.apply {
                setTextColor(Color.BLACK)
                iconTint = ContextCompat.getColorStateList(root.context, android.R.color.black)
            }
            sentHint.setTextColor(Color.BLACK)
            expandView.apply {
                challengeContentCard.setCardBackgroundColor(Color.BLACK)
                pcImage.setImageResource(R.drawable.img_ps_l)
                shuffleButton.setCardBackgroundColor(Color.BLACK)
                shuffleIcon.setImageResource(R.drawable.ic_shuffle2_legacy)
                shuffleHint.setBackgroundResource(R.drawable.bg_pc_tooltip)
            }

        }
    }

    /**
     * The declaration order matches the bottom flipper pages in switchBottomActions, so adding a
     * state means adding a page and a branch there.
     */
    private enum class EditPhotoProgress {
        INITIAL,
        IMAGE_CAPTURED,
        IMAGE_UPLOADING,
        COMPLETE
    }

    companion object {
        /**
         * Result key the parent listens on for a successful send or reply.
         */
        const val CALLBACK_KEY = "SEND_PHOTO_CHALLENGE_SUCCEED"
        const val CALLBACK_BUNDLE_KEY = "CALLBACK_BUNDLE_KEY"

        /**
         * Stores the bundle under the same string as CALLBACK_BUNDLE_KEY, which is the key
         * bundleData reads it back from.
         */
        fun show(activity: Activity?, bundleData: IceBreakerPhotoChallengeBundleModel) {
            IceBreakerEditPhotoChallengeFragment().apply {
                arguments = bundleOf("CALLBACK_BUNDLE_KEY" to bundleData)
            }.show(activity)
        }
    }
}
