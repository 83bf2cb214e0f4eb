/*
 * Shows a list of photo URLs, loading each one into its row's image and passing the URL to
 * photoClickedListener when the row is tapped. ListAdapter diffs each submitted list with
 * DiffCallback, where the URL string is both the item's identity and its content.
 */
package com.dorvotia.common.feature_select_facebook_photo.photo_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.databinding.VhFacebookPhotosInAlbumBinding
import com.dorvotia.common.utils.glide.load
import com.dorvotia.common.view_extensions.setSafeOnClickListener

/**
 * photoClickedListener receives the URL of the tapped photo.
 */
class FacebookPhotosInAlbumAdapter(
    private val photoClickedListener: (String) -> Unit
) : ListAdapter<String, FacebookPhotosInAlbumAdapter.ViewHolder>(DiffCallback()) {

    inner class ViewHolder(
        private val binding: VhFacebookPhotosInAlbumBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(photoUrl: String) {
            binding.photo.load(
                url = photoUrl
            )

            // The listener is set again on every bind, so a recycled row reports the URL it shows
            // now rather than one it showed before.
            binding.root.setSafeOnClickListener {
                photoClickedListener(photoUrl)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VhFacebookPhotosInAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class DiffCallback : DiffUtil.ItemCallback<String>() {
        /**
         * Identity and content are the same string comparison, so a changed URL counts as a
         * removal plus an insertion, never as an in-place change.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    }
}
