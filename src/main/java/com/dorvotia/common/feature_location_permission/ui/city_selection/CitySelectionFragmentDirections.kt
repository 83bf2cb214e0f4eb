/*
 * Provides navigation directions out of the city selection screen, both delegating to
 * NavGraphLaunchDirections for the PnPermission and location permission destinations.
 */
package com.dorvotia.common.feature_location_permission.ui.city_selection

import androidx.navigation.NavDirections
import com.dorvotia.common.NavGraphLaunchDirections

class CitySelectionFragmentDirections private constructor() {
  companion object {
    fun toPnPermission(): NavDirections =
        NavGraphLaunchDirections.toPnPermission()

    fun toLocationPermission(): NavDirections =
        NavGraphLaunchDirections.toLocationPermission()
  }
}
