/*
 * Provides the navigation action from the edit-location screen to location search; it takes no
 * arguments and the class cannot be instantiated.
 */
package com.dorvotia.common.feature_picks_preferences.view.location.edit

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dorvotia.common.R

class PicksPreferencesEditLocationFragmentDirections private constructor() {
    companion object {
        fun toSearchLocation(): NavDirections =
            ActionOnlyNavDirections(R.id.toSearchLocation)
    }
}
