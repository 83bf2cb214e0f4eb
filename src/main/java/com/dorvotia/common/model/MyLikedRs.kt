/*
 * Wraps liked profiles from JSON; safe getters turn a missing count into 0 and a missing list into
 * empty.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class MyLikedRs(
    @SerializedName("total_count")
    val totalCount: Int?,
    @SerializedName("results")
    val myLikedList: List<Friend>?
) {

    val safeTotalCount: Int
        get() = totalCount ?: 0

    val safeMyLikedList: List<Friend>
        get() = myLikedList ?: emptyList()
}
