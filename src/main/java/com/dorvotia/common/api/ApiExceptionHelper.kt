/*
 * Reports failed Retrofit calls to Rollbar through two reportException overloads: one for HTTP
 * responses that carry an error body, and one for thrown errors. Both start from getUrlAndRqBody,
 * which builds a mutable map of the request URL and body text. The response overload then adds the
 * status code and the server's message to that map.
 */
package com.dorvotia.common.api

import com.dorvotia.common.third_party_service.RollbarExceptionExtraInfoKey
import com.dorvotia.common.third_party_service.RollbarHelper
import okio.Buffer
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

fun <T> Call<T>.reportException(rs: Response<T>? = null) {
    val infoMap = this.getUrlAndRqBody()
    // Nothing is reported when the response is null or has no error body.
    if (rs != null) {
        rs.errorBody()?.let { errorBody ->
            val errorBodyCode = rs.raw().code
            var errorBodyMsg = ""
            try {
                // string() consumes the body stream, so the error body can be read only once.
                val jsonString = errorBody.string()
                errorBodyMsg = JSONObject(jsonString).getString("message")
            } catch (e: Exception) {
                // Body is not JSON or has no "message"; report without it
            }
            infoMap[RollbarExceptionExtraInfoKey.CODE] = errorBodyCode
            infoMap[RollbarExceptionExtraInfoKey.MESSAGE] = errorBodyMsg
            val url = infoMap[RollbarExceptionExtraInfoKey.URL] as? String
            // The exception's message is just the URL, or empty when the map holds no string URL;
            // code and message travel in infoMap.
            val error = RetrofitErrorBodyException(url ?: "")
            RollbarHelper.logError( error, infoMap)
        }
    }
}

fun <T> Call<T>.reportException(t: Throwable) {
    val infoMap = this.getUrlAndRqBody()
    RollbarHelper.logError(t, infoMap)
}

private fun <T> Call<T>.getUrlAndRqBody(): MutableMap<RollbarExceptionExtraInfoKey, Any> {
    val urlString = this.request().url.toString()
    var requestBodyString = ""
    this.request().body?.let {
        val buffer = Buffer()
        // If writing the body to the buffer fails, the body text falls back to empty and reporting
        // still goes ahead.
        requestBodyString = try {
            it.writeTo(buffer)
            buffer.readUtf8()
        } catch (ex: Exception) {
            ""
        }
    }
    return mutableMapOf(
        RollbarExceptionExtraInfoKey.URL to urlString,
        RollbarExceptionExtraInfoKey.BODY to requestBodyString
    )
}
