/*
 * Builds the navigation actions the account-gender screen can take, each an
 * ActionOnlyNavDirections that carries only a resource action id and no arguments.
 */
package com.dorvotia.common.feature_account_creation.section1.account_gender

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

/**
 * The private constructor leaves the companion factories as the only way to use this class.
 */
internal class AccountCreationGenderSelectionFragmentDirections private constructor() {

    companion object {

        fun toSexuality(): NavDirections =
            ActionOnlyNavDirections(R.id.toSexuality)

        fun fromAccountGenderToRelationshipStatus(): NavDirections =
            ActionOnlyNavDirections(R.id.fromAccountGenderToRelationshipStatus)

        fun fromAccountGenderToSection2(): NavDirections =
            ActionOnlyNavDirections(R.id.fromAccountGenderToSection2)

        fun fromAccountGenderToGenderPreference(): NavDirections =
            ActionOnlyNavDirections(R.id.fromAccountGenderToGenderPreference)
    }
}
