/*
 * Shows a fixed list of visitor filter rows: one distance row and several toggleable config rows,
 * loaded once at construction. View holders report taps back through lambdas. The adapter flips
 * the matching model's flag in place, redraws that row, then passes the new state to the
 * constructor listeners.
 */
package com.dorvotia.common.feature_visitors.filter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

class VisitorsFilterAdapter(
    private val configsFilterClickedListener: (selectedIdList : List<String>) -> Unit,
    private val distanceChangedListener: (distanceSelected : Boolean) -> Unit
) : ListAdapter<VisitorsFilterVhModel, VisitorsFilterViewHolder>(VisitorsFilterVhModel.DiffCallback()){

    /**
     * Every instance starts from the same default list built by createModelList, so no data needs
     * to be supplied from outside.
     */
    init {
        val modelList = VisitorsFilterVhModel.createModelList()
        submitList(modelList)
    }

    /**
     * The viewType from getItemViewType picks the row kind, and each holder's taps are routed into
     * this adapter's handlers.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisitorsFilterViewHolder {
        return VisitorsFilterViewHolder.createVh(
            parent = parent,
            viewType = viewType,
            configFilterClickedListener = {filterId -> logicOfConfigFilterClicked(filterId) },
            distanceChangedListener = { opened -> logicOfDistanceFilterClicked(opened) }
        )
    }

    override fun onBindViewHolder(holder: VisitorsFilterViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    private fun getDataSource() = currentList

    /**
     * Only the first Config with a matching id is toggled, and an unknown id does nothing. The
     * model is changed in place rather than replaced, so notifyItemChanged is what rebinds the
     * row. For example, tapping "has_bio" once from the defaults sends ["has_bio"].
     */
    private fun logicOfConfigFilterClicked(filterId : String){
        val indexedItem = getDataSource().withIndex().firstOrNull {
            it.value is VisitorsFilterVhModel.Config && (it.value as VisitorsFilterVhModel.Config).configFilterId == filterId
        }

        indexedItem?.run {
            val configModel = value as VisitorsFilterVhModel.Config
            configModel.select = !configModel.select
            notifyItemChanged(index)

            configsFilterClickedListener(getEnabledConfigFilterIdList())
        }
    }

    /**
     * The listener gets the negation of the state reported by the holder, not the model's new
     * opened value.
     */
    private fun logicOfDistanceFilterClicked(currentDistanceOpenStatus: Boolean){
        val indexedItem = getDataSource().withIndex().firstOrNull {
            it.value is VisitorsFilterVhModel.Distance
        }

        indexedItem?.run {
            val distanceModel = value as VisitorsFilterVhModel.Distance
            distanceModel.opened = !distanceModel.opened
            notifyItemChanged(index)

            distanceChangedListener(!currentDistanceOpenStatus)
        }
    }

    /**
     * Ids keep list order, so they come out in the order the rows are shown.
     */
    fun getEnabledConfigFilterIdList() = getDataSource()
        .filterIsInstance<VisitorsFilterVhModel.Config>()
        .filter { it.select }
        .map { it.configFilterId }

}
