/*
 * Exposes the single toName action as NavDirections with no arguments, used when the section 1
 * interstitial continues.
 */
package com.dorvotia.common.feature_account_creation.section1

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class AccountCreationSection1InterstitialFragmentDirections private constructor() {
  companion object {
    fun toName(): NavDirections = ActionOnlyNavDirections(R.id.toName)
  }
}
