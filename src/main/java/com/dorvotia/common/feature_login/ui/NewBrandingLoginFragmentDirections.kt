/*
 * Lists the navigation actions from the new-branding login screen. Three reuse the graph-level
 * actions in NavGraphLaunchDirections, and one targets the other-login-options destination.
 */
package com.dorvotia.common.feature_login.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.NavGraphLaunchDirections
import com.dorvotia.common.R

class NewBrandingLoginFragmentDirections private constructor() {
    companion object {
        /**
         * This action takes no arguments, so it is a bare action ID with an empty arguments
         * bundle.
         */
        fun toNewBrandingOtherLoginOptions(): NavDirections =
            ActionOnlyNavDirections(R.id.toNewBrandingOtherLoginOptions)

        fun toPhoneLogin(): NavDirections = NavGraphLaunchDirections.toPhoneLogin()
        fun toPnPermission(): NavDirections = NavGraphLaunchDirections.toPnPermission()
        fun toLocationPermission(): NavDirections = NavGraphLaunchDirections.toLocationPermission()
    }
}
