package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

/**
 * A null filter id is left out of the body.
 */
data class SkipProfileRq(
    @SerializedName("filter_id") val filterId: String?
)
