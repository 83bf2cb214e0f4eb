/*
 * Liked-history response: a total count and the profiles from "results", both nullable; the
 * LikedHistoryRsKt helpers give non-null values.
 */
package com.dorvotia.common.model

import com.dorvotia.common.model.profile.Profile
import com.google.gson.annotations.SerializedName

data class LikedHistoryRs(
    @SerializedName("total_count")
    val totalCount: Int?,
    @SerializedName("results")
    val profileList: List<Profile>?
)
