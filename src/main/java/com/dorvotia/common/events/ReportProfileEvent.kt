/*
 * Bundles a reported Friend with a free-text reason and its Screen.
 */
package com.dorvotia.common.events

import com.dorvotia.common.model.Friend
import com.dorvotia.common.screens.Screen

data class ReportProfileEvent(
    val profile: Friend,
    val reason: String,
    val screen: Screen
)
