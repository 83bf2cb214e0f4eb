/*
 * One cover image size; its width and height are used to pick the most square one.
 */
package com.dorvotia.common.feature_select_facebook_photo.model

import com.google.gson.annotations.SerializedName

data class FacebookCoverPicture(
    @SerializedName("source")
    val coverPictureUrl: String?,
    val width: Int?,
    val height: Int?
)
