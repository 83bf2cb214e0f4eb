/*
 * Supplies argument-free NavDirections for leaving the gender preference step, one for each
 * navigation action id. Callers pass the result straight to navigate.
 */
package com.dorvotia.common.feature_profile_creation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dorvotia.common.R

/**
 * The constructor is private, so only the companion functions are used.
 */
class ProfileCreationGenderPreferenceFragmentDirections private constructor() {
  companion object {
    fun to3some(): NavDirections = ActionOnlyNavDirections(R.id.to3some)

    fun fromGenderPreferenceToHighlights(): NavDirections =
        ActionOnlyNavDirections(R.id.fromGenderPreferenceToHighlights)

    fun fromGenderPreferenceToMultiPhotoUpload(): NavDirections =
        ActionOnlyNavDirections(R.id.fromGenderPreferenceToMultiPhotoUpload)

    fun fromGenderPreferenceToSinglePhotoUpload(): NavDirections =
        ActionOnlyNavDirections(R.id.fromGenderPreferenceToSinglePhotoUpload)
  }
}
