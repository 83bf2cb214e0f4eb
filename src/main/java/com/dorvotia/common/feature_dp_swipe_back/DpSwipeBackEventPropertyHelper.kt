/*
 * Two extension functions turn a match source or a screen into the location string used in
 * analytics event properties. Both use the same precedence: a skipped profile on DPS reports the
 * swipe-back name, visitors with a local or worldwide type appends that type's value, the
 * you-liked case returns a fixed string, and every other case returns the enum's own value.
 */
package com.dorvotia.common.feature_dp_swipe_back

import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.model.Friend
import com.dorvotia.common.pv.MatchPv
import com.dorvotia.common.screens.Screen

private const val SCREEN_NAME_SWIPE_BACK = "dp_swipe_back"

fun MatchPv.MatchSource?.getScreenNameForEventProperty(
    profile: Friend?,
    visitorsType: VisitorsDataManager.VisitorsType?): String? {
    // A null source has no location, so this variant returns null instead of a string.
    if (this == null) return null

    // This check runs before the when, so a skipped profile on DPS never reports the plain DPS
    // value.
    if (this == MatchPv.MatchSource.DPS && profile != null && profile.hasBeenSkipped()) {
        return SCREEN_NAME_SWIPE_BACK
    }

    return when {
        // Any other visitors type, including null, falls through to else and yields only the
        // VISITORS value without a suffix.
        this == MatchPv.MatchSource.VISITORS &&
            (visitorsType == VisitorsDataManager.VisitorsType.VISITORS_LOCAL ||
                visitorsType == VisitorsDataManager.VisitorsType.VISITORS_WORLDWIDE) -> {
            "${MatchPv.MatchSource.VISITORS.value}_${visitorsType.value}"
        }
        this == MatchPv.MatchSource.YOU_LIKED -> "you_liked"
        else -> this.value
    }
}

fun Screen.getScreenNameForEventProperty(
    profile: Friend?,
    visitorsType: VisitorsDataManager.VisitorsType?): String {
    // Screen is non-null here, so unlike the source variant this always returns a string.
    if (this == Screen.DPS && profile != null && profile.hasBeenSkipped()) {
        return SCREEN_NAME_SWIPE_BACK
    }

    return when {
        this == Screen.VISITORS &&
            (visitorsType == VisitorsDataManager.VisitorsType.VISITORS_LOCAL ||
                visitorsType == VisitorsDataManager.VisitorsType.VISITORS_WORLDWIDE) -> {
            "${Screen.VISITORS.value}_${visitorsType.value}"
        }
        this == Screen.YOU_LIKE -> "you_liked"
        else -> this.value
    }
}
