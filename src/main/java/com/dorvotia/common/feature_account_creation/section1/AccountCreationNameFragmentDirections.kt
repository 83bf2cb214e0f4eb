/*
 * Provides the navigation action from the name screen to the date-of-birth screen, which carries
 * no arguments.
 */
package com.dorvotia.common.feature_account_creation.section1

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class AccountCreationNameFragmentDirections private constructor() {
  companion object {
    public fun toDob(): NavDirections = ActionOnlyNavDirections(R.id.toDob)
  }
}
