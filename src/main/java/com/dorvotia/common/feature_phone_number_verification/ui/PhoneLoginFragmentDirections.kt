/*
 * Navigation actions from the phone login screen, each returned as NavDirections for a
 * NavController.
 */
package com.dorvotia.common.feature_phone_number_verification.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.NavGraphLaunchDirections
import com.dorvotia.common.R

class PhoneLoginFragmentDirections private constructor() {
  /**
   * Only this action carries an argument. playAnim goes into the Bundle under the key "playAnim",
   * so the destination must read that exact key.
   */
  private data class FromPhoneLoginToLogin(
    val playAnim: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.fromPhoneLoginToLogin

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("playAnim", this.playAnim)
        return result
      }
  }

  companion object {
    public fun toCountrySelection(): NavDirections = ActionOnlyNavDirections(R.id.toCountrySelection)

    public fun fromPhoneLoginToLogin(playAnim: Boolean = false): NavDirections =
        FromPhoneLoginToLogin(playAnim)

    /**
     * The permission routes reuse the directions built by NavGraphLaunchDirections rather than
     * defining actions for this screen.
     */
    public fun toPnPermission(): NavDirections =
        NavGraphLaunchDirections.toPnPermission()

    public fun toLocationPermission(): NavDirections =
        NavGraphLaunchDirections.toLocationPermission()
  }
}
