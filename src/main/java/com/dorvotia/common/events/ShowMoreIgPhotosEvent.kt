/*
 * Holds a target friend id and a position, with data-class value equality.
 */
package com.dorvotia.common.events

data class ShowMoreIgPhotosEvent(
    val targetFriendId: String,
    val position: Int,
)
