/*
 * Binds one picks filter item in one of two layouts: an avatar with an image and a label, or a
 * text-only label chip. Both bind methods read the same DpsFilterVhModel fields: checked, blur,
 * data.id, data.dot and newVisitorsCount. Every visual property is set in both its checked and
 * unchecked form, so a recycled view never keeps styling from its previous item. The visitors
 * filter, identified by id, gets a count badge instead of the plain dot or crown.
 */
package com.dorvotia.common.feature_dps.adapter.filter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.VhDpsFilterBinding
import com.dorvotia.common.databinding.VhPicksFilterVariantBinding
import com.dorvotia.common.feature_paywall.location.ShowPaywallFrom
import com.dorvotia.common.utils.applyGradientColor
import com.dorvotia.common.utils.convertDpToPx
import com.dorvotia.common.utils.load
import com.dorvotia.common.utils.removeGradientColor
import com.dorvotia.common.utils.setDrawable
import com.dorvotia.common.utils.updateMargins

/**
 * Being sealed limits the holders to the two nested classes, so the adapter can choose between
 * them exhaustively.
 */
sealed class PicksFilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(model: DpsFilterVhModel)

    data class AvatarViewHolder(
        val binding: VhDpsFilterBinding
    ) : PicksFilterViewHolder(binding.root) {
        override fun bind(model: DpsFilterVhModel) {

            binding.background
                .setBackgroundResource(
                    if (model.checked) R.drawable.bg_gradient else android.R.color.white
                )

            // The checked state uses a 3dp margin instead of 1.5dp, which shows more of the
            // gradient background as a ring around the image.
            binding.image.updateMargins(
                convertDpToPx(
                    if (model.checked) 3 else 1.5,
                    itemView.context
                )
            )
            binding.image.load(
                imageUrl = model.imageUrl,
                centerCrop = true,
                hasBlur = model.blur,
                isGradient = model.blur
            )

            // Blurred items show a crown, except the visitors item, which shows a heart instead.
            binding.crownImage.isVisible =
                model.blur && model.data.id != ShowPaywallFrom.VISITORS_IN_PICKS_FILTER.value

            binding.heartIcon.isVisible =
                model.data.id == ShowPaywallFrom.VISITORS_IN_PICKS_FILTER.value

            binding.label.text = model.data.label
            binding.label.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (!model.checked) R.color.grey_22 else android.R.color.white
                )
            )
            binding.label.typeface = ResourcesCompat.getFont(
                itemView.context, if (model.checked) R.font.poppins_bold else R.font.poppins_medium
            )

            binding.badge.isVisible = model.data.dot

            val newVisitorsCount = model.newVisitorsCount

            binding.newVisitorsBadge.isVisible =
                model.data.id == ShowPaywallFrom.VISITORS_IN_PICKS_FILTER.value && newVisitorsCount > 0
            // Counts above 99 are capped. For example, 150 shows "99+" and 42 shows "42". The text
            // is set even when the badge is hidden.
            binding.newVisitorsCountLabel.text = if (newVisitorsCount > 99) "99+"
            else newVisitorsCount.toString()
        }
    }

    data class LabelViewHolder(
        val binding: VhPicksFilterVariantBinding
    ) : PicksFilterViewHolder(binding.root) {
        override fun bind(model: DpsFilterVhModel) {

            val isVisitorFilterItem = model.data.id == ShowPaywallFrom.VISITORS_IN_PICKS_FILTER.value

            // The "3some" item gets special styling only while its remote flag is on.
            val addUnderline =
                FlagrConfig.highlight3someFilter() && model.data.id == "3some"
            // An unchecked chip has a 1dp outline. A checked chip drops the outline, because the
            // gradient fill marks it instead.
            binding.card.strokeWidth = convertDpToPx(if (!model.checked) 1 else 0, itemView.context)
            binding.filterName
                .setBackgroundResource(
                    if (model.checked) R.drawable.bg_gradient else android.R.color.transparent
                )

            binding.filterName.text = model.data.label
            // Gradient text appears only on the highlighted, unchecked item. Every other case
            // clears any gradient left from a previous bind before setting a plain color.
            if (addUnderline && !model.checked) {
                binding.filterName.applyGradientColor()
            } else {
                binding.filterName.removeGradientColor()
                binding.filterName.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        if (model.checked) android.R.color.white else R.color.white_50_opac
                    )
                )
            }
            binding.filterName.typeface = ResourcesCompat.getFont(
                itemView.context, if (model.checked) R.font.poppins_bold else R.font.poppins_regular
            )

            // A resource id of 0 sets no drawable. The highlighted item gets icons on both sides,
            // and its end icon takes precedence over the crown even when blur is set.
            binding.filterName.setDrawable(
                start = when {
                    addUnderline && model.checked -> R.drawable.ic_3some_filter_selected
                    addUnderline && !model.checked -> R.drawable.ic_3some_filter_unselect
                    else -> 0
                },
                end = when {
                    addUnderline -> {
                        if (model.checked) R.drawable.img_top_selected
                        else R.drawable.img_top_unselect
                    }

                    model.blur ->
                        if (model.checked) R.drawable.ic_crown_3_white else R.drawable.ic_crown_3_grey

                    else -> 0
                }
            )

            // The visitors item hides the dot, because its count badge takes that place.
            binding.dot.isVisible = model.data.dot && !isVisitorFilterItem

            val newVisitorsCount = model.newVisitorsCount

            // isInvisible keeps the layout's space when hidden, so chip widths stay the same
            // whether or not a count is shown.
            binding.visitorCountLayout.isInvisible = !(isVisitorFilterItem && newVisitorsCount > 0)
            binding.visitorCount.text = if (newVisitorsCount > 99) "99+"
            else newVisitorsCount.toString()
            // The count color follows the checked state so it stays readable on either chip
            // background.
            binding.visitorCount.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (model.checked) R.color.pink_5 else android.R.color.black
                )
            )
        }
    }
}
