/*
 * Reports an open as a "pn_opened" event through AnalyticsManager, with pnName and deepLinkTarget
 * as JSON fields; org.json drops a key whose value is null.
 */
package com.dorvotia.common.pv

import com.dorvotia.common.analytics.AnalyticsManager
import org.json.JSONObject

object NotificationEvent {
    fun sendOpenEvent(pnName: String?, deepLinkTarget: String?) {
        AnalyticsManager.sendAnalyticsEvent("pn_opened", JSONObject().apply {
            put("pn_name", pnName)
            put("deep_link_target", deepLinkTarget)
        })
    }
}
