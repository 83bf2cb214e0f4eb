/*
 * Keeps the user's chosen distance step in AppPref in line with the configured step list, and
 * supplies it to nearby-filter requests. getDistanceStepModel resolves the step for both API
 * helpers and for checkHasDistanceStepExpanded, and it rewrites the stored choice when needed.
 * After a response, checkHasDistanceStepExpanded may move the saved step outward to the distance
 * the server searched.
 */
package com.dorvotia.common.feature_picks_preferences.util

import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesDistanceStepModel
import com.dorvotia.common.feature_picks_preferences.model.containsSame
import com.dorvotia.common.feature_picks_preferences.model.findDefault
import com.dorvotia.common.feature_picks_preferences.model.getSameDistanceModel
import com.dorvotia.common.feature_picks_preferences.model.isSameDistance
import com.dorvotia.common.model.DpsRs
import com.dorvotia.common.preferences.AppPref
import kotlin.math.abs

fun AppPref.getDistanceStepModel(): PicksPreferencesDistanceStepModel {
  val list = FlagrConfig.picksPreferencesDistanceStepList
  val cache = getSelectedDistanceStepModel()
  if (cache != null) {
    if (list.containsSame(cache)) {
      return cache
    } else {
      // The cached entry is not in the list as-is, but an entry with the same distance may be;
      // saving that entry lets the next call return at the containsSame check.
      val sameModel = list.getSameDistanceModel(cache)
      if (sameModel != null) {
        saveSelectedDistanceStepModel(sameModel)
        return sameModel
      }
    }
  }

  // Reached when nothing is cached or no list entry matches the cached distance.
  val result = list.findDefault()
  saveSelectedDistanceStepModel(result)
  return result
}

fun AppPref.enableAutoExpandDistanceForApiRequest(picksFilterId: String): Boolean? {
  // Returns null rather than false when the flag is off or the filter is not nearby.
  return if (FlagrConfig.enableDistanceFilter() && picksFilterId == "nearby") {
    shouldEnableAutoExpandDistance()
  } else {
    null
  }
}

fun AppPref.getPicksMaxDistanceForApiRequest(picksFilterId: String): Number? {
  return if (FlagrConfig.enableDistanceFilter() && picksFilterId == "nearby") {
    getDistanceStepModel().km
  } else {
    null
  }
}

fun DpsRs.checkHasDistanceStepExpanded(pref: AppPref): Boolean {
  if (FlagrConfig.enableDistanceFilter().not()) {
    return false
  }

  if (pref.savedFilterId != "nearby") {
    return false
  }

  if (pref.enableAutoExpandDistance().not()) {
    return false
  }

  // Don't perform auto expand if the modal hasn't been shown yet
  if (pref.hasPicksPreferencesModalShown().not()) {
    return false
  }

  val visibilityModel = FlagrConfig.picksPreferencesUiSectionVisibilityModel

  // Only auto-expand when the distance steps and auto expand sections are enabled
  if (visibilityModel.enableDistanceSteps != true) {
    return false
  }

  if (visibilityModel.enableAutoExpand != true) {
    return false
  }

  // A missing server distance, or a step with no km, ends the check with nothing saved.
  val distanceUsedInDps = maxDistanceUsedInSearch?.toDouble() ?: return false
  val userDistance = pref.getDistanceStepModel().km?.toDouble() ?: return false

  // Only expand when the server searched further than the selected distance.
  if (distanceUsedInDps > userDistance) {
    // Picks the step closest to the searched distance from among steps farther than the user's.
    // For example, with steps 10, 25 and 50, user 10 and server 40: 25 is 15 away and 50 is 10
    // away, so 50 is saved.
    val largerDistanceModel = FlagrConfig.picksPreferencesDistanceStepList
      .asSequence()
      .filter { it.km != null && it.km.toDouble() > userDistance }
      .minByOrNull { abs(it.km!!.toDouble() - distanceUsedInDps) }
      ?: return false

    // Persist the selected distance preferences
    pref.saveSelectedDistanceStepModel(model = largerDistanceModel)

    pref.setDistanceExpanded()

    return true
  }

  return false
}

fun AppPref.migrateDistanceStepFromAccountCreation(
  listFromConfig: List<PicksPreferencesDistanceStepModel>,
  cacheFromAccountCreation: PicksPreferencesDistanceStepModel
) {
  // Prefers the configured entry with the same distance. Otherwise the account-creation model is
  // stored unchanged.
  val sameDistanceModelFound = listFromConfig.firstOrNull { config ->
    config.isSameDistance(other = cacheFromAccountCreation)
  }

  if (sameDistanceModelFound != null) {
    saveSelectedDistanceStepModel(model = sameDistanceModelFound)
    return
  }

  saveSelectedDistanceStepModel(model = cacheFromAccountCreation)
}

fun AppPref.shouldEnableAutoExpandDistance(): Boolean {
  // The flag is read once and then stored, so later flag changes leave a saved choice alone.
  if (isAutoExpandDistanceSet()) {
    return enableAutoExpandDistance()
  } else {
    val result = FlagrConfig.enablePicksPreferencesAutoExpandDistance()
    saveEnableAutoExpandDistance(result)
    return result
  }
}
