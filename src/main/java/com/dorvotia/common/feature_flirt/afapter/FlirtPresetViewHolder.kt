/*
 * A view holder for one preset message card. The card's width is set once from the screen width
 * when the holder is created. Binding then sets the text, an alpha from selection and focus, and
 * an icon that marks the history entry.
 */
package com.dorvotia.common.feature_flirt.afapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.databinding.VhPresetFlirtMessageBinding
import com.dorvotia.common.utils.dp
import com.dorvotia.common.utils.getScreenWidth
import com.dorvotia.common.utils.updateSize

class FlirtPresetViewHolder(
    private val binding: VhPresetFlirtMessageBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        model: FlirtPresetVhModel,
        hasFocus: Boolean
        ) {
        // The card is fully opaque only when the row is selected and the list has focus, so every
        // other row shows at half alpha.
        binding.card.alpha = if (model.selected && hasFocus) 1f else .5f
        binding.flirtMessage.text = model.message
        // Only the history entry carries a messageId, so the icon appears on that card alone.
        binding.latestFlirtIcon.isVisible = model.messageId != null
    }

    companion object {
        fun createVh(parent: ViewGroup): FlirtPresetViewHolder {
            val binding = VhPresetFlirtMessageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).also {
                // For example, a screen width of 1080 gives 810, and the card gets 810 minus
                // 12.dp.
                val maxCardWidth = (getScreenWidth() * 0.75).toInt()
                it.card.updateSize(width = maxCardWidth - 12.dp)
            }

            return FlirtPresetViewHolder(binding)
        }
    }

}
