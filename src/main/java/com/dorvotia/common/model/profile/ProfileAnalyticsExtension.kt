/*
 * Builds the string properties that analytics events carry for a profile, chosen by the screen it
 * was shown on. getInjectReason gives the injection reason, and getEventLocationProperty gives a
 * location label. On some screens a skipped profile gets a swipe-back value instead of the usual
 * one, and screens not listed fall back to injectionReason or to null.
 */
package com.dorvotia.common.model.profile

import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager.VisitorsType
import com.dorvotia.common.screens.Screen

fun Profile.getInjectReason(screen: Screen): String? = when (screen) {
    Screen.YOU_LIKE -> {
        if (skipped) "swipe_back" else injectionReason
    }
    Screen.HOT_PICKS_FULLSCREEN -> "regular"
    else -> injectionReason
}

fun Profile?.getEventLocationProperty(
    screen: Screen?,
    visitorsType: VisitorsType?
): String? {
    return when (screen) {
        Screen.DPS -> {
            if (this?.hasBeenSkipped() == true) {
                "dp_swipe_back"
            } else {
                "picks"
            }
        }
        Screen.YOU_LIKE -> "you_liked"
        Screen.HOT_PICKS_TAB, Screen.HOT_PICKS_FULLSCREEN -> "hot_tab"
        Screen.FRESH_FACES -> "fresh_faces"
        Screen.VISITORS -> {
            // Only the local and worldwide visitor types get their value as a suffix, so the
            // result is "visitors_" plus visitorsType.value; a null or any other type gives plain
            // "visitors".
            if(visitorsType == VisitorsType.VISITORS_LOCAL || visitorsType == VisitorsType.VISITORS_WORLDWIDE){
                "visitors_${visitorsType.value}"
            } else {
                "visitors"
            }
        }
        else -> null
    }
}
