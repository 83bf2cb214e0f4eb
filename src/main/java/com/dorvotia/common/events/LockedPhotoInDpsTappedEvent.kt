/*
 * Event carrying the position of a tapped locked photo in DPS.
 */
package com.dorvotia.common.events

data class LockedPhotoInDpsTappedEvent(
    val photoPosition: Int
)
