/*
 * Sets the same accept, language and device-info headers as the app interceptor but sends no
 * Authorization header. Instead it adds a PHONE-PRESENCE bearer token, then reports failed
 * responses.
 */
package com.dorvotia.common.api.header

import com.dorvotia.common.configs.FirebaseRemoteConfig
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

class WebappPhoneNumberCheckHeaderInterceptor @Inject constructor(
    private val language: String,
    private val xDownInfo: XDownInfoProvider
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("accept", "application/json")
            .header("HTTP-ACCEPT-LANGUAGE", language)
            .header("X-DOWN-INFO", xDownInfo.get())
            .header("PHONE-PRESENCE", "Bearer ${FirebaseRemoteConfig.getTokenForCheckPhoneNumberExist()}")
            .build()
        
        return chain.proceed(request).also { response ->
            response.logEventIfError()
        }
    }
}
