/*
 * Shows the out-of-flirts alert. It first sends an analytics event whose location comes from the
 * match source, the profile and the visitors type, then shows an app-style dialog. The event
 * overload unpacks a ShowFlirtEvent and passes its fields to the main overload.
 */
package com.dorvotia.common.feature_flirt.alert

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
    showVipOutOfFlirtAlert(
        profile = event.profile,
        source = event.source,
        visitorsType = event.visitorsType
    )
}

fun Context?.showVipOutOfFlirtAlert(
    profile: Friend?,
    source: MatchPv.MatchSource?,
    visitorsType: VisitorsDataManager.VisitorsType?
) {
    // A null context returns before anything happens, so neither the analytics event nor the
    // dialog occurs.
    this ?: return

    AnalyticsManager.sendAnalyticsEvent(
        "out_of_flirts_vip_modal_shown",
        JSONObject().apply {
            // The location value is null when the source is null.
            put(
                "location",
                source.getScreenNameForEventProperty(
                    profile = profile,
                    visitorsType = visitorsType
                )
            )
        }
    )

    // Only the title, message and positive button resources are passed to the dialog.
    showAppStyleDialog(
        titleStringRes = R.string.flirts__no_coin_alert__title,
        messageStringRes = R.string.flirts__no_coin_alert__message,
        positiveButtonStringRes = R.string.flirts__no_coin_alert__positive_button,
    )
}
