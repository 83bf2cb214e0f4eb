/*
 * Renders one filter chip. Every row is inflated with a single label layout, and bind maps the
 * row's checked, blur and id state, together with whether the DPS screen reskin is on, to stroke,
 * background, text color, font weight, icons, a dot and a visitors count badge.
 */
package com.dorvotia.common.feature_picks.adapter.filter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.component_app_text_view.AppTextView
import com.dorvotia.common.databinding.VhPicksFilterLabelStyleBinding
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.view_extensions.applyGradientColor
import com.dorvotia.common.view_extensions.removeGradientColor
import com.dorvotia.common.view_extensions.setDrawable
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.view_helper.dp
import com.dorvotia.common.view_helper.toColor

sealed class PicksFilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(model: PicksFilterVhModel)

    companion object {
        // Every row uses the same label layout, so this always returns a LabelViewHolder.
        fun createVh(parent: ViewGroup): PicksFilterViewHolder {
            val binding = VhPicksFilterLabelStyleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return LabelViewHolder(binding)
        }
    }

    data class LabelViewHolder(
        val binding: VhPicksFilterLabelStyleBinding,
    ) : PicksFilterViewHolder(binding.root) {
        override fun bind(model: PicksFilterVhModel) {
            val shouldReskin = FlagrConfig.shouldReskin(Screen.DPS)
            val isVisitors =
                model.data.id == SubscribeVipFrom.VISITORS_IN_PICKS_FILTER.value
            val is3Some = model.data.id == "3some"

            // Checked chips get a 0dp stroke and unchecked ones 1dp; the value is in dp and is
            // converted before it is set.
            val newCornerSize = if (model.checked) 0 else 1

            binding.card.strokeWidth = newCornerSize.dp

            // Only checked chips get a filled gradient background, the pink accent one with
            // reskin; unchecked chips are transparent so the card shows through.
            binding.filterName.setBackgroundResource(
                if (model.checked) {
                    if (shouldReskin) R.drawable.gradient_pink_accent else R.drawable.bg_gradient
                } else {
                    android.R.color.transparent
                }
            )
            binding.filterName.text = model.data.label

            // Only the unchecked 3some chip in the legacy style gets gradient text. Every other
            // case first clears any gradient, because a recycled view may still carry one from an
            // earlier bind, then sets white for checked or a dimmer white for unchecked.
            if (is3Some && !model.checked && !shouldReskin) {
                binding.filterName.applyGradientColor()
            } else {
                binding.filterName.removeGradientColor()
                binding.filterName.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        if (model.checked) {
                            android.R.color.white
                        } else {
                            if (shouldReskin) R.color.White80 else R.color.White50
                        }
                    )
                )
            }

            binding.filterName.updateFontWeight(
                screen = Screen.DPS,
                fontWeight = if (model.checked) AppTextView.FontWeight.BOLD else AppTextView.FontWeight.MEDIUM
            )

            // Start icon: the 3some chip always has its own icon, using the selected art when
            // reskinned or checked; other locked filters show a crown; 0 means no icon.
            val blurCrownResId = if (is3Some) {
                if (shouldReskin || model.checked) {
                    R.drawable.ic_3some_filter_selected
                } else {
                    R.drawable.ic_3some_filter_unselect
                }
            } else if (model.blur) {
                if (model.checked) R.drawable.ic_crown_selected else R.drawable.ic_crown_unselected
            } else {
                0
            }

            // Only the 3some chip has an end icon, chosen by checked first, then by reskin.
            val endDrawIt = if (is3Some) {
                if (model.checked) {
                    R.drawable.img_top_selected
                } else if (shouldReskin) {
                    R.drawable.img_top_unselect
                } else {
                    R.drawable.img_top_unselect_legacy
                }
            } else {
                0
            }

            binding.filterName.setDrawable(blurCrownResId, 0, endDrawIt, 0)

            // The visitors entry never shows the dot, even when its model asks for one, because it
            // uses the count badge instead.
            binding.dot.isVisible = if (model.data.dot && !isVisitors) {
                true
            } else {
                false
            }

            val newVisitorsCount = model.newVisitorsCount
            val showCount = model.data.id == SubscribeVipFrom.VISITORS_IN_PICKS_FILTER.value &&
                    newVisitorsCount > 0

            // isInvisible keeps the badge's space, so the chip width does not change when the
            // count appears; counts above 99 show as 99+, so 150 shows 99+.
            binding.visitorCountLayout.isInvisible = !showCount
            binding.visitorCount.text = if (newVisitorsCount > 99) "99+" else newVisitorsCount.toString()
            binding.visitorCount.setTextColor(
                itemView.context
                    .toColor(
                        if (model.checked) {
                            if (shouldReskin) R.color.Pink else R.color.pink_5
                        } else if (shouldReskin) R.color.DarkBlue else android.R.color.black
                    )
            )

            // The reskinned style leaves the card background as it was inflated.
            if (!shouldReskin) {
                binding.card.run {
                    // set transparent color for filter background, without reskin
                    setCardBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }



}
