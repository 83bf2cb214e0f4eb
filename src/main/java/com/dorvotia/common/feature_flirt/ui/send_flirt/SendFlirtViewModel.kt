/*
 * Holds send-flirt screen state read from fragment arguments, logs analytics and passes send
 * requests to WebAppRepository. initial must run before requestSendFlirt; otherwise screen and
 * profile stay null and no request is made.
 */
package com.dorvotia.common.feature_flirt.ui.send_flirt

import android.os.Bundle

import androidx.core.os.BundleCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.events.MatchEvent
import com.dorvotia.common.feature_flirt.analytics.SendFlirtsAnalytics
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.screens.Screen

import javax.inject.Inject

class SendFlirtViewModel @Inject constructor(
    val pref: AppPref,
    private val webappRepo: WebAppRepository
) : ViewModel() {

    var screen: Screen? = null
        private set
    var profile: Profile? = null
        private set
    var visitorsType: VisitorsDataManager.VisitorsType? = null
        private set

    var analytics: SendFlirtsAnalytics? = null
        private set

    /**
     * A null bundle leaves all three values null. A second call overwrites them and logs the shown
     * event again, but it keeps an earlier analytics object if screen or profile is now missing.
     */
    fun initial(arguments: Bundle?) {
        screen = arguments?.let { BundleCompat.getSerializable(it, "screen", Screen::class.java) }
        profile = arguments?.let { BundleCompat.getParcelable(it, "profile", Profile::class.java) }
        visitorsType = arguments?.let { BundleCompat.getSerializable(it, "visitorsType", VisitorsDataManager.VisitorsType::class.java) }

        // Analytics needs both screen and profile; visitorsType is optional and may be passed as
        // null.
        if (screen != null && profile != null) {
            analytics = SendFlirtsAnalytics(screen!!, profile!!, visitorsType)
        }

        // log view event
        analytics?.logSendFlirtScreenShownEvent()
    }

    /**
     * Flags are read from FlagrConfig on each call, not cached.
     */
    fun enablePresetMessages(): Boolean = FlagrConfig.enableFlirtPresetMessages()

    fun enableCustomInputField(): Boolean = FlagrConfig.enableCustomFlirts()

    /**
     * Returns null without sending or logging when screen or profile is missing, so callers must
     * handle a null result.
     */
    fun requestSendFlirt(customFlirtMessageId: Long?, customFlirtMessage: String?, presetFlirtMessage: String?): LiveData<IoStatus<MatchEvent?>>? {
        // Local copies give non-null values of the mutable properties for the repository call.
        val screen1 = screen ?: return null
        val profile1 = profile ?: return null

        // log analytics
        analytics?.logFlirtSentEvent(customFlirtMessage ?: (presetFlirtMessage ?: ""), if (customFlirtMessageId != null || customFlirtMessage != null) "custom" else "preset")

        // The event logged above counts as "custom" when either the custom id or the custom text
        // is non-null. For example, id 5, custom text null and preset "Hi" logs "Hi" as "custom".
        return webappRepo.sendAFlirt(screen1, profile1, customFlirtMessageId, customFlirtMessage, presetFlirtMessage)
    }
}
