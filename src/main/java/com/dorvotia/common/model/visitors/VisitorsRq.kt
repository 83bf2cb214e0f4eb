/*
 * Gson-mapped request for a paged, location-based visitors query; likes_only and threshold_km are
 * renamed JSON keys.
 */
package com.dorvotia.common.model.visitors

import com.google.gson.annotations.SerializedName

data class VisitorsRq(
    @SerializedName("likes_only")
    val likesOnly: Boolean,
    val filter: String,
    @SerializedName("threshold_km")
    val thresholdKm: Int,
    val lat: Double,
    val lng: Double,
    val offset: Int,
    val limit: Int,
) {
    /**
     * The filter field is a plain String, so callers pass one of these value strings, not the enum
     * itself.
     */
    enum class FilterType(val value: String) {
        LOCAL("local"), WORLDWIDE("worldwide")
    }
}
