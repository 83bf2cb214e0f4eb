/*
 * Turns API visitors into Profiles and drops entries with blank or blacklisted ids. It also merges
 * fresh results with cached ones into a single ordered list. The API path builds each Profile with
 * the stored last-check time and then filters the result. The merge path dedupes by profileId and
 * sorts by visit time, newest first; unless the account is female, visitors who liked you come
 * first.
 */
package com.dorvotia.common.feature_visitors.data_source

import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.model.visitors.Visitor
import com.dorvotia.common.preferences.AppPref

class VisitorsDataHelper(
        private val pref: AppPref
) {

    fun handleVisitorsFromApiRs(originList: List<Visitor>): List<Profile> {
        val visitLastCheckedUnixTime = pref.lastCheckNewVisitorsUnixTime

        val newVisitorList = originList.map { serVisitor ->
            Profile(serVisitor, visitLastCheckedUnixTime)
        }

        return filterProfileList(newVisitorList)
    }

    fun handleVisitorsFromApiRsAndCaches(
            cachedList: List<Profile>,
            newListFromApi: List<Profile>
    ): List<Profile> {
        // API profiles come first, so distinctBy keeps the API copy when a profileId is also
        // present in the cache.
        val listFromDatabaseMerged = newListFromApi + cachedList
        val finallyVisitorsList = listFromDatabaseMerged
                .distinctBy { it.profileId }

        // Read from the global AccountManager on each call, so the ordering follows whatever value
        // it holds at that moment.
        val myAccountIsFemale = AccountManager.isFemale

        return if (myAccountIsFemale) {
            sortVisitorList(finallyVisitorsList)
        }
        else {
            // Visitors who liked me come first
            val groupedByLiked = finallyVisitorsList.groupBy { item -> item.likedYou() }
            // groupBy only creates keys that occur, so a missing group falls back to an empty
            // list. Example: liked at 5, not liked at 9, liked at 7 gives 7, 5, 9.
            val sortedLikedMeList = sortVisitorList(groupedByLiked[true] ?: emptyList())
            val sortedNotLikedMeList = sortVisitorList(groupedByLiked[false] ?: emptyList())
            sortedLikedMeList + sortedNotLikedMeList
        }
    }

    /**
     * sortedByDescending is stable, so profiles with equal visitorUnixTime keep their merged
     * order, API entries before cached ones.
     */
    private fun sortVisitorList(originList: List<Profile>) = originList.sortedByDescending { profile ->
        profile.visitorUnixTime
    }

    /**
     * Removes profiles with an empty profileId, then any whose id appears in the stored blacklist,
     * keeping the original order.
     */
    fun filterProfileList(originList: List<Profile>): List<Profile> {
        val filterIdList = pref.blackList
        return originList
            .filter { item -> item.profileId.isNotEmpty() }
            .filter { item -> !filterIdList.contains(item.profileId) }
    }
}
