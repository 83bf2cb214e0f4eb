/*
 * A RecyclerView adapter shows preset flirt messages built once at construction and tracks one
 * selected row plus whether the list has focus. Selection and focus changes set the model's
 * selected flag and call notifyItemChanged only for the affected rows. The view holder then dims
 * every row that is not both selected and focused.
 */
package com.dorvotia.common.feature_flirt.afapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.preferences.AppPref

class FlirtPresetMessageAdapter(
    accountGender: String,
    pref: AppPref,
    private var hasFocus: Boolean,
) : RecyclerView.Adapter<FlirtPresetViewHolder>() {

    private val dataList = FlirtPresetVhModel.create(
        pref = pref,
        accountGender = accountGender
    )

    /**
     * Starts at 0 to match the factory, which marks the first item selected, whether that is the
     * history entry or the first config message.
     */
    private var lastSelectedPosition = 0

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
        // Only the selected row is rebound, because unselected rows render dimmed whatever the
        // focus.
        updateSelectedStatus(lastSelectedPosition, true)
    }

    fun updateSelectedPosition(position: Int) {
        // Returning early avoids clearing and then re-setting the same row.
        if (position == lastSelectedPosition) return
        updateSelectedStatus(lastSelectedPosition, false)
        updateSelectedStatus(position, true)
        lastSelectedPosition = position
    }

    private fun updateSelectedStatus(index: Int, selected: Boolean) {
        // getOrNull makes an out-of-range index, such as 0 on an empty list, a no-op.
        dataList.getOrNull(index)?.let {
            it.selected = selected
            notifyItemChanged(index)
        }
    }

    /**
     * Returns null when the list is empty.
     */
    fun getSelectedPresetMessage(): FlirtPresetVhModel? = dataList.getOrNull(lastSelectedPosition)

}
