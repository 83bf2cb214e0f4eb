@file:JvmName("HotPicksApiModelExtensionKt")

package com.dorvotia.common.model.hot_picks

import com.dorvotia.common.utils.convertUtcTimestampToUnixTime

/**
 * False when the receiver or expiryDate is null, or the expiry is not strictly after now.
 */
fun HotPicksApiRs?.isExpiryDateValid() =
    this?.expiryDate?.let { it.convertUtcTimestampToUnixTime() > System.currentTimeMillis() } ?: false

fun HotPicksApiRs?.convertExpiryDateToUnixTime(): Long {
    val now = System.currentTimeMillis()
    // Falls back to one hour from now when the expiry date is missing or already past
    val fallback = now + 3_600_000L
    val expiry = this?.expiryDate?.convertUtcTimestampToUnixTime()
    return if (expiry != null && expiry > now) expiry else fallback
}
