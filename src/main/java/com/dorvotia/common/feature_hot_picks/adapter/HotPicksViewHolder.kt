/*
 * Renders the three hot-picks row types, with each subclass wrapping its own generated layout
 * binding. createVh turns the adapter's integer view type back into a ViewType entry by ordinal
 * and inflates the matching layout. It passes each holder only the callbacks that row uses. Every
 * holder receives the shared sealed model in bind and reads only the variant it expects.
 */
package com.dorvotia.common.feature_hot_picks.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.VhHotPicksEndOfBatchBinding
import com.dorvotia.common.databinding.VhHotPicksLoadingBinding
import com.dorvotia.common.databinding.VhHotPicksProfileBinding
import com.dorvotia.common.feature_hot_picks.formatHotPicksNextRefreshAtTimeDisplay
import com.dorvotia.common.view_extensions.setSafeOnClickListener

sealed class HotPicksViewHolder(view: View) : RecyclerView.ViewHolder(view) {

	abstract fun bind(model: HotPicksVhModel)

	class Loading(binding: VhHotPicksLoadingBinding) : HotPicksViewHolder(binding.root) {
		override fun bind(model: HotPicksVhModel) {
		}
	}

	class Profile(
		private val binding: VhHotPicksProfileBinding,
		private val profileCardTappedListener: (com.dorvotia.common.model.profile.Profile) -> Unit,
		private val actionStatusChangedListener: (com.dorvotia.common.model.profile.Profile) -> Unit,
	) : HotPicksViewHolder(binding.root) {

		override fun bind(model: HotPicksVhModel) {
			// A holder may be handed a model of another type. In that case it leaves its views
			// unchanged instead of failing on a cast.
			if (model !is HotPicksVhModel.Profile) return

			binding.root.bind(
				null,
				model.profile,
				profileCardTappedListener,
				actionStatusChangedListener,
			)
		}
	}

	class EndOfBatch(
		private val binding: VhHotPicksEndOfBatchBinding,
		private val backToFirstPositionCallback: (View) -> Unit,
	) : HotPicksViewHolder(binding.root) {

		/**
		 * The background image follows AccountManager.isLookingForFemale at the moment of binding,
		 * and the click listener is set again on every bind. The countdown label is not filled
		 * here; updateCountdown fills it.
		 */
		override fun bind(model: HotPicksVhModel) {
			binding.bgImage.setImageResource(
				if (AccountManager.isLookingForFemale) R.drawable.img_hot_picks_end_of_batch_female
				else R.drawable.img_hot_picks_end_of_batch_male
			)

			binding.backToFirstButton.setSafeOnClickListener { backToFirstPositionCallback(it) }
		}

		fun updateCountdown(remainingMs: Long) {
			binding.countdownLabel.text = remainingMs.formatHotPicksNextRefreshAtTimeDisplay()
		}
	}

	enum class ViewType {
		LOADING,
		PROFILE,
		END_OF_BATCH,
	}

	companion object {
		fun createVh(
			viewType: Int,
			parent: ViewGroup,
			profileCardTappedListener: (com.dorvotia.common.model.profile.Profile) -> Unit,
			actionStatusChangedListener: (com.dorvotia.common.model.profile.Profile) -> Unit,
			backToFirstPositionCallback: (View) -> Unit,
		): HotPicksViewHolder {
			val inflater = LayoutInflater.from(parent.context)

			// The integers are the ViewType ordinals that the adapter reports. Any value other
			// than LOADING's or END_OF_BATCH's falls to the else branch, including PROFILE's
			// ordinal 1, and builds a profile holder.
			return when (viewType) {
				ViewType.LOADING.ordinal -> {
					val binding = VhHotPicksLoadingBinding.inflate(inflater, parent, false)
					Loading(binding = binding)
				}

				ViewType.END_OF_BATCH.ordinal -> {
					val binding = VhHotPicksEndOfBatchBinding.inflate(inflater, parent, false)
					EndOfBatch(
						binding = binding,
						backToFirstPositionCallback = backToFirstPositionCallback,
					)
				}

				else -> {
					val binding = VhHotPicksProfileBinding.inflate(inflater, parent, false)
					Profile(
						binding,
						profileCardTappedListener,
						actionStatusChangedListener,
					)
				}
			}
		}
	}

}
