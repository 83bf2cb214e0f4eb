/*
 * Shows highlight images in a RecyclerView as a single choice and reports the chosen key. Rows are
 * built once at construction. Each row click goes through listener, which flips the shared models'
 * selected flags in place and redraws the affected rows before calling the caller's callback.
 */
package com.dorvotia.common.component_highlights_selection

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dorvotia.common.component_highlights_selection.HighlightsSelectionViewHolder.Source

class HighlightsSelectionAdapter constructor(
    source: Source,
    context: Context,
    gender: String?,
    selectedHighlightKey: String?,
    private val highlightSelectedListener: (String?) -> Unit
) : ListAdapter<HighlightsSelectionVhModel, HighlightsSelectionViewHolder>(HighlightsSelectionVhModel.DiffCallback()) {

    /**
     * Updates the flags first, so it.selected already holds the new state: the callback gets the
     * key, or null when the tap cleared the selection.
     */
    private val listener : (HighlightsSelectionVhModel) -> Unit = {
        logicOfHighlightSelected(passedVhModel = it)
        highlightSelectedListener(
            if (it.selected) it.key else null
        )
    }

    /**
     * Rows whose key equals selectedHighlightKey start selected.
     */
    init {
        submitList(HighlightsSelectionVhModel.createDataList(
            source,
            context,
            gender,
            selectedHighlightKey
        )) {

        }
    }

    /**
     * The view type is the Source ordinal copied into every model, so one adapter uses one holder
     * class.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HighlightsSelectionViewHolder {
        return HighlightsSelectionViewHolder.createVh(
            parent,
            viewType
        )
    }

    override fun onBindViewHolder(holder: HighlightsSelectionViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    //region Functions

    private fun logicOfHighlightSelected(passedVhModel : HighlightsSelectionVhModel){


        // find the indexes
        val newSelectionIndex = currentList.indexOfFirst { it.key == passedVhModel.key }
        if (newSelectionIndex == -1) return
        // Read before any flag changes, so this is the previous selection, or -1 when there is
        // none.
        val oldSelectionIndex = currentList.indexOfFirst { it.selected }



        // set up the new selection
        currentList.getOrNull(newSelectionIndex)?.apply {
            // The new flag is set before the old one is cleared, so tapping the selected item
            // turns it off: both indexes are, say, 3, so item 3 becomes true and then false.
            selected = true
        }

        // remove the old selection
        currentList.getOrNull(oldSelectionIndex)?.apply {
            selected = false
        }

        // fire update for both
        notifyItemChanged(newSelectionIndex)
        // Both rows must rebind because the models were changed in place rather than through
        // submitList.
        notifyItemChanged(oldSelectionIndex)
    }

    fun getSelectedHighlightKey() : String? {
        return currentList.firstOrNull { it.selected }?.key
    }

    /** Deselects the currently selected highlight, if any */
    fun clearSelection(){
        // Unlike a tap, this does not call highlightSelectedListener.
        val oldSelectionIndex = currentList.indexOfFirst { it.selected }
        currentList.getOrNull(oldSelectionIndex)?.apply {
            selected = false
        }
        notifyItemChanged(oldSelectionIndex)
    }

    //endregion

}
