/*
 * Runs one profile-photo upload from a gallery URI, a camera file path or a web image URL, and
 * reports the outcome through one of three callbacks given to the helper. Each start method
 * decodes the image on an IO coroutine, then startUploadPhotoProcess checks the size and
 * doLocalFaceDetection runs ML Kit face detection. callApiForReviewAndUploadPhoto then fetches an
 * upload URL, uploads the JPEG bytes and asks the server to review the photo. Firebase Performance
 * traces and wall-clock timings cover each stage, and analytics events record rejected sizes,
 * successful uploads and filtered EXIF tags.
 */
package com.dorvotia.common.component_photo_upload.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.exifinterface.media.ExifInterface

import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.api.repository.BwfNextRepository
import com.dorvotia.common.component_photo_upload.upload_source_picker.PhotoUploadSource
import com.dorvotia.common.configs.FirebaseRemoteConfig
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.model.AwsReviewRs
import com.dorvotia.common.utils.getNetworkType
import com.dorvotia.common.utils.glide.loadBitmapAsync
import com.google.firebase.Firebase
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.performance
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Exactly one callback ends each flow: succeedCallback gets the photo key, localFailedCallback
 * gets a client-side or request failure reason, and awsFailedCallback gets a review response that
 * did not pass. Callbacks may be invoked from an IO coroutine or from an ML Kit task listener, so
 * callers must not assume which thread they run on.
 */
