/*
 * Builds the argument-free navigation actions used when leaving the account gender screen, each
 * factory wrapping one action id in ActionOnlyNavDirections.
 */
package com.dorvotia.common.feature_account_creation.section1

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

/**
 * With the constructor private, the companion's four factories are the only way to use this class.
 */
class AccountCreationGenderSelectionFragmentDirections private constructor() {
  companion object {
    fun toSexuality(): NavDirections = ActionOnlyNavDirections(R.id.toSexuality)

    fun fromAccountGenderToRelationshipStatus(): NavDirections = ActionOnlyNavDirections(R.id.fromAccountGenderToRelationshipStatus)

    fun fromAccountGenderToSection2(): NavDirections = ActionOnlyNavDirections(R.id.fromAccountGenderToSection2)

    fun fromAccountGenderToGenderPreference(): NavDirections = ActionOnlyNavDirections(R.id.fromAccountGenderToGenderPreference)
  }
}
