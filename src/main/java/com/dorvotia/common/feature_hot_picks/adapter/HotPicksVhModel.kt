/*
 * Describes each row of the hot-picks list as a sealed model, and its viewType decides which view
 * holder draws it. The factory functions build either a profile list ending in an end card or a
 * fixed loading list. DiffCallback lets ListAdapter match and compare rows between submissions.
 */
package com.dorvotia.common.feature_hot_picks.adapter

import androidx.recyclerview.widget.DiffUtil

sealed class HotPicksVhModel(val viewType: HotPicksViewHolder.ViewType) {
	class Loading : HotPicksVhModel(viewType = HotPicksViewHolder.ViewType.LOADING)

	data class Profile(val profile: com.dorvotia.common.model.profile.Profile) :
		HotPicksVhModel(viewType = HotPicksViewHolder.ViewType.PROFILE)

	/**
	 * Non-profile card appended after the last profile. See
	 * [HotPicksViewHolder.EndOfBatch] for rendering + CTA wiring.
	 */
	class EndOfBatch : HotPicksVhModel(viewType = HotPicksViewHolder.ViewType.END_OF_BATCH)

	companion object {
		fun createVhModelList(profileList: List<com.dorvotia.common.model.profile.Profile>): List<HotPicksVhModel> {
			return buildList {
				profileList.forEach { profile ->
					add(Profile(profile))
				}
				// Only append the end-of-batch card when there are profiles.
				if (profileList.isNotEmpty()) add(EndOfBatch())
			}
		}

		fun createLoadingVhModelList(): List<HotPicksVhModel> {
			// Two placeholder cards shown while the batch loads.
			return buildList {
				repeat(2) {
					add(Loading())
				}
			}
		}
	}

	class DiffCallback : DiffUtil.ItemCallback<HotPicksVhModel>() {
		override fun areItemsTheSame(oldItem: HotPicksVhModel, newItem: HotPicksVhModel): Boolean {
			// Rows of different types never match. Profile rows match by profileId. Any two
			// Loading rows, or any two EndOfBatch rows, count as the same item.
			if (oldItem.viewType != newItem.viewType) return false

			if (oldItem is Profile && newItem is Profile) {
				return oldItem.profile.profileId == newItem.profile.profileId
			}

			return true
		}

		override fun areContentsTheSame(oldItem: HotPicksVhModel, newItem: HotPicksVhModel): Boolean {
			if (oldItem is Profile && newItem is Profile) {
				// Only the action mode is compared, so a profile row is redrawn when
				// userSentToProfileActionMode changes but not for other field changes. Non-profile
				// rows are never redrawn by diffing.
				return oldItem.profile.userSentToProfileActionMode == newItem.profile.userSentToProfileActionMode
			}

			return true
		}
	}

}
