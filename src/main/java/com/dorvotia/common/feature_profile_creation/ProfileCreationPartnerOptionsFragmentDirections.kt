/*
 * Supplies four argument-free navigation actions out of the partner-options step; the caller picks
 * one and passes it to NavController.navigate.
 */
package com.dorvotia.common.feature_profile_creation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

/**
 * The private constructor leaves only the companion functions; each call returns a new
 * ActionOnlyNavDirections whose arguments bundle is empty.
 */
class ProfileCreationPartnerOptionsFragmentDirections private constructor() {
  companion object {
    fun fromThreeSomePartnerOptionsToHighlights(): NavDirections =
        ActionOnlyNavDirections(R.id.fromThreeSomePartnerOptionsToHighlights)

    fun fromThreeSomePartnerOptionsToDtx(): NavDirections =
        ActionOnlyNavDirections(R.id.fromThreeSomePartnerOptionsToDtx)

    fun fromThreeSomePartnerOptionsToMultiPhotoUpload(): NavDirections =
        ActionOnlyNavDirections(R.id.fromThreeSomePartnerOptionsToMultiPhotoUpload)

    fun fromThreeSomePartnerOptionsToSinglePhotoUpload(): NavDirections =
        ActionOnlyNavDirections(R.id.fromThreeSomePartnerOptionsToSinglePhotoUpload)
  }
}
