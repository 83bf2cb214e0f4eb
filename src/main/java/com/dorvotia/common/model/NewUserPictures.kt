package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

/**
 * In [NewUser]
 */

data class NewUserPictures(
    @SerializedName("profile") val profileURL: String?,
    @SerializedName("pictures") val additionalURLS: List<String>?
)
