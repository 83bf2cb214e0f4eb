/*
 * A FrameLayout that runs a blink-based liveness check on the front camera. CameraX analysis
 * frames go to an ML Kit face detector, and each result is turned by detect into a status plus
 * brightness stats. That status drives the blink counter, the tooltip and one-shot prompt events.
 * Once enough blinks are counted and the eyes are open again, a photo is taken and split into two
 * bitmaps. An optional brightness check on the avatar bitmap then decides whether the done or the
 * failed listener is posted to the main thread. Call initial before use, resetStatus to retry, and
 * destroy to release.
 */
package com.dorvotia.common.feature_verification.component

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.view.LifecycleCameraController
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.CustomViewLivenessVerificationBinding
import com.dorvotia.common.feature_verification.VerificationEvent
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.utils.getQuantityStringWithDefaultFallback
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import java.util.concurrent.Executors

class LivenessVerificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent true, so the layout's children become children of this
     * FrameLayout.
     */
    private val binding = CustomViewLivenessVerificationBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Volatile because it is set on the analysis thread and cleared on the detection thread. While
     * it is true, new frames are closed unprocessed, so only one frame is inside the detector at a
     * time.
     */
    @Volatile
    private var analyzingFaces: Boolean = false
    /**
     * Analysis, detection and capture callbacks all run on background executors, so every view
     * change and listener call is posted through this handler.
     */
    private val uiThreadHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * A blink is one open-to-closed transition. For example, the statuses OPEN, CLOSE, CLOSE,
     * OPEN, CLOSE give a blinkCount of 2, because the second CLOSE finds hasEyesOpenedBefore
     * already cleared.
     */
    private var blinkCount: Int = 0
    private var hasEyesOpenedBefore: Boolean = false

    private var cameraController: LifecycleCameraController? = null
    private var verificationDoneListener: ((Bitmap, Bitmap) -> Unit)? = null
    private var qualityCheckFailedListener: (() -> Unit)? = null

    /**
     * Classification mode ALL supplies the eye-open probabilities and landmark mode ALL supplies
     * the landmarks that detect can use. Accurate mode is slower per frame.
     */
    private val faceDetector: FaceDetector = FaceDetection.getClient(
        FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .build()
    )
    /**
     * The analyzer runs on analysisExecutor. Detection listeners run on faceDetectionExecutors, so
     * analyzeFace never runs concurrently with itself. Capture callbacks run on cameraExecutor,
     * which is created lazily: on its first capture, or in destroy at the latest.
     */
    private val faceDetectionExecutors = Executors.newSingleThreadExecutor()
    private val analysisExecutor = Executors.newSingleThreadExecutor()
    private val cameraExecutor by lazy { Executors.newSingleThreadExecutor() }

    /**
     * Read once when the view is built; the blink tooltip reads the config again each time it is
     * shown.
     */
    private val requiredBlinkCount = FlagrConfig.getNumberOfBlinks()

    private lateinit var eventSource: VerificationEvent.Source
    private var hasCenterFaceEventSent: Boolean = false
    private var hasInsufficientLightingEventSent: Boolean = false
    private var hasBlinkEventSent: Boolean = false

    /**
     * The listeners and eventSource are stored before the camera is bound, so the lateinit
     * eventSource is already set by the time the first frame reaches analyzeFace.
     */
    fun initial(
        lifecycleOwner: LifecycleOwner,
        eventSource: VerificationEvent.Source,
        qualityCheckFailedListener: () -> Unit,
        verificationDoneListener: (Bitmap, Bitmap) -> Unit
    ) {
        this.eventSource = eventSource
        this.qualityCheckFailedListener = qualityCheckFailedListener
        this.verificationDoneListener = verificationDoneListener

        initCameraController(lifecycleOwner)
    }

    /**
     * Unbinding first stops new frames before the detector is closed. Executor shutdown lets
     * queued tasks finish but rejects new ones.
     */
    fun destroy() {
        cameraController?.unbind()
        faceDetector.close()
        analysisExecutor.shutdown()
        faceDetectionExecutors.shutdown()
        cameraExecutor.shutdown()
    }

    private fun initCameraController(
        lifecycleOwner: LifecycleOwner
    ) {
        cameraController = LifecycleCameraController(context)
        cameraController?.cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
        // The flash mode applies only to still captures taken in takePicture, not to analysis
        // frames.
        cameraController?.setImageCaptureFlashMode(ImageCapture.FLASH_MODE_AUTO)

        val executor = analysisExecutor
        // The analyzer does not close the frame itself; analyzeFaceThrottled owns closing every
        // proxy it receives.
        cameraController?.setImageAnalysisAnalyzer(executor) { imageProxy ->
            analyzeFaceThrottled(imageProxy)
        }

        // The target size applies to image capture only. The fallback rule takes the nearest
        // supported size above 612x816, and otherwise the nearest one below.
        val resolutionSelector = ResolutionSelector.Builder()
            .setResolutionStrategy(
                ResolutionStrategy(
                    Size(612, 816),
                    ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER
                )
            ).build()
        cameraController?.setImageAnalysisOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
        // KEEP_ONLY_LATEST drops older frames while one is held, so the detector always works on a
        // recent frame.
        cameraController?.imageAnalysisBackpressureStrategy =
            ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST
        cameraController?.setImageCaptureResolutionSelector(resolutionSelector)

        // Binding ties camera start and stop to the owner's lifecycle; the preview view is
        // attached afterwards.
        cameraController?.bindToLifecycle(lifecycleOwner)

        binding.cameraPreview.setController(cameraController)
    }

    /**
     * Each path closes the proxy exactly once: a null image, a busy detector, a detection success
     * or a detection failure.
     */
    private fun analyzeFaceThrottled(imageProxy: ImageProxy) {
        imageProxy.image?.let { image ->
            if (!analyzingFaces) {
                analyzingFaces = true
                val inputImage = InputImage.fromMediaImage(
                    image,
                    imageProxy.imageInfo.rotationDegrees
                )
                // Rotation degrees are passed so the detector sees the face upright. On success,
                // analyzeFace runs before the close because detect reads the still-open proxy.
                faceDetector.process(inputImage)
                    .addOnSuccessListener(faceDetectionExecutors) { faceList ->

                        analyzeFace(imageProxy, faceList)
                        closeImageProxy(imageProxy)

                        // This flag is cleared once detection finishes. A later frame can be
                        // analyzed only after a detection result or failure has arrived.
                        analyzingFaces = false
                    }
                    .addOnFailureListener(faceDetectionExecutors) {
                        closeImageProxy(imageProxy)
                        analyzingFaces = false
                    }
            } else {
                closeImageProxy(imageProxy)
            }
        } ?: closeImageProxy(imageProxy)
    }

    /**
     * Exceptions from close are swallowed, so a failing close cannot stop the listener before it
     * clears analyzingFaces.
     */
    private fun closeImageProxy(imageProxy: ImageProxy) {
        try {
            imageProxy.close()
        } catch (ignore: Exception) {

        }
    }

    private fun analyzeFace(imageProxy: ImageProxy, faceList: List<Face>) {
        // Once a capture has started, frames no longer change the blink count, tooltips or events.
        if (capturingImage || processingImage) {
            return
        }
        val (faceStatus, lumaStats) = faceList.detect(imageProxy)
        LogUtil.d(LivenessVerificationView::class.java.simpleName, faceStatus.name)
        // A blink is counted when closed eyes follow previously opened eyes
        if (faceStatus == FaceDetectionStatus.EYES_OPEN) {
            hasEyesOpenedBefore = true
            // For example, with requiredBlinkCount 2, the second EYES_CLOSE frame makes blinkCount
            // 2, and the next EYES_OPEN frame triggers the capture.
            if (blinkCount >= requiredBlinkCount && !capturingImage && !processingImage) {
                // This callback runs on cameraExecutor. processingImage is set here and only
                // resetStatus clears it, so each session yields at most one successful capture.
                takeAPicture { (verificationBitmap, avatarBitmap) ->
                    processingImage = true
                    val waitForQualityCheckDone = FlagrConfig.enableVerificationResultQualityCheck()
                    uiThreadHandler.post {
                        if (waitForQualityCheckDone) {
                            updateTooltipForImageQualityChecking()
                        } else {
                            // hide the hint after the image is captured
                            updateTooltip(null)
                        }
                    }
                    // With the check disabled, the capture counts as passed.
                    var passQualityCheck = true
                    if (waitForQualityCheckDone) {
                        passQualityCheck = performQualityCheck(avatarBitmap)
                    }
                    if (passQualityCheck) {
                        callbackWithVerificationDone(verificationBitmap to avatarBitmap)
                    } else {
                        callbackWithQualityCheckFailed()
                    }
                }
            }
        } else if (hasEyesOpenedBefore && faceStatus == FaceDetectionStatus.EYES_CLOSE) {
            hasEyesOpenedBefore = false
            blinkCount++
        }

        // Prompt events are sent from the detection thread before the UI post; each prompt is sent
        // at most once per reset.
        sendPromptSeenEvent(faceStatus)

        // The tooltip is chosen in the order blink, center face, lighting. Any other status leaves
        // the previous tooltip unchanged.
        uiThreadHandler.post {
            updateLumaLabel(lumaStats)
            if (faceStatus.isBlinkRelated()) {
                updateTooltipsForBlink()
            } else if (faceStatus.isCenterFaceRelated()) {
                updateTooltip(R.string.photo_verification__liveness_hint__center_your_face)
            } else if (faceStatus == FaceDetectionStatus.INSUFFICIENT_LIGHTING) {
                updateTooltipsTextForInsufficientLighting()
            }
        }
    }

    /**
     * The completion event is sent on the capture thread, while the listener gets the pair in
     * toVerificationBitmap's order on the main thread.
     */
    private fun callbackWithVerificationDone(imageBitmaps: Pair<Bitmap, Bitmap>) {
        VerificationEvent.sendCompleteInstructedSteps(eventSource)
        uiThreadHandler.post {
            verificationDoneListener?.invoke(imageBitmaps.first, imageBitmaps.second)
        }
    }

    private fun callbackWithQualityCheckFailed() {
        uiThreadHandler.post {
            qualityCheckFailedListener?.invoke()
        }
    }

    /**
     * Passing null hides the whole tooltip bubble.
     */
    private fun updateTooltip(hint: Int?) {
        binding.tooltips.isVisible = hint != null
        if (hint != null) {
            binding.tooltipLabel.setText(hint)
        }
    }

    private fun updateTooltipsTextForInsufficientLighting() {
        binding.tooltips.isVisible = true
        binding.tooltipLabel.text = "Turn on a light"
    }

    /**
     * The count is both the plural quantity and the format argument, so for example 3 selects the
     * plural form for three and fills in 3.
     */
    private fun updateTooltipsForBlink() {
        val totalRequiredBlinkCount = FlagrConfig.getNumberOfBlinks()
        binding.tooltips.isVisible = true
        binding.tooltipLabel.text = context.getQuantityStringWithDefaultFallback(
            R.plurals.photo_verification__liveness_hint__blink_eyes_twice_android,
            totalRequiredBlinkCount,
            totalRequiredBlinkCount
        )
    }

    private fun updateTooltipForImageQualityChecking() {
        binding.tooltips.isVisible = true
        binding.tooltipLabel.text = "Checking photo"
    }

    @Volatile
    private var capturingImage: Boolean = false
    @Volatile
    private var processingImage: Boolean = false

    /**
     * capturingImage is set on the detection thread before the post, so frames that arrive before
     * takePicture runs on the main thread are already ignored. On error the flag is cleared, so a
     * later EYES_OPEN frame retries. On success it is cleared only after the callback has set
     * processingImage.
     */
    private fun takeAPicture(callback: (Pair<Bitmap, Bitmap>) -> Unit) {
        capturingImage = true
        uiThreadHandler.post {
            cameraController?.takePicture(
                cameraExecutor,
                object : ImageCapture.OnImageCapturedCallback() {
                    override fun onCaptureSuccess(image: ImageProxy) {
                        super.onCaptureSuccess(image)
                        val verificationBitmap: Pair<Bitmap, Bitmap> =
                            image.toVerificationBitmap()
                        callback(verificationBitmap)
                        capturingImage = false
                    }

                    override fun onError(exception: ImageCaptureException) {
                        super.onError(exception)
                        capturingImage = false
                    }
                })
        }
    }

    private fun updateLumaLabel(lumaStatsData: LumaStats?) {
        // The panel shows only when stats exist and the debug flag is on. With the flag off, the
        // hidden labels are still filled.
        val lumaStatsVisible =
            (lumaStatsData != null && FlagrConfig.enableVerificationBrightnessDebug())
        binding.lumaStatsLayout.root.isVisible = lumaStatsVisible
        if (lumaStatsData == null) {
            return
        }
        binding.lumaStatsLayout.meanValueLabel.text = "${lumaStatsData.mean}"
        binding.lumaStatsLayout.p05ValueLabel.text = "${lumaStatsData.p05}"
        binding.lumaStatsLayout.p50ValueLabel.text = "${lumaStatsData.p50}"
        binding.lumaStatsLayout.p95ValueLabel.text = "${lumaStatsData.p95}"
        binding.lumaStatsLayout.drThresholdValueLabel.text = "${lumaStatsData.lumaDrThreshold}"
        binding.lumaStatsLayout.p95ThresholdValueLabel.text = "${lumaStatsData.lumaP95Threshold}"
        binding.lumaStatsLayout.p95p50RatioThresholdValueLabel.text =
            "${lumaStatsData.lumaP95P50RatioThreshold}"
        binding.lumaStatsLayout.passFormulaLabel.text = "${lumaStatsData.passFormula}"
    }

    /**
     * The verdict comes from the stats of the captured avatar bitmap, not from the analysis frame.
     */
    private fun performQualityCheck(avatar: Bitmap): Boolean {
        val lumaStats = avatar.calculateLumaStats()
        return lumaStats.passFormula
    }

    /**
     * Clears every flag and counter so the next frames start a fresh attempt. The camera and
     * detector are left as they are, so this does not undo destroy.
     */
    fun resetStatus() {
        analyzingFaces = false
        processingImage = false
        capturingImage = false

        blinkCount = 0
        hasEyesOpenedBefore = false

        hasCenterFaceEventSent = false
        hasInsufficientLightingEventSent = false
        hasBlinkEventSent = false
    }

    /**
     * Each sent-flag latches until resetStatus, so a status that repeats on every frame fires its
     * event only once.
     */
    private fun sendPromptSeenEvent(faceDetectionStatus: FaceDetectionStatus) {
        if (faceDetectionStatus.isCenterFaceRelated() && !hasCenterFaceEventSent) {
            VerificationEvent.sendCenterFacePrompt(eventSource)
            hasCenterFaceEventSent = true
        }
        if (faceDetectionStatus == FaceDetectionStatus.INSUFFICIENT_LIGHTING &&
            !hasInsufficientLightingEventSent
        ) {
            VerificationEvent.sendInsufficientLightingPrompt(eventSource)
            hasInsufficientLightingEventSent = true
        }

        if (faceDetectionStatus.isBlinkRelated() && !hasBlinkEventSent) {
            VerificationEvent.sendBlinkPrompt(eventSource)
            hasBlinkEventSent = true
        }
    }

    companion object {
        const val LEFT_BOUND = 0.05f
        const val UP_BOUND = 0.15f
        const val BOTTOM_BOUND = 0.75f
    }
}
