package com.dorvotia.common.feature_hot_picks

import java.util.concurrent.TimeUnit

/**
 * Display format : (hrs)h (min)m | (min)m | (sec)s
 */
fun Long.formatHotPicksNextRefreshAtTimeDisplay(): String {
    // Nothing to display for a negative input
    if (this < 0) return ""

    // Whole days are dropped: 26h 5m displays as "2h 5m". Below one hour seconds are dropped: 3m
    // 59s displays as "3m".
    val hours = TimeUnit.MILLISECONDS.toHours(this) % 24
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(this) % 60

    // For example: 3h 59m | 3m | 59s
    return if (hours > 0) {
        "${hours}h ${minutes}m"
    } else if (minutes > 0) {
        "$minutes".plus("m")
    } else {
        "$seconds".plus("s")
    }
}
