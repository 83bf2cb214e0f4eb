/*
 * View holder that inflates one slot layout and, on each bind, passes the model, scenario, slot
 * count and click listener to the embedded slot view's setUp.
 */
package com.dorvotia.common.component_photo_upload.slot

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.component_photo_upload.ui_helper.PhotoUploadScenario
import com.dorvotia.common.databinding.VhPhotoUploadBinding

class PhotoUploadSlotViewHolder(private val binding: VhPhotoUploadBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Every rebind reruns setUp in full, so all slot visuals are reset from the given model.
     */
    fun bind(model: PhotoUploadModel, scenario: PhotoUploadScenario, slotCount: Int, slotClickedListener: (indexInList: Int) -> Unit) {
        binding.photoUploadView.setUp(model, scenario, slotCount, slotClickedListener)
    }

    companion object {
        fun createViewHolder(parent: ViewGroup): PhotoUploadSlotViewHolder {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            return PhotoUploadSlotViewHolder(VhPhotoUploadBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

}
