package com.dorvotia.common.feature_profile_creation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

/**
 * Navigation actions from the user-name step; never instantiated.
 */
class ProfileCreationUserNameFragmentDirections private constructor() {
  companion object {
    fun toDob(): NavDirections = ActionOnlyNavDirections(R.id.toDob)
  }
}
