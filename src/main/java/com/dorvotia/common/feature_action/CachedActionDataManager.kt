/*
 * Holds the visitor and you-liked profile lists in memory across screens, together with the paging
 * cursor for each list. Every incoming page passes through addToDestination. It drops profiles
 * with an empty id, ones already cached and ones on the stored blacklist, then reports whether the
 * page was empty. The caller uses that report to either mark the end of paging or advance its
 * cursor. Visitors page by an offset that grows by VISITOR_LIMIT, while you-liked pages by a page
 * number starting at 1, and the clear methods return maps and cursors to those starting values.
 */
package com.dorvotia.common.feature_action

import android.content.Context
import com.dorvotia.common.model.Friend
import com.dorvotia.common.model.Visitor
import com.dorvotia.common.model.enums.ProfileMode
import com.dorvotia.common.preferences.PreferencesUtil

/**
 * In-memory cache for the visitor and you-liked lists, keyed by profileId. LinkedHashMap keeps
 * profiles in arrival order, and the paging state for each list lives beside it.
 */
object CachedActionDataManager {
    private val visitorMap = LinkedHashMap<String, Friend>()
    /**
     * Offset for the next visitor request; it advances by VISITOR_LIMIT per non-empty page and
     * returns to 0 in clearAllVisitorData.
     */
    internal var visitorOffset: Int = 0
    internal var visitorReachedEndOfPaging: Boolean = false
    internal var youLikedReachedEndOfPaging: Boolean = false
    private val youLikedMap = LinkedHashMap<String, Friend>()

    fun getVisitorList(): List<Friend> = visitorMap.values.toList()

    /**
     * Next you-liked page to request; it starts at 1, grows by one per non-empty page and resets
     * to 1 in clearAllYouLikedData.
     */
    internal var pageNumber: Int = 1

    fun getVisitorOffset(): Int {
        return visitorOffset
    }

    fun addVisitorList(context: Context, dataList: List<Visitor>) {
        addVisitorList(PreferencesUtil(context), dataList)
    }

    fun addVisitorList(pref: PreferencesUtil, dataList: List<Visitor>) {
        // The last check time is read once and handed to every Friend built from this page.
        val lastCheckTime = pref.lastCheckNewVisitorsUnixTime
        val friendList = dataList.map { Friend(it, lastCheckTime) }
        addToDestination(pref, friendList, visitorMap) { isEndOfList ->
            if (isEndOfList) {
                visitorReachedEndOfPaging = true
            } else {
                // The offset grows by the full limit whatever the page size, so pages of 50 and
                // then 30 visitors take it from 0 to 50 to 100.
                visitorOffset += VISITOR_LIMIT
            }
        }
    }

    fun isVisitor(id: String): Boolean {
        return visitorMap.containsKey(id)
    }

    fun clearAllNewVisitorTag() {
        for (visitor in visitorMap) {
            // Only the flag on each cached Friend changes; keys and their order stay as they are.
            visitor.value.newVisitor = false
        }
    }

    fun clearAllVisitorData() {
        visitorReachedEndOfPaging = false
        visitorOffset = 0
        visitorMap.clear()
    }

    fun getVisitorsDataPair(): Pair<Int, Int> {
        val visitorCount = visitorMap.size
        // Counts cached visitors whose getProfileSentToUserActionMode is anything but NONE,
        // returned beside the total visitor count.
        val pictureCount = visitorMap.values.count { it.getProfileSentToUserActionMode() != ProfileMode.NONE }
        return Pair(visitorCount, pictureCount)
    }

    fun likesFromVisitorCount(): Int = visitorMap.values.count { it.likedYou() }

    fun getYouLikedList(): List<Friend> = youLikedMap.values.toList()

    fun getYouLikedPageNumber(): Int {
        return pageNumber
    }

    fun addYouLikeList(context: Context, dataList: List<Friend>) {
        addYouLikeList(PreferencesUtil(context), dataList)
    }

    fun addYouLikeList(pref: PreferencesUtil, dataList: List<Friend>) {
        addToDestination(pref, dataList, youLikedMap) { isEmptyList ->
            if (isEmptyList) {
                youLikedReachedEndOfPaging = true
            } else {
                pageNumber += 1
            }
        }
    }

    fun updateLikedProfile(friend: Friend) {
        if (friend.profileId.isNotEmpty()) {
            // Re-putting an existing id replaces its data but keeps its place in the
            // LinkedHashMap; a new id goes to the end.
            youLikedMap[friend.profileId] = friend
        }
    }

    fun clearAllYouLikedData() {
        youLikedReachedEndOfPaging = false
        pageNumber = 1
        youLikedMap.clear()
    }

    private fun addToDestination(
        pref: PreferencesUtil,
        dataList: List<Friend>,
        destination: MutableMap<String, Friend>,
        callback: (isEndOfPaging: Boolean) -> Unit
    ) {
        // The blacklist is read once per page and checked against each profile.
        val blackList = pref.blackList

        if (dataList.isNotEmpty()) {
            // Add new, non-blocked profiles to the destination map
            val _data = dataList.filter {
                // An id already cached keeps its first data, so a later copy of the same profile
                // in another page is ignored.
                it.profileId.isNotEmpty() && !destination.contains(it.profileId) && !blackList.contains(it.profileId)
            }

            for (friend in _data) {
                destination[friend.profileId] = friend
            }
        }

        // The end of paging is signalled only by an empty page, not by a short page or one whose
        // profiles were all filtered out.
        callback(dataList.isEmpty())
    }

    fun clearAllData() {
        clearAllYouLikedData()
        clearAllVisitorData()
    }

    fun refreshDataListAfterProfileReported(context: Context) {
        val blackList = PreferencesUtil(context).blackList
        refreshDataList(blackList, youLikedMap)
        refreshDataList(blackList, visitorMap)
    }

    /**
     * Rebuilds the map without blacklisted ids while keeping the remaining keys in their order;
     * callers ignore the returned copy.
     */
    private fun refreshDataList(list: List<String>, map: MutableMap<String, Friend>): Map<String, Friend> {
        val newAction = LinkedHashMap<String, Friend>()
        map.forEach {
            if (it.key !in list) {
                newAction[it.key] = it.value
            }
        }

        // Clearing and refilling the same map object keeps the singleton's references to it valid.
        map.clear()
        map.putAll(newAction)

        return newAction
    }

    /**
     * Only the end flags are reset; offsets, the page number and cached entries stay, so paging
     * resumes where it stopped.
     */
    fun resetEndOfPage() {
        visitorReachedEndOfPaging = false
        youLikedReachedEndOfPaging = false
    }

    fun reachEndOfActionListPaging(isVisitor: Boolean): Boolean {
        return if (isVisitor) {
            visitorReachedEndOfPaging
        } else {
            youLikedReachedEndOfPaging
        }
    }

    /**
     * Visitor page size, also the step added to visitorOffset.
     */
    const val VISITOR_LIMIT = 50
}
