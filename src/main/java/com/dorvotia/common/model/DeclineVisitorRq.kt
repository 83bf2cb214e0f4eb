/*
 * Request body that serializes a visitor uuid under the JSON key id.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class DeclineVisitorRq(
    @SerializedName("id")
    val uuid: String
)
