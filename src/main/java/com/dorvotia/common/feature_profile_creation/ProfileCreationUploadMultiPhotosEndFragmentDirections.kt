/*
 * Supplies the single navigation action, with no arguments, from the end photo upload screen to
 * the bio screen.
 */
package com.dorvotia.common.feature_profile_creation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class ProfileCreationUploadMultiPhotosEndFragmentDirections private constructor() {
  companion object {
    fun fromMultiPhotoUploadToBio(): NavDirections =
        ActionOnlyNavDirections(R.id.fromMultiPhotoUploadToBio)
  }
}
