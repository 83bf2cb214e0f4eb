package com.dorvotia.common.managers

import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.utils.convertToUnixTime

/**
 * A VIP can always like. Otherwise a positive quota is enough. With no quota left, a like is
 * allowed only after the refresh time has passed.
 */
fun AppPref.ableToSendLike(): Boolean {
    if (VirtualGoodsHelper.isVip()) {
        return true
    }

    if (likesQuota > 0) {
        return true
    }

    // This is in milliseconds, so the parsed refresh timestamp has to be on the same scale for the
    // comparison to hold.
    val currentTimeInUnix = System.currentTimeMillis()
    // The timestamp is ISO-8601 with a zone offset, for example 2000-01-01T00:00:00+09:00.
    val refreshTimeInUnix = likesQuotaRefreshTimestamp.convertToUnixTime("yyyy-MM-dd'T'HH:mm:ssXXX")
    return currentTimeInUnix > refreshTimeInUnix
}
