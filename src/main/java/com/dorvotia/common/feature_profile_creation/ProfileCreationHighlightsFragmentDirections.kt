/*
 * Builds navigation actions out of the highlights step. Each factory wraps one action id with no
 * arguments, and the private constructor leaves the companion as the only way in.
 */
package com.dorvotia.common.feature_profile_creation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dorvotia.common.R

class ProfileCreationHighlightsFragmentDirections private constructor() {
  companion object {
    fun fromHighlightsToDtx(): NavDirections =
        ActionOnlyNavDirections(R.id.fromHighlightsToDtx)

    fun fromHighlightsToMultiPhotoUpload(): NavDirections =
        ActionOnlyNavDirections(R.id.fromHighlightsToMultiPhotoUpload)

    fun fromHighlightsToSinglePhotoUpload(): NavDirections =
        ActionOnlyNavDirections(R.id.fromHighlightsToSinglePhotoUpload)
  }
}
