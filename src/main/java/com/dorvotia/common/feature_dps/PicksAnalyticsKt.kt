/*
 * Adds an extension on Friend that sends one profile-viewed event, built from the receiver's own
 * fields plus the given filter id. JvmName fixes the Java-facing class name as PicksAnalyticsKt.
 */
@file:JvmName("PicksAnalyticsKt")

package com.dorvotia.common.feature_dps

import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.model.Friend
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.convertToYesOrNo
import org.json.JSONObject

fun Friend.sendPicksProfileViewedEvent(
    picksFilterId: String,
) {
    AnalyticsManager.sendAnalyticsEvent("dailypicks_profile_viewed",
        JSONObject().apply {
            put("viewed_user_id", profileId)
            put("filter", picksFilterId)
            put("last_active_date", lastLoginTimestamp)
            put("join_date", joinedDate)
            put("just_joined_tag", isJustJoinedProfile.convertToYesOrNo())
            put("days_since_last_active", daysSinceLastActive)
            put("distance_to_user_km", distanceToAccountKm)
            // Injection reason is always resolved for Screen.DPS, independent of picksFilterId.
            put("injection_reason", getInjectReasonByScreen(Screen.DPS))
        }
    )
}
