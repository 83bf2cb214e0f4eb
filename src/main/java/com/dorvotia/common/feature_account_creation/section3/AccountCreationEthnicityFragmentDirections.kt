/*
 * Holds four argument-free directions, each wrapping one action id. The ethnicity fragment's
 * navigateToNextStep picks among them, and photo upload is the route used when no other screen is
 * needed.
 */
package com.dorvotia.common.feature_account_creation.section3

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class AccountCreationEthnicityFragmentDirections private constructor() {
  companion object {
    fun fromEthnicityToHeight(): NavDirections = ActionOnlyNavDirections(R.id.fromEthnicityToHeight)
    fun fromEthnicityToHighlights(): NavDirections = ActionOnlyNavDirections(R.id.fromEthnicityToHighlights)
    fun fromEthnicityDownToTry(): NavDirections = ActionOnlyNavDirections(R.id.fromEthnicityDownToTry)
    fun fromEthnicityToPhotoUpload(): NavDirections = ActionOnlyNavDirections(R.id.fromEthnicityToPhotoUpload)
  }
}
