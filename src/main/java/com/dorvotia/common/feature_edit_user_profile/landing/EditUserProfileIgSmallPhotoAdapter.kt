/*
 * Shows a list of photo URLs as small image cells. Each URL is loaded into the cell's image with a
 * grey colour placeholder, and a separate placeholder view is shown only when that load reports
 * failure. Items are plain strings, so the diff treats a URL as both its identity and its content.
 */
package com.dorvotia.common.feature_edit_user_profile.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.databinding.VhIgPhotoListSmallBinding
import com.dorvotia.common.utils.glide.load

class EditUserProfileIgSmallPhotoAdapter:
    ListAdapter<String, EditUserProfileIgSmallPhotoAdapter.ViewHolder>(DiffCallback()){

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        return ViewHolder(
            VhIgPhotoListSmallBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: VhIgPhotoListSmallBinding)
        : RecyclerView.ViewHolder(binding.root) {


        /**
         * The callback receives whether the load succeeded. Success hides the placeholder view
         * (isGone true) and failure shows it.
         */
        fun bind(url: String) {
            binding.photoImage.load(url = url,
                placeholder = R.color.grey_1,
                loadingFinishedCallback = { succeed ->
                    changePlaceHolderVisibility(!succeed)
                }
            )

        }

        private fun changePlaceHolderVisibility(isVisible: Boolean) {
            binding.placeholder.isGone = !isVisible
        }


    }

    /**
     * Both checks use string equality, so a changed URL at a slot is diffed as one removal plus
     * one insertion, never as an in-place change.
     */
    class DiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(
            oldItem: String,
            newItem: String,
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: String,
            newItem: String
        ): Boolean {
            return oldItem == newItem
        }

    }
}
