/*
 * Holds the single required navigation argument, albumId, and turns it into or reads it back from
 * a Bundle or a SavedStateHandle, always under the "albumId" key. Both readers throw
 * IllegalArgumentException if the key is missing or holds null, so every built instance has a
 * non-null albumId.
 */
package com.dorvotia.common.feature_select_facebook_photo.photo_list

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FacebookPhotosInAlbumFragmentArgs(
    val albumId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("albumId", this.albumId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("albumId", this.albumId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FacebookPhotosInAlbumFragmentArgs {
            // Sets this class's loader on the bundle before any key is read, so its contents
            // unmarshal with the app's classes.
            bundle.setClassLoader(FacebookPhotosInAlbumFragmentArgs::class.java.classLoader)
            val __albumId : String?
            if (bundle.containsKey("albumId")) {
                __albumId = bundle.getString("albumId")
                // A key that is present but holds null is rejected with a different message from a
                // missing key.
                if (__albumId == null) {
                    throw IllegalArgumentException("Argument \"albumId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"albumId\" is missing and does not have an android:defaultValue")
            }
            return FacebookPhotosInAlbumFragmentArgs(__albumId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FacebookPhotosInAlbumFragmentArgs {
            val __albumId : String?
            if (savedStateHandle.contains("albumId")) {
                // Reads the value through the indexed get, then applies the same null and
                // missing-key checks as fromBundle.
                __albumId = savedStateHandle["albumId"]
                if (__albumId == null) {
                    throw IllegalArgumentException("Argument \"albumId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"albumId\" is missing and does not have an android:defaultValue")
            }
            return FacebookPhotosInAlbumFragmentArgs(__albumId)
        }
    }
}
