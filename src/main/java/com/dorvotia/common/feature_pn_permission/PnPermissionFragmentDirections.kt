/*
 * Exposes the launch navigation graph's actions to the push-notification and location permission
 * screens under this fragment's name; the private constructor means only the companion functions
 * are used.
 */
package com.dorvotia.common.feature_pn_permission

import androidx.navigation.NavDirections
import com.dorvotia.common.NavGraphLaunchDirections

class PnPermissionFragmentDirections private constructor() {
    companion object {
        fun toPnPermission(): NavDirections = NavGraphLaunchDirections.toPnPermission()

        fun toLocationPermission(): NavDirections = NavGraphLaunchDirections.toLocationPermission()
    }
}
