/*
 * Lists the modal's action rows, building them once from the scenario and showDelete flag and
 * forwarding each row click to the listener.
 */
package com.dorvotia.common.component_photo_upload.update_modal

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dorvotia.common.component_photo_upload.ui_helper.PhotoUploadScenario

class PhotoUploadUpdateActionAdapter(
    scenario: PhotoUploadScenario,
    showDelete: Boolean,
    private val listener: (PhotoUploadUpdateAction) -> Unit
) : ListAdapter<PhotoUploadUpdateActionVhModel, PhotoUploadUpdateViewHolder>(
    PhotoUploadUpdateActionVhModel.DiffCallback()
) {
    init {
        submitList(PhotoUploadUpdateActionVhModel.createDataList(scenario, showDelete))
    }

    /**
     * The ViewType ordinal doubles as the view type int that onCreateViewHolder passes to the
     * holder factory, so both must agree on the enum order.
     */
    override fun getItemViewType(position: Int) = currentList[position].viewType.ordinal

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = PhotoUploadUpdateViewHolder.create(viewType, parent, listener)

    override fun onBindViewHolder(holder: PhotoUploadUpdateViewHolder, position: Int) {
        holder.bind(currentList[position])
    }
}