internal class PhotoUploadProcessHelper(
    private val succeedCallback: (String) -> Unit,
    private val localFailedCallback: (PhotoUploadLocalFailedReason) -> Unit,
    private val awsFailedCallback: (AwsReviewRs) -> Unit
) {

    /**
     * Set by startDecodeTracker and stopped once, either on a decode failure or in
     * startUploadPhotoProcess. A new start replaces it, so overlapping runs share this single
     * reference.
     */
    private var decodeImageTracker: Trace? = null
    /**
     * Written at the start of every run and read only when building the photo_uploaded event.
     * Overlapping runs would therefore measure upload_time_sec from the most recent start.
     */
    private var photoUploadProcessStartUnixTime: Long = 0

    /**
     * Decodes with the second argument false. Only a FromGallery result continues; any other
     * result stops the decode trace and reports DECODE_FROM_GALLERY_FAILED from the IO coroutine.
     */
    fun startProcessFromGallery(
        context: Context,
        bwfNextRepo: BwfNextRepository,
        uri: Uri,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            photoUploadProcessStartUnixTime = System.currentTimeMillis()
            startDecodeTracker(PhotoUploadSource.GALLERY)
            val decodeResult = context.contentResolver.decodeFromGallery(uri, false)
            if (decodeResult is DecodeImageResult.DecodeSucceed.FromGallery) {
                startUploadPhotoProcess(context, bwfNextRepo, decodeResult)
            } else {
                decodeImageTracker?.stop()
                localFailedCallback.invoke(PhotoUploadLocalFailedReason.DECODE_FROM_GALLERY_FAILED)
            }
        }
    }

    /**
     * Same flow as the gallery path, but decodes from a file path and accepts only a FromCamera
     * result.
     */
    fun startProcessFromCamera(
        context: Context,
        bwfNextRepo: BwfNextRepository,
        cameraImagePath: String,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            photoUploadProcessStartUnixTime = System.currentTimeMillis()
            startDecodeTracker(PhotoUploadSource.CAMERA)
            val decodeResult = cameraImagePath.decodeFromCamera(false)
            if (decodeResult is DecodeImageResult.DecodeSucceed.FromCamera) {
                startUploadPhotoProcess(context, bwfNextRepo, decodeResult)
            } else {
                decodeImageTracker?.stop()
                localFailedCallback.invoke(PhotoUploadLocalFailedReason.DECODE_FROM_CAMERA_FAILED)
            }
        }
    }

    /**
     * The source given here is used only as the trace attribute and to tag the wrapped bitmap, so
     * one method serves every web-backed source. A null bitmap from the loader counts as a decode
     * failure.
     */
    fun startProcessFromWebImage(
        context: Context,
        bwfNextRepo: BwfNextRepository,
        source: PhotoUploadSource,
        webImageUrl: String,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            photoUploadProcessStartUnixTime = System.currentTimeMillis()
            startDecodeTracker(source)
            loadBitmapAsync(context, webImageUrl) { bitmap ->
                if (bitmap != null) {
                    val decodeResult = bitmap.createDecodeImageResultFromWebImage(source)
                    startUploadPhotoProcess(context, bwfNextRepo, decodeResult)
                } else {
                    decodeImageTracker?.stop()
                    localFailedCallback.invoke(PhotoUploadLocalFailedReason.DECODE_FROM_WEB_FAILED)
                }
            }
        }
    }

    /**
     * Replaces any previous trace without stopping it. The source attribute must be set before
     * start(), which is why the three calls run in this order.
     */
    private fun startDecodeTracker(photoUploadSource: PhotoUploadSource) {
        decodeImageTracker = Firebase.performance.newTrace("photos_decode")
        decodeImageTracker?.putAttribute("source", photoUploadSource.value)
        decodeImageTracker?.start()
    }

    /**
     * Stopping the decode trace here means it covers decoding plus the three debug logs. It is
     * stopped before the size check, so a rejected photo still ends the trace.
     */
    private fun startUploadPhotoProcess(
        context: Context,
        bwfNextRepo: BwfNextRepository,
        decodeImageResult: DecodeImageResult.DecodeSucceed
    ) {
        LogUtil.d(
            PHOTO_UPLOAD_PROCESS_TAG,
            "image width : ${decodeImageResult.bitmap.width}"
        )
        LogUtil.d(
            PHOTO_UPLOAD_PROCESS_TAG,
            "image height : ${decodeImageResult.bitmap.height}"
        )
        LogUtil.d(
            PHOTO_UPLOAD_PROCESS_TAG,
            "image size MB : ${decodeImageResult.bitmap.calculateFileSizeInMB()}"
        )
        decodeImageTracker?.stop()
        if (!decodeImageResult.bitmap.isValidImageSize()) {
            localFailedCallback.invoke(PhotoUploadLocalFailedReason.PHOTO_SIZE_TOO_SMALL)
            return
        }
        doLocalFaceDetection(context, bwfNextRepo, decodeImageResult)
    }

    /**
     * Both dimensions must be strictly greater than the remote-config minimums. For example, with
     * a 400 x 400 minimum, a 400 x 900 bitmap fails because 400 is not greater than 400. A failure
     * also logs the actual width and height for analytics.
     */
    private fun Bitmap.isValidImageSize(): Boolean {
        val bitmap = this
        val userPhotoMinWidth = FirebaseRemoteConfig.getUserPhotoMinWidth()
        val userPhotoMinHeight = FirebaseRemoteConfig.getUserPhotoMinHeight()
        return (bitmap.width > userPhotoMinWidth && bitmap.height > userPhotoMinHeight).also {
            if (it.not()) {
                val json = JSONObject()
                json.put("width", bitmap.width)
                json.put("height", bitmap.height)
                AnalyticsManager.sendAnalyticsEvent(
                    "photo_below_min_size_selected",
                    json
                )
            }
        }
    }

    /**
     * Face detection runs on a second decode made with the argument true. If that decode fails,
     * the bitmap from the first decode is used instead. Web images skip re-decoding and reuse
     * their existing bitmap.
     */
    private fun doLocalFaceDetection(
        context: Context,
        bwfNextRepo: BwfNextRepository,
        decodeImageResult: DecodeImageResult.DecodeSucceed
    ) {
        val tracker = Firebase.performance.newTrace("photos_local_validation")
        tracker.start()
        val inputBitmap =
            when (decodeImageResult) {
                is DecodeImageResult.DecodeSucceed.FromGallery -> {
                    context.contentResolver.decodeFromGallery(
                        decodeImageResult.uri,
                        true
                    ).let { (it as? DecodeImageResult.DecodeSucceed)?.bitmap }
                }

                is DecodeImageResult.DecodeSucceed.FromCamera -> {
                    decodeImageResult.imagePath.decodeFromCamera(
                        true
                    ).let { (it as? DecodeImageResult.DecodeSucceed)?.bitmap }
                }

                is DecodeImageResult.DecodeSucceed.FromWeb -> {
                    decodeImageResult.bitmap
                }
            } ?: decodeImageResult.bitmap

        // The options come from an unmodified builder, so the detector uses ML Kit's default
        // settings.
        val highAccuracyOpts = FaceDetectorOptions.Builder().build()
        // Read once before detection, so both listeners see the same value. When it is true, an
        // empty face list or a detector failure does not stop the upload.
        val localFaceDetectionSkippedByFlag = FlagrConfig.enableAwsFaceDetection()
        val faceDetector = FaceDetection.getClient(highAccuracyOpts)
        // A rotation of 0 means the bitmap is passed as-is, so any orientation handling has to
        // happen during decoding.
        faceDetector.process(InputImage.fromBitmap(inputBitmap, 0))
            .addOnSuccessListener { faces ->
                if (faces.isEmpty() && localFaceDetectionSkippedByFlag.not()) {
                    handleFaceDetectionFailed(tracker, PhotoUploadLocalFailedReason.NO_FACE)
                } else {
                    // faceDetected is true only when at least one face was found. requestApi
                    // inverts it, so server-side face detection is requested exactly when no local
                    // face was found.
                    requestApi(tracker, context, bwfNextRepo, decodeImageResult, faces.isEmpty().not())
                }
            }
            .addOnFailureListener {
                if (localFaceDetectionSkippedByFlag) {
                    // A detector error is treated the same as finding no face. This sends false,
                    // which becomes awsFaceDetection = true in the review request.
                    requestApi(tracker, context, bwfNextRepo, decodeImageResult, false)
                } else {
                    handleFaceDetectionFailed(tracker, PhotoUploadLocalFailedReason.NO_FACE)
                }
            }
            .addOnCompleteListener { faceDetector.close() }
    }

    /**
     * Stopping the local-validation trace before the callback ensures the trace is closed on every
     * exit from detection.
     */
    private fun handleFaceDetectionFailed(
        tracker: Trace,
        photoUploadLocalFailedReason: PhotoUploadLocalFailedReason
    ) {
        tracker.stop()
        localFailedCallback.invoke(photoUploadLocalFailedReason)
    }

    /**
     * The inversion works like this: detection finds 2 faces, so faceDetected is true and
     * awsFaceDetection is false. If detection finds 0 faces with the flag on, awsFaceDetection is
     * true.
     */
    private fun requestApi(
        tracker: Trace,
        context: Context,
        bwfNextRepo: BwfNextRepository, decodeImageResult: DecodeImageResult.DecodeSucceed, faceDetected: Boolean
    ) {
        tracker.stop()
        callApiForReviewAndUploadPhoto(context, bwfNextRepo, decodeImageResult, faceDetected.not())
    }

    /**
     * The three network calls run strictly in sequence on a fresh IO coroutine, and each one
     * depends on the previous result. The upload URL is used both as the PUT target and as the key
     * for the review request. Each stage has its own trace and millisecond timer, and the timers
     * are logged only on success.
     */
    private fun callApiForReviewAndUploadPhoto(
        context: Context,
        bwfNextRepo: BwfNextRepository,
        photo: DecodeImageResult.DecodeSucceed,
        awsFaceDetection: Boolean
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val getAwsPhotoUploadUrlTracker =
                Firebase.performance.newTrace("photos_get_upload_url")
            getAwsPhotoUploadUrlTracker.start()
            val getS3PhotoUploadUrlStartTime = System.currentTimeMillis()
            val s3PhotoUploadUrl = bwfNextRepo.getAwsPhotoUploadUrl()
            getAwsPhotoUploadUrlTracker.stop()
            val getS3PhotoUploadUrlConsumedTime =
                System.currentTimeMillis() - getS3PhotoUploadUrlStartTime
            when {
                // A null URL and a blank URL produce different failure reasons, and neither case
                // reaches the upload step.
                s3PhotoUploadUrl == null ->
                    localFailedCallback.invoke(PhotoUploadLocalFailedReason.API_GET_AWS_UPLOAD_URL_FAILED)

                s3PhotoUploadUrl.isBlank() ->
                    localFailedCallback.invoke(PhotoUploadLocalFailedReason.API_URL_FROM_GET_AWS_UPLOAD_URL_HAVING_ISSUE)

                else -> {
                    val uploadPhotoToAwsTracker =
                        Firebase.performance.newTrace("photos_upload_image")
                    uploadPhotoToAwsTracker.start()
                    val uploadPhotoToS3StartTime = System.currentTimeMillis()
                    // The bytes come from the bitmap of the first decode, not the one used for
                    // face detection. The size of those bytes is what gets reported as
                    // size_mb_after_compression.
                    val imageByteArray = photo.bitmap.toByteArray()
                    val imageSizeMb = imageByteArray.calculateFileSizeInMB()
                    val photoUploadingSucceed =
                        bwfNextRepo.uploadPhotoToAws(
                            imageByteArray,
                            s3PhotoUploadUrl,
                        )
                    uploadPhotoToAwsTracker.stop()
                    val uploadPhotoToS3ConsumedTime = System.currentTimeMillis() - uploadPhotoToS3StartTime
                    when {
                        photoUploadingSucceed -> {
                            val reviewPhotoFromAwsTracker =
                                Firebase.performance.newTrace("photos_review_image")
                            reviewPhotoFromAwsTracker.start()
                            val reviewPhotoOnS3StartTime = System.currentTimeMillis()
                            val result =
                                bwfNextRepo.requestAwsPhotoReview(
                                    s3PhotoUploadUrl,
                                    awsFaceDetection
                                )
                            reviewPhotoFromAwsTracker.stop()
                            val reviewPhotoOnS3ConsumedTime =
                                System.currentTimeMillis() - reviewPhotoOnS3StartTime
                            // The review result is destructured positionally into the review
                            // response and the photo key.
                            val (awsReviewRs, awsPhotoKey) = result
                            when {
                                // The key is checked first. A missing or blank key reports
                                // FORMAT_S3_URL_FAILED even when a review response is present.
                                awsPhotoKey.isNullOrBlank() ->
                                    localFailedCallback.invoke(PhotoUploadLocalFailedReason.FORMAT_S3_URL_FAILED)

                                awsReviewRs == null ->
                                    localFailedCallback.invoke(PhotoUploadLocalFailedReason.API_REVIEW_PHOTO_FAILED)

                                // Only a non-null response that fails passReview reaches
                                // awsFailedCallback, and the caller receives the whole response.
                                awsReviewRs.passReview().not() -> {
                                    awsFailedCallback.invoke(awsReviewRs)
                                }

                                else -> {
                                    LogUtil.d(
                                        PHOTO_UPLOAD_PROCESS_TAG,
                                        "getS3PhotoUploadUrlConsumedTime : $getS3PhotoUploadUrlConsumedTime"
                                    )
                                    LogUtil.d(
                                        PHOTO_UPLOAD_PROCESS_TAG,
                                        "uploadPhotoToS3ConsumedTime : $uploadPhotoToS3ConsumedTime"
                                    )
                                    LogUtil.d(
                                        PHOTO_UPLOAD_PROCESS_TAG,
                                        "reviewPhotoOnS3ConsumedTime : $reviewPhotoOnS3ConsumedTime"
                                    )
                                    LogUtil.d(
                                        PHOTO_UPLOAD_PROCESS_TAG,
                                        "API total : ${getS3PhotoUploadUrlConsumedTime + uploadPhotoToS3ConsumedTime + reviewPhotoOnS3ConsumedTime}"
                                    )
                                    val json = JSONObject()
                                    json.put(
                                        "compression",
                                        FlagrConfig.photoUploadCompressionLevel
                                    )
                                    json.put("resized", photo.scaled())
                                    json.put(
                                        "size_mb_after_compression",
                                        imageSizeMb
                                    )
                                    json.put(
                                        "resolution",
                                        "${photo.bitmap.width} x ${photo.bitmap.height}"
                                    )
                                    // Measures the total time since the start method ran, in
                                    // seconds. For example, 4500 ms gives 4.5.
                                    json.put(
                                        "upload_time_sec",
                                        (System.currentTimeMillis() - photoUploadProcessStartUnixTime) / 1000f
                                    )
                                    json.put(
                                        "connection_type",
                                        context.getNetworkType()
                                    )
                                    AnalyticsManager.sendAnalyticsEvent(
                                        "photo_uploaded",
                                        json
                                    )
                                    // The success callback fires before the EXIF event is sent, so
                                    // metadata reporting cannot delay or block the result.
                                    succeedCallback.invoke(awsPhotoKey)
                                    sendPhotoInfoEvent(photo.exif)
                                }
                            }
                        }

                        else ->
                            localFailedCallback.invoke(PhotoUploadLocalFailedReason.API_UPLOAD_PHOTO_TO_AWS_FAILED)
                    }
                }
            }
        }
    }

    /**
     * Reflect into ExifInterface to obtain all original EXIF metadata from the picked photo
     * and report the tag values as an analytics event, leaving out location and
     * owner or device identifying tags.
     */
    private fun sendPhotoInfoEvent(exif: ExifInterface?) {
        // A photo without EXIF data, such as a web image, sends no metadata event.
        exif ?: return
        try {
            val mAttributesField = exif::class.java.getDeclaredField("mAttributes")
            mAttributesField.isAccessible = true
            val mAttributes = mAttributesField.get(exif)
            // Each map is keyed by tag name, and only the keys are read. If the cast does not
            // match, the result is null and the event is sent with an empty object.
            val attributesArray = mAttributes as? Array<Map<String, Any?>>
            val json = JSONObject()
            attributesArray?.forEach { attrMap ->
                attrMap.forEach { (attrName) ->
                    if (isReportableExifTag(attrName)) {
                        // Values are read back through the public getAttribute API as strings, not
                        // taken from the raw map entries.
                        json.put(attrName, exif.getAttribute(attrName))
                    }
                }
            }
            AnalyticsManager.sendAnalyticsEvent(
                "image_meta_fetched",
                json
            )
        } catch (e: Exception) {
            // Metadata reporting is best effort; failures are ignored.
        }
    }

    /**
     * Filters by name only. GPS tags are caught by their shared GPS prefix, and other tags are
     * excluded only if listed in PERSONAL_EXIF_TAGS.
     */
    private fun isReportableExifTag(attrName: String): Boolean =
        !attrName.startsWith("GPS") && attrName !in PERSONAL_EXIF_TAGS

    companion object {
        /**
         * Shared tag for every debug log in the upload flow.
         */
        const val PHOTO_UPLOAD_PROCESS_TAG = "PhotoUploadProcess"

        /**
         * Serial numbers, owner or artist names, unique IDs and free-text comment or maker fields
         * are never copied into the metadata event.
         */
        private val PERSONAL_EXIF_TAGS = setOf(
            ExifInterface.TAG_BODY_SERIAL_NUMBER,
            ExifInterface.TAG_LENS_SERIAL_NUMBER,
            ExifInterface.TAG_CAMERA_OWNER_NAME,
            ExifInterface.TAG_IMAGE_UNIQUE_ID,
            ExifInterface.TAG_ARTIST,
            ExifInterface.TAG_USER_COMMENT,
            ExifInterface.TAG_MAKER_NOTE
        )
    }
}
