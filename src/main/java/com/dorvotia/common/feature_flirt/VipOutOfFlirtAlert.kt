/*
 * Logs an analytics event for the out-of-flirts modal and then shows a dialog built from fixed
 * string resources. The event overload unpacks a ShowFlirtEvent and forwards to the three-argument
 * overload.
 */
package com.dorvotia.common.feature_flirt

import android.content.Context
import com.dorvotia.common.R
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.dialogs.showAppStyleDialog
import com.dorvotia.common.events.ShowFlirtEvent
import com.dorvotia.common.feature_dp_swipe_back.getScreenNameForEventProperty
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.model.Friend
import com.dorvotia.common.pv.MatchPv
import org.json.JSONObject

fun Context?.showVipOutOfFlirtAlert(event: ShowFlirtEvent) {
    showVipOutOfFlirtAlert(event.profile, event.source, event.visitorsType)
}

fun Context?.showVipOutOfFlirtAlert(
    profile: Friend?,
    source: MatchPv.MatchSource?,
    visitorsType: VisitorsDataManager.VisitorsType?
) {
    // A null context returns here, so neither the event is sent nor the dialog shown.
    this ?: return
    AnalyticsManager.sendAnalyticsEvent(
        event = "out_of_flirts_vip_modal_shown",
        attrs = JSONObject().apply {
            // The location value is derived from the source together with the profile and visitors
            // type, any of which may be null.
            put("location", source.getScreenNameForEventProperty(profile, visitorsType))
        }
    )

    showAppStyleDialog(
        R.string.flirts__no_coin_alert__title,
        message = R.string.flirts__no_coin_alert__message,
        positiveBtnText = R.string.flirts__no_coin_alert__positive_button
    )
}
