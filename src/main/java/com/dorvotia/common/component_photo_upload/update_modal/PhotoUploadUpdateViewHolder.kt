/*
 * Binds one row of the photo-upload update list to a PhotoUploadUpdateActionVhModel and reports
 * taps on it. The companion create chooses the Baseline or NewBranding layout from the view type
 * and stores the click callback on the holder. bind then passes that layout's label and click area
 * to the shared helpers, which set the icon, colour and text and hook up the tap.
 */
package com.dorvotia.common.component_photo_upload.update_modal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.databinding.VhPhotoUploadItemBinding
import com.dorvotia.common.databinding.VhPhotoUploadModalBinding
import com.dorvotia.common.view_extensions.drawableStart
import com.dorvotia.common.view_extensions.setSafeOnClickListener

sealed class PhotoUploadUpdateViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {
    /**
     * Set only by create, after the holder is built; it is read at tap time, so a tap while it is
     * null does nothing.
     */
    private var listener: ((action: PhotoUploadUpdateAction) -> Unit)? = null

    abstract fun bind(model: PhotoUploadUpdateActionVhModel)

    protected fun setActionLabelAndIcon(view: TextView, model: PhotoUploadUpdateActionVhModel) {
        view.drawableStart(model.iconResId)
        view.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                model.textColorResId
            )
        )
        view.setText(model.textStringResId)
    }

    protected fun setActionItemClickListener(
        view: View,
        model: PhotoUploadUpdateActionVhModel,
    ) {
        // Each bind replaces the previous click handler, so a recycled holder reports the action
        // of the model it was last bound to.
        view.setSafeOnClickListener {
            listener?.invoke(model.action)
        }
    }

    class Baseline(
        private val binding: VhPhotoUploadModalBinding,
    ) : PhotoUploadUpdateViewHolder(binding.root) {
        override fun bind(model: PhotoUploadUpdateActionVhModel) {
            setActionLabelAndIcon(binding.text, model)
            setActionItemClickListener(binding.frame, model)
        }
    }

    class NewBranding(
        private val binding: VhPhotoUploadItemBinding,
    ) : PhotoUploadUpdateViewHolder(binding.root) {
        override fun bind(model: PhotoUploadUpdateActionVhModel) {
            setActionLabelAndIcon(binding.label, model)
            setActionItemClickListener(binding.root, model)
        }
    }

    companion object {
        fun create(
            viewType: Int,
            parent: ViewGroup,
            listener: (action: PhotoUploadUpdateAction) -> Unit,
        ): PhotoUploadUpdateViewHolder {
            // Only an exact match with BASELINE's ordinal gives the Baseline layout; every other
            // value, including unknown ones, falls through to NewBranding.
            val instance = if (viewType == PhotoUploadUpdateActionVhModel.ViewType.BASELINE.ordinal) {
                Baseline(
                    binding = VhPhotoUploadModalBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                )
            } else {
                NewBranding(
                    binding = VhPhotoUploadItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                )
            }
            instance.listener = listener
            return instance
        }
    }
}
