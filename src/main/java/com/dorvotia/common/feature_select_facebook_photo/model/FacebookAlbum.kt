/*
 * Gson model for one album as read from JSON; every field is nullable, since any key may be
 * missing from the response.
 */
package com.dorvotia.common.feature_select_facebook_photo.model

import com.google.gson.annotations.SerializedName

data class FacebookAlbum(
    @SerializedName("id")
    val albumId: String?,
    @SerializedName("name")
    val albumName: String?,
    @SerializedName("count")
    val photosInAlbumCount: Int?,//photos count
    @SerializedName("cover_photo")
    val cover: FacebookCover?,
    @SerializedName("photos")
    val photosInAlbum: FacebookPhotosInAlbum?
)
