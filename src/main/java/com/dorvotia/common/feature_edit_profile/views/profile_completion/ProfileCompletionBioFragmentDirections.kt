/*
 * Builds the navigation action from the bio screen to verification. The private constructor leaves
 * the companion factory as the only way in, and each read of arguments builds a fresh Bundle
 * holding fromOverview.
 */
package com.dorvotia.common.feature_edit_profile.views.profile_completion

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorvotia.common.R

public class ProfileCompletionBioFragmentDirections private constructor() {
  private data class FromBioToVerification(
    public val fromOverview: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.fromBioToVerification

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromOverview", this.fromOverview)
        return result
      }
  }

  public companion object {
    public fun fromBioToVerification(fromOverview: Boolean): NavDirections =
        FromBioToVerification(fromOverview)
  }
}
