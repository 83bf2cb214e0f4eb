/*
 * Builds the navigation actions the gender-preference screen can take, each an
 * ActionOnlyNavDirections holding only a resource action id and no arguments. The fragment picks
 * one per tap and passes it to navigateInGraphWithSlideTransition.
 */
package com.dorvotia.common.feature_account_creation.section2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

/**
 * Has a private constructor, so callers use only the companion factories.
 */
internal class AccountCreationGenderPreferenceSelectionFragmentDirections private constructor() {

    companion object {

        /**
         * Each call constructs a new directions object wrapping the matching action id. The
         * fragment uses fromGroupPlayToAgeRangePref and fromGroupPlayToIntention as its first two
         * choices.
         */
        fun fromGroupPlayToAgeRangePref(): NavDirections =
            ActionOnlyNavDirections(R.id.fromGroupPlayToAgeRangePref)

        fun fromGroupPlayToIntention(): NavDirections =
            ActionOnlyNavDirections(R.id.fromGroupPlayToIntention)

        fun fromGenderPreferenceToGroupPlay(): NavDirections =
            ActionOnlyNavDirections(R.id.fromGenderPreferenceToGroupPlay)

        fun fromGenderPreferenceToSection3(): NavDirections =
            ActionOnlyNavDirections(R.id.fromGenderPreferenceToSection3)

        fun fromGenderPreferenceToEthnicity(): NavDirections =
            ActionOnlyNavDirections(R.id.fromGenderPreferenceToEthnicity)

        fun fromGenderPreferenceToHeight(): NavDirections =
            ActionOnlyNavDirections(R.id.fromGenderPreferenceToHeight)

        fun fromGenderPreferenceToHighlights(): NavDirections =
            ActionOnlyNavDirections(R.id.fromGenderPreferenceToHighlights)

        fun fromGenderPreferenceToDownToTry(): NavDirections =
            ActionOnlyNavDirections(R.id.fromGenderPreferenceToDownToTry)

        fun fromGenderPreferenceToPhotoUpload(): NavDirections =
            ActionOnlyNavDirections(R.id.fromGenderPreferenceToPhotoUpload)
    }
}
