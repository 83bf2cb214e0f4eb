/*
 * Shows the fixed set of down-to-meet options from DtxDataSourceHelper. Each option starts
 * selected when its key is in the list passed to the constructor. A tap arrives from the view
 * holder, flips that item's flag in place and then reports every selected key to
 * downToMeetSelectedListener.
 */
package com.dorvotia.common.component_down_to_meet_selection

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.dorvotia.common.component_dtx_selection.DtxDataSourceHelper
import com.dorvotia.common.component_dtx_selection.DtxVhModel

class DownToMeetAdapter(
        selectedDownToMeetKeyList: List<String>,
        dataSourceSubmitCompleteListener: () -> Unit,
        private val downToMeetSelectedListener: (List<String>) -> Unit,
) : ListAdapter<DtxVhModel, DownToMeetViewHolder>(DtxVhModel.DiffCallback()) {

    init {
        DtxDataSourceHelper.getDownToMeetModelList().map {
            DtxVhModel(it, selectedDownToMeetKeyList.contains(it.key))
        }.also {
            // dataSourceSubmitCompleteListener runs once this initial list has been committed.
            submitList(it) {
                dataSourceSubmitCompleteListener()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownToMeetViewHolder {
        return DownToMeetViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: DownToMeetViewHolder, position: Int) {
        holder.bind(getItem(position)) {
            logicOfDownToMeetSelected(it)
        }
    }

    private fun logicOfDownToMeetSelected(downToMeetItem: DtxVhModel) {
        // The flag is changed on the object already held in currentList, so no new list is diffed;
        // notifyItemChanged is what makes the row rebind and redraw.
        downToMeetItem.selected = !downToMeetItem.selected
        currentList.indexOfFirst { it.data.key == downToMeetItem.data.key }.let {
            if (it >= 0) {
                notifyItemChanged(it)
                // The listener gets keys in list order, not in tap order.
                downToMeetSelectedListener(getSelectedDownToMeetKeyList())
            }
        }
    }

    /**
     * The result is empty when nothing is selected.
     */
    fun getSelectedDownToMeetKeyList(): List<String> {
        return currentList.filter { it.selected }.map { it.data.key }
    }
}
