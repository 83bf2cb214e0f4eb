/*
 * Builds the navigation actions available from the instant-login screen. Three of them return the
 * shared graph-level actions from NavGraphLaunchDirections, and one wraps a playAnim flag in a
 * private NavDirections.
 */
package com.dorvotia.common.feature_login.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorvotia.common.NavGraphLaunchDirections
import com.dorvotia.common.R

class NewBrandingInstantLoginFragmentDirections private constructor() {
    companion object {
        fun toPhoneLogin(): NavDirections = NavGraphLaunchDirections.toPhoneLogin()
        fun toPnPermission(): NavDirections = NavGraphLaunchDirections.toPnPermission()
        fun toLocationPermission(): NavDirections = NavGraphLaunchDirections.toLocationPermission()
        fun fromNewBrandingInstantLoginToNewBrandingLogin(playAnim: Boolean = false): NavDirections = FromNewBrandingInstantLoginToNewBrandingLogin(playAnim)
    }
    private data class FromNewBrandingInstantLoginToNewBrandingLogin(
        val playAnim: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.fromNewBrandingInstantLoginToNewBrandingLogin

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Written under the same "playAnim" key that
                // NewBrandingLoginFragmentArgs.fromBundle looks up; under a different key the flag
                // would be read back as the default false.
                result.putBoolean("playAnim", this.playAnim)
                return result
            }
    }
}
