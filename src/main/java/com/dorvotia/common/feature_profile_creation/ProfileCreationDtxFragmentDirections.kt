/*
 * Builds the navigation actions leaving the dtx screen, each an action id without arguments; the
 * private constructor leaves only the companion functions usable.
 */
package com.dorvotia.common.feature_profile_creation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class ProfileCreationDtxFragmentDirections private constructor() {
  companion object {
    fun fromDtxToMultiPhotoUpload(): NavDirections =
        ActionOnlyNavDirections(R.id.fromDtxToMultiPhotoUpload)

    fun fromDtxToSinglePhotoUpload(): NavDirections =
        ActionOnlyNavDirections(R.id.fromDtxToSinglePhotoUpload)
  }
}
