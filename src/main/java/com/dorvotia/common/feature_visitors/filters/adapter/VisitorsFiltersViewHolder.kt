/*
 * Inflates and styles one filter chip. bind derives three looks from the model: the Clear chip
 * gets a transparent background, no stroke and bold dimmed text. An enabled filter gets the pink
 * gradient, no stroke and white bold text. An unset filter gets a translucent white fill, a 1dp
 * outline and medium-weight text.
 */
package com.dorvotia.common.feature_visitors.filters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.component_app_text_view.AppTextView
import com.dorvotia.common.databinding.VhVisitorsFiltersBinding
import com.dorvotia.common.view_extensions.setDrawable
import com.dorvotia.common.view_extensions.updateFontWeight
import com.dorvotia.common.view_helper.getDp
import com.dorvotia.common.view_helper.toColor

class VisitorsFiltersViewHolder(
    private val binding: VhVisitorsFiltersBinding
): RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * attachToParent is false because RecyclerView attaches the holder's view itself.
         */
        fun createVh(parent: ViewGroup): VisitorsFiltersViewHolder {
            return VisitorsFiltersViewHolder(
                VhVisitorsFiltersBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Every styled property is set in every branch because recycled holders would otherwise keep
     * the previous chip's stroke, background, color or weight.
     */
    fun bind(model: VisitorsFiltersVhModel) {
        val isClearFilter = model.filter == VisitorsFiltersVhModel.Filter.CLEAR

        // Only unset, non-Clear chips get an outline; the 1 is in dp and converted to pixels by
        // getDp.
        binding.root.strokeWidth = (if (!isClearFilter && !model.enabled) 1 else 0).getDp()
        binding.layout.setBackgroundResource(
            when {
                isClearFilter -> android.R.color.transparent
                model.enabled -> R.drawable.gradient_pink_accent
                else -> R.color.White10
            }
        )

        binding.label.apply {
            setDrawable(model.icon ?: 0)
            text = model.displayText
            setTextColor(
                itemView.context.toColor(
                    when {
                        isClearFilter -> R.color.White60
                        model.enabled -> android.R.color.white
                        else -> R.color.White80
                    }
                )
            )
            updateFontWeight(
                when {
                    model.enabled || isClearFilter -> AppTextView.FontWeight.BOLD
                    else -> AppTextView.FontWeight.MEDIUM
                }
            )
        }
    }

}
