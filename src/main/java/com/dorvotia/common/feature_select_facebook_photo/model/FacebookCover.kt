/*
 * Holds the cover photo's available image sizes, read from "images".
 */
package com.dorvotia.common.feature_select_facebook_photo.model

import com.google.gson.annotations.SerializedName

data class FacebookCover(
    @SerializedName("images")
    val coverPictureList: List<FacebookCoverPicture>?
)
