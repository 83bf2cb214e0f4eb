package com.dorvotia.common.events

/**
 * Posted after the user has reported this profile.
 */
data class ReportUserEvent(val targetUserId: String)
