/*
 * Defines the two navigation actions that leave the confirmation sheet. Each is only an action id
 * with no arguments, reached through the companion because the constructor is private.
 */
package com.dorvotia.common.feature_account_creation.section1

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class AccountCreationAgeConfirmationBottomSheetDirections private constructor() {
  companion object {
    fun toGenderSelection(): NavDirections = ActionOnlyNavDirections(R.id.toGenderSelection)

    fun toAgeLock(): NavDirections = ActionOnlyNavDirections(R.id.toAgeLock)
  }
}
