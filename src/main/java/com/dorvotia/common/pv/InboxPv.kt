package com.dorvotia.common.pv

import com.dorvotia.common.analytics.AnalyticsManager
import org.json.JSONObject

object InboxPv {
    private const val EVENT_NAME = "inbox_pv"

    /**
     * @param tabName Optional; only added to the event when not null
     */
    fun sendEvent(
        action: Action,
        chatCount: Int,
        tabName: String? = null
    ) {
        AnalyticsManager.sendAnalyticsEvent(
            EVENT_NAME,
            JSONObject().apply {
                put("action", action.value)
                put("chat_count", chatCount)
                tabName?.let { put("tab", it) }
            }
        )
    }

    /**
     * This event has its own name and no properties.
     */
    fun sendInboxTabTappedEvent() {
        AnalyticsManager.sendAnalyticsEvent("inbox_tab_tapped")
    }

    enum class Action(val value: String) {
        TOGGLE_SELECT("toggle_select"),
        CHAT_THREAD("chat_thread")
    }
}
