/*
 * Carries the set of preference changes in an event, along with predicates that decide the
 * follow-up work. LOCATION or GROUP_PLAY updates the profile card. GENDER_PREFERENCE clears the
 * picks database and reloads visitors. An empty set answers false to every predicate.
 */
package com.dorvotia.common.feature_edit_preference

data class EventBusAccountPreferencesUpdated(
    val reasonSet: Set<AccountPreferencesUpdatedReason>
)

fun Set<AccountPreferencesUpdatedReason>.needToUpdateProfileCard(): Boolean {
    if (this.isEmpty()) {
        return false
    }
    this.forEach {
        if (it == AccountPreferencesUpdatedReason.LOCATION) {
            return true
        }
        if (it == AccountPreferencesUpdatedReason.GROUP_PLAY) {
            return true
        }

    }
    return false
}

fun Set<AccountPreferencesUpdatedReason>.needToClearPicksDb(): Boolean {
    if (this.isEmpty()) {
        return false
    }
    this.forEach {
        if (it == AccountPreferencesUpdatedReason.GENDER_PREFERENCE) {
            return true
        }
    }
    return false
}

/**
 * Picks refresh for any reason other than GROUP_PLAY, so {GROUP_PLAY} gives false and {GROUP_PLAY,
 * LOCATION} gives true.
 */
fun Set<AccountPreferencesUpdatedReason>.needToRefreshPicks(): Boolean {
    if (this.isEmpty()) {
        return false
    }
    this.forEach {
        if (it != AccountPreferencesUpdatedReason.GROUP_PLAY) {
            return true
        }
    }
    return false
}

fun Set<AccountPreferencesUpdatedReason>.needToReloadVisitors(): Boolean {
    if (this.isEmpty()) {
        return false
    }
    this.forEach {
        if (it == AccountPreferencesUpdatedReason.GENDER_PREFERENCE) {
            return true
        }
    }
    return false
}
