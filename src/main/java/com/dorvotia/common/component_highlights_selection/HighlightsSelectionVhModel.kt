/*
 * Holds one highlight row and builds the initial rows. createDataList maps each entry of the
 * restricted highlights map to a model, in the map's order. DiffCallback lets ListAdapter match
 * rows by key.
 */
package com.dorvotia.common.component_highlights_selection

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DiffUtil
import com.dorvotia.common.component_highlights_selection.HighlightsSelectionViewHolder.Source

data class HighlightsSelectionVhModel constructor(
    val viewType : Int,
    val key : String,
    @DrawableRes
    val imageResId: Int,
    var selected : Boolean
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
            // Only selected counts as content, so a change to imageResId or viewType alone is not
            // seen as a change.
            return oldItem.selected == newItem.selected
        }

    }

    companion object {

        fun createDataList(
            source: Source,
            context: Context,
            gender: String?,
            selectedHighlightKey: String?
        ): List<HighlightsSelectionVhModel> {

            return HighlightsDataSourceHelper.getHighlightsMapWithRestriction(
                context = context,
                gender = gender
            ).map {
                // Keys are non-null, so a null selectedHighlightKey selects nothing. Only an entry
                // with an equal key starts selected.
                HighlightsSelectionVhModel(
                    viewType = source.ordinal,
                    key = it.key,
                    imageResId = it.value.toInt(),
                    selected = it.key == selectedHighlightKey
                )
            }
        }
    }

}
