/*
 * Builds the navigation actions that leave the intention screen, with one factory per target
 * screen. Each factory wraps a single action id from R in an ActionOnlyNavDirections, so none
 * carries arguments. The private constructor means they are reached only through the companion,
 * and the intention fragment picks one in navigateToNextStep.
 */
package com.dorvotia.common.feature_account_creation.section2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class AccountCreationIntentionFragmentDirections private constructor() {
  companion object {
    fun fromIntentionToGroupPlay(): NavDirections = ActionOnlyNavDirections(R.id.fromIntentionToGroupPlay)

    fun fromIntentionToSection3(): NavDirections = ActionOnlyNavDirections(R.id.fromIntentionToSection3)

    fun fromIntentionToEthnicity(): NavDirections = ActionOnlyNavDirections(R.id.fromIntentionToEthnicity)

    fun fromIntentionToHeight(): NavDirections = ActionOnlyNavDirections(R.id.fromIntentionToHeight)

    fun fromIntentionToHighlights(): NavDirections = ActionOnlyNavDirections(R.id.fromIntentionToHighlights)

    fun fromIntentionToDownToTry(): NavDirections = ActionOnlyNavDirections(R.id.fromIntentionToDownToTry)

    fun fromIntentionToPhotoUpload(): NavDirections = ActionOnlyNavDirections(R.id.fromIntentionToPhotoUpload)
  }
}
