/*
 * Holds the highlight models for the picker and keeps a single selection by flipping the selected
 * flag on items already in the current list. The list is built once in init from the model
 * factory. Taps come from the view holders through one shared listener, which updates the flags,
 * refreshes the affected rows and then reports the selected item or null.
 */
package com.dorvotia.common.component_highlights_selection.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

class HighlightsSelectionAdapter(
    source: HighlightsSelectionViewHolder.Source,
    context: Context,
    gender: String?,
    selectedHighlightKey: String?,
    private val highlightSelectedListener: (item: HighlightsSelectionVhModel?) -> Unit
) : ListAdapter<HighlightsSelectionVhModel, HighlightsSelectionViewHolder>(
    HighlightsSelectionVhModel.DiffCallback()
) {

    init {
        // The first list submitted is applied without diffing, so currentList is filled once
        // construction ends and the selection methods can read it.
        submitList(
            HighlightsSelectionVhModel.createDataList(
                source = source,
                context = context,
                gender = gender,
                selectedHighlightKey = selectedHighlightKey
            )
        )
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HighlightsSelectionViewHolder {
        return HighlightsSelectionViewHolder.createVh(
            parent = parent,
            viewType = viewType
        )
    }

    /**
     * The flag update must run first, because takeIf reads the selected state it leaves behind.
     */
    private val listener: (item: HighlightsSelectionVhModel) -> Unit = {
        this.logicOfHighlightSelected(item = it)
        this.highlightSelectedListener(
            it.takeIf { it.selected }
        )
    }

    override fun onBindViewHolder(holder: HighlightsSelectionViewHolder, position: Int) {
        holder.bind(
            model = getItem(position),
            listener = listener
        )
    }

    private fun logicOfHighlightSelected(item: HighlightsSelectionVhModel) {
        val indexOfNewSelected = currentList.indexOfFirst { it.key == item.key }

        // A key not in the list changes no row and no flag.
        if (indexOfNewSelected == -1) return

        // Tapping the already selected item finds the same index twice: it is set true, then
        // false, so nothing stays selected and the listener gets null. Example: with item 2
        // selected, tapping item 4 selects 4 and clears 2, while tapping 2 only clears it.
        val indexOfLastSelected = currentList.indexOfFirst { it.selected }

        currentList.getOrNull(indexOfNewSelected)?.apply { selected = true }
        currentList.getOrNull(indexOfLastSelected)?.apply { selected = false }

        notifyItemChanged(indexOfNewSelected)
        notifyItemChanged(indexOfLastSelected)
    }

    fun getSelectedHighlightKey(): String? {
        return currentList.firstOrNull { it.selected == true }?.key
    }

    fun clearSelection() {
        val indexOfLastSelected = currentList.indexOfFirst { it.selected }
        currentList.getOrNull(indexOfLastSelected)?.apply { selected = false }
        notifyItemChanged(indexOfLastSelected)
    }
}
