/*
 * Gson maps a nullable "profile" string and a nullable "pictures" string list.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class NewAccountPicture(
    @SerializedName("profile")
    val avatar: String?,
    @SerializedName("pictures")
    val additionalPicUrl: List<String>?,
)
