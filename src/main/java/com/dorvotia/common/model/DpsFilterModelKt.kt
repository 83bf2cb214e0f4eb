/*
 * Adds list helpers that drop hidden filters or find the group-play filter, and AppPref helpers
 * that check or reset the saved filter id.
 */
@file:JvmName("DpsFilterModelKt")

package com.dorvotia.common.model

import com.dorvotia.common.preferences.AppPref

/**
 * Keeps only the filter models that should be shown by condition.
 */
fun List<DpsFilterModel>.filterVisibility(): List<DpsFilterModel> {
    return this.filter { it.shouldShowByCondition() }
}

fun List<DpsFilterModel>.getGroupPlayFilter(): DpsFilterModel? {
    return this.firstOrNull { it.id == DpsFilterModel.FILTER_ID_GROUP_PLAY }
}

/**
 * Exact, case-sensitive match against the stored id.
 */
fun AppPref.wasViewingTheFilter(filterId: String): Boolean {
    return this.savedFilterId == filterId
}

fun AppPref.fallbackToDefaultPicksFilter() {
    saveFilterId(DpsFilterModel.FILTER_ID_DEFAULT)
}
