/*
 * Wraps the account service and an AWS upload service in suspend calls, and adds a combined
 * photo-upload flow built on them. The basic photo calls catch every exception and report failure
 * as null, false or a null pair. postImageToAmazonAndGetLink chains them in order: get an upload
 * URL, upload the bitmap bytes to it, then optionally ask for a review of the stored image. It
 * reports the outcome through callbacks, always giving the URL back with its query string removed.
 */
package com.dorvotia.common.api.repository

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.IoTemplate
import com.dorvotia.common.api.service.AwsService
import com.dorvotia.common.api.service.BwfNextService
import com.dorvotia.common.component_photo_upload.util.PhotoUploadLocalFailedReason
import com.dorvotia.common.component_photo_upload.util.toByteArray
import com.dorvotia.common.model.AwsReviewRq
import com.dorvotia.common.model.AwsReviewRs
import com.dorvotia.common.model.NewAccountRq
import java.net.URI
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@Singleton
class BwfNextRepository @Inject internal constructor(
    private val service: BwfNextService,
    private val awsService: AwsService
) {

    suspend fun checkIfAccountExist() {
        service.checkAccountExistence()
    }

    /**
     * Hands the call to IoTemplate, which exposes its progress as LiveData; convert has nothing to
     * map because the network result is Unit.
     */
    fun requestCreateNewAccount(rqBody: NewAccountRq): LiveData<IoStatus<Unit>> = object : IoTemplate<Unit, Unit>() {
        override suspend fun loadFromNetwork() {
            service.createAccount(rqBody)
        }

        override suspend fun convert(a: Unit) {
            // do nothing;
        }
    }.asLiveData()


    ///////////////////
    // BASIC APIs for attaching photos
    ///////////////////
    suspend fun getAwsPhotoUploadUrl(): String? = try {
        // Any exception, including one thrown while reading url, becomes null; the combined flow
        // reports this as API_GET_AWS_UPLOAD_URL_FAILED.
        service.getAwsPhotoUploadUrl().url
    } catch (e: Exception) {
        null
    }

    suspend fun uploadPhotoToAws(imageArray: ByteArray, uploadUrl: String): Boolean {
        return try {
            // The body is always tagged image/jpg. Any failure while building or sending it
            // returns false instead of throwing.
            val imageBody: RequestBody =
                imageArray.toRequestBody("image/jpg".toMediaTypeOrNull())
            awsService.uploadPhotoToS3(uploadUrl, imageBody)
            true
        } catch (e: Exception) {
            false
        }
    }

    suspend fun requestAwsPhotoReview(
        url: String,
        enableAwsFaceDetection: Boolean,
    ): Pair<AwsReviewRs?, String?> = try {
        val urlWithOutParameters = getUrlWithoutParameters(url)
        val rs = service.requestAwsReview(AwsReviewRq(urlWithOutParameters, enableAwsFaceDetection))
        rs to urlWithOutParameters
    } catch (e: Exception) {
        null to null
    }

    ///////////////////
    // COMBINED APIs for attaching photos
    ///////////////////
    fun postImageToAmazonAndGetLink(
        bitmap: Bitmap,
        validatePhoto: Boolean = true,
        succeedCallback: (url: String) -> Unit,
        localFailedCallback: (reason: PhotoUploadLocalFailedReason) -> Unit,
        awsFailedCallback: (awsReviewRs: AwsReviewRs) -> Unit,
    ) {
        // Each call starts a new scope that no lifecycle owns, so every callback runs on an IO
        // thread and callers must move UI work to the main thread themselves.
        CoroutineScope(Dispatchers.IO).launch {
            // 1. get Aws Photo upload url
            val url = getAwsPhotoUploadUrl()
            if (url == null) {
                localFailedCallback(PhotoUploadLocalFailedReason.API_GET_AWS_UPLOAD_URL_FAILED)
                return@launch
            } else if (url.isBlank()){
                localFailedCallback(PhotoUploadLocalFailedReason.API_URL_FROM_GET_AWS_UPLOAD_URL_HAVING_ISSUE)
                return@launch
            }

            // 2. upload photo file
            val imageArray = bitmap.toByteArray()
            val uploadSucceed = uploadPhotoToAws(imageArray, url)
            if (!uploadSucceed) {
                localFailedCallback(PhotoUploadLocalFailedReason.API_UPLOAD_PHOTO_TO_AWS_FAILED)
                return@launch
            } else if (!validatePhoto) {
                // With validation off, success is reported straight after the upload, using the
                // stripped URL.
                succeedCallback(getUrlWithoutParameters(url))
                return@launch
            }

            // 3. Request AWS validation
            val (awsReviewRs: AwsReviewRs?, cleanUrl) = requestAwsPhotoReview(
                url = url,
                enableAwsFaceDetection = false,
            )
            // cleanUrl is checked first, so an exception from the review step is reported as
            // FORMAT_S3_URL_FAILED. API_REVIEW_PHOTO_FAILED is reported only when the service
            // itself returns null.
            if (cleanUrl.isNullOrBlank()) {
                localFailedCallback(PhotoUploadLocalFailedReason.FORMAT_S3_URL_FAILED)
                return@launch
            } else if (awsReviewRs == null){
                localFailedCallback(PhotoUploadLocalFailedReason.API_REVIEW_PHOTO_FAILED)
                return@launch
            } else if (!awsReviewRs.passReview()) {
                awsFailedCallback(awsReviewRs)
                return@launch
            } else {
                succeedCallback(cleanUrl)
            }
        }
    }

    ///////////////////
    // SUPPORT FUNCTIONS
    ///////////////////
    private fun getUrlWithoutParameters(url: String): String =
        URI(url).let { uri -> URI(uri.scheme, uri.authority, uri.path, null, uri.fragment) }
            .toString()

}
