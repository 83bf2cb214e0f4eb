/*
 * Feeds the picks RecyclerView from an immutable list of PicksVhModel rows, which ListAdapter
 * diffs with PicksVhModel.DiffCallback. updateDataList builds the list from a DpsRs response and
 * reports where to scroll. Every other change copies currentList, edits the copy and submits it.
 * Queries by position or id read only the last committed list, so a submission that is still
 * pending is not visible to them.
 */
package com.dorvotia.common.feature_picks.adapter.profile

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.feature_paywall.model.PaywallModel
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.model.DpsRs
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.utils.AppOpenBenchmark

class PicksAdapter(
    private var fragment: Fragment?,
    private val visitorsDataManager: VisitorsDataManager,
    private val profileReportedListener: ((Profile) -> Unit),
    private val topBannerTappedListener: ((SubscribeVipFrom) -> Unit)
) :
    ListAdapter<PicksVhModel, PicksViewHolder>(PicksVhModel.DiffCallback()) {

    /**
     * Each row's own viewType selects the holder layout, so one list can mix profiles, ads and the
     * load-more or ran-out trailer.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicksViewHolder {
        return PicksViewHolder.createVh(parent, viewType, visitorsDataManager)
    }

    override fun onBindViewHolder(holder: PicksViewHolder, position: Int) {
        holder.bind(fragment, getItem(position), profileReportedListener, topBannerTappedListener)
    }

    /**
     * Replaces the whole list from the response and, once the diff is committed, passes callback
     * the index of targetProfileId so the caller can scroll there.
     */
    fun updateDataList(picksRs: DpsRs, targetProfileId: String?, callback: ((Int) -> Unit)) {
        AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.DPS_SCREEN_RENDER_START)

        val picksVhModelList = PicksVhModel.createVhModelList(picksRs = picksRs)
        var targetProfilePosition =
            picksVhModelList.indexOfFirst { it.profile?.profileId.equals(targetProfileId, true) }
        // Ids are compared ignoring case. A miss (-1) and a match at index 0 both become 0, so
        // callback never gets a negative index, while a match at index 3 stays 3.
        targetProfilePosition = targetProfilePosition.takeIf { it > 0 } ?: 0

        // The render-end benchmark and callback run only after the new list is live, so the
        // reported index refers to it.
        submitList(picksVhModelList) {
            AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.DPS_SCREEN_RENDER_END)
            AppOpenBenchmark.sendDpsLoadedEvent()

            callback(targetProfilePosition)
        }
    }

    fun getCurrentDataList(): List<PicksVhModel> {
        return currentList
    }

    /**
     * Uses exact id equality, unlike getProfilePosition, and returns the instance held in the list
     * rather than the argument.
     */
    fun getProfile(profile: Profile): Profile? {
        return getCurrentDataList().firstOrNull { it.profile?.profileId == profile.profileId }?.profile
    }

    fun getProfileByPosition(position: Int): Profile? {
        return getCurrentDataList().getOrNull(position)?.profile
    }

    /**
     * Rows without a profile, such as the trailer or ads, never match because the null chain
     * compares against true.
     */
    private fun isSameProfile(picksVhModel: PicksVhModel, targetProfileId: String?): Boolean {
        return picksVhModel.profile?.profileId?.equals(targetProfileId, true) == true
    }

    fun getProfilePosition(profile: Profile): Int {
        return getCurrentDataList().indexOfFirst { isSameProfile(it, profile.profileId) }
    }

    fun getProfilePosition(profileId: String): Int {
        return getCurrentDataList().indexOfFirst { isSameProfile(it, profileId) }
    }

    /**
     * Removes every row with a matching id. When nothing matched, no list is submitted and
     * callback is not invoked.
     */
    fun removeProfile(profile: Profile, callback: (() -> Unit)? = null) {
        val updatedList = getCurrentDataList().toMutableList()
        val modified = updatedList.removeAll { isSameProfile(it, profile.profileId) }
        if (modified) {
            submitList(updatedList) { callback?.invoke() }
        }
    }

    private fun getLastProfile(): Profile? {
        return getCurrentDataList().lastOrNull { it.viewType == PicksVhModel.VIEW_TYPE_FRIEND }?.profile
    }

    /**
     * True only for the index of the last load-more row; the -1 check stops position -1 from
     * matching when there is no such row.
     */
    fun checkIsLoadMoreViewByPosition(position: Int): Boolean {
        val lastLoadMorePosition =
            getCurrentDataList().indexOfLast { it.viewType == PicksVhModel.VIEW_TYPE_LOAD_MORE }
        return lastLoadMorePosition != -1 && lastLoadMorePosition == position
    }

    fun getSkippedProfileList(): List<Profile> {
        return getCurrentDataList()
            .filter { it.viewType == PicksVhModel.VIEW_TYPE_FRIEND && it.profile?.hasBeenSkipped() == true }
            .mapNotNull { it.profile }
    }

    /**
     * True when position holds the last VIEW_TYPE_FRIEND row, so trailing ads and the trailer are
     * skipped; out-of-range positions return false.
     */
    fun isLastProfile(position: Int): Boolean {
        // check if last profile, except Load more view
        return if (getLastProfile() != null && getCurrentDataList().getOrNull(position) != null) {
            getLastProfile()?.profileId == getCurrentDataList().getOrNull(position)?.profile?.profileId
        } else {
            false
        }
    }

    fun isProfile(position: Int): Boolean {
        val viewType = getCurrentDataList().getOrNull(position)?.viewType
        return viewType == PicksVhModel.VIEW_TYPE_FRIEND
    }

    /**
     * Places the ad directly after currentPosition: with currentPosition 2 it lands at index 3 and
     * later rows shift by one. currentPosition + 1 must lie within 0..size, or add throws.
     */
    fun insertAdInPicks(currentPosition: Int, paywallModel: PaywallModel) {
        val previousList = getCurrentDataList()
        val updatedList = previousList.toMutableList().apply {
            add(currentPosition + 1, PicksVhModel(paywallModel = paywallModel))
        }
        submitList(updatedList)
    }

    /**
     * Submits only when at least one ad exists, and then removes every VIEW_TYPE_AD row.
     */
    fun removeAllAdsAfterUpgradeVip() {
        val vhModelList = getCurrentDataList()
        if (vhModelList.any { it.viewType == PicksVhModel.VIEW_TYPE_AD }) {
            val updatedList = vhModelList.toMutableList().apply {
                removeAll { it.viewType == PicksVhModel.VIEW_TYPE_AD }
            }.toList()
            submitList(updatedList)
        }
    }

    fun hasAd(): Boolean {
        return getCurrentDataList().any { it.viewType == PicksVhModel.VIEW_TYPE_AD }
    }

    fun isAd(position: Int) : Boolean {
        val viewType = getCurrentDataList().getOrNull(position)?.viewType
        return viewType == PicksVhModel.VIEW_TYPE_AD
    }

    fun getAd(position: Int): PaywallModel? {
        // Null when position is out of range or the row there is not an ad.
        return getCurrentDataList().getOrNull(position)?.takeIf { it.viewType == PicksVhModel.VIEW_TYPE_AD }?.paywallModel
    }

    /**
     * Later binds receive a null fragment.
     */
    fun destroy() {
        fragment = null
    }
}
