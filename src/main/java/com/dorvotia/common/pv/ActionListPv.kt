/*
 * Sends a page-view analytics event for one of two lists: "visitors_pv" when fromVisitor is true,
 * otherwise "you_liked_pv". Each event marks the action taken. Visitor events also carry the
 * visitors UI flag and two counts read from the VisitorsDataManager at the moment of sending.
 */
package com.dorvotia.common.pv

import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import org.json.JSONObject

object ActionListPv {
    fun sendEvent(
        visitorsDataManager: VisitorsDataManager,
        fromVisitor: Boolean,
        action: Action
    ) {
        val eventName =
            if (fromVisitor) {
                "visitors_pv"
            } else {
                "you_liked_pv"
            }

        val properties =
            JSONObject().apply {
                // The action string serves as both key and value, so LOAD_MORE adds "load_more":
                // "load_more".
                put(action.value, action.value)
                if (fromVisitor) {
                    put("visitors_ui", FlagrConfig.visitorsUi)
                    put("fetched_visitors_count", visitorsDataManager.countOfVisitors())
                    put("likes_in_list", visitorsDataManager.countOfLikesOnlyVisitors())
                }
            }
        AnalyticsManager.sendAnalyticsEvent(
            eventName,
            properties
        )
    }

    enum class Action(val value: String) {
        VIEW_MY_VISITORS("view_my_visitors"),
        REFRESH_PAGE("refresh_page"),
        LOAD_MORE("load_more"),
        LEAVE("leave"),
        BROWSE_NEARBY("browse_nearby"),
        TAP_SUPERCHARGE_UPSELL_CTA("tap_supercharge_upsell_cta"),
        UPSELL_SUPERCHARGE_BANNER("upsell_supercharge_banner")
    }
}
