/*
 * Adapter for a RecyclerView that shows the first displayCount upload models as slots, diffed with
 * PhotoUploadModel.DiffCallback. Each bind passes the scenario, the slot count and the click
 * listener through the view holder to the slot view.
 */
package com.dorvotia.common.component_photo_upload.slot

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dorvotia.common.component_photo_upload.ui_helper.PhotoUploadScenario

class PhotoUploadSlotAdapter(
    dataList: List<PhotoUploadModel>,
    private val scenario: PhotoUploadScenario,
    displayCount: Int,
    private val readyListener: (() -> Unit)?,
    private val slotClickedListener: (indexInList: Int) -> Unit
) : ListAdapter<PhotoUploadModel, PhotoUploadSlotViewHolder>(PhotoUploadModel.DiffCallback()) {

    /**
     * Stays 1 when the init block submits nothing.
     */
    private var slotCount: Int = 1

    init {
        // When displayCount is larger than the list, for example 6 slots for 4 models, nothing is
        // submitted and readyListener is never called.
        if (displayCount <= dataList.size) {
            val submitList = dataList.take(displayCount)
            slotCount = submitList.size
            // The commit callback runs only after the diff has been applied, so the listener sees
            // the submitted items in place.
            submitList(submitList) {
                // 以保險的方式告訴外界 資料已準備好
                readyListener?.invoke()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoUploadSlotViewHolder {
        return PhotoUploadSlotViewHolder.createViewHolder(parent)
    }

    override fun onBindViewHolder(holder: PhotoUploadSlotViewHolder, position: Int) {
        holder.bind(getItem(position), scenario, slotCount, slotClickedListener)
    }

    /**
     * Rebinds the slot at this position without submitting a new list, so getItem returns the same
     * model object.
     */
    fun update(position: Int) {
        notifyItemChanged(position)
    }

}
