/*
 * Builds and sends analytics events for the hot picks tab: profile skips, tab opens, the welcome
 * intro and the end state. Each function fills a JSONObject of properties and passes it to
 * AnalyticsManager.sendAnalyticsEvent. The data-manager extensions read counts from the loaded
 * profile list, which is empty unless the last load succeeded.
 */
package com.dorvotia.common.feature_hot_picks

import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.feature_profile_details.createGeneralPropertiesForProfileAnalytics
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.screens.Screen
import org.json.JSONObject

fun Profile.logSkippedInHotPicksEvent() {
    createGeneralPropertiesForProfileAnalytics(fromScreen = Screen.HOT_PICKS_FULLSCREEN)
        .apply {
            put("target_user_id", this@logSkippedInHotPicksEvent.profileId)
        }
        .let {
            AnalyticsManager.sendAnalyticsEvent(eventName = "hot_user_profile_skip", properties = it)
        }
}

fun HotPicksDataManager.logHotPicksTabOpened() {
    JSONObject()
        .apply {
            // Counts only profiles for which isACleanProfile is true; while loading or after a
            // failure this is zero.
            put("profiles_available", this@logHotPicksTabOpened.getProfileList().count { it.isACleanProfile() })
            // Negates the stored intro-seen flag, so it reads true until that flag is set.
            put("is_first_open", !this@logHotPicksTabOpened.pref.hasHotPicksTabIntroSeen())
        }
        .let {
            AnalyticsManager.sendAnalyticsEvent(eventName = "hot_tab_opened", properties = it)
        }
}

fun logHotPicksIntroShown() {
    AnalyticsManager.sendAnalyticsEvent(eventName = "hot_tab_welcome_shown")
}

fun HotPicksDataManager.logEndStateShown(fromEmptyStateView: Boolean) {
    JSONObject()
        .apply {
            // A true flag is sent as "empty", false as "end_of_day".
            put("state_type", if (fromEmptyStateView) "empty" else "end_of_day")
            put("profiles_actioned", this@logEndStateShown.getActionedProfileCountInTheBatch())
        }
        .let {
            AnalyticsManager.sendAnalyticsEvent(eventName = "hot_tab_end_state_shown", properties = it)
        }
}
