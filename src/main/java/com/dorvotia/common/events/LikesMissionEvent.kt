/*
 * Event carrying the likes mission count and whether to show progress or tooltip.
 */
package com.dorvotia.common.events

data class LikesMissionEvent(
    val count: Int,
    val shouldShowLikesMissionProgressBar: Boolean,
    val shouldShowLikesMissionTooltip: Boolean
)
