/*
 * Shows the selectable highlights as a list with at most one item checked, the checked one being
 * the item matching the key given at construction. The init block builds the model list through
 * HighlightVhModel.createDataList and submits it. Once the list is committed, it reports the
 * preselected model, or null, to initialFinishedListener. A tap changes the checked flags in place
 * in dataList, refreshes only the affected rows with notifyItemChanged instead of submitting a new
 * list, and then calls highlightSelectedListener.
 */
package com.dorvotia.common.feature_profile_creation.highlights

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.component_highlights_selection.HighlightsDataSourceHelper
import com.dorvotia.common.databinding.VhHighlightBinding
import com.dorvotia.common.utils.setSafeOnClickListener

class HighlightsSelectionAdapter(
    context: Context?,
    gender: String?,
    selectedHighlightKey: String?,
    private val initialFinishedListener: (HighlightVhModel?) -> Unit,
    private val highlightSelectedListener: (HighlightVhModel) -> Unit,
) : ListAdapter<HighlightsSelectionAdapter.HighlightVhModel, HighlightsSelectionAdapter.ViewHolder>(
    HighlightsSelectionAdapter.DiffCallback()
) {

    /**
     * Filled once by createDataList. Selection changes are made on these models directly, and each
     * checked item is cleared before another is set, so at most one stays checked.
     */
    private val dataList: MutableList<HighlightVhModel> = mutableListOf()

    init {
        val selectedHighlight =
            HighlightVhModel.createDataList(dataList, context, gender, selectedHighlightKey)
        // The callback runs after the list is committed, so the caller learns the initial
        // selection only once the rows exist. The value is null when selectedHighlightKey is null
        // or matches no entry.
        submitList(dataList) { initialFinishedListener(selectedHighlight) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            VhHighlightBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    // Selecting the already selected highlight only clears the selection.
    fun updateCurrentSelected(highlightKey: String?) {
        // Model keys are non-null, so a null or unknown key matches nothing and leaves the
        // selection as it is.
        val targetIndex = dataList.indexOfFirst { it.key == highlightKey }
        if (targetIndex == -1) {
            return
        }

        val currentSelectedIndex = dataList.indexOfFirst { it.checked }
        clearSelectedHighlight()
        // A toggle: if item 2 is checked and item 2 is tapped, the clear unchecks it and nothing
        // is checked afterwards; tapping item 4 instead unchecks 2, then checks 4.
        if (currentSelectedIndex == targetIndex) {
            return
        }

        dataList.getOrNull(targetIndex)?.let {
            it.checked = true
            notifyItemChanged(targetIndex)
        }
    }

    fun clearSelectedHighlight() {
        // Unchecks the first checked item and refreshes its row so that bind hides its background
        // and tick. Does nothing when no item is checked.
        val index = dataList.indexOfFirst { it.checked }
        if (index == -1) {
            return
        }

        dataList.getOrNull(index)?.run {
            checked = false
            notifyItemChanged(index)
        }
    }

    inner class ViewHolder(private val binding: VhHighlightBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: HighlightVhModel) {
            binding.apply {
                highlightBg.isVisible = model.checked
                // Items without an image show a transparent drawable, which also replaces any
                // image left over from a recycled row.
                highlightImage.setImageResource(model.imageResId ?: android.R.color.transparent)
                selectedIcon.isVisible = model.checked
                // The listener is set again on every bind, so it always acts on the model
                // currently shown. The adapter's own selection is updated before the outside
                // listener is told.
                frame.setSafeOnClickListener {
                    updateCurrentSelected(model.key)
                    highlightSelectedListener(model)
                }
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<HighlightVhModel>() {

        override fun areItemsTheSame(oldItem: HighlightVhModel, newItem: HighlightVhModel): Boolean {
            return oldItem.key == newItem.key
        }

        override fun areContentsTheSame(
            oldItem: HighlightVhModel,
            newItem: HighlightVhModel,
        ): Boolean {
            // Only the checked flag counts as content, so a change of imageResId for the same key
            // is not treated as a change.
            return oldItem.checked == newItem.checked
        }
    }

    data class HighlightVhModel(
        val key: String,
        @DrawableRes
        val imageResId: Int?,
        var checked: Boolean,
    ) {
        companion object {
            fun createDataList(
                destinationList: MutableList<HighlightVhModel>,
                context: Context?,
                gender: String?,
                selectedHighlightKey: String?,
            ): HighlightVhModel? {
                // Clearing first keeps repeated calls from adding duplicate entries.
                destinationList.clear()
                var selectedHighlight: HighlightVhModel? = null

                HighlightsDataSourceHelper.getHighlightsMapWithRestriction(context, gender).forEach {
                    // A null selectedHighlightKey never matches, because entry keys are non-null
                    // strings. If several entries match, the last one is returned.
                    val checked = selectedHighlightKey == it.key
                    HighlightVhModel(it.key, it.value, checked).apply {
                        if (checked) {
                            selectedHighlight = this
                        }
                        destinationList.add(this)
                    }
                }

                return selectedHighlight
            }
        }
    }
}
