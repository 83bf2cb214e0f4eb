/*
 * Shows filter models in a RecyclerView list, building every row through
 * PicksFilterViewHolder.createVh and comparing rows with PicksFilterVhModel.DiffCallback.
 */
package com.dorvotia.common.feature_picks.adapter.filter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dorvotia.common.model.DpsFilterModel
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class PicksFilterAdapter(
    private val listener: (DpsFilterModel) -> Unit,
) : ListAdapter<PicksFilterVhModel, PicksFilterViewHolder>(PicksFilterVhModel.DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicksFilterViewHolder {
        return PicksFilterViewHolder.createVh(parent)
    }

    override fun onBindViewHolder(holder: PicksFilterViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)

        holder.itemView.setSafeOnClickListener {
            // Tapping the filter that is already checked does nothing, so listener only fires when
            // the selection would change.
            if (!item.checked) {
                listener(item.data)
            }
        }
    }

}
