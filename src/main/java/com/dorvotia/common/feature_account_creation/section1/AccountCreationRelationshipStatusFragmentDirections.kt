/*
 * Wraps this screen's two outgoing action ids in NavDirections that carry no arguments. The
 * relationship status fragment picks between them, and the private constructor leaves the
 * companion factories as the only way in.
 */
package com.dorvotia.common.feature_account_creation.section1

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class AccountCreationRelationshipStatusFragmentDirections private constructor() {
  companion object {
    fun fromRelationshipStatusToSection2(): NavDirections =
        ActionOnlyNavDirections(R.id.fromRelationshipStatusToSection2)

    fun fromRelationshipStatusToGenderPreference(): NavDirections =
        ActionOnlyNavDirections(R.id.fromRelationshipStatusToGenderPreference)
  }
}
