/*
 * Turns photo-upload source models into list rows. `create` picks one of two layouts by view type
 * and gives the new holder the shared click callback. `bind` then fills the row's label and icon
 * and wires its click to report the model's source. Any view type other than the BASELINE ordinal
 * falls back to the NewBranding layout.
 */
package com.dorvotia.common.component_photo_upload.upload_source_picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.databinding.VhPhotoUploadItemBinding
import com.dorvotia.common.databinding.VhPhotoUploadModalBinding
import com.dorvotia.common.view_extensions.drawableStart
import com.dorvotia.common.view_extensions.setSafeOnClickListener

sealed class PhotoUploadSourceViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * Only `create` assigns this, so a holder built directly through its constructor reports
     * nothing on click.
     */
    private var listener: ((PhotoUploadSource) -> Unit)? = null

    abstract fun bind(
        model: PhotoUploadSourceVhModel
    )

    protected fun setSourceLabelAndIcon(view: TextView, model: PhotoUploadSourceVhModel) {
        view.drawableStart(model.iconResId)
        view.setText(model.textStringResId)
    }

    protected fun setSourceItemClickListener(view: View, model: PhotoUploadSourceVhModel) {
        view.setSafeOnClickListener {
            // The listener is read when the click happens, so the value `create` assigns after
            // construction is the one used.
            listener?.invoke(model.source)
        }
    }

    companion object {

        fun create(
            viewType: Int,
            parent: ViewGroup,
            listener: (PhotoUploadSource) -> Unit
        ): PhotoUploadSourceViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)

            // View types must be enum ordinals. For example, the BASELINE ordinal gives the modal
            // layout, and every other value, including unknown ones, gives the item layout.
            val viewHolder = if (viewType == PhotoUploadSourceVhModel.ViewType.BASELINE.ordinal) {
                val binding = VhPhotoUploadModalBinding.inflate(layoutInflater, parent, false)
                Baseline(binding)
            } else {
                val binding = VhPhotoUploadItemBinding.inflate(layoutInflater, parent, false)
                NewBranding(binding)
            }

            viewHolder.listener = listener
            return viewHolder
        }
    }

    class Baseline(
        private val binding: VhPhotoUploadModalBinding
    ) : PhotoUploadSourceViewHolder(binding.root) {

        override fun bind(model: PhotoUploadSourceVhModel) {
            super.setSourceLabelAndIcon(binding.text, model)
            // This layout takes clicks on its frame view rather than on the root.
            super.setSourceItemClickListener(binding.frame, model)
        }
    }

    class NewBranding(
        private val binding: VhPhotoUploadItemBinding
    ) : PhotoUploadSourceViewHolder(binding.root) {

        override fun bind(model: PhotoUploadSourceVhModel) {
            super.setSourceLabelAndIcon(binding.label, model)
            super.setSourceItemClickListener(binding.root, model)
        }
    }
}
