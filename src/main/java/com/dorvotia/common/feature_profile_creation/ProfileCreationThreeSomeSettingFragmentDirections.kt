/*
 * Offers five argument-free navigation actions out of the 3some setting step: one to partner
 * status, and four whose ids name the same targets as the partner-options exits.
 */
package com.dorvotia.common.feature_profile_creation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class ProfileCreationThreeSomeSettingFragmentDirections private constructor() {
  companion object {
    /**
     * Each id must match an action reachable from the current destination, or
     * NavController.navigate throws IllegalArgumentException at run time.
     */
    fun to3SomePartnerStatus(): NavDirections = ActionOnlyNavDirections(R.id.to3SomePartnerStatus)

    fun from3SomeSettingToHighlights(): NavDirections =
        ActionOnlyNavDirections(R.id.from3SomeSettingToHighlights)

    fun from3SomeSettingToDtx(): NavDirections =
        ActionOnlyNavDirections(R.id.from3SomeSettingToDtx)

    fun from3SomeSettingToMultiPhotoUpload(): NavDirections =
        ActionOnlyNavDirections(R.id.from3SomeSettingToMultiPhotoUpload)

    fun from3SomeSettingToSinglePhotoUpload(): NavDirections =
        ActionOnlyNavDirections(R.id.from3SomeSettingToSinglePhotoUpload)
  }
}
