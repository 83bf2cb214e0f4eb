/*
 * Request body for one page of visitors, sent through Gson with snake_case keys where annotated.
 */
package com.dorvotia.common.model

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
     * The filter field takes these strings, not the enum; for example, FilterType.LOCAL.value is
     * "local".
     */
    enum class FilterType(val value: String) {
        ALL("all"),
        LOCAL("local"),
        WORLDWIDE("worldwide"),
    }
}
