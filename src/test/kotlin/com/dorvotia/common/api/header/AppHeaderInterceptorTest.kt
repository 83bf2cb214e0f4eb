/*
 * Runs one request through the real AppHeaderInterceptor and reads back the headers it added. A
 * second interceptor records the request and answers 200 itself, so nothing reaches the network.
 * X-DOWN-INFO is decoded from Base64 into a MessagePack map of strings. One test runs under a
 * French-Canadian locale with nothing stored. The other stores a JWT and GA ids first.
 */
package com.dorvotia.common.api.header

import android.content.Context
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.dorvotia.common.api.header.di.HeaderDiModule
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.preferences.PreferencesDiModule
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.msgpack.core.MessagePack
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The headers every app request carries: language, X-DOWN-INFO and the JWT. */
@RunWith(RobolectricTestRunner::class)
class AppHeaderInterceptorTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val pref: AppPref = PreferencesDiModule.provideAppPref(context)

    /** Sends one request through the interceptor and returns the request as it left the client. */
    private fun sentRequest(): Request {
        var sent: Request? = null
        // Interceptors run in the order they are added, so the recording one sees the headers the
        // app interceptor has already set.
        val client = OkHttpClient.Builder()
            .addInterceptor(AppHeaderInterceptor(HeaderDiModule.provideLanguageHeader(context), XDownInfoProvider(context, pref), pref))
            .addInterceptor { chain ->
                sent = chain.request()
                // Answering here ends the chain, so no connection to localhost is ever made.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{}".toResponseBody()).build()
            }
            .build()
        client.newCall(Request.Builder().url("http://localhost/api/v3/users").build()).execute().close()
        return sent!!
    }

    private fun xDownInfo(request: Request): Map<String, String> {
        // String values are taken as they are. Any other value, such as a number, is compared
        // through its toString, which is how the stored session id 42 becomes "42".
        val unpacker = MessagePack.newDefaultUnpacker(Base64.decode(request.header("X-DOWN-INFO"), Base64.NO_WRAP))
        return (0 until unpacker.unpackMapHeader()).associate {
            unpacker.unpackString() to unpacker.unpackValue().let { v -> if (v.isStringValue) v.asStringValue().asString() else v.toString() }
        }
    }

    @Test
    @Config(qualifiers = "fr-rCA")
    fun languageAndDeviceInfoWithoutJwtOrGaIds() {
        val request = sentRequest()
        assertEquals("application/json", request.header("accept"))
        assertEquals("fr-CA", request.header("HTTP-ACCEPT-LANGUAGE"))
        assertNull(request.header("Authorization"))
        val info = xDownInfo(request)
        assertEquals("bang2021", info["app"])
        assertEquals("android", info["platform"])
        assertEquals("1242", info["version_code"])
        assertFalse(info.containsKey("ga_app_instance_id"))
        assertFalse(info.containsKey("ga_session_id"))
    }

    @Test
    fun storedJwtAndGaIdsAreSent() {
        pref.saveJwt("header.payload.sig")
        pref.setGaAppInstanceId("instance-1")
        pref.setGaSessionId(42L)
        val request = sentRequest()
        assertEquals("Bearer header.payload.sig", request.header("Authorization"))
        val info = xDownInfo(request)
        assertEquals("instance-1", info["ga_app_instance_id"])
        assertEquals("42", info["ga_session_id"])
    }
}
