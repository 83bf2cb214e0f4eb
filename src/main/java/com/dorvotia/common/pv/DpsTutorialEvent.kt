/*
 * Sends the tutorial start and completion analytics events, both carrying tutorial_ui = 1.
 * Completion adds action 0 when skipped and 1 otherwise, and for female accounts it also sends a
 * separate Firebase event with no properties.
 */
package com.dorvotia.common.pv

import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.data_source_account.AccountManager
import org.json.JSONObject

object DpsTutorialEvent {
    fun sendStartedEvent() {
        AnalyticsManager.sendAnalyticsEvent(
            "tutorial_started",
            createProperties()
        )
    }

    fun sendCompleteEvent(skip: Boolean) {
        AnalyticsManager.sendAnalyticsEvent(
            "tutorial_completed",
            createProperties().apply {
                put("action", if (skip) 0 else 1)
            }
        )
        if (AccountManager.isFemale()) {
            AnalyticsManager.sendEventToFirebase(
                "tutorial_completed_female"
            )
        }
    }

    /**
     * Builds a fresh object on each call, so the action added on completion never shows up on
     * later start events.
     */
    private fun createProperties() = JSONObject().apply {
        put("tutorial_ui", 1)
    }
}
