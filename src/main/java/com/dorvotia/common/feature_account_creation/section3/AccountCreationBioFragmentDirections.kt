/*
 * Gives the two argument-free navigation actions that leave the bio screen; the private
 * constructor means callers reach them only through the companion.
 */
package com.dorvotia.common.feature_account_creation.section3

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class AccountCreationBioFragmentDirections private constructor() {
  companion object {
    fun fromBioToVerificationInterstitial(): NavDirections =
        ActionOnlyNavDirections(R.id.fromBioToVerificationInterstitial)

    fun fromBioToVerification(): NavDirections = ActionOnlyNavDirections(R.id.fromBioToVerification)
  }
}
