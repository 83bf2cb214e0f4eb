/*
 * Request body carrying a single non-null height, sent as height_in_inches.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class UpdateAccountHeightRq(
    @SerializedName("height_in_inches") val heightInInches: Int,
)
