/*
 * Feeds the source picker's list with one row per source, built from the scenario and the Facebook
 * flag, and passes taps to the listener.
 */
package com.dorvotia.common.component_photo_upload.upload_source_picker

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dorvotia.common.component_photo_upload.ui_helper.PhotoUploadScenario

internal class PhotoUploadSourceAdapter(
    scenario: PhotoUploadScenario,
    showFb: Boolean,
    private val listener: (source: PhotoUploadSource) -> Unit,
) : ListAdapter<PhotoUploadSourceVhModel, PhotoUploadSourceViewHolder>(PhotoUploadSourceVhModel.DiffCallback()) {

    /**
     * The list is built once, at construction, and nothing here submits a new one.
     */
    init {
        submitList(PhotoUploadSourceVhModel.createDataList(scenario, showFb))
    }

    override fun getItemViewType(position: Int): Int {
        // Returns the enum ordinal (BASELINE 0, NEW_BRANDING 1), which
        // PhotoUploadSourceViewHolder.create receives back as viewType.
        return currentList[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoUploadSourceViewHolder {
        return PhotoUploadSourceViewHolder.create(viewType, parent, listener)
    }

    override fun onBindViewHolder(holder: PhotoUploadSourceViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

}
