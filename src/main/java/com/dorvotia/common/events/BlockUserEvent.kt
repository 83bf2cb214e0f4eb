package com.dorvotia.common.events

/**
 * Posted after the user has blocked this profile.
 */
data class BlockUserEvent(val targetUserId: String)
