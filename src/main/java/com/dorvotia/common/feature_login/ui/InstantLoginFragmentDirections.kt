/*
 * Builds the navigation actions that leave the instant-login screen, and the private constructor
 * leaves the companion factories as the only entry point. The login action writes playAnim into
 * its arguments. The two permission actions delegate to NavGraphLaunchDirections.
 */
package com.dorvotia.common.feature_login.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorvotia.common.NavGraphLaunchDirections
import com.dorvotia.common.R

class InstantLoginFragmentDirections private constructor() {
  /**
   * Being a data class, two instances are equal when their playAnim values match.
   */
  private data class FromInstantLoginToLogin(
    val playAnim: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.fromInstantLoginToLogin

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("playAnim", this.playAnim)
        return result
      }
  }

  companion object {
    fun fromInstantLoginToLogin(playAnim: Boolean = false): NavDirections =
        FromInstantLoginToLogin(playAnim)

    fun toPnPermission(): NavDirections = NavGraphLaunchDirections.toPnPermission()

    fun toLocationPermission(): NavDirections = NavGraphLaunchDirections.toLocationPermission()
  }
}
