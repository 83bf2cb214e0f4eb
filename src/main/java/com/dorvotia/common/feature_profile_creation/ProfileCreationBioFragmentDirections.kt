/*
 * Gives the navigation action that leaves the bio step, as an argument-free NavDirections value
 * for NavController.navigate.
 */
package com.dorvotia.common.feature_profile_creation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class ProfileCreationBioFragmentDirections private constructor() {
  companion object {
    fun fromBioToLivenessVerificationPhotoPreviewIntro(): NavDirections =
        ActionOnlyNavDirections(R.id.fromBioToLivenessVerificationPhotoPreviewIntro)
  }
}
