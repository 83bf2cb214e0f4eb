/*
 * Configures the slot RecyclerView's horizontal margins, grid layout manager and adapter, each a
 * no-op when the view is null; in that case the adapter setter returns null.
 */
package com.dorvotia.common.component_photo_upload.ui_helper

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.component_photo_upload.slot.PhotoUploadModel
import com.dorvotia.common.component_photo_upload.slot.PhotoUploadSlotAdapter
import com.dorvotia.common.view_extensions.updateMargins
import com.dorvotia.common.view_helper.getDp

fun updatePhotoUploadRecyclerViewMargin(
    recyclerView: RecyclerView?,
    scenario: PhotoUploadScenario,
    displaySlotCount: Int
) {
    recyclerView ?: return
    val shouldUseNewBrandingVersion = scenario.shouldUseNewBrandingVersion()
    // The margin value is chosen by visible slot count and branding, then passed through getDp;
    // for example, 2 slots give 14 with new branding and 46 without, while 3 or more give 18
    // either way.
    val margin = when (displaySlotCount) {
        0, 1 -> if (shouldUseNewBrandingVersion) 40 else 38
        2 -> if (shouldUseNewBrandingVersion) 14 else 46
        else -> 18
    }.getDp()
    recyclerView.updateMargins(
        left = margin,
        right = margin
    )
}

fun setPhotoUploadLayoutManager(recyclerView: RecyclerView?, displaySlotCount: Int) {
    recyclerView ?: return
    // Columns match the slot count up to 3, so 2 slots give two columns and 5 slots give three.
    val spanCount = if (displaySlotCount >= 3) 3 else displaySlotCount
    recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)
    recyclerView.setHasFixedSize(true)
}

fun setPhotoUploadAdapter(
    recyclerView: RecyclerView?,
    scenario: PhotoUploadScenario,
    dataList: List<PhotoUploadModel>,
    displayCount: Int,
    readyListener: (() -> Unit)?,
    slotClickedListener: (Int) -> Unit
): PhotoUploadSlotAdapter? {
    recyclerView ?: return null
    val adapter = PhotoUploadSlotAdapter(
        dataList = dataList,
        scenario = scenario,
        displayCount = displayCount,
        readyListener = readyListener,
        slotClickedListener = slotClickedListener,
    )
    // The adapter is returned so the caller can keep a reference to it after attaching it.
    recyclerView.adapter = adapter
    return adapter
}
