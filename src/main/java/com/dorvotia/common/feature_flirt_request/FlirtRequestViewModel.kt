/*
 * Exposes the shared FlirtRequestDataSource and the flirt preferences to screens. Every count
 * reads the data source's list again, so it reflects the latest reviewed timestamp.
 */
package com.dorvotia.common.feature_flirt_request

import androidx.lifecycle.ViewModel
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.model.FlirtRequestRsModel
import com.dorvotia.common.model.Friend
import com.dorvotia.common.preferences.AppPref
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FlirtRequestViewModel @Inject constructor(
    private val webappRepo: WebAppRepository,
    private val pref: AppPref,
    val dataSource: FlirtRequestDataSource,
) : ViewModel() {

    fun getEntry(): FlirtRequestEntry = dataSource.getEntry()

    fun getFlirtRequestList(): List<FlirtRequestRsModel> = dataSource.getFlirtRequestList()

    fun getNewFlirtRequestCount(): Int = getFlirtRequestList().size

    /**
     * currentPosition is zero-based. For example, with 5 requests and position 0, the result is
     * (1, 4).
     */
    fun getSeenAndNotSeenCounts(currentPosition: Int): Pair<Int, Int> {
        val seenCount = currentPosition + 1
        val notSeenCount = getFlirtRequestList().size - seenCount
        return seenCount to notSeenCount
    }

    fun hasFlirtRequestsTutorialRead(): Boolean {
        return pref.hasFlirtRequestsTutorialRead()
    }

    fun setFlirtRequestsTutorialRead() {
        pref.setFlirtRequestsTutorialRead()
    }

    fun saveLatestReviewedFlirtRequestTimestamp() {
        // Uses the first item in the list's current order. An empty list saves nothing.
        val latestFlirtRequestTimestamp = getFlirtRequestList().firstOrNull()?.createdTimestampInMillis
        if (latestFlirtRequestTimestamp != null) {
            // Unlike the data source, this writes the value without comparing it to the stored
            // one. Afterwards, getFlirtRequestList drops every request at or before that
            // timestamp.
            pref.saveLatestReviewedFlirtRequestTimestamp(latestFlirtRequestTimestamp)
        }
    }

    fun acceptFlirtRequest(profile: Friend) {
        webappRepo.sendHang(profile, null, false)
    }
}
