/*
 * Holds the hot-picks profile list and expiry string parsed from JSON, plus a date pattern with
 * seconds precision and a zone offset.
 */
package com.dorvotia.common.model.hot_picks

import com.dorvotia.common.model.profile.Profile
import com.google.gson.annotations.SerializedName

data class HotPicksApiRs(
    @SerializedName("profiles")
    val profileList: List<Profile>?,
    @SerializedName("expiry_date")
    val expiryDate: String?
) {
    companion object {
        const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssX"
    }
}
