/*
 * Extracts one countdown field (days, hours, minutes or seconds) from a millisecond duration,
 * clamps negatives to zero and formats it with an English locale so digits stay ASCII.
 */
package com.dorvotia.common.utils

import java.util.Locale

fun Long.formatToSeconds(pattern: String = "%02d", plusOne: Boolean = false): String {
    var seconds = (this / 1000) % 60
    // The extra second is added after the modulo, so 59999 ms gives 59 + 1 = 60 rather than
    // wrapping to 00.
    if (plusOne) seconds += 1
    if (seconds <= 0) seconds = 0
    return String.format(Locale.ENGLISH, pattern, seconds)
}

fun Long.formatToMinutes(pattern: String = "%02d"): String {
    var minutes = (this / 1000 / 60) % 60
    if (minutes <= 0) minutes = 0
    return String.format(Locale.ENGLISH, pattern, minutes)
}

fun Long.formatToHours(pattern: String = "%02d"): String {
    var hours = (this / 1000 / 3600) % 24
    if (hours <= 0) hours = 0
    return String.format(Locale.ENGLISH, pattern, hours)
}

fun Long.formatToDays(pattern: String = "%02d"): String {
    // Days take no modulo, so 100 days shows as "100" despite the two-digit pattern.
    var days = this / 1000 / 86400
    if (days <= 0) days = 0
    return String.format(Locale.ENGLISH, pattern, days)
}
