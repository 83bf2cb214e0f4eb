/*
 * Passes each request through with no headers added, and only reports failed responses through
 * logEventIfError.
 */
package com.dorvotia.common.api.header

import okhttp3.Interceptor
import okhttp3.Response

class AwsHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().build()

        return chain.proceed(request).also { response ->
            response.logEventIfError()
        }
    }
}
