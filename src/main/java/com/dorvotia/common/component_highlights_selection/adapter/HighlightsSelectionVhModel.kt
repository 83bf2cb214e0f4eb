/*
 * Describes one highlight row and builds the picker list from the data source. Each entry of the
 * helper map becomes a model whose view type is the source ordinal and whose pair supplies the
 * outline first and the image second. Rows are matched by key and redrawn only when their selected
 * flag differs.
 */
package com.dorvotia.common.component_highlights_selection.adapter

import android.content.Context

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DiffUtil

import com.dorvotia.common.component_highlights_selection.data_source.HighlightsDataSourceHelper

data class HighlightsSelectionVhModel(
    val viewType: Int,
    val key: String,
    @DrawableRes val stickerOutlineResId: Int?,
    @DrawableRes val stickerImgResId: Int?,
    var selected: Boolean
) {

    class DiffCallback : DiffUtil.ItemCallback<HighlightsSelectionVhModel>() {
        override fun areItemsTheSame(
            oldItem: HighlightsSelectionVhModel,
            newItem: HighlightsSelectionVhModel
        ): Boolean {
            return oldItem.key == newItem.key
        }

        override fun areContentsTheSame(
            oldItem: HighlightsSelectionVhModel,
            newItem: HighlightsSelectionVhModel
        ): Boolean {
            // A change in resource ids alone does not count as a content change.
            return oldItem.selected == newItem.selected
        }
    }

    companion object {
        fun createDataList(
            source: HighlightsSelectionViewHolder.Source,
            context: Context,
            gender: String?,
            selectedHighlightKey: String?
        ): MutableList<HighlightsSelectionVhModel> {
            val rawList =
                HighlightsDataSourceHelper.getHighlightsForSelection(context, gender).entries

            return rawList.mapTo(mutableListOf()) {
                HighlightsSelectionVhModel(
                    viewType = source.ordinal,
                    key = it.key,
                    stickerOutlineResId = it.value.first,
                    stickerImgResId = it.value.second,
                    selected = it.key == selectedHighlightKey
                )
            }
        }
    }
}
