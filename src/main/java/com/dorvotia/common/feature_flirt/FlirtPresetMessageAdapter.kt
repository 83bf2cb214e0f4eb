/*
 * Shows a selectable list of flirt messages: an optional most recent message from preferences at
 * the top, followed by the gender-specific presets from remote config. At most one row is marked
 * selected at a time. The host moves the selection with updateSelectedPosition, switches
 * highlighting with updateFocus and reads the choice back with getSelectedPresetMessage. A row is
 * shown at full opacity only while it is both selected and focused.
 */
package com.dorvotia.common.feature_flirt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.VhPresetFlirtMessageV3Binding
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.utils.convertDpToPx
import com.dorvotia.common.utils.getScreenWidth
import com.dorvotia.common.utils.updateSize

class FlirtPresetMessageAdapter(
    userGender: String,
    pref: AppPref,
    private var hasFocus: Boolean,
) : RecyclerView.Adapter<FlirtPresetMessageAdapter.ViewHolder>() {

    /**
     * Built once on first access. If a saved history entry exists it becomes row 0 and is
     * preselected; otherwise the first preset is preselected. Either way the initial selection
     * matches lastSelectedPosition of 0.
     */
    private val dataList: List<VhModel> by lazy {
        val list = mutableListOf<VhModel>()
        val historyFlirt = pref.historyFlirt
        if (historyFlirt != null) {
            list.add(
                VhModel(
                    messageId = historyFlirt.first,
                    message = historyFlirt.second,
                    true
                )
            )
        }
        for ((index, preset) in FlagrConfig.getFlirtMessageList(userGender).withIndex()) {
            list.add(
                VhModel(messageId = null, message = preset, selected = index == 0 && historyFlirt == null)
            )
        }
        list
    }
    private var lastSelectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VhPresetFlirtMessageV3Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Each cell is 75% of the screen width less 12dp; for example, a 1080px screen at 3x
        // density gives 810 - 36 = 774px.
        binding.frame.updateSize(
            width = (getScreenWidth() * 0.75).toInt() - 12.convertDpToPx(binding.root.context)
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        dataList.getOrNull(position)?.let {
            holder.bind(it, hasFocus)
        }
    }

    override fun getItemCount(): Int = dataList.size

    fun updateFocus(hasFocus: Boolean) {
        this.hasFocus = hasFocus
        // Re-marks the current row and notifies it, so its alpha is recomputed with the new focus
        // value.
        updateSelectedStatus(lastSelectedPosition, true)
    }

    fun updateSelectedPosition(position: Int) {
        if (position == lastSelectedPosition) {
            return
        }

        // An out-of-range position changes no row but is still stored, after which
        // getSelectedPresetMessage returns null.
        updateSelectedStatus(lastSelectedPosition, false)
        updateSelectedStatus(position, true)
        lastSelectedPosition = position
    }

    private fun updateSelectedStatus(index: Int, selected: Boolean) {
        dataList.getOrNull(index)?.let {
            it.selected = selected
            notifyItemChanged(index)
        }
    }

    fun getSelectedPresetMessage() : VhModel? {
        return dataList.getOrNull(lastSelectedPosition)
    }

    class ViewHolder(private val binding: VhPresetFlirtMessageV3Binding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: VhModel, hasFocus: Boolean) {
            binding.frame.alpha = if (model.selected && hasFocus) {
                1.0f
            } else {
                0.5f
            }
            binding.flirtMessage.text = model.message
            binding.latestFlirtIcon.visibility = if (model.messageId != null) { View.VISIBLE } else { View.GONE }
        }
    }

    data class VhModel(
        val messageId: Long?,
        val message: String,
        var selected: Boolean,
    )
}
