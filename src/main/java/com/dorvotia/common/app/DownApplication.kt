/*
 * Sets up process-wide services when the app starts, and stores the Firebase Analytics session id
 * each time the app comes to the foreground.
 */
package com.dorvotia.common.app

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.dorvotia.common.preferences.createAppPref
import com.dorvotia.common.third_party_service.AmpHelper
import com.dorvotia.common.third_party_service.AppsFlyerHelper
import com.dorvotia.common.utils.ConnectionHelper
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class DownApplication : Hilt_DownApplication(), DefaultLifecycleObserver {

    companion object {
        /**
         * Assigned in onCreate, so it is null only before the Application has been created.
         */
        var appContext: Application? = null
    }

    var isMainScreenShowing: Boolean = false

    override fun onCreate() {
        super<Hilt_DownApplication>.onCreate()
        // This is set before the helpers run, so any of them that read appContext see a non-null
        // value.
        appContext = this@DownApplication
        AmpHelper.initial(this@DownApplication)
        AppsFlyerHelper.initial(this@DownApplication)
        ConnectionHelper.listenNetworkStatsChange(this@DownApplication)
        // Observing ProcessLifecycleOwner makes onStart fire whenever the whole app moves to the
        // foreground, not once per Activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this@DownApplication)
    }

    override fun onStart(owner: LifecycleOwner) {
        requestGaSessionId()
    }

    private fun requestGaSessionId() {
        // The id arrives asynchronously and may be null, for example when analytics collection is
        // off. A null id is skipped, so the stored id stays unchanged.
        Firebase.analytics.sessionId.addOnSuccessListener { sessionId ->
            sessionId?.let { id ->
                appContext
                    ?.createAppPref()
                    ?.setGaSessionId(id)
            }
        }
    }

}
