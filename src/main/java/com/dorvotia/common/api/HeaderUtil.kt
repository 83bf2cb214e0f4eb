/*
 * Builds a header value as a Base64 string of a MessagePack map describing the device and app. The
 * map holds seven key/value pairs, packed in order. Any failure is logged to Rollbar and yields an
 * empty string.
 */
package com.dorvotia.common.api

import android.os.Build
import android.util.Base64
import com.amplitude.api.Amplitude
import com.dorvotia.common.app.ApplicationMain
import com.dorvotia.common.third_party_service.RollbarExceptionExtraInfoKey
import com.dorvotia.common.third_party_service.RollbarHelper
import com.dorvotia.common.utils.getNetworkCarrier
import org.msgpack.core.MessagePack

object HeaderUtil {

    // X-DOWN-INFO: MessagePack map of device and app info, Base64 encoded
    fun createAmplitudeDataForXDownInfo(): String {
        return try {
            val p = MessagePack.newDefaultBufferPacker()
            // This count must equal the number of key/value pairs packed below, so adding a field
            // means raising it.
            p.packMapHeader(7)
            p.packString("device_id")
            // A missing device id is packed as the text "null", so the map stays complete.
            p.packString(Amplitude.getInstance().deviceId ?: "null")
            p.packString("app")
            p.packString("bang2021")
            p.packString("platform")
            p.packString("android")
            p.packString("version")
            p.packString("21")
            p.packString("version_code")
            p.packInt(683)
            p.packString("carrier")
            p.packString(ApplicationMain.getInstance().getNetworkCarrier())
            p.packString("device_name")
            p.packString(Build.MANUFACTURER + " " + Build.MODEL)
            // NO_WRAP keeps the output on a single line, as a header value needs.
            Base64.encodeToString(p.toByteArray(), Base64.NO_WRAP)
        } catch (e:Exception){
            RollbarHelper.logError(e, mutableMapOf(RollbarExceptionExtraInfoKey.TYPE to "create X-DOWN-INFO failed"))
            ""
        }
    }
}
