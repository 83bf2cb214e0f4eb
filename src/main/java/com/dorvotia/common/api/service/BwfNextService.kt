/*
 * Declares Retrofit calls to check for an account, create one, fetch a link for uploading photos
 * and request a review of uploaded pictures.
 */
package com.dorvotia.common.api.service

import com.dorvotia.common.model.AwsReviewRq
import com.dorvotia.common.model.AwsReviewRs
import com.dorvotia.common.model.GetAwsPhotoUploadUrlRs
import com.dorvotia.common.model.NewAccountRq
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.POST

internal interface BwfNextService {

    /**
     * A HEAD response has no body, so the result is its status alone: a success status returns
     * normally and an error status throws.
     */
    @HEAD(PATH_CHECK_ACCOUNT_EXISTENCE)
    suspend fun checkAccountExistence()

    @POST("new")
    suspend fun createAccount(@Body rqBody: NewAccountRq)

    @GET("pictures/upload-link")
    suspend fun getAwsPhotoUploadUrl(): GetAwsPhotoUploadUrlRs

    @POST("pictures/review")
    suspend fun requestAwsReview(@Body rq: AwsReviewRq): AwsReviewRs

    companion object {
        /**
         * The path is a compile-time constant because annotation arguments must be constants, and
         * this lets other code refer to the same value.
         */
        const val PATH_CHECK_ACCOUNT_EXISTENCE = "user"
    }
}
