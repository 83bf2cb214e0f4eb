/*
 * Builds the navigation actions used by the launch fragment. The class cannot be instantiated, so
 * callers use the companion functions. The regular login action carries a playAnim flag. The
 * instant login action carries no arguments, and the two permission actions delegate to the launch
 * graph's directions.
 */
package com.dorvotia.common.feature_launch

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.NavGraphLaunchDirections
import com.dorvotia.common.R

class LaunchFragmentDirections private constructor() {
    private data class FromLaunchToLogin(val playAnim: Boolean = false) : NavDirections {
        override val actionId: Int = R.id.fromLaunchToLogin
        /**
         * A new Bundle is built on each read; the "playAnim" key must match the argument name the
         * login destination reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("playAnim", this.playAnim)
                return result
            }
    }

    companion object {
        fun fromLaunchToInstantLogin(): NavDirections =
            ActionOnlyNavDirections(R.id.fromLaunchToInstantLogin)

        fun fromLaunchToLogin(playAnim: Boolean = false): NavDirections =
            FromLaunchToLogin(playAnim)

        fun toPnPermission(): NavDirections = NavGraphLaunchDirections.toPnPermission()

        fun toLocationPermission(): NavDirections = NavGraphLaunchDirections.toLocationPermission()
    }
}
