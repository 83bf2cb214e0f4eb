/*
 * Declares Retrofit calls for a user check, creating a user and a picture upload step, each
 * returning a Call the caller runs itself. getUploadLink yields an UploadLinkResponse, the same
 * type validateImageIntoServer sends as its body.
 */
package com.dorvotia.common.api.service

import com.dorvotia.common.model.NewUser
import com.dorvotia.common.model.ReviewPhotoRs
import com.dorvotia.common.model.UploadLinkResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface BwfApiNext {
   @HEAD("user")
   fun getUserObject(): Call<Void>

   @POST("new")
   fun postUserIntoServer(@Body body: NewUser): Call<ReviewPhotoRs>

   @GET("pictures/upload-link")
   fun getUploadLink(): Call<UploadLinkResponse>

   @PUT()
   fun putImageToAmazonServer(@Url url: String, @Body body: RequestBody): Call<ResponseBody>

   @POST("pictures/review")
   fun validateImageIntoServer(@Body body: UploadLinkResponse): Call<ReviewPhotoRs>
}
