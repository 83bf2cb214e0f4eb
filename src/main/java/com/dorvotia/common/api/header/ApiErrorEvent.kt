/*
 * Reports a failed HTTP response to analytics as a "url_error" event carrying its status code and
 * full URL. The header interceptors call it on every response they receive.
 */
package com.dorvotia.common.api.header

import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.api.BaseUrl
import okhttp3.Response
import org.json.JSONObject

fun Response.logEventIfError() {
    // do not log 404 for requests on these routes
    if (isSuccessful || code == 404 && request.url.toString() in listOf(
            BaseUrl.bwfNextBaseUrl + "user",
            BaseUrl.webappBaseUrl + "v4/users/exists_by_phone_number"
        )
    ) return

    AnalyticsManager.sendAnalyticsEvent(
        "url_error",
        JSONObject().apply {
            put("code", code)
            put("url", request.url.toString())
        }
    )
}
