/*
 * Builds the navigation requests for each way out of the distance step. Each factory wraps one
 * action id from R in ActionOnlyNavDirections, so no arguments travel with the navigation.
 */
package com.dorvotia.common.feature_account_creation.section2.distance_pref

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dorvotia.common.R

/**
 * The private constructor blocks instantiation, so callers use only the companion factories.
 */
class AccountCreationDistancePrefFragmentDirections private constructor() {
    companion object {
        fun fromDistancePrefToIntention(): NavDirections =
            ActionOnlyNavDirections(R.id.fromDistancePrefToIntention)
        fun fromDistancePrefToGroupPlay(): NavDirections =
            ActionOnlyNavDirections(R.id.fromDistancePrefToGroupPlay)
        fun fromDistancePrefToSection3(): NavDirections =
            ActionOnlyNavDirections(R.id.fromDistancePrefToSection3)
        fun fromDistancePrefToEthnicity(): NavDirections =
            ActionOnlyNavDirections(R.id.fromDistancePrefToEthnicity)
        fun fromDistancePrefToHeight(): NavDirections =
            ActionOnlyNavDirections(R.id.fromDistancePrefToHeight)
        fun fromDistancePrefToHighlights(): NavDirections =
            ActionOnlyNavDirections(R.id.fromDistancePrefToHighlights)
        fun fromDistancePrefToDownToTry(): NavDirections =
            ActionOnlyNavDirections(R.id.fromDistancePrefToDownToTry)
        fun fromDistancePrefToPhotoUpload(): NavDirections =
            ActionOnlyNavDirections(R.id.fromDistancePrefToPhotoUpload)
    }
}
