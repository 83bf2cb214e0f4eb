/*
 * Holds the single navigation action out of the section 2 interstitial, toward gender preference,
 * as an argument-free ActionOnlyNavDirections.
 */
package com.dorvotia.common.feature_account_creation.section2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class AccountCreationSection2InterstitialFragmentDirections private constructor() {
  companion object {
    fun fromSection2InterstitialToGenderPreference(): NavDirections = ActionOnlyNavDirections(R.id.fromSection2InterstitialToGenderPreference)
  }
}
