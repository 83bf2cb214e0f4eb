/*
 * Drives the picks RecyclerView. Each DpsVhModel carries a viewType that selects one of four
 * holders: 0 profile, 1 load more, 2 out of picks, 3 ad. Every change works the same way: it
 * copies currentList, edits the copy and passes it to submitList, so DiffCallback works out the
 * animated changes. Lookup helpers read currentList directly, and destroy() drops the fragment
 * reference that later binds receive.
 */
package com.dorvotia.common.feature_dps.adapter.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dorvotia.common.component_profile_card_view.ProfileCardView
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.VhAdsInPicksBinding
import com.dorvotia.common.databinding.VhDpsProfileBinding
import com.dorvotia.common.databinding.VhLoadMorePicksBinding
import com.dorvotia.common.databinding.VhOutOfPicksBinding
import com.dorvotia.common.feature_paywall.model.PaywallPricing
import com.dorvotia.common.feature_paywall.model.PaywallSettings
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.model.DpsRs
import com.dorvotia.common.model.Friend
import com.dorvotia.common.utils.AppOpenBenchmark
import com.dorvotia.common.utils.convertDpToPx
import com.dorvotia.common.utils.updateMargins

/**
 * Adapter for the picks list; DiffCallback detects changes between list updates.
 * View types: 0 profile, 1 load more picks, 2 out of picks, 3 ad.
 */
