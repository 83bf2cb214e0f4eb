/*
 * Builds the X-DOWN-INFO header value: device, app, carrier, timezone and optional analytics IDs
 * are packed as a MessagePack map, then Base64-encoded. The interceptors call get() on every
 * request, and any exception thrown while building yields an empty string instead.
 */
package com.dorvotia.common.api.header

import android.content.Context
import android.os.Build
import android.util.Base64
import com.amplitude.api.Amplitude
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.utils.getNetworkCarrier
import dagger.hilt.android.qualifiers.ApplicationContext
import org.msgpack.core.MessagePack
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class XDownInfoProvider @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val appPref: AppPref
) {
    fun get(): String = kotlin.runCatching {
        // NO_WRAP keeps the output on one line, since a header value cannot contain line breaks.
        Base64.encodeToString(
            MessagePack.newDefaultBufferPacker().apply {
                // listOfNotNull drops only the two analytics pairs whose pref is null. A pair
                // whose value is null is kept and reaches the else branch, where toString() packs
                // it.
                listOfNotNull(
                    "device_id" to Amplitude.getInstance().deviceId,
                    "app" to "bang2021",
                    "platform" to "android",
                    "version" to "75",
                    "version_code" to 1242,
                    "carrier" to appContext.getNetworkCarrier(),
                    "device_name" to Build.MANUFACTURER + " " + Build.MODEL,
                    "timezone" to TimeZone.getDefault().id,
                    appPref.gaAppInstanceId?.let { "ga_app_instance_id" to it },
                    appPref.gaSessionId?.let { "ga_session_id" to appPref.gaSessionId },
                ).toMap().run {
                    // The map header's count must equal the number of entries written after it;
                    // taking both from the same map keeps them equal.
                    packMapHeader(size)
                    forEach { (k, v) ->
                        packString(k)
                        // The value's runtime type picks the encoding: version_code 1242 is an Int
                        // and goes through packInt, and Strings use packString.
                        when (v) {
                            is Int -> packInt(v)
                            is Long -> packLong(v)
                            is String -> packString(v)
                            else -> packString(v.toString())
                        }
                    }
                }
            }.toByteArray(),
            Base64.NO_WRAP
        )
    }.getOrDefault("")
}
