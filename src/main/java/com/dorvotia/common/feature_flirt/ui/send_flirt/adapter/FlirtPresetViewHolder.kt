/*
 * Creates preset message rows and binds them. The card width is set once when the row is created,
 * while opacity, text and icon are set on each bind.
 */
package com.dorvotia.common.feature_flirt.ui.send_flirt.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorvotia.common.databinding.VhPresetFlirtMessageBinding
import com.dorvotia.common.utils.getScreenWidth
import com.dorvotia.common.view_extensions.updateSize
import com.dorvotia.common.view_helper.getDp

class FlirtPresetViewHolder(private val binding: VhPresetFlirtMessageBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun createVh(parent: ViewGroup): FlirtPresetViewHolder {
            val binding = VhPresetFlirtMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The width is 75% of the screen, truncated, minus getDp(12). For example, a 1080 px
            // screen gives 810 minus getDp(12).
            val widthOfParent = getScreenWidth()*0.75
            val calculateWidth = widthOfParent.toInt() - getDp(12)
            binding.card.updateSize(calculateWidth)
            return FlirtPresetViewHolder(binding)
        }
    }

    fun bind(model: FlirtPresetVhModel, hasFocus: Boolean) {
        // Only a selected row in a focused list is at full opacity. Every other case gets 0.5,
        // including a selected row while unfocused.
        if (model.selected && hasFocus) {
            binding.card.alpha = 1.0f
        } else {
            binding.card.alpha = 0.5f
        }
        // The icon below shows only when messageId is non-null, which in create is true only for
        // the history row.
        binding.flirtMessage.text = model.message

        // render icon
        binding.latestFlirtIcon.visibility = if (model.messageId != null) View.VISIBLE else View.GONE
    }
}
