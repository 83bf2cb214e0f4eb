/*
 * Shows the visitors filter chips as a RecyclerView list whose items are rebuilt from the data
 * manager's current selections by VisitorsFiltersVhModel.createVhList. ListAdapter diffs each new
 * list against the previous one using DiffCallback. The list only changes when updateDataList
 * runs, so callers must invoke it after changing manager state. Chip taps hand the bound model
 * back through filterSelected.
 */
package com.dorvotia.common.feature_visitors.filters.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class VisitorsFiltersAdapter(
    private val context: Context,
    private val manager: VisitorsDataManager,
    private val filterSelected: (filter: VisitorsFiltersVhModel) -> Unit
): ListAdapter<VisitorsFiltersVhModel, VisitorsFiltersViewHolder>(VisitorsFiltersVhModel.DiffCallback()) {

    init {
        // Fills the list at construction so the first layout already has chips without a separate
        // call.
        updateDataList()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VisitorsFiltersViewHolder {
        return VisitorsFiltersViewHolder.createVh(parent)
    }

    override fun onBindViewHolder(holder: VisitorsFiltersViewHolder, position: Int) {
        val filter = getItem(position)
        holder.bind(filter)
        // The lambda captures this bind's model, so the callback receives the filter, enabled flag
        // and text as they were when the item was last bound.
        holder.itemView.setSafeOnClickListener { filterSelected.invoke(filter) }
    }

    fun updateDataList() {
        submitList(VisitorsFiltersVhModel.createVhList(manager, context))
    }

}
