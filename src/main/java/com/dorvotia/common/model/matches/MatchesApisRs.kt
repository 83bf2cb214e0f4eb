/*
 * Holds one page of conversations from Gson, with the paging counters that isEndOfPage compares.
 */
package com.dorvotia.common.model.matches

import com.google.gson.annotations.SerializedName

data class MatchesApisRs(
    @SerializedName("convos")
    var matchList: List<MatchApiModel>?,
    @SerializedName("total_count")
    val totalMatches: Int?,
    @SerializedName("pages")
    val totalPages: Int?,
    @SerializedName("page")
    val currentPage: Int?
)
