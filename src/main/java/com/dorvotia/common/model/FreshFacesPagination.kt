/*
 * Paging data sent with a fresh-faces list; page may be null.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class FreshFacesPagination(
    val page: Int?,
    @SerializedName("total_count")
    val totalCount: Int
) {

    companion object {
        /**
         * Pages are numbered from one.
         */
        const val START_PAGE = 1
    }
}
