/*
 * Supplies the single argument-free navigation action from the try selection screen to the meeting
 * screen.
 */
package com.dorvotia.common.feature_account_creation.section3

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class AccountCreationDownToTryFragmentDirections private constructor() {
  companion object {
    fun toDownToMeet(): NavDirections = ActionOnlyNavDirections(R.id.toDownToMeet)
  }
}
