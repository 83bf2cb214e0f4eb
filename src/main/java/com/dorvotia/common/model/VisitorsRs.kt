/*
 * One page of visitors plus the server's total count.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class VisitorsRs(
    @SerializedName("total_count")
    val totalCount: Int?,
    @SerializedName("visitors")
    val visitorList: List<Visitor>?
) {
    /**
     * Both getters give callers non-null values, with 0 and an empty list when absent.
     */
    val safeTotalCount: Int get() = totalCount ?: 0
    val safeVisitorList: List<Visitor> get() = visitorList ?: emptyList()
}
