/*
 * Builds the one argument-free navigation action out of the date-of-birth step, keyed only by its
 * resource id.
 */
package com.dorvotia.common.feature_profile_creation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class ProfileCreationDateOfBirthFragmentDirections private constructor() {
  companion object {
    fun toUserGender(): NavDirections = ActionOnlyNavDirections(R.id.toUserGender)
  }
}
