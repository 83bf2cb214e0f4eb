/*
 * Lists photo slots for profile editing. Each slot is drawn by a custom photo view that takes its
 * URL, status and optional highlight from an EditUserProfileUploadPhotoVhModel. Every cell gets
 * the same margin on all four sides, converted from dp when the holder is created. A tap reports
 * the model's own slot position to listener.
 */
package com.dorvotia.common.feature_edit_user_profile.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.databinding.VhEditUserPhotoBinding
import com.dorvotia.common.utils.convertDpToPx
import com.dorvotia.common.utils.setSafeOnClickListener

class EditUserProfileUploadPhotoAdapter(
    private val marginInDp: Int,
    private val showHighlight: Boolean,
) : ListAdapter<EditUserProfileUploadPhotoVhModel, EditUserProfileUploadPhotoAdapter.ViewHolder>(DiffCallback()) {

    var listener: ((Int) -> Unit)? = null

    var enableClick: Boolean = true

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val binding = VhEditUserPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val margin = marginInDp.convertDpToPx(parent.context)
        // The cast needs the root's params to be RecyclerView.LayoutParams, which inflating
        // against the RecyclerView parent with attach set to false supplies.
        binding.root.layoutParams = (binding.root.layoutParams as RecyclerView.LayoutParams).apply {
            setMargins(margin, margin, margin, margin)
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val vhModel = getItem(position)
        holder.bind(vhModel)

        holder.itemView.setSafeOnClickListener {
            // Passes the slot number stored in the model rather than the adapter position, so the
            // caller gets the index the model was built with.
            listener?.invoke(vhModel.position)
        }
    }

    inner class ViewHolder(private val binding: VhEditUserPhotoBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(data: EditUserProfileUploadPhotoVhModel) {

            binding.imageViewPhoto.apply {
                // Only slots 0, 1 and 2 can be highlighted, and only when the adapter was built
                // with showHighlight true.
                enableHighlight(showHighlight && data.position in 0..2)
                setImageUrl(data.url)
                changeStatus(data.status)
            }
        }

    }

    class DiffCallback : DiffUtil.ItemCallback<EditUserProfileUploadPhotoVhModel>() {

        /**
         * Identity uses full data-class equality, so a model whose status or URL changes counts as
         * a different item.
         */
        override fun areItemsTheSame(
            oldItem: EditUserProfileUploadPhotoVhModel,
            newItem: EditUserProfileUploadPhotoVhModel
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: EditUserProfileUploadPhotoVhModel,
            newItem: EditUserProfileUploadPhotoVhModel
        ) = oldItem.hashCode() == newItem.hashCode()
    }
}
