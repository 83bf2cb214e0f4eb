/*
 * Lists the destinations the login screen can navigate to: an action to phone login by its id,
 * plus the toPnPermission and toLocationPermission directions taken from NavGraphLaunchDirections.
 */
package com.dorvotia.common.feature_login.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.NavGraphLaunchDirections
import com.dorvotia.common.R

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
internal class LoginFragmentDirections private constructor() {
  public companion object {
    public fun toPhoneLogin(): NavDirections = ActionOnlyNavDirections(R.id.toPhoneLogin)

    public fun toPnPermission(): NavDirections = NavGraphLaunchDirections.toPnPermission()

    public fun toLocationPermission(): NavDirections =
        NavGraphLaunchDirections.toLocationPermission()
  }
}
