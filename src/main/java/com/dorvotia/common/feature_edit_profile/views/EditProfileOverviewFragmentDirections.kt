/*
 * Builds the navigation directions used to leave the profile overview screen. Companion functions
 * are the only way to get them: most return an action that carries just its id, while the bio and
 * verification routes also carry a fromOverview flag. The private data classes put that flag into
 * a Bundle under the argument name the destination reads.
 */
package com.dorvotia.common.feature_edit_profile.views

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

/**
 * The private constructor means this class is never instantiated, so only its companion functions
 * are used.
 */
class EditProfileOverviewFragmentDirections private constructor() {
  private data class FromOverviewToEditBio(
    val fromOverview: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.fromOverviewToEditBio

    /**
     * A new Bundle is built on every read, and the key must match the argument name the
     * destination expects.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromOverview", this.fromOverview)
        return result
      }
  }

  private data class FromOverviewToVerification(
    val fromOverview: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.fromOverviewToVerification

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromOverview", this.fromOverview)
        return result
      }
  }

  companion object {
    public fun toUploadPhoto(): NavDirections = ActionOnlyNavDirections(R.id.toUploadPhoto)

    public fun fromOverviewToEditBio(fromOverview: Boolean): NavDirections =
        FromOverviewToEditBio(fromOverview)

    public fun fromOverviewToVerification(fromOverview: Boolean): NavDirections =
        FromOverviewToVerification(fromOverview)

    public fun toHighlights(): NavDirections = ActionOnlyNavDirections(R.id.toHighlights)

    public fun toIntentions(): NavDirections = ActionOnlyNavDirections(R.id.toIntentions)

    public fun toDtx(): NavDirections = ActionOnlyNavDirections(R.id.toDtx)

    public fun toSexuality(): NavDirections = ActionOnlyNavDirections(R.id.toSexuality)

    public fun toRelationshipStatus(): NavDirections = ActionOnlyNavDirections(R.id.toRelationshipStatus)

    public fun toEthnicity(): NavDirections = ActionOnlyNavDirections(R.id.toEthnicity)

    public fun toHeight(): NavDirections = ActionOnlyNavDirections(R.id.toHeight)
  }
}
