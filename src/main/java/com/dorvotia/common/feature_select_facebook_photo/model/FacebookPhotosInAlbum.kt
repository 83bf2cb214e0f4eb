/*
 * Gson model of an album's photos, read from the JSON "data" array.
 */
package com.dorvotia.common.feature_select_facebook_photo.model

import com.google.gson.annotations.SerializedName

data class FacebookPhotosInAlbum(
    @SerializedName("data")
    val photoList: List<FacebookPhoto>?
)
