/*
 * Shows the preset flirt messages with single selection and a focus-dependent highlight. The list
 * is built once at construction, and lastSelectedPosition marks the one selected item. A selection
 * change clears the old item's flag, sets the new one and notifies both rows so they rebind.
 */
package com.dorvotia.common.feature_flirt.ui.send_flirt.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorvotia.common.preferences.AppPref

class FlirtPresetMessageAdapter(
    accountGender: String,
    pref: AppPref,
    hasFocus: Boolean
) : RecyclerView.Adapter<FlirtPresetViewHolder>() {

    /**
     * Passed to every bind; a card is at full opacity only when it is selected and this is true.
     */
    private var hasFocus = false
    /**
     * Starts at 0 to match create, which marks the first item selected.
     */
    private var lastSelectedPosition = 0
    private val dataList = FlirtPresetVhModel.create(pref, accountGender)

    init {
        this.hasFocus = hasFocus
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlirtPresetViewHolder {
        return FlirtPresetViewHolder.createVh(parent)
    }

    override fun onBindViewHolder(holder: FlirtPresetViewHolder, position: Int) {
        holder.bind(dataList[position], hasFocus)
    }

    fun updateFocus(hasFocus: Boolean) {
        this.hasFocus = hasFocus
        // Sets the selected item to true again only to notify its row, so it rebinds with the new
        // focus value; the other rows look dim either way.
        updateSelectedStatus(lastSelectedPosition, true)
    }

    fun updateSelectedPosition(position: Int) {
        // Re-selecting the current row causes no rebinds.
        if (position == lastSelectedPosition) {
            // not update, return.
            return
        }
        updateSelectedStatus(lastSelectedPosition, false)
        updateSelectedStatus(position, true)
        lastSelectedPosition = position
    }

    private fun updateSelectedStatus(index: Int, selected: Boolean) {
        // An out-of-range index, such as 0 on an empty list, is ignored without notifying.
        dataList.getOrNull(index)?.let {
            it.selected = selected
            notifyItemChanged(index)
        }
    }

    /**
     * Returns null when the list is empty.
     */
    fun getSelectedPresetMessage() = dataList.getOrNull(lastSelectedPosition)
}
