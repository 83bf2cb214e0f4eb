/*
 * Gson-mapped paged list of flirt requests read from convos, with total count, page count and
 * page.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class FlirtRequestRs(
    @SerializedName("convos")
    val flirtRequestList: List<FlirtRequestRsModel>?,
    @SerializedName("total_count")
    val totalCount: Int?,
    val pages: Int?,
    val page: Int?
)
