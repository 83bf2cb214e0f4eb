/*
 * Sends the four survey lifecycle analytics events (eligible, opened, dismissed, completed). Each
 * event carries the same property set, built fresh on every call from the user's day count and the
 * configured survey URL.
 */
package com.dorvotia.common.feature_core_exp_survey

import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.AccountManager
import org.json.JSONObject

object CoreExpSurveyAnalytics {
    // region Private helper
    private fun generateSharedProperties(): JSONObject {
        // Values are read at call time, so each event reflects the current day count and URL
        // rather than values cached earlier.
        return JSONObject().apply {
            put("user_on_day", AccountManager.userOnDay)
            put("survey_url", FlagrConfig.coreExpSurveyUrl)
        }
    }

    // endregion
    // region Public helper
    fun logQualifiedForSurvey() {
        AnalyticsManager.sendAnalyticsEvent(
            eventName = "active_user_survey_eligible",
            properties = generateSharedProperties()
        )
    }

    fun logSurveyDisplayed() {
        AnalyticsManager.sendAnalyticsEvent(
            eventName = "active_user_survey_webview_opened",
            properties = generateSharedProperties()
        )
    }

    fun logSurveyDismissed() {
        AnalyticsManager.sendAnalyticsEvent(
            eventName = "active_user_survey_webview_dismissed",
            properties = generateSharedProperties()
        )
    }

    fun logSurveyCompleted() {
        AnalyticsManager.sendAnalyticsEvent(
            eventName = "active_user_survey_webview_completed",
            properties = generateSharedProperties()
        )
    }

    // endregion
}
