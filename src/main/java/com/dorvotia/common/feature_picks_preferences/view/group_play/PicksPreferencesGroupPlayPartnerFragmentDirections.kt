/*
 * Builds the navigation action from the partner screen to partner options. It packs the chosen
 * partner and a changed flag into a Bundle under fixed keys. The constructor is private, so
 * callers can only get the action through the companion factory.
 */
package com.dorvotia.common.feature_picks_preferences.view.group_play

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class PicksPreferencesGroupPlayPartnerFragmentDirections private constructor() {
  private data class FromPartnerToPartnerOptions(
    val currentPartner: String?,
    val hasPartnerChanged: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.fromPartnerToPartnerOptions

    /**
     * A new Bundle is built on every read. A null currentPartner is stored under its key as a null
     * string.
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
    fun fromPartnerToPartnerOptions(currentPartner: String?, hasPartnerChanged: Boolean):
        NavDirections = FromPartnerToPartnerOptions(currentPartner, hasPartnerChanged)
  }
}
