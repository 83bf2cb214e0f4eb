/*
 * Wraps the album list found under the "data" key; the list may be null.
 */
package com.dorvotia.common.feature_select_facebook_photo.model

import com.google.gson.annotations.SerializedName

data class FacebookAlbumData(
    @SerializedName("data")
    val albumList: List<FacebookAlbum>?
)
