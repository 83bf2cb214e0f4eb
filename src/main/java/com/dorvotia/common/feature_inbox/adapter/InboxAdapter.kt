/*
 * Renders inbox rows through ListAdapter, which diffs submitted lists with
 * InboxVhModel.DiffCallback. Each row's view type is its model's viewType ordinal, which
 * InboxViewHolder.createVh uses to build the matching holder. Taps go to the listener passed in.
 */
package com.dorvotia.common.feature_inbox.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dorvotia.common.feature_inbox.vh_model.InboxVhModel
import com.dorvotia.common.feature_inbox.view_holder.InboxViewHolder

class InboxAdapter(
    private val listener: (InboxVhModel) -> Unit
) : ListAdapter<InboxVhModel, InboxViewHolder>(InboxVhModel.DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxViewHolder {
        return InboxViewHolder.createVh(
            parent = parent,
            viewType = viewType
        )
    }

    override fun onBindViewHolder(holder: InboxViewHolder, position: Int) {
        val model = getItem(position)
        holder.bind(model = model, listener = listener)
    }

    override fun getItemViewType(position: Int): Int {
        val model = getItem(position)
        return model.viewType.ordinal
    }

    /**
     * Out-of-range positions are ignored, so an index that is stale after the list has changed
     * does not reach a missing item.
     */
    fun updateMessage(position: Int) {
        if (position >= 0 && position < currentList.size) {
            notifyItemChanged(position)
        }
    }
}