class DpsAdapter(
    private var fragment: Fragment?,
    private val visitorsDataManager: VisitorsDataManager,
    private val reportListener: ProfileCardView.ProfileActionListener,
    private val outOfLikesListener: (View) -> Unit
) : ListAdapter<DpsVhModel, DpsViewHolder>(DiffCallback()) {

    /**
     * The model decides its own holder type, so onCreateViewHolder only needs to switch on this
     * number.
     */
    override fun getItemViewType(position: Int) = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DpsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any unknown type falls to the else branch and gets a profile holder. Non-profile cards
        // get 24dp side margins on their root, while profiles get 16dp on the inner profileCard.
        when (viewType) {
            2 -> {
                val binding = VhOutOfPicksBinding.inflate(inflater, parent, false).also { adjustMargin(parent, it.root, 24) }
                return DpsViewHolder.OutOfPicksViewHolder(binding)
            }
            1 -> {
                val binding = VhLoadMorePicksBinding.inflate(inflater, parent, false).also { adjustMargin(parent, it.root, 24) }
                return DpsViewHolder.LoadMorePicksViewHolder(binding)
            }
            3 -> {
                val binding = VhAdsInPicksBinding.inflate(inflater, parent, false).also { adjustMargin(parent, it.root, 24) }
                return DpsViewHolder.AdViewHolder(binding, visitorsDataManager)
            }
            else -> {
                val binding = VhDpsProfileBinding.inflate(inflater, parent, false).also { adjustMargin(parent, it.profileCard, 16) }
                return DpsViewHolder.ProfileViewHolder(binding)
            }
        }
    }

    /**
     * With the variant flag on, every card gets zero side margin; otherwise desireMargin is
     * converted from dp to pixels. Only start and end are passed, so top and bottom are given no
     * new value here.
     */
    private fun adjustMargin(parent: ViewGroup, view: View, desireMargin: Int) {
        val margin = (if (FlagrConfig.useProfileVariantVersionOnPicksScreen()) {
            0
        } else {
            desireMargin
        }).convertDpToPx(parent.context)
        view.updateMargins(start = margin, end = margin)
    }

    /**
     * The fragment passed here is null once destroy() has run.
     */
    override fun onBindViewHolder(holder: DpsViewHolder, position: Int) = holder.bind(
        fragment = fragment,
        model = getItem(position),
        reportListener = reportListener,
        outOfLikesListener = outOfLikesListener
    )

    /**
     * Submits the picks from the response and passes to callback the index of
     * targetProfileId, or 0 if the list doesn't contain it.
     */
    fun updateDataList(picksRs: DpsRs, targetProfileId: String, callback: (Int) -> Unit) {
        AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.DPS_SCREEN_RENDER_START)
        val dataListFromResponse = DpsVhModel.createVhModelList(picksRs)
        // If the target sits at index 3, startIndex is 3. If it is absent, indexOfFirst gives -1,
        // takeIf rejects it, and the result falls back to 0. A match at index 0 also yields 0.
        val startIndex = dataListFromResponse.indexOfFirst {
            it.friend?.profileId?.equals(targetProfileId, true) ?: false
        }.takeIf { it > 0 } ?: 0
        // The callback runs only after the diff is applied, so the index points into the list now
        // on screen and the render end time is stamped then.
        this.submitList(dataListFromResponse) {
            AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.DPS_SCREEN_RENDER_END)
            AppOpenBenchmark.sendDpsLoadedEvent()
            callback(startIndex)
        }
    }

    fun getCurrentDataList(): List<DpsVhModel> = currentList

    fun getProfile(profile: Friend): Friend? {
        // Compares profileId exactly, so case matters here, unlike isSameProfile.
        return getCurrentDataList().firstOrNull { it.friend?.profileId == profile.profileId }?.friend
    }

    /**
     * Returns null for an out-of-range position or for an item without a friend.
     */
    fun getProfileByPosition(position: Int): Friend? = getCurrentDataList().getOrNull(position)?.friend

    /**
     * Matches ignore case. A null friend or profileId, or a null target, gives false.
     */
    private fun isSameProfile(model: DpsVhModel, targetProfileId: String?) = model.friend?.profileId?.equals(targetProfileId, true) ?: false

    /**
     * Returns -1 when no item matches.
     */
    fun getProfilePosition(friend: Friend): Int {
        return getCurrentDataList().indexOfFirst { isSameProfile(it, friend.profileId) }
    }

    fun getProfilePosition(profileId: String): Int {
        return getCurrentDataList().indexOfFirst { isSameProfile(it, profileId) }
    }

    fun removeProfile(friend: Friend, callback: (() -> Unit)? = null) {
        val newListWithoutProfile = getCurrentDataList().toMutableList()
        // removeAll returns false when nothing matched; then no list is submitted and the callback
        // is never invoked.
        if (newListWithoutProfile.removeAll { isSameProfile(it, friend.profileId) }) {
            submitList(newListWithoutProfile) { callback?.invoke() }
        }
    }

    private fun getLastProfile(): Friend? {
        return getCurrentDataList().lastOrNull { it.viewType == 0 }?.friend
    }

    /**
     * Only the last load-more item counts. With one at index 10, position 10 gives true and any
     * other position gives false.
     */
    fun checkIsLoadMoreViewByPosition(position: Int): Boolean {
        getCurrentDataList().indexOfLast { it.viewType == 1 }.let {
            return it != -1 && it == position
        }
    }

    fun getSkippedProfileList(): List<Friend> {
        // Only profile items whose friend reports being skipped are kept; null friends are
        // dropped.
        return getCurrentDataList().filter { item -> item.viewType == 0 && item.friend?.hasBeenSkipped() ?: false }.mapNotNull { it.friend }
    }

    fun isLastProfile(position: Int): Boolean {
        val lastProfile = getLastProfile()
        val item = getCurrentDataList().getOrNull(position)
        // Compares by exact profileId, so an earlier item holding the same profile also counts as
        // last.
        return lastProfile != null && item != null && lastProfile.profileId == item.friend?.profileId
    }

    fun isProfile(position: Int): Boolean {
        return getCurrentDataList().getOrNull(position)?.viewType == 0
    }

    /**
     * Inserts an ad right after currentPosition.
     */
    fun insertAdInPicks(currentPosition: Int, paywall: Pair<List<PaywallPricing>, PaywallSettings>) {
        // The ad goes at currentPosition + 1. With 5 items and currentPosition 4 it is appended at
        // index 5; a larger index makes add throw.
        val newListWithAd = getCurrentDataList().toMutableList().apply { add(currentPosition.inc(), DpsVhModel(paywall = paywall)) }
        submitList(newListWithAd)
    }

    fun removeAllAdsAfterUpgradeVip() {
        val newList = getCurrentDataList()
        // Submitting is skipped when there is no ad, which avoids a needless diff.
        if (newList.any { it.viewType == 3 }) {
            newList.toMutableList().apply {
                removeAll { m -> m.viewType == 3 }
            }.let { l -> submitList(l) }
        }
    }

    /**
     * Whether the list contains an ad.
     */
    fun hasAd(): Boolean = getCurrentDataList().any { it.viewType == 3 }

    /**
     * Whether the item at position is an ad.
     */
    fun isAd(position: Int): Boolean = getCurrentDataList().getOrNull(position)?.viewType == 3

    /**
     * Paywall of the ad at position, or null if that item is not an ad.
     */
    fun getAd(position: Int): Pair<List<PaywallPricing>, PaywallSettings>? {
        // Null also comes back for an out-of-range position.
        return getCurrentDataList().getOrNull(position)?.let { item ->
            if (item.viewType == 3) item.paywall else null
        }
    }

    fun destroy() {
        fragment = null
    }

    class DiffCallback : DiffUtil.ItemCallback<DpsVhModel>() {
        override fun areItemsTheSame(oldItem: DpsVhModel, newItem: DpsVhModel): Boolean {
            // non-profile items with the same viewType are the same; profiles match by profileId
            return when {
                // Two non-profile items of the same type are treated as one item, so DiffUtil
                // keeps the holder instead of removing and inserting it.
                oldItem.viewType == newItem.viewType && oldItem.viewType != 0 -> {
                    true
                }
                oldItem.viewType == newItem.viewType -> {
                    oldItem.friend?.profileId == newItem.friend?.profileId
                }
                else -> {
                    false
                }
            }
        }

        override fun areContentsTheSame(oldItem: DpsVhModel, newItem: DpsVhModel): Boolean {
            // Only profileId is compared, so two items with null friends, or the same profile with
            // other fields changed, count as unchanged and are not rebound.
            return oldItem.friend?.profileId == newItem.friend?.profileId
        }
    }
}
