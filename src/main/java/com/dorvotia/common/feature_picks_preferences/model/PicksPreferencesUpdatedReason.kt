/*
 * Kinds of picks-preference change. Sets of these are mapped to the follow-up work each screen
 * needs. Callers gather reasons into a set and ask each needTo predicate. The single-reason
 * helpers at the end group the values those predicates test. Visibility and picks refresh also
 * read FlagrConfig, and picks refresh reads the saved filter id.
 */
package com.dorvotia.common.feature_picks_preferences.model

import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesUpdatedReason.AGE_RANGE
import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesUpdatedReason.DISTANCE_AUTO_EXPAND
import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesUpdatedReason.DISTANCE_STEP
import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesUpdatedReason.GENDER_PREFERENCE
import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesUpdatedReason.GROUP_PLAY_INTENTION_DISABLED
import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesUpdatedReason.GROUP_PLAY_INTENTION_ENABLED
import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesUpdatedReason.GROUP_PLAY_SETTINGS
import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesUpdatedReason.LOCATION
import com.dorvotia.common.model.getGroupPlayFilter
import com.dorvotia.common.preferences.AppPref

enum class PicksPreferencesUpdatedReason {
    DISTANCE_STEP,
    DISTANCE_AUTO_EXPAND,
    LOCATION,
    GENDER_PREFERENCE,
    AGE_RANGE,
    GROUP_PLAY_INTENTION_ENABLED,
    GROUP_PLAY_INTENTION_DISABLED,
    GROUP_PLAY_SETTINGS,
}

/**
 * Only a group play intention change counts, GROUP_PLAY_SETTINGS alone does not, and only if
 * FlagrConfig holds a group play filter with a visibility condition.
 */
fun Set<PicksPreferencesUpdatedReason>.needToUpdatePicksFilterVisibility(): Boolean {
  if (any { it.isGroupPlayIntentionRelated() }) {
    val groupPlayFilter =
      FlagrConfig.dpsFilterModelList.getGroupPlayFilter()

    if (groupPlayFilter != null && groupPlayFilter.hasVisibilityCondition()) {
      return true
    }
  }

  return false
}

/**
 * This covers location and all three group play reasons.
 */
fun Set<PicksPreferencesUpdatedReason>.needToUpdateProfileCard(): Boolean =
  any { it == LOCATION || it.isGroupPlayRelated() }

fun Set<PicksPreferencesUpdatedReason>.needToRefreshHotPicks(): Boolean =
  any { it == GENDER_PREFERENCE || it == AGE_RANGE }

/**
 * Unlike needToRefreshHotPicks, an age range change alone does not reload visitors.
 */
fun Set<PicksPreferencesUpdatedReason>.needToReloadVisitors(): Boolean =
  any {
    it == GENDER_PREFERENCE
  }

/**
 * Distance reasons refresh only when the distance filter is enabled and the saved filter is
 * "nearby", and location only with "nearby"; gender or age range always refresh. For example,
 * {DISTANCE_STEP} with "nearby" but the distance filter off returns false.
 */
fun Set<PicksPreferencesUpdatedReason>.needToRefreshPicks(pref: AppPref): Boolean {
  val isNearbyPicksUsed = pref.savedFilterId == "nearby"

  if (FlagrConfig.enableDistanceFilter()) {
    if (any { it.isDistanceRelated() }) {
      if (isNearbyPicksUsed) {
        return true
      }
    }
  }

  if (any { it == LOCATION } && isNearbyPicksUsed) {
    return true
  }

  val hasReasonForGender = any {
    it == GENDER_PREFERENCE || it == AGE_RANGE
  }

  return hasReasonForGender
}

fun Set<PicksPreferencesUpdatedReason>.containsGroupPlayIntentionChanged(): Boolean {
  return any { it == GROUP_PLAY_INTENTION_ENABLED || it == GROUP_PLAY_INTENTION_DISABLED }
}

fun Set<PicksPreferencesUpdatedReason>.containsDisableGroupPlayIntention(): Boolean {
  return any { it == GROUP_PLAY_INTENTION_DISABLED }
}

fun PicksPreferencesUpdatedReason.isDistanceRelated(): Boolean {
  return this == DISTANCE_STEP || this == DISTANCE_AUTO_EXPAND
}

fun PicksPreferencesUpdatedReason.isGroupPlayIntentionRelated(): Boolean {
  return this == GROUP_PLAY_INTENTION_ENABLED || this == GROUP_PLAY_INTENTION_DISABLED
}

/**
 * This widens the intention check to include GROUP_PLAY_SETTINGS.
 */
fun PicksPreferencesUpdatedReason.isGroupPlayRelated(): Boolean {
  return isGroupPlayIntentionRelated() || this == GROUP_PLAY_SETTINGS
}
