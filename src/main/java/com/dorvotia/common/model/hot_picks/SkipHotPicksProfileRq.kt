/*
 * Request body naming the skipped hot-picks profile as user_id.
 */
package com.dorvotia.common.model.hot_picks

import com.google.gson.annotations.SerializedName

data class SkipHotPicksProfileRq(
    @SerializedName("user_id") val profileId: String
)
