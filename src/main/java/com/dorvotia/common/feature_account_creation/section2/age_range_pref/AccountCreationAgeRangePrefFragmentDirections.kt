/*
 * Provides one factory per destination reachable from the age range preference screen. Each
 * factory wraps a fixed action id in ActionOnlyNavDirections and passes no arguments.
 * AccountCreationAgeRangePrefFragment's navigateToNextStep picks one of these and hands it to the
 * slide-transition navigation helper.
 */
package com.dorvotia.common.feature_account_creation.section2.age_range_pref

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

/**
 * The private constructor leaves only the companion functions for use. Each call builds a new
 * directions object for its action id.
 */
class AccountCreationAgeRangePrefFragmentDirections private constructor() {
  companion object {
    fun fromAgeRangePrefToDistancePref(): NavDirections = ActionOnlyNavDirections(R.id.fromAgeRangePrefToDistancePref)

    fun fromAgeRangePrefToIntention(): NavDirections = ActionOnlyNavDirections(R.id.fromAgeRangePrefToIntention)

    fun fromAgeRangePrefToGroupPlay(): NavDirections = ActionOnlyNavDirections(R.id.fromAgeRangePrefToGroupPlay)

    fun fromAgeRangePrefToSection3(): NavDirections = ActionOnlyNavDirections(R.id.fromAgeRangePrefToSection3)

    fun fromAgeRangePrefToEthnicity(): NavDirections = ActionOnlyNavDirections(R.id.fromAgeRangePrefToEthnicity)

    fun fromAgeRangePrefToHeight(): NavDirections = ActionOnlyNavDirections(R.id.fromAgeRangePrefToHeight)

    fun fromAgeRangePrefToHighlights(): NavDirections = ActionOnlyNavDirections(R.id.fromAgeRangePrefToHighlights)

    fun fromAgeRangePrefToDownToTry(): NavDirections = ActionOnlyNavDirections(R.id.fromAgeRangePrefToDownToTry)

    /**
     * Used as the fallback when none of the fragment's screen checks hold.
     */
    fun fromAgeRangePrefToPhotoUpload(): NavDirections = ActionOnlyNavDirections(R.id.fromAgeRangePrefToPhotoUpload)
  }
}
