/*
 * Shows filter choices in a RecyclerView, picking one of two row layouts from a config flag and
 * reporting taps on unchecked rows to the listener. ListAdapter diffs submitted lists with the
 * nested callback, matching rows by filter id.
 */
package com.dorvotia.common.feature_dps.adapter.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.VhDpsFilterBinding
import com.dorvotia.common.databinding.VhPicksFilterVariantBinding
import com.dorvotia.common.model.DpsFilterModel
import com.dorvotia.common.utils.setSafeOnClickListener

class DpsFilterAdapter(
        private val listener: (DpsFilterModel) -> Unit
) : ListAdapter<DpsFilterVhModel, PicksFilterViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicksFilterViewHolder {
        return when {
            // The flag is read each time a holder is created rather than once, and viewType is
            // ignored.
            FlagrConfig.useFilterVariantVersion() -> {
                PicksFilterViewHolder.LabelViewHolder(VhPicksFilterVariantBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> {
                PicksFilterViewHolder.AvatarViewHolder(VhDpsFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: PicksFilterViewHolder, position: Int) {
        val item = getItem(position)

        holder.bind(item)

        holder.itemView.setSafeOnClickListener {
            // Tapping the filter that is already checked does nothing, so the listener only hears
            // about a switch to another filter.
            if (item.checked.not())
                listener(item.data)
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<DpsFilterVhModel>() {

        override fun areItemsTheSame(oldItem: DpsFilterVhModel, newItem: DpsFilterVhModel): Boolean =
                oldItem.data.id == newItem.data.id

        /**
         * Content equality rests on hashCode alone, so any change that alters the hash makes the
         * row rebind.
         */
        override fun areContentsTheSame(oldItem: DpsFilterVhModel, newItem: DpsFilterVhModel): Boolean =
                oldItem.hashCode() == newItem.hashCode()
    }
}
