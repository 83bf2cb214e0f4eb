/*
 * Builds the navigation actions that leave the profile-editing landing screen, with one factory
 * per destination in the companion object. Two of the actions carry a fromLanding flag. They are
 * wrapped in private data classes that write the flag into a Bundle under the "fromLanding" key,
 * which is the key EditUserProfileVerificationFragmentArgs.fromBundle reads. The other three
 * actions carry no arguments.
 */
package com.dorvotia.common.feature_edit_user_profile.landing

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

/**
 * The private constructor leaves the companion factories as the only way to get these actions.
 */
class EditUserUserProfileLandingFragmentDirections private constructor() {
  private data class FromLandingToEditBio(
    val fromLanding: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.fromLandingToEditBio

    /**
     * Builds a new Bundle on every read, so callers never share one instance.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromLanding", this.fromLanding)
        return result
      }
  }

  private data class FromLandingToVerification(
    val fromLanding: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.fromLandingToVerification

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromLanding", this.fromLanding)
        return result
      }
  }

  companion object {
    public fun toUploadPhoto(): NavDirections = ActionOnlyNavDirections(R.id.toUploadPhoto)

    public fun fromLandingToEditBio(fromLanding: Boolean): NavDirections =
        FromLandingToEditBio(fromLanding)

    public fun fromLandingToVerification(fromLanding: Boolean): NavDirections =
        FromLandingToVerification(fromLanding)

    public fun fromLandingToHighlights(): NavDirections = ActionOnlyNavDirections(R.id.fromLandingToHighlights)

    public fun fromLandingToDtx(): NavDirections = ActionOnlyNavDirections(R.id.fromLandingToDtx)
  }
}
