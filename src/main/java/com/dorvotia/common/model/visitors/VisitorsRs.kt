/*
 * Gson response for one visitors page; either field stays null when its JSON key is missing.
 */
package com.dorvotia.common.model.visitors

import com.google.gson.annotations.SerializedName

data class VisitorsRs(
    @SerializedName("total_count")
    val totalCount: Int?,
    @SerializedName("visitors")
    val visitorList: List<Visitor>?
)
