/*
 * Stamps each outgoing request with the JSON accept, language and device-info headers, and with a
 * bearer Authorization header when a JWT is stored. It then reports the response to analytics if
 * it failed and returns it unchanged.
 */
package com.dorvotia.common.api.header

import com.dorvotia.common.preferences.AppPref
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

class AppHeaderInterceptor @Inject constructor(
    private val language: String,
    private val xDownInfo: XDownInfoProvider,
    private val pref: AppPref
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any value already set under the same name rather than adding a second
        // one.
        val request = chain.request().newBuilder()
            .header("accept", "application/json")
            .header("HTTP-ACCEPT-LANGUAGE", language)
            .header("X-DOWN-INFO", xDownInfo.get())
            .apply {
                val jwt = pref.jwt
                // A null or empty JWT sends no Authorization header at all.
                jwt?.takeIf { it.isNotEmpty() }?.let {
                    header("Authorization", "Bearer $it")
                }
            }.build()

        val response = chain.proceed(request)
        response.logEventIfError()
        return response
    }
}
