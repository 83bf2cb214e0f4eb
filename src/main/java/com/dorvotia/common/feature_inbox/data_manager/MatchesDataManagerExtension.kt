package com.dorvotia.common.feature_inbox.data_manager

import android.content.Context
import android.location.Location

import com.dorvotia.common.feature_inbox.vh_model.InboxVhModel
import com.dorvotia.common.feature_inbox.view_holder.InboxViewHolder
import com.dorvotia.common.model.matches.MatchApiModel
import com.dorvotia.common.model.matches.MatchesApisRs
import com.dorvotia.common.model.matches.getMatchId
import com.dorvotia.common.preferences.AppPref

fun MatchesApisRs?.convertMatchListToInboxVhModelList(
    viewType: InboxViewHolder.ViewType,
    context: Context,
    pref: AppPref,
    deviceLocation: Location?
): List<InboxVhModel> {
    // A null response or a null match list gives an empty list, never null.
    return this?.matchList?.filterAndConversion(context, pref)?.convertToInboxVhModelList(viewType, context, deviceLocation).orEmpty()
}

/**
 * Removes matches from blocked senders and converts remaining MatchApiModel items
 * by applying the given [context] via [MatchApiModel.convert]
 */
fun List<MatchApiModel>.filterAndConversion(
    context: Context,
    pref: AppPref
): List<MatchApiModel> {
    val blackList = pref.blackList

    // Blocked matches are dropped before convert runs, so they are never converted. A match with
    // no sender is kept unless the blacklist holds null. onEach changes the kept instances in
    // place.
    return this
        .filter { it.sender?.profileId !in blackList }
        .onEach { it.convert(context) }
}

/**
 * Convert list of [MatchApiModel] into [InboxVhModel]
 */
fun List<MatchApiModel>.convertToInboxVhModelList(
    viewType: InboxViewHolder.ViewType,
    context: Context,
    deviceLocation: Location?
): List<InboxVhModel> {
    return this.map { InboxVhModel(viewType, context, it, deviceLocation) }
}

/**
 * Removes matches from blacklisted profiles after reports
 */
fun List<InboxVhModel>.filterMatchesAfterProfileReported(
    pref: AppPref
): List<InboxVhModel> {
    val blackList = pref.blackList

    return this
        .filter { it.matchApiModel?.sender?.profileId !in blackList }
}

/**
 * Marks the item with the same match id as read and returns its index, or -1 if none
 */
fun List<InboxVhModel>.setReadAndGetIndex(target: InboxVhModel): Int {
    // Only the first item with the same match id is marked read. With no such item the index is
    // -1, getOrNull(-1) is null, and nothing is marked.
    return this.indexOfFirst { it.matchApiModel.getMatchId() == target.matchApiModel.getMatchId() }
        .also { this.getOrNull(it)?.matchApiModel?.setRead() }
}
