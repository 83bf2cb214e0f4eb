/*
 * Shows a list of image URLs, one image per row, for the Instagram photo grid. The submitted list
 * is diffed by plain string equality, so a changed URL counts as one item removed and another
 * inserted. Each bind loads its URL into photoImage with a grey placeholder colour. A separate
 * placeholder view is shown when the load fails and hidden when it succeeds.
 */
package com.dorvotia.common.feature_edit_user_profile.ig_connection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.databinding.VhIgPhotoListBigBinding
import com.dorvotia.common.utils.glide.load

class EditUserProfileIgBigPhotoAdapter : ListAdapter<String, EditUserProfileIgBigPhotoAdapter.ViewHolder>(DiffCallback()) {
    
    class DiffCallback : DiffUtil.ItemCallback<String>() {
        /**
         * Identity and content are both the URL, so two equal strings are treated as the same
         * item.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
    
    inner class ViewHolder(private val binding: VhIgPhotoListBigBinding) : RecyclerView.ViewHolder(binding.root) {
        
        fun bind(url: String) {
            binding.photoImage.load(
                url = url,
                placeholder = R.color.grey_1,
                loadingFinishedCallback = { succeed ->
                    changePlaceHolderVisibility(
                        isVisible = !succeed
                    )
                }
            )
        }
    
        private fun changePlaceHolderVisibility(isVisible: Boolean) {
            binding.placeholder.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VhIgPhotoListBigBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        
        return ViewHolder(binding)
    }
    
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem reads from the list last given to submitList, so position always indexes the
        // current URLs.
        holder.bind(getItem(position))
    }
}
