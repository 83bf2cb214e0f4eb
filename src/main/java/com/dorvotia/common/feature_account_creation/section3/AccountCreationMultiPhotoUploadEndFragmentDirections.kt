/*
 * Provides the single action-only exit from the photo upload end screen to the bio step, via the
 * toBio action id.
 */
package com.dorvotia.common.feature_account_creation.section3

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class AccountCreationMultiPhotoUploadEndFragmentDirections private constructor() {
  companion object {
    fun toBio(): NavDirections = ActionOnlyNavDirections(R.id.toBio)
  }
}
