/*
 * Sends the Picks Preferences analytics events through AnalyticsManager.sendAnalyticsEvent, with
 * one fixed event name per call. Each function builds any properties as a new JSONObject from its
 * arguments. The filters-applied event also reads the location name and gender preference from
 * AccountManager at the moment it is sent. The functions keep no state, so they can be called in
 * any order. The top-level set extension decides whether a set of update reasons warrants that
 * event.
 */
package com.dorvotia.common.feature_picks_preferences

import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesDistanceStepModel
import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesUpdatedReason
import com.dorvotia.common.feature_picks_preferences.model.isGroupPlayRelated
import com.dorvotia.common.feature_picks_preferences.util.PicksPreferencesSource
import org.json.JSONException
import org.json.JSONObject

object PicksPreferencesAnalytics {

    fun logShownEvent() {
        AnalyticsManager.sendAnalyticsEvent(eventName = "pf_opened")
    }

    /**
     * Either model may be null. With org.json, putting a null value leaves the key out of the
     * payload, so an unset step sends the event without that distance field.
     */
    fun logDistanceStepChangedEvent(previous: PicksPreferencesDistanceStepModel?, model: PicksPreferencesDistanceStepModel?) {
        AnalyticsManager.sendAnalyticsEvent(eventName = "pf_distance_changed", properties = JSONObject().apply {
            put("old_distance_mi", previous?.miles?.toInt())
            put("new_distance_mi", model?.miles?.toInt())
        })
    }

    fun logDistanceAutoExpandChangedEvent(enabled: Boolean) {
        AnalyticsManager.sendAnalyticsEvent(eventName = if (enabled) "pf_auto_expand_toggle_enabled" else "pf_auto_expand_toggle_disabled")
    }

    fun logLocationSectionTappedEvent() {
        AnalyticsManager.sendAnalyticsEvent(eventName = "pf_location_clicked")
    }

    fun logGenderPreferenceSectionTappedEvent() {
        AnalyticsManager.sendAnalyticsEvent(eventName = "pf_gender_clicked")
    }

    /**
     * The toggle state picks the event name, so no boolean property is sent, and a null source
     * leaves out the "source" key.
     */
    fun logGroupPlayIntentionChangedEvent(source: PicksPreferencesSource?, enabled: Boolean) {
        AnalyticsManager.sendAnalyticsEvent(eventName = if (enabled) "pf_group_play_enabled" else "pf_group_play_disabled", properties = JSONObject().apply {
            put("source", source?.value)
        })
    }

    @Throws(JSONException::class)
    fun logGroupPlayCurrentPartnerChangedEvent(source: PicksPreferencesSource?, newPartner: String?) {
        AnalyticsManager.sendAnalyticsEvent(eventName = "pf_group_play_partner_changed", properties = JSONObject().apply {
            put("source", source?.value)
            put("partner", newPartner)
        })
    }

    @Throws(JSONException::class)
    fun logGroupPlayPartnerOptionsChangedEvent(source: PicksPreferencesSource?, newPartnerOptions: List<String>) {
        AnalyticsManager.sendAnalyticsEvent(eventName = "pf_group_play_fantasy_changed", properties = JSONObject().apply {
            put("source", source?.value)
            put("fantasy", newPartnerOptions)
        })
    }

    /**
     * The distance, toggle and ages come from the caller, while location and gender are read from
     * AccountManager when the event is built.
     */
    fun logPreferencesChangesConfirmedEvent(distanceStep: PicksPreferencesDistanceStepModel?, enableAutoExpandDistance: Boolean, minAge: Float?, maxAge: Float?) {
        AnalyticsManager.sendAnalyticsEvent(eventName = "pf_filters_applied", properties = JSONObject().apply {
            put("distance_mi", distanceStep?.miles?.toInt())
            put("auto_expand_toggle_enabled", enableAutoExpandDistance)
            put("location", AccountManager.getLocationName())
            put("gender", AccountManager.getGenderPreference())
            // toInt drops any fraction and a null age prints as "null", so minAge 18.7 and maxAge
            // 35.2 give "18-35", and a null minAge gives "null-35".
            put("age_range", "${minAge?.toInt()}-${maxAge?.toInt()}")
        })
    }

    fun logDistanceExpandedEvent() {
        AnalyticsManager.sendAnalyticsEvent(eventName = "pf_tooltip_distance_expanded_shown")
    }
}

/**
 * False for an empty set or one holding only group-play reasons, which have their own events. One
 * reason for which isGroupPlayRelated() is false makes it true.
 */
fun Set<PicksPreferencesUpdatedReason>.shouldLogPicksPreferencesChangeConfirmedEvent(): Boolean {
    if (this.isEmpty()) return false
    return this.any { !it.isGroupPlayRelated() }
}
