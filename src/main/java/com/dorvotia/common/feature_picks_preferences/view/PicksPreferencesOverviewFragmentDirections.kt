/*
 * Builds navigation actions that lead away from the preferences overview. The private constructor
 * leaves the companion's factory functions as the only entry point. Three of the factories return
 * actions that carry only an action id. The partner options factory returns a private data class
 * that adds two arguments.
 */
package com.dorvotia.common.feature_picks_preferences.view

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dorvotia.common.R

class PicksPreferencesOverviewFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal arguments compare equal.
   */
  private data class FromOverViewToGroupPlayPartnerOptions(
    val currentPartner: String?,
    val hasPartnerChanged: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.fromOverViewToGroupPlayPartnerOptions

    /**
     * A new Bundle is built on every read. A null currentPartner is stored as a null string under
     * its key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("currentPartner", this.currentPartner)
        result.putBoolean("hasPartnerChanged", this.hasPartnerChanged)
        return result
      }
  }

  companion object {
    public fun toGenderPreference(): NavDirections =
        ActionOnlyNavDirections(R.id.toGenderPreference)

    public fun toEditLocation(): NavDirections =
        ActionOnlyNavDirections(R.id.toEditLocation)

    public fun fromOverviewToGroupPlayPartner(): NavDirections =
        ActionOnlyNavDirections(R.id.fromOverviewToGroupPlayPartner)

    public
        fun fromOverViewToGroupPlayPartnerOptions(currentPartner: String?,
        hasPartnerChanged: Boolean): NavDirections = FromOverViewToGroupPlayPartnerOptions(
        currentPartner, hasPartnerChanged)
  }
}
