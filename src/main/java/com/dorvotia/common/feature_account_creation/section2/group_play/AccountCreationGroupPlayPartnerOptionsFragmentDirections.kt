/*
 * Builds the navigation actions that leave the group-play partner options screen, with one factory
 * per destination. Each wraps an action id from R in ActionOnlyNavDirections, which carries no
 * arguments. The private constructor leaves the companion functions as the only entry point.
 */
package com.dorvotia.common.feature_account_creation.section2.group_play

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dorvotia.common.R

class AccountCreationGroupPlayPartnerOptionsFragmentDirections private constructor() {
  companion object {
    fun fromGroupPlayPartnerOptionsToSection3(): NavDirections =
        ActionOnlyNavDirections(R.id.fromGroupPlayPartnerOptionsToSection3)

    fun fromGroupPlayPartnerOptionsToEthnicity(): NavDirections =
        ActionOnlyNavDirections(R.id.fromGroupPlayPartnerOptionsToEthnicity)

    fun fromGroupPlayPartnerOptionsToHeight(): NavDirections =
        ActionOnlyNavDirections(R.id.fromGroupPlayPartnerOptionsToHeight)

    fun fromGroupPlayPartnerOptionsToHighlights(): NavDirections =
        ActionOnlyNavDirections(R.id.fromGroupPlayPartnerOptionsToHighlights)

    fun fromGroupPlayPartnerOptionsToDownToTry(): NavDirections =
        ActionOnlyNavDirections(R.id.fromGroupPlayPartnerOptionsToDownToTry)

    /**
     * navigateToNextStep uses this as its fallback when none of its checks matches.
     */
    fun fromGroupPlayPartnerOptionsToPhotoUpload(): NavDirections =
        ActionOnlyNavDirections(R.id.fromGroupPlayPartnerOptionsToPhotoUpload)
  }
}
