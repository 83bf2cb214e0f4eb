/*
 * Turns a nullable count into a badge-visible flag and capped display text.
 */
package com.dorvotia.common.view_extensions

fun Number?.getBadgeDisplay(): Pair<Boolean, String> {
    val count = this?.toInt() ?: 0
    // 150 gives (true, "99+"); null or -3 gives (false, "0").
    val str =
        if (count > 99) "99+"
        else count.coerceAtLeast(0).toString()
    return Pair(count > 0, str)
}
