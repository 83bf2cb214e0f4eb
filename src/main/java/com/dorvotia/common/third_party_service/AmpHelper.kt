package com.dorvotia.common.third_party_service

import android.app.Application
import com.amplitude.api.Amplitude

/**
 * Starts the Amplitude SDK that AnalyticsManager logs events and user properties through.
 */
object AmpHelper {
    fun initial(application: Application) {
        val apiKey = "YOUR_AMPLITUDE_API_KEY"
        Amplitude.getInstance()
            .initialize(application, apiKey)
            .enableForegroundTracking(application)
    }
}
