/*
 * Gives the baseline sheet three navigation targets, each passing through to the matching
 * NavGraphLaunchDirections action; the private constructor leaves the companion functions as the
 * only entry.
 */
package com.dorvotia.common.feature_login.ui.other_login_options

import androidx.navigation.NavDirections

import com.dorvotia.common.NavGraphLaunchDirections

class OtherLoginOptionsBaselineBottomSheetDirections private constructor() {
    companion object {
        fun toPhoneLogin() : NavDirections = NavGraphLaunchDirections.toPhoneLogin()
        fun toPnPermission() : NavDirections = NavGraphLaunchDirections.toPnPermission()
        fun toLocationPermission() : NavDirections = NavGraphLaunchDirections.toLocationPermission()
    }
}
