/*
 * Wraps the sexuality screen's three outgoing action ids in NavDirections with no arguments, one
 * for each branch of the sexuality fragment's navigateToNextStep. The private constructor means
 * only the companion factories are used.
 */
package com.dorvotia.common.feature_account_creation.section1

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class AccountCreationSexualityFragmentDirections private constructor() {
  companion object {
    fun fromSexualityToRelationshipStatus(): NavDirections =
        ActionOnlyNavDirections(R.id.fromSexualityToRelationshipStatus)

    fun fromSexualityToSection2(): NavDirections =
        ActionOnlyNavDirections(R.id.fromSexualityToSection2)

    fun fromSexualityToGenderPreference(): NavDirections =
        ActionOnlyNavDirections(R.id.fromSexualityToGenderPreference)
  }
}
