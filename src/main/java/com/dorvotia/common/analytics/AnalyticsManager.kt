/*
 * Sends analytics to Amplitude and Firebase Analytics, and sets one user id across Amplitude,
 * Firebase and AppsFlyer. An event goes to Amplitude as JSON and to Firebase as a string-only
 * Bundle built by toBundle. User properties go to Amplitude at once, and to Firebase only when
 * AccountManager has an fbId. In that case identifyAccount runs first.
 */
package com.dorvotia.common.analytics

import android.os.Bundle
import com.amplitude.api.Amplitude
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.configs.SensitiveFeatureController
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.third_party_service.AppsFlyerHelper
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import org.json.JSONObject

object AnalyticsManager {
    fun sendAnalyticsEvent(
        eventName: String,
        properties: JSONObject? = null
    ) {
        sendEventToAmp(eventName, properties)
        // A null properties object becomes a null bundle, so Firebase logs the bare event name.
        sendEventToFirebase(eventName, properties?.toBundle())
    }

    private fun sendEventToAmp(
        event: String,
        properties: JSONObject? = null
    ) {
        // Test accounts always reach Amplitude; other accounts do only while the enableAmpEvents
        // flag is on. Firebase is not gated by either check.
        if (!SensitiveFeatureController.isTestAccount()) {
            if (!FlagrConfig.enableAmpEvents()) {
                return
            }
        }

        Amplitude.getInstance().logEvent(
            event,
            properties
        )

        LogUtil.d("EventToAmp", "event : $event, properties : $properties")
    }

    fun sendEventToFirebase(
        event: String,
        bundle: Bundle? = null
    ) {
        Firebase.analytics.logEvent(
            event,
            bundle
        )

        LogUtil.d("EventToFirebase", event)
    }

    fun identifyAccount(accountFbId: String) {
        Amplitude.getInstance().setUserId(accountFbId)

        Firebase.analytics.setUserId(accountFbId)

        AppsFlyerHelper.setCustomerUserId(accountFbId)
    }

    fun sendUserProperties(
        userProperties: Map<String, Any?>
    ) {
        // Null values are dropped before reaching either service, though the log line below still
        // prints the full original map.
        val nonNullProperties = userProperties
            .filterValues { it != null }

        Amplitude
            .getInstance()
            .setUserProperties(
                JSONObject(nonNullProperties)
            )

        // Firebase user properties are only set once the account is identified
        AccountManager.fbId?.also(::identifyAccount)?.also {
            // Each value is sent as its toString form, so 3 becomes "3" and true becomes "true".
            nonNullProperties.forEach { (key, value) ->
                Firebase.analytics.setUserProperty(
                    key,
                    value.toString()
                )
            }
        }

        LogUtil.d("AnalyticUserProperty", "properties : $userProperties")
    }

    fun getAmplitudeDeviceId(): String {
        return Amplitude.getInstance().deviceId
    }
}

/**
 * Every value passes through optString, so non-string values arrive as text, e.g. {"count":3}
 * becomes count="3"; blank strings are left out of the bundle.
 */
fun JSONObject.toBundle(): Bundle {
    return Bundle().apply {
        keys().forEach { key ->
            optString(key)
                ?.takeIf(String::isNotBlank)
                ?.let { putString(key, it) }
        }
    }
}
