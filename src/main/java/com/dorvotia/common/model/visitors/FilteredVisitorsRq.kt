/*
 * Gson request body for a filtered visitor list: limit and offset page through results, lat and
 * lng give the caller's location, and nullable filters narrow the set.
 */
package com.dorvotia.common.model.visitors

import com.google.gson.annotations.SerializedName

data class FilteredVisitorsRq(
    @SerializedName("likes_only")
    val likesOnly: Boolean,
    val limit: Int,
    val offset: Int,
    val lat: Double,
    val lng: Double,
    val intentions: List<String>?,
    @SerializedName("min_age")
    val minAge: Int?,
    @SerializedName("max_age")
    val maxAge: Int?,
    @SerializedName("max_distance_km")
    val maxDistanceKm: Int?,
    @SerializedName("group_play")
    val agreeToGroupPlay: Boolean?,
    @SerializedName("has_partner")
    val hasPartner: Boolean?,
    @SerializedName("activity_status")
    val activityStatus: String?,
    val gender: String?,
) {
    /**
     * Known values for activityStatus; the field is a plain String, so other values are not
     * rejected here.
     */
    companion object {
        const val ACTIVITY_STATUS_ACTIVE_NOW = "active_now"
        const val ACTIVITY_STATUS_ACTIVE_RECENTLY = "active_recently"
    }
}
