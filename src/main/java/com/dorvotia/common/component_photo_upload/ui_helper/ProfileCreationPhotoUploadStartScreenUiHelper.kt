/*
 * Drives the photo slot grid on the onboarding start screen. It sets up the slot list and adapter,
 * then sends each slot tap through a source picker to either the gallery picker or, after a
 * permission check, the camera. Picked or captured photos go into free slots marked as loading,
 * and the selected listener is called. A cancelled pick or capture reopens the source picker.
 * Result launchers are registered in the constructor, and destroy clears most held references.
 */
package com.dorvotia.common.component_photo_upload.ui_helper

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorvotia.common.analytics.CameraPermissionAnalytics
import com.dorvotia.common.component_camera_permission_rationale.showCameraPermissionRationale
import com.dorvotia.common.component_photo_upload.slot.PhotoUploadModel
import com.dorvotia.common.component_photo_upload.slot.PhotoUploadSlotAdapter
import com.dorvotia.common.component_photo_upload.slot.getAbleToReplacedModelList
import com.dorvotia.common.component_photo_upload.upload_source_picker.PhotoUploadSource
import com.dorvotia.common.component_photo_upload.upload_source_picker.PhotoUploadSourcePicker
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.utils.createCameraIntent
import com.dorvotia.common.utils.getCameraPermission
import com.dorvotia.common.utils.launchWithResult

