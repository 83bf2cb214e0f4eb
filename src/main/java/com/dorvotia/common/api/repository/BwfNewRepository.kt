/*
 * Wraps the injected service's maintenance, JWT-exchange and FCM-registration calls, turning
 * failures into null, a thrown exception, or background retries.
 */
package com.dorvotia.common.api.repository

import com.dorvotia.common.api.io.IoTemplateAsync
import com.dorvotia.common.api.service.BwfNewService
import com.dorvotia.common.model.FetchJWTRequest
import com.dorvotia.common.model.MaintenanceRs
import com.dorvotia.common.model.RegisterFcmTokenRqBody
import com.dorvotia.common.model.RegisterFcmTokenToDatingMetaData
import com.dorvotia.common.preferences.AppPref
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BwfNewRepository @Inject internal constructor(
    private val service: BwfNewService,
    private val pref: AppPref,
) {

    /**
     * Any exception from the service becomes null, so callers get no error detail.
     */
    suspend fun requestMaintenance(): MaintenanceRs? {
        return try {
            service.requestMaintenance()
        } catch (e: Exception) {
            null
        }
    }

    @Throws(Exception::class)
    suspend fun exchangeJwtToken(authType: String, externalPlatformToken: String): String {
        val request = FetchJWTRequest(authType, externalPlatformToken)
        // A response with a null jwtToken is thrown as an exception, just like a failed call.
        return service.exchangeJwtToken(request).jwtToken
            ?: throw Exception("JWT token is null from API response")
    }

    fun registerFcmToken(unregistered: Boolean) {
        // Logout sends a null token with purpose "logout". Login sends the stored token, or an
        // empty string if none is stored, with purpose "login".
        val fcmToken = if (unregistered) null else (pref.fcmToken ?: "")
        val registerToken = RegisterFcmTokenToDatingMetaData(fcmToken = fcmToken)
        val path = if (unregistered) "logout" else "login"
        val rqBody = RegisterFcmTokenRqBody(metadata = registerToken, purpose = path)

        // The method returns before the request runs. Only login retries, using start's defaults
        // of two retries one second apart. Logout gets a single attempt.
        object : IoTemplateAsync() {
            override suspend fun execute() {
                service.registerFcmToken(rqBody)
            }
        }.start(!unregistered)
    }

}
