/*
 * One photo in an album, reduced to its image URL from "source".
 */
package com.dorvotia.common.feature_select_facebook_photo.model

import com.google.gson.annotations.SerializedName

data class FacebookPhoto(
    @SerializedName("source")
    val photoUrl: String?
)
