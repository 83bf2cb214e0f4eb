/*
 * Supplies the seven argument-free navigation actions for leaving the group play intention screen,
 * each factory wrapping one action id in ActionOnlyNavDirections.
 */
package com.dorvotia.common.feature_account_creation.section2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

/**
 * toMyPartnerSelection serves the yes answer; the other six match, in order, the branches of the
 * fragment's navigateToNextStep.
 */
class AccountCreationGroupPlayIntentionFragmentDirections private constructor() {
  companion object {
    fun toMyPartnerSelection(): NavDirections = ActionOnlyNavDirections(R.id.toMyPartnerSelection)

    fun fromGroupPlayIntentionToSection3(): NavDirections =
        ActionOnlyNavDirections(R.id.fromGroupPlayIntentionToSection3)

    fun fromGroupPlayIntentionToEthnicity(): NavDirections =
        ActionOnlyNavDirections(R.id.fromGroupPlayIntentionToEthnicity)

    fun fromGroupPlayIntentionToHeight(): NavDirections =
        ActionOnlyNavDirections(R.id.fromGroupPlayIntentionToHeight)

    fun fromGroupPlayIntentionToHighlights(): NavDirections =
        ActionOnlyNavDirections(R.id.fromGroupPlayIntentionToHighlights)

    fun fromGroupPlayIntentionToDownToTry(): NavDirections =
        ActionOnlyNavDirections(R.id.fromGroupPlayIntentionToDownToTry)

    /**
     * Photo upload is the target when none of the fragment's checks returns true.
     */
    fun fromGroupPlayIntentionToPhotoUpload(): NavDirections =
        ActionOnlyNavDirections(R.id.fromGroupPlayIntentionToPhotoUpload)
  }
}
