/*
 * Builds navigation directions out of the location permission screen: a local action to city
 * selection, plus PnPermission and location permission launches delegated to
 * NavGraphLaunchDirections.
 */
package com.dorvotia.common.feature_location_permission.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.NavGraphLaunchDirections
import com.dorvotia.common.R

class LocationPermissionFragmentDirections private constructor() {
  companion object {
    fun toCitySelection(): NavDirections = ActionOnlyNavDirections(R.id.toCitySelection)

    fun toPnPermission(): NavDirections =
        NavGraphLaunchDirections.toPnPermission()

    fun toLocationPermission(): NavDirections =
        NavGraphLaunchDirections.toLocationPermission()
  }
}
