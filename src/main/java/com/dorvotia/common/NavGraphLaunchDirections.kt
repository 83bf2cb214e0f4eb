/*
 * Creates NavDirections for three navigation actions that take no arguments, each wrapping only an
 * action id; the private constructor leaves only the companion functions usable.
 */
package com.dorvotia.common

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavGraphLaunchDirections private constructor() {
    companion object {
        fun toPnPermission(): NavDirections = ActionOnlyNavDirections(R.id.toPnPermission)
        fun toLocationPermission(): NavDirections = ActionOnlyNavDirections(R.id.toLocationPermission)
        fun toPhoneLogin(): NavDirections = ActionOnlyNavDirections(R.id.toPhoneLogin)
    }
}
