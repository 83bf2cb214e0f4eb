/*
 * Sends a photo body by PUT to a full upload URL supplied on each call.
 */
package com.dorvotia.common.api.service

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

internal interface AwsService {

    @PUT
    suspend fun uploadPhotoToS3(@Url url: String, @Body body: RequestBody)
}
