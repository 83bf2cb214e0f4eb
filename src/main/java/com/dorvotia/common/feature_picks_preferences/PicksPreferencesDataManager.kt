/*
 * Single injected instance holding an AppPref, which declares no members.
 */
package com.dorvotia.common.feature_picks_preferences

import com.dorvotia.common.preferences.AppPref
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PicksPreferencesDataManager @Inject constructor(private val pref: AppPref) {

}
