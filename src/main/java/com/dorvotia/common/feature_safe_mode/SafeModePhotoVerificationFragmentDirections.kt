/*
 * Builds the NavDirections for the actions that leave the photo verification step. Two private
 * data classes pack their string arguments into a new Bundle each time arguments is read. Actions
 * with no arguments use ActionOnlyNavDirections instead. Callers get all four through the
 * companion's factory functions, since the outer class has a private constructor.
 */
package com.dorvotia.common.feature_safe_mode

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dorvotia.common.R

class SafeModePhotoVerificationFragmentDirections private constructor() {
  private data class ToCamera(
    public val pvName: String,
    public val userGender: String = "female"
  ) : NavDirections {
    public override val actionId: Int = R.id.to_camera

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("userGender", this.userGender)
        result.putString("pvName", this.pvName)
        return result
      }
  }

  private data class ToPermissionRationale(
    public val description: String,
    public val permission: String
  ) : NavDirections {
    public override val actionId: Int = R.id.to_permission_rationale

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("description", this.description)
        result.putString("permission", this.permission)
        return result
      }
  }

  public companion object {
    /**
     * When userGender is left out it is "female", so toCamera("x") gives a Bundle holding pvName
     * "x" and userGender "female".
     */
    public fun toCamera(pvName: String, userGender: String = "female"): NavDirections =
        ToCamera(pvName, userGender)

    public fun toPermissionRationale(description: String, permission: String): NavDirections =
        ToPermissionRationale(description, permission)

    public fun toPass(): NavDirections = ActionOnlyNavDirections(R.id.to_pass)

    public fun toVerifyFailed(): NavDirections = ActionOnlyNavDirections(R.id.to_verify_failed)
  }
}
