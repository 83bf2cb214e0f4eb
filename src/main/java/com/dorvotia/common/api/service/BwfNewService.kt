/*
 * Declares three Retrofit calls: posting a FetchJWTRequest to receive a JWTToken, reading the
 * maintenance state, and patching the FCM token registration, whose empty return means callers
 * learn only of failures.
 */
package com.dorvotia.common.api.service

import com.dorvotia.common.model.FetchJWTRequest
import com.dorvotia.common.model.JWTToken
import com.dorvotia.common.model.MaintenanceRs
import com.dorvotia.common.model.RegisterFcmTokenRqBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

internal interface BwfNewService {

    @POST("access-tokens")
    suspend fun exchangeJwtToken(@Body rqBody: FetchJWTRequest): JWTToken

    @GET("maintenance")
    suspend fun requestMaintenance(): MaintenanceRs

    @PATCH("external-accounts/firebase")
    suspend fun registerFcmToken(@Body rq: RegisterFcmTokenRqBody)
}
