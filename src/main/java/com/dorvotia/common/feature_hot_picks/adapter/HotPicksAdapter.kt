package com.dorvotia.common.feature_hot_picks.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dorvotia.common.model.profile.Profile

class HotPicksAdapter(
	private val profileCardTappedListener: (Profile) -> Unit,
	private val actionStatusChangedListener: (Profile) -> Unit,
	private val backToFirstPositionCallback: (View) -> Unit,
) : ListAdapter<HotPicksVhModel, HotPicksViewHolder>(HotPicksVhModel.DiffCallback()) {

	/**
	 * HotPicksViewHolder.createVh decodes this ordinal. Any value other than LOADING or
	 * END_OF_BATCH becomes a profile card.
	 */
	override fun getItemViewType(position: Int): Int {
		return getItem(position).viewType.ordinal
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotPicksViewHolder {
		return HotPicksViewHolder.createVh(
			viewType,
			parent,
			profileCardTappedListener,
			actionStatusChangedListener,
			backToFirstPositionCallback,
		)
	}

	override fun onBindViewHolder(holder: HotPicksViewHolder, position: Int) {
		holder.bind(getItem(position))
	}

	/**
	 * Partial bind for the [HotPicksViewHolder.EndOfBatch] countdown ticker. Payload is the
	 * remaining ms until the next refresh — only the countdown label is updated; full bind runs
	 * for any other viewType or payload.
	 */
	override fun onBindViewHolder(
		holder: HotPicksViewHolder,
		position: Int,
		payloads: MutableList<Any>,
	) {
		// Only the first payload is inspected. An empty payload list, or a first payload that is
		// not a Long, falls through to a full bind.
		val partialTimeLabelUpdate = payloads.firstOrNull() as? Long
		if (holder is HotPicksViewHolder.EndOfBatch && partialTimeLabelUpdate != null) {
			holder.updateCountdown(partialTimeLabelUpdate)
		} else {
			holder.bind(getItem(position))
		}
	}

	/**
	 * getProfilePosition and getProfileByPosition index this filtered list, not currentList. The
	 * indices match adapter positions because createVhModelList puts every profile before the
	 * EndOfBatch card. With the loading list this is empty, giving -1 and null.
	 */
	private fun getProfileVhModelList() = currentList.filterIsInstance<HotPicksVhModel.Profile>()

	fun updateProfiles(newProfiles: List<Profile>, callback: Runnable) {
		// The callback runs once the diffed list is committed.
		submitList(HotPicksVhModel.createVhModelList(newProfiles), callback)
	}

	fun updateToLoadingStatus() {
		submitList(HotPicksVhModel.createLoadingVhModelList())
	}

	/**
	 * Fast-path: rewrite just the countdown label on the currently-bound `EndOfBatch` row. No-op
	 * if the list doesn't currently contain an `EndOfBatch` item.
	 */
	fun updateEndOfBatchCountdown(remainingMs: Long) {
		val position = currentList.indexOfFirst { it is HotPicksVhModel.EndOfBatch }
		// The payload must be a Long so that the partial onBindViewHolder takes the countdown-only
		// path.
		if (position >= 0) notifyItemChanged(position, remainingMs)
	}

	fun getProfilePosition(profile: Profile): Int {
		return getProfileVhModelList()
			.indexOfFirst {
				it.profile.profileId == profile.profileId
			}
	}

	fun getProfileByPosition(position: Int): Profile? {
		return getProfileVhModelList().getOrNull(position)?.profile
	}

	/**
	 * Whether the item at [position] is the non-profile `EndOfBatch` card.
	 */
	fun isEndOfBatchViewHolder(position: Int): Boolean {
		// This uses currentList positions, unlike the profile lookups. An out-of-range position
		// returns false.
		return currentList.getOrNull(position)?.viewType == HotPicksViewHolder.ViewType.END_OF_BATCH
	}

}
