/*
 * Routes a tap on a push notification: it reads the push name and deep-link target from the intent
 * extras and reports the open. It then hands the same extras to MainTabActivity when the
 * application reports the main screen as showing, or to LaunchActivity otherwise.
 */
package com.dorvotia.common.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.app.DownApplication
import com.dorvotia.common.deep_link.getDeepLinkTarget
import com.dorvotia.common.deep_link.getPnName
import com.dorvotia.common.feature_launch.LaunchActivity
import com.dorvotia.common.pv.NotificationEvent

class DeepLinkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 1. Validate Extras
        val deepLinkExtras = intent.extras
        if (deepLinkExtras == null) {
            // Without extras there is nothing to report or forward, so the activity closes before
            // sending any event.
            finish()
            return
        }

        // 2. Send the Open event
        val pn = deepLinkExtras.getPnName()
        val deepLink = deepLinkExtras.getDeepLinkTarget()
        NotificationEvent.sendOpenEvent(pn, deepLink)

        // Only this target adds a second analytics event, on top of the open event sent for every
        // target.
        if (deepLink == "fresh_picks") {
            AnalyticsManager.sendAnalyticsEvent("fresh_female_pn_opened")
        }

        // Main screen already showing: hand the extras straight to it
        if ((application as DownApplication).isMainScreenShowing) {
            MainTabActivity.navigate(this, deepLinkExtras)
            return
        }

        // 3. Safe to forward the extras
        LaunchActivity.navigate(this, deepLinkExtras)
    }
}
