package com.dorvotia.common.feature_account_profile

import com.dorvotia.common.analytics.AnalyticsManager
import org.json.JSONObject

object AccountProfileAnalytics {

  /**
   * Send the profile settings PV event
   * @param [action] the action to report
   */
  fun sendPv(action: Action) {
    AnalyticsManager.sendAnalyticsEvent(
      eventName = "profile_settings_pv",
      properties = JSONObject().apply {
        put("action", action.value)
      }
    )
  }

  /**
   * Each value is sent verbatim as "action", so changing its casing changes the reported event
   * data.
   */
  enum class Action(val value: String) {
    SETTINGS("Settings"),
    FILTER("filter"),
    COMPLETE_PROFILE("Complete_profile_button"),
    EDIT("Edit")
  }
}
