/*
 * Shows Facebook albums in a RecyclerView, each row with its cover image and name, and passes the
 * tapped album's id to the supplied listener. ListAdapter diffs each submitted list, matching rows
 * by albumId and comparing content by hash code, so only changed rows rebind.
 */
package com.dorvotia.common.feature_select_facebook_photo.album_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.databinding.VhFacebookAlbumBinding
import com.dorvotia.common.feature_select_facebook_photo.model.FacebookAlbumDataModel
import com.dorvotia.common.utils.glide.load
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class FacebookAlbumListAdapter(
    private val albumClickedListener: (String) -> Unit
) : ListAdapter<FacebookAlbumDataModel, FacebookAlbumListAdapter.ViewHolder>(DiffCallback()) {

    inner class ViewHolder(
        private val binding: VhFacebookAlbumBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: FacebookAlbumDataModel) {
            binding.albumCover.load(
                url = model.coverUrl
            )

            binding.albumName.text = model.albumName

            // The listener is set again on every bind, so a recycled holder reports the album it
            // currently shows.
            binding.root.setSafeOnClickListener {
                albumClickedListener(model.albumId)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VhFacebookAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class DiffCallback : DiffUtil.ItemCallback<FacebookAlbumDataModel>() {
        override fun areItemsTheSame(
            oldItem: FacebookAlbumDataModel,
            newItem: FacebookAlbumDataModel
        ): Boolean {
            // Rows are matched by albumId, so an album whose name changed is treated as an updated
            // row rather than a removal plus an insertion.
            return oldItem.albumId == newItem.albumId
        }

        override fun areContentsTheSame(
            oldItem: FacebookAlbumDataModel,
            newItem: FacebookAlbumDataModel
        ): Boolean {
            // Equal hash codes count as unchanged content, so such a row is not rebound.
            return oldItem.hashCode() == newItem.hashCode()
        }
    }
}
