/*
 * Supplies the argument-free navigation action from the user gender screen to the gender
 * preference screen.
 */
package com.dorvotia.common.feature_profile_creation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class ProfileCreationUserGenderFragmentDirections private constructor() {
  companion object {
    fun toGenderPreference(): NavDirections = ActionOnlyNavDirections(R.id.toGenderPreference)
  }
}
