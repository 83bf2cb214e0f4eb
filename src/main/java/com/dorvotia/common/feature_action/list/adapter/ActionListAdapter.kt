/*
 * Shows a list of Friend items in a RecyclerView, inflating one binding per row and having the
 * row's view holder fill it with the adapter's visitor flag. A tap on a row goes to
 * onItemClickedListener with that row's Friend, while the reply listener is handed to each view
 * holder to use. DiffCallback tells ListAdapter which rows are the same friend and when a row
 * needs rebinding.
 */
package com.dorvotia.common.feature_action.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dorvotia.common.databinding.VhActionBinding
import com.dorvotia.common.model.Friend
import com.dorvotia.common.utils.setSafeOnClickListener

class ActionListAdapter(
    private val fromVisitor: Boolean,
    private val allowFreeUserSeeVisitors: Boolean,
    private val onItemClickedListener: (Friend) -> Unit,
    private val replyMoodListener: ((Friend) -> Unit)? = null
) : ListAdapter<Friend, ActionListViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionListViewHolder {
        val binding = VhActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Both constructor values are given once when the holder is created, so they stay fixed
        // while the holder is recycled.
        return ActionListViewHolder(binding, allowFreeUserSeeVisitors, replyMoodListener)
    }

    override fun onBindViewHolder(holder: ActionListViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, fromVisitor)
        // The click listener is set again on every bind, so a recycled row reports the friend it
        // now shows, not an earlier one.
        holder.itemView.setSafeOnClickListener {
            onItemClickedListener(item)
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<Friend>() {
        override fun areItemsTheSame(oldItem: Friend, newItem: Friend): Boolean {
            // Rows match by friendId alone, so a friend whose other fields change is rebound in
            // place instead of being removed and re-added.
            return oldItem.friendId == newItem.friendId
        }

        /**
         * Any change in the item's fields or its new-visitor flag (which equals leaves out)
         * counts as new content and triggers a rebind.
         */
        override fun areContentsTheSame(oldItem: Friend, newItem: Friend): Boolean {
            return oldItem == newItem && oldItem.newVisitor == newItem.newVisitor
        }
    }
}
