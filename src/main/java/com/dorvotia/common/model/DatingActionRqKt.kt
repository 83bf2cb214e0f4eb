/*
 * Maps each Screen to the source and like-place strings of a like request; screens outside the
 * listed ones give null for both.
 */
@file:JvmName("DatingActionRqKt")

package com.dorvotia.common.model

import com.dorvotia.common.screens.Screen

fun Screen.toSendLikeRqSourceField(): String? = when (this) {
    Screen.DPS -> "daily_picks"
    Screen.HOT_PICKS_TAB, Screen.HOT_PICKS_FULLSCREEN -> "hot_tab"
    Screen.FRESH_FACES -> "fresh_faces"
    Screen.VISITORS -> "visitors"
    Screen.YOU_LIKE -> "you_liked"
    else -> null
}

fun Screen.toSendLikeRqLikePlaceField(picksFilterId: String?): String? = when (this) {
    // Only the "hot" filter is renamed; any other id, null included, passes through.
    Screen.DPS -> if (picksFilterId == "hot") "hot_tab_regular" else picksFilterId
    Screen.HOT_PICKS_TAB, Screen.HOT_PICKS_FULLSCREEN -> "hot_tab_boosted"
    Screen.FRESH_FACES -> "fresh_faces"
    Screen.VISITORS -> "visitors"
    Screen.YOU_LIKE -> "you_liked"
    else -> null
}
