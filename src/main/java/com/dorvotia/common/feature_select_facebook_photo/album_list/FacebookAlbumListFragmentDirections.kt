/*
 * Builds the navigation action to the photos-in-album screen, carrying the chosen album id in a
 * Bundle.
 */
package com.dorvotia.common.feature_select_facebook_photo.album_list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorvotia.common.R

/**
 * The private constructor leaves the companion factory as the only way in.
 */
class FacebookAlbumListFragmentDirections private constructor() {

  companion object {
    fun toPhotosInAlbum(albumId: String): NavDirections = ToPhotosInAlbum(albumId)
  }

  private data class ToPhotosInAlbum(val albumId: String) : NavDirections {
    override val actionId = R.id.toPhotosInAlbum

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the argument name the destination reads.
        result.putString("albumId", this.albumId)
        return result
      }
  }
}
