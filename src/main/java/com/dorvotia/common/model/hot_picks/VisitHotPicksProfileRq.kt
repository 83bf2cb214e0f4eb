/*
 * Request body naming the visited hot-picks profile as user_id, plus its source.
 */
package com.dorvotia.common.model.hot_picks

import com.google.gson.annotations.SerializedName

data class VisitHotPicksProfileRq(
    @SerializedName("user_id") val profileId: String,
    val source: String
)
