/*
 * Top-level response, with the album list under the "albums" key.
 */
package com.dorvotia.common.feature_select_facebook_photo.model

import com.google.gson.annotations.SerializedName

data class FacebookAlbumRs(
    @SerializedName("albums")
    val albumData: FacebookAlbumData
)
