/*
 * Builds and sends analytics events for the photo upload flow, each through AnalyticsManager with
 * a JSONObject of properties tagged with the scenario's value. One instance is bound to a single
 * scenario, and callers invoke the slots-seen, source-picked, start and finish methods as the flow
 * goes on. The start and finish events read the picker source from the first photo in the list.
 */
package com.dorvotia.common.component_photo_upload.ui_helper

import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.component_photo_upload.slot.PhotoUploadModel
import com.dorvotia.common.component_photo_upload.slot.failedModelList
import com.dorvotia.common.component_photo_upload.slot.succeedCount
import com.dorvotia.common.component_photo_upload.upload_source_picker.PhotoUploadSource
import org.json.JSONArray
import org.json.JSONObject

class PhotoUploadUiEventHelper(private val scenario: PhotoUploadScenario) {
    private fun sendEvent(eventName: String, properties: JSONObject? = null) =
        AnalyticsManager.sendAnalyticsEvent(eventName, properties)

    // slots seen
    fun sendSlotsSeenEvent(displaySlotCount: Int) {
        // Edit-profile-related scenarios send no slots-seen event at all.
        if (scenario.isEditProfileRelated()) return
        val properties = JSONObject()
        properties.put("num_slots", displaySlotCount)
        properties.put("source", scenario.value)
        sendEvent(eventName = "onboarding_photo_viewed", properties = properties)
    }

    // picker source selected
    fun sendPhotoSourceSelectedEvent(source: PhotoUploadSource) {
        val properties = JSONObject()
        properties.put("screen", scenario.value)
        properties.put("source", source.value)
        sendEvent(eventName = "photo_source_selected", properties = properties)
    }

    // process started
    fun sendProcessStartEvent(photoList: List<PhotoUploadModel>) {
        // An empty list sends nothing, and the source of the first photo stands for the whole
        // batch.
        val source = photoList.firstOrNull()?.pickerSource ?: return
        val properties = JSONObject()
        properties.put("screen", scenario.value)
        properties.put("num_photos", photoList.size)
        properties.put("source", source.value)
        sendEvent(eventName = "photos_to_upload_selected", properties = properties)
    }

    // process finished
    fun sendProcessFinishedEvent(photoList: List<PhotoUploadModel>) {
        val source = photoList.firstOrNull()?.pickerSource ?: return
        val failedPhotoList = photoList.failedModelList

        val properties = JSONObject()
        properties.put("screen", scenario.value)
        properties.put("source", source.value)
        properties.put("num_valid", photoList.succeedCount)
        properties.put("num_invalid", failedPhotoList.size)
        // Reasons come from every item whose failedCategory is non-null, one string per item with
        // nulls skipped, so duplicates stay; for example, two items failing with the same category
        // add it twice.
        properties.put("invalid_reasons", JSONArray(ArrayList<String>().apply {
            photoList.forEach {
                val itemReason = it.failedCategory ?: return@forEach
                add(itemReason)
            }
        }))
        sendEvent(eventName = "photo_uploads_finished", properties = properties)
    }
}
