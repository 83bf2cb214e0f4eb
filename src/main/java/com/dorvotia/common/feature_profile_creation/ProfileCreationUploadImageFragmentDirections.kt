/*
 * Supplies the argument-free navigation action from the single-photo upload step to the bio step;
 * the private constructor leaves only the companion factory.
 */
package com.dorvotia.common.feature_profile_creation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class ProfileCreationUploadImageFragmentDirections private constructor() {
  companion object {
    fun fromSinglePhotoUploadToBio(): NavDirections = ActionOnlyNavDirections(R.id.fromSinglePhotoUploadToBio)
  }
}
