/*
 * Turns a like reply into a MatchEvent, or null when the reply has no match id or a status that
 * fits no MatchStatus.
 */
package com.dorvotia.common.model.send_like_rs

import com.dorvotia.common.events.MatchEvent
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.screens.Screen

fun SendLikeRs.toMatchEvent(
    screen: Screen,
    profile: Profile,
    sentFromFlirt: Boolean
): MatchEvent? {
    return MatchEvent(
        screen = screen,
        profile = profile,
        matchId = matchId ?: return null,
        matchStatus = matchStatus
            ?.let { rawValue -> SendLikeRs.MatchStatus.entries.firstOrNull { it.value.equals(rawValue,ignoreCase = true) } }
            ?: return null,
        matchFromFlirt = sentFromFlirt
    )
}
