/*
 * Supplies the one argument-free navigation action that leads from the start photo upload screen
 * to the end photo upload screen.
 */
package com.dorvotia.common.feature_profile_creation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class ProfileCreationUploadMultiPhotosStartFragmentDirections private constructor() {
  companion object {
    fun fromMultiPhotoUploadStartToMultiPhotoUploadEnd(): NavDirections =
        ActionOnlyNavDirections(R.id.fromMultiPhotoUploadStartToMultiPhotoUploadEnd)
  }
}