class ProfileCreationPhotoUploadStartScreenUiHelper(
    private var fragment: Fragment?,
    private var dataList: List<PhotoUploadModel>?,
    private val displaySlotCount: Int,
    private val maxGalleryPhotoSelectCount: Int,
    private var recyclerView: RecyclerView?,
    private var photoSelectedListener: (() -> Unit)?
) {
    /**
     * This fixed scenario is passed to every analytics call, the picker and the adapter setup, so
     * the helper always reports as the onboarding start flow.
     */
    private val scenario: PhotoUploadScenario = PhotoUploadScenario.ONBOARDING_START

    /**
     * Set just before the camera launches and read in its result callback, and null until a
     * capture intent has been launched.
     */
    private var cameraImagePath: String? = null
    private var photoUploadAdapter: PhotoUploadSlotAdapter? = null
    private var eventHelper: PhotoUploadUiEventHelper? = null
    private var singlePhotoPickerResult: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private var multiPhotoPickerResult: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private var cameraIntentResult: ActivityResultLauncher<Intent>? = null
    private val cameraPermissionResult: ActivityResultLauncher<String>?
    private var fromNewBrandingAccountCreation: Boolean = false

    init {
        // Slot setup needs the fragment, its context, the view and the data. If any of them is
        // missing, no events are sent and no adapter exists, but the launchers below are still
        // registered.
        val recyclerViewInit = fragment != null && fragment?.context != null && recyclerView != null && dataList != null
        if (recyclerViewInit) {
            eventHelper = PhotoUploadUiEventHelper(scenario)
            eventHelper?.sendSlotsSeenEvent(displaySlotCount)
            fromNewBrandingAccountCreation = FlagrConfig.useNewBrandingAccountCreationUi()
            updatePhotoUploadRecyclerViewMargin(recyclerView = recyclerView!!, scenario = scenario, displaySlotCount = displaySlotCount)
            setPhotoUploadLayoutManager(recyclerView = recyclerView!!, displaySlotCount = displaySlotCount)
            initAdapter()
        }

        // AndroidX requires result launchers to be registered before the fragment is started,
        // hence registration here. A cancelled pick gives a null uri, which becomes an empty list.
        singlePhotoPickerResult = fragment?.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            processingSelectedPhotosFromGallery(uriList = listOfNotNull(uri))
        }

        // The multi-item contract is only built for counts above one. openGallery uses the same
        // threshold, so with a count of 1 the single picker launches and this stays null.
        multiPhotoPickerResult = if (maxGalleryPhotoSelectCount > 1) {
            fragment?.registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(maxGalleryPhotoSelectCount)) { uriList ->
                processingSelectedPhotosFromGallery(uriList = uriList)
            }
        } else {
            null
        }

        // A denial logs the event and shows the rationale instead of the camera, while a grant
        // goes straight to building the capture intent.
        cameraPermissionResult = fragment?.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                CameraPermissionAnalytics.logCameraPermissionDenied(scenario)
                this.fragment?.activity?.let { showCameraPermissionRationale(it, fromNewBrandingAccountCreation) }
                return@registerForActivityResult
            }

            CameraPermissionAnalytics.logCameraPermissionGranted(scenario)
            openCamera()
        }

        // A capture counts only when the activity returns OK and a target path was recorded.
        // Otherwise, for example when the user backs out, the source picker is shown again.
        cameraIntentResult = fragment?.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && cameraImagePath != null) {
                processingPhotoTakeFromCamera()
                return@registerForActivityResult
            }
            showPhotoSourcePicker()
        }
    }

    /**
     * Clears the held fragment, views, adapter, data and listener so the helper no longer refers
     * to them.
     */
    fun destroy() {
        this.photoSelectedListener = null
        this.singlePhotoPickerResult = null
        this.multiPhotoPickerResult = null
        this.cameraIntentResult = null
        this.fragment = null
        this.recyclerView = null
        this.photoUploadAdapter = null
        this.dataList = null
    }

    private fun initAdapter() {
        // Every slot tap opens the source picker, whatever slot it reports.
        photoUploadAdapter = recyclerView?.let { recyclerView ->
            setPhotoUploadAdapter(
                recyclerView,
                scenario,
                dataList!!,
                displaySlotCount,
                null
            ) { _ ->
                this.logicOfSlotClicked()
            }
        }
    }

    private fun logicOfSlotClicked() {
        showPhotoSourcePicker()
    }

    private fun showPhotoSourcePicker() {
        PhotoUploadSourcePicker.show(
            activity = fragment?.activity,
            scenario = scenario,
            isNewUser = false
        ) { source ->
            eventHelper?.sendPhotoSourceSelectedEvent(source)
            when (source) {
                PhotoUploadSource.GALLERY -> openGallery()
                PhotoUploadSource.CAMERA -> showCameraPermission()
            }
        }
    }

    private fun openGallery() {
        val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        if (maxGalleryPhotoSelectCount <= 1) {
            singlePhotoPickerResult?.launchWithResult(request)
        } else {
            multiPhotoPickerResult?.launchWithResult(request)
        }
    }

    private fun processingSelectedPhotosFromGallery(uriList: List<Uri>) {
        if (uriList.isEmpty()) {
            showPhotoSourcePicker()
            return
        }
        // Example: with a limit of 6, three photos picked and four free slots, 3 slots are filled
        // in order. With only two free slots, take stops at 2 and the third uri is dropped.
        val maxCount = minOf(maxGalleryPhotoSelectCount, uriList.size)

        this.generateAvailableSlotList().take(maxCount).forEachIndexed { index, model ->
            uriList.getOrNull(index)?.let { model.updateStatusToLoadingFromGallery(it) }
        }

        // Called once for each non-empty pick, even if no free slot received a photo.
        photoSelectedListener?.invoke()
    }

    private fun showCameraPermission() {
        cameraPermissionResult?.launchWithResult(getCameraPermission())
    }

    private fun openCamera() {
        fragment?.context?.let { context ->
            createCameraIntent(context)?.let { cameraData ->
                cameraImagePath = cameraData.second
                cameraIntentResult?.launchWithResult(cameraData.first)
            }
        }
    }

    private fun processingPhotoTakeFromCamera() {
        val imagePath = cameraImagePath ?: return
        // A camera capture fills only the first free slot, and the listener fires only when such a
        // slot exists.
        this.generateAvailableSlotList().firstOrNull()?.apply {
            updateStatusToLoadingFromCamera(imagePath = imagePath)
            photoSelectedListener?.invoke()
        }
    }

    private fun generateAvailableSlotList(): List<PhotoUploadModel> = dataList.getAbleToReplacedModelList(null, maxGalleryPhotoSelectCount)
}
