/*
 * Validates a user-chosen photo in stages and reports the outcome through one of two callbacks.
 * start can reject bitmaps below a remotely configured minimum size, then runs ML Kit face
 * detection. Only a result of exactly one face moves on to the server call that reviews and
 * uploads the photo. Each stage sends analytics, and the timings gathered along the way are merged
 * into the JSON given to the success callback. Results arrive asynchronously, except for the size
 * rejection, which calls failedCallback before start returns.
 */
package com.dorvotia.common.utils

import android.content.Context
import android.graphics.Bitmap
import androidx.exifinterface.media.ExifInterface
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.api.repository.BwfApiNextService_
import com.dorvotia.common.configs.RemoteConfigManager
import com.dorvotia.common.model.ReviewPhotoRs
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import org.json.JSONObject

object UserPhotoValidationHelper {

    fun start(
        context: Context, bitmap: Bitmap, exif: ExifInterface?,
        succeedCallback: (responseUrl: String, eventParameters: JSONObject) -> Unit,
        failedCallback: (rejectMainReason: ReviewPhotoRs.RejectReason, faceCount: Int?, eventParameters: JSONObject?) -> Unit
    ) {
        // The size gate applies only when the remote flag is on; otherwise every bitmap goes
        // straight to face detection.
        if (RemoteConfigManager.enableUserPhotoMinSizeCheck()) {
            val minWidth = RemoteConfigManager.getUserPhotoMinWidth()
            val minHeight = RemoteConfigManager.getUserPhotoMinHeight()

            // Either dimension below its minimum rejects the photo; with minimums of 400x400, a
            // 1000x300 bitmap fails on height alone.
            if (bitmap.width < minWidth || bitmap.height < minHeight) {
                AnalyticsManager.sendAnalyticsEvent(context, "photo_below_min_size_selected",
                    JSONObject().apply {
                        put("width", bitmap.width)
                        put("height", bitmap.height)
                    }
                )
                // Size rejections carry no face count and no event parameters, so callers must
                // accept nulls for both.
                failedCallback(ReviewPhotoRs.RejectReason.SIZE, null, null); return
            }
        }

        doFaceDetection(context, bitmap, exif, succeedCallback, failedCallback) //start to do face detection first.
    }

    private fun doFaceDetection(
        context: Context, bitmap: Bitmap, exif: ExifInterface?,
        succeed: (responseUrl: String, eventParameters: JSONObject) -> Unit,
        failedCallback: (rejectMainReason: ReviewPhotoRs.RejectReason, faceCount: Int?, eventParameters: JSONObject?) -> Unit
    ) {
        val startUnixTime = System.currentTimeMillis()

        // Without the flag the builder's defaults are used; accurate mode also turns on landmarks
        // and classification, which take extra time.
        val detectorOptions = FaceDetectorOptions.Builder().apply {
            if (RemoteConfigManager.useAccurateFaceDetectionMode()) {
                setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
                setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            }
        }.build()

        // The client is closed in the complete listener, which runs after either success or
        // failure, so each call creates and releases its own detector.
        val detector = FaceDetection.getClient(detectorOptions)
        // Rotation 0 is passed, so the bitmap is analysed exactly as it stands; exif is not read
        // here and is only passed on to the upload.
        detector.process(InputImage.fromBitmap(bitmap, 0))
            .addOnSuccessListener { faces ->
                val faceDetectionConsumedTime = sendFaceDetectionEvent(context, true, startUnixTime) //return the face_detection_consumed_time by ms.
                // Zero faces and several faces both reject with FACE and report the actual count,
                // for example 2 for a group shot.
                if (faces.size == 1) {
                    callApiForReviewAndUploadPhoto(context, bitmap, exif,
                        faceDetectionConsumedTime,
                        succeed, failedCallback
                    )
                }
                else failedCallback(ReviewPhotoRs.RejectReason.FACE, faces.size, null)
            }
            .addOnFailureListener {
                sendFaceDetectionEvent(context, false, startUnixTime)
                // A detector failure is reported as FACE with a count of 0, the same result as
                // finding no faces.
                failedCallback(ReviewPhotoRs.RejectReason.FACE, 0, null)
            }
            .addOnCompleteListener { detector.close() }
    }

    private fun getFaceDetectionMode() = RemoteConfigManager.getFaceDetectionModeForAnalytics()

    private fun sendFaceDetectionEvent(context: Context, succeed: Boolean, startUnixTime: Long): Long {
        // The elapsed time is measured from the start of doFaceDetection, so it includes building
        // the options and the client as well as the inference.
        val faceDetectionConsumedTime = System.currentTimeMillis() - startUnixTime
        AnalyticsManager.sendAnalyticsEvent(context,
            event = if (succeed) "succeed_firebase_detection" else "failed_firebase_detection",
            eventParameters = JSONObject().apply {
                put("firebase_face_detection_mode", getFaceDetectionMode())
                put("processing_time(ms)", faceDetectionConsumedTime)
            }
        )

        // The value is returned so the success path can include it in the upload event parameters.
        return faceDetectionConsumedTime
    }

    private fun callApiForReviewAndUploadPhoto(
        context: Context, bitmap: Bitmap, exif: ExifInterface?, faceDetectionConsumedTime: Long,
        succeed: (responseUrl: String, eventParameters: JSONObject) -> Unit,
        failedCallback: (rejectMainReason: ReviewPhotoRs.RejectReason, faceCount: Int?, eventParameters: JSONObject?) -> Unit
    ) {
        // On success the service reports four stage timings, which are written into the event JSON
        // below.
        BwfApiNextService_.getInstance_(context).postUserPhotoToServer(bitmap, exif,
            succeed = { responseUrl, getAmazonUploadLinkConsumedTime, uploadImageToAmazonConsumedTime, validateImageConsumedTime ->
                succeed(responseUrl, JSONObject().apply {
                    put("firebase_face_detection_mode", getFaceDetectionMode())
                    put("face_detection_processing_time(ms)", faceDetectionConsumedTime)
                    put("get_amazon_upload_link_processing_time(ms)", getAmazonUploadLinkConsumedTime)
                    put("upload_image_to_amazon_processing_time(ms)", uploadImageToAmazonConsumedTime)
                    put("validate_image_processing_time(ms)", validateImageConsumedTime)
                    // The total is the plain sum of the four stages; for example, 120 + 80 + 900 +
                    // 300 gives 1400 ms.
                    put("total_processing_time(ms)", listOf(faceDetectionConsumedTime, getAmazonUploadLinkConsumedTime, uploadImageToAmazonConsumedTime, validateImageConsumedTime).sum())
                })
            },
            failed = { rejectReason: ReviewPhotoRs.RejectReason, firstMsg: List<String>?, secondMsg: List<String>? ->
                failedCallback(rejectReason, null, JSONObject().apply {
                    // Both message lists are joined in order, first then second, and null lists
                    // are skipped. The result is a single string separated by ", ", which is empty
                    // if both lists are null.
                    put("reason", mutableListOf<String>().also { reasons ->
                        firstMsg?.forEach { strArg -> reasons.add(strArg) }
                        secondMsg?.forEach { strArg -> reasons.add(strArg) }
                    }.joinToString())
                })
            }
        )
    }
}
