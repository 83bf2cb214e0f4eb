/*
 * Request body naming a visitor to decline; uuid is sent under the JSON key id.
 */
package com.dorvotia.common.model.visitors

import com.google.gson.annotations.SerializedName

data class DeclineVisitorRq(
    @SerializedName("id")
    val uuid: String,
)
