/*
 * Provides the two navigation actions that leave the photo-upload step, one toward bio editing and
 * one toward verification, and both carry the fromLanding flag. Each private data class maps its
 * action id and writes the flag into a Bundle under "fromLanding", matching the key the
 * verification arguments class requires. The companion factories return them as plain
 * NavDirections.
 */
package com.dorvotia.common.feature_edit_user_profile.upload_photo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class EditUserUserProfileUploadPhotoFragmentDirections private constructor() {
  private data class FromUploadPhotoToEditBio(
    val fromLanding: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.fromUploadPhotoToEditBio

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromLanding", this.fromLanding)
        return result
      }
  }

  private data class FromUploadPhotoToVerification(
    val fromLanding: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.fromUploadPhotoToVerification

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromLanding", this.fromLanding)
        return result
      }
  }

  companion object {
    /**
     * The caller supplies fromLanding, and the factory passes it through unchanged.
     */
    public fun fromUploadPhotoToEditBio(fromLanding: Boolean): NavDirections =
        FromUploadPhotoToEditBio(fromLanding)

    public fun fromUploadPhotoToVerification(fromLanding: Boolean): NavDirections =
        FromUploadPhotoToVerification(fromLanding)
  }
}
