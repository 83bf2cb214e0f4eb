/*
 * Bundles a reported profile, its reason and source screen as an event.
 */
package com.dorvotia.common.events

import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.screens.Screen

data class ProfileReportedBroadcastEvent(
    val profile: Profile,
    val reason: String,
    val screen: Screen
)
