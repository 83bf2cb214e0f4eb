/*
 * Builds the single argument-free action out of the partner-status step, which
 * NavController.navigate resolves by id against the current destination.
 */
package com.dorvotia.common.feature_profile_creation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class ProfileCreationPartnerStatusFragmentDirections private constructor() {
  companion object {
    fun to3somePartnerOptions(): NavDirections = ActionOnlyNavDirections(R.id.to3somePartnerOptions)
  }
}
