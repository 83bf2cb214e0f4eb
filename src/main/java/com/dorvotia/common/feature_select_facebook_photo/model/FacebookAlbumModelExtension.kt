package com.dorvotia.common.feature_select_facebook_photo.model

import kotlin.math.abs

/**
 *
 * @return First check if there is a diagram with an aspect ratio of 1:1.
 * If not, search for the closest aspect ratio to 1:1
 */
fun FacebookAlbum.getCoverPhotoUrl(): String {
    // Entries lacking a URL, width or height are skipped; if none remain, the result is "".
    return this.cover?.coverPictureList?.mapNotNull {
        if (it.coverPictureUrl == null || it.width == null || it.height == null) {
            null
        } else {
            // For example, 500x400 gives 1.25 (0.25 from square) and wins over 400x600 at 0.67.
            Pair(it.coverPictureUrl, it.width.toFloat() / it.height.toFloat())
        }
    }?.minByOrNull { pair ->
        abs(1.0f - pair.second)
    }?.first ?: ""

}

fun FacebookAlbum.getPhotosInAlbum(): List<String> {
    return this.photosInAlbum?.photoList?.mapNotNull {
        it.photoUrl
    } ?: emptyList()
}
