/*
 * Provides the two action-only exits from the highlights screen, to Dtx or to photo upload, by
 * resource action id. The private constructor leaves only the companion factories.
 */
package com.dorvotia.common.feature_account_creation.section3

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class AccountCreationHighlightsFragmentDirections private constructor() {
  companion object {
    fun fromHighlightsToDtx(): NavDirections = ActionOnlyNavDirections(R.id.fromHighlightsToDtx)

    fun fromHighlightsToPhotoUpload(): NavDirections =
        ActionOnlyNavDirections(R.id.fromHighlightsToPhotoUpload)
  }
}
