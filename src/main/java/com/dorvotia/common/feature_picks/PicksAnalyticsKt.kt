/*
 * Reports that a daily-picks profile was viewed. It copies the profile's id, last-login time, join
 * date, days since last active, distance and just-joined flag into one JSON object, together with
 * the active filter id.
 */
@file:JvmName("PicksAnalyticsKt")

package com.dorvotia.common.feature_picks

import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.model.profile.getInjectReason
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.convertToYesOrNo
import org.json.JSONObject

fun Profile.sendPicksProfileViewedEvent(picksFilterId: String) {
    val attributes = JSONObject()
    attributes.put("viewed_user_id", profileId)
    attributes.put("filter", picksFilterId)
    attributes.put("last_active_date", lastLoginTimestamp)
    attributes.put("join_date", joinedDate)
    attributes.put("just_joined_tag", isJustJoinedProfile.convertToYesOrNo())
    attributes.put("days_since_last_active", daysSinceLastActive)
    attributes.put("distance_to_user_km", distanceToAccountKm)
    // The injection reason is looked up for the DPS screen only, whatever screen is showing the
    // profile.
    attributes.put("injection_reason", getInjectReason(Screen.DPS))
    AnalyticsManager.sendAnalyticsEvent("dailypicks_profile_viewed", attributes)
}
