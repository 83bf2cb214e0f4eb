/*
 * Holds a picks response that Gson fills from snake_case JSON keys, or that is rebuilt from values
 * stored in AppPref plus a given profile list. Every field is nullable, so absent keys stay null.
 */
package com.dorvotia.common.model

import com.dorvotia.common.feature_picks_preferences.util.getDistanceStepModel
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.preferences.AppPref
import com.google.gson.annotations.SerializedName

data class DpsRs(
    @field:SerializedName("likes_quota_left")
    val likesQuota: Int?,
    @field:SerializedName("likes_quota_next_refresh_at")
    val likesQuotaNextRefreshTimestamp: String?,
    @field:SerializedName("local_cache_expired_at")
    val picksRefreshTimestamp: String?,
    @field:SerializedName("picks")
    var dpsProfileList: List<Profile>?,
    @field:SerializedName("empty_picks_reason")
    val outOfPicksReason: String?,
    @field:SerializedName("current_max_distance_km")
    val maxDistanceUsedInSearch: Number?,
) {
    companion object {
        /**
         * XXX writes the zone offset with a colon, such as +07:00, or Z for UTC.
         */
        const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssXXX"
    }

    /**
     * The max distance comes from the km of the stored distance step, not from a server value.
     */
    constructor(pref: AppPref, dpsProfileList: List<Profile>) : this(
        pref.getLikesQuota(),
        pref.getLikesQuotaRefreshTimestamp(),
        pref.getPicksRefreshTimestamp(),
        dpsProfileList,
        pref.picksEmptyReason,
        pref.getDistanceStepModel().km
    )

    /**
     * Only the exact lowercase reason out_of_picks counts; a null reason gives false.
     */
    val isOutOfPicks: Boolean get() {
        return outOfPicksReason == "out_of_picks"
    }
}
