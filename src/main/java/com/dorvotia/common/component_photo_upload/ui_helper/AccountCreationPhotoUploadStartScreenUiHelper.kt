/*
 * Runs the photo slot grid on the onboarding start screen and fills slots from the gallery or the
 * camera. When the fragment has a context and a RecyclerView and data list are given, construction
 * sends a slots-seen event, lays out the grid and binds an adapter whose slot taps open the source
 * picker. The activity-result launchers are registered in init, so the helper must be built while
 * the fragment can still register them. A gallery pick or a camera shot marks the next replaceable
 * slots as loading and then calls photoSelectedListener. destroy() drops the fragment, view,
 * adapter, data, listener and most launchers.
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
import com.dorvotia.common.component_camera_permission_rationale.CameraPermissionRationaleBottomSheet
import com.dorvotia.common.component_photo_upload.slot.PhotoUploadModel
import com.dorvotia.common.component_photo_upload.slot.PhotoUploadSlotAdapter
import com.dorvotia.common.component_photo_upload.slot.getAbleToReplacedModelList
import com.dorvotia.common.component_photo_upload.upload_source_picker.PhotoUploadSource
import com.dorvotia.common.component_photo_upload.upload_source_picker.PhotoUploadSourcePicker
import com.dorvotia.common.utils.createCameraIntent
import com.dorvotia.common.utils.getCameraPermission
import com.dorvotia.common.utils.launchWithResult

/**
 * 1. Setup photo slots grid
 */
class AccountCreationPhotoUploadStartScreenUiHelper(

    // references
    private var fragment: Fragment?,
    private var dataList: List<PhotoUploadModel>?,
    private val displaySlotCount: Int,
    private val maxGalleryPhotoSelectCount: Int,

    // view references
    private var recyclerView: RecyclerView?,

    // callbacks
    private var photoSelectedListener: (() -> Unit)?,

) {

    // parameters
    private val scenario = PhotoUploadScenario.ONBOARDING_START

    // adapter
    private var photoUploadAdapter: PhotoUploadSlotAdapter? = null

    // analytics
    private var eventHelper: PhotoUploadUiEventHelper? = null

    // callback required
    private var singlePhotoPickerResult: ActivityResultLauncher<PickVisualMediaRequest>? = null
    /**
     * Only registered when maxGalleryPhotoSelectCount is above 1; otherwise it stays null and
     * openGallery uses the single picker.
     */
    private var multiPhotoPickerResult: ActivityResultLauncher<PickVisualMediaRequest>? = null
    /**
     * Assigned once in init. Its callback opens the camera when the permission is granted, or logs
     * the denial and shows the rationale sheet.
     */
    private val cameraPermissionResult: ActivityResultLauncher<String>?
    private var cameraIntentResult: ActivityResultLauncher<Intent>? = null
    /**
     * Set by openCamera just before the camera intent launches. The camera result is only
     * processed while this is non-null.
     */
    private var cameraImagePath: String? = null

    init {
        // If this guard fails, no event is sent and photoUploadAdapter stays null. The launchers
        // below are still registered whenever a fragment exists.
        if (fragment?.context != null && recyclerView != null && dataList != null) {
            // ui event helper
            eventHelper = PhotoUploadUiEventHelper(scenario).apply {
                // slots seen event
                sendSlotsSeenEvent(displaySlotCount)
            }

            // view setup
            recyclerView?.apply {
                // apply margin
                updatePhotoUploadRecyclerViewMargin(this, scenario, displaySlotCount)

                // layout manager
                setPhotoUploadLayoutManager(this, displaySlotCount)
            }

            // adapter init
            initAdapter()
        }

        // single photo picker result
        singlePhotoPickerResult =
            fragment?.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                processingSelectedPhotosFromGallery(listOfNotNull(uri))
            }

        // if number of gallery photo select count is more than 1 then
        // initialize multi photo picker
        multiPhotoPickerResult = if (maxGalleryPhotoSelectCount > 1) {
            // maxGalleryPhotoSelectCount is the contract's selection limit. The > 1 check keeps
            // the contract from being built with a limit it rejects.
            fragment?.registerForActivityResult(
                ActivityResultContracts.PickMultipleVisualMedia(
                    maxGalleryPhotoSelectCount
                ), { uriList ->
                    processingSelectedPhotosFromGallery(uriList)
                })
        } else null

        // register permission result launcher
        cameraPermissionResult = fragment?.registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted ->
            if (isGranted == false) {
                // On denial the source picker is not reopened; only the rationale sheet is shown
                // on the fragment's activity.
                CameraPermissionAnalytics.logCameraPermissionDenied(PhotoUploadScenario.ONBOARDING_START)
                CameraPermissionRationaleBottomSheet.show(fragment?.activity)
            } else {
                CameraPermissionAnalytics.logCameraPermissionGranted(PhotoUploadScenario.ONBOARDING_START)
                // On grant the camera opens straight away, without going back to the source
                // picker.
                openCamera()
            }
        }

        // camera intent
        cameraIntentResult = fragment?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK && cameraImagePath != null) {
                // update available slot
                processingPhotoTakeFromCamera()
            } else {
                // show source picker
                showPhotoSourcePicker()
            }
        }
    }

    /**
     * called this method to destroy current manager
     */
    fun destroy() {
        // callback
        photoSelectedListener = null

        // activity result launcher
        singlePhotoPickerResult = null
        multiPhotoPickerResult = null
        // cameraPermissionResult is a val and eventHelper is not reset here, so both keep their
        // values after destroy().
        cameraIntentResult = null

        // references
        fragment = null

        // view references
        recyclerView = null

        // adapter
        photoUploadAdapter = null

        // data
        dataList = null
    }

    /**
     * Only called from init after the guard, so dataList!! is non-null here. No ready listener is
     * passed, and every slot click goes to logicOfSlotClicked.
     */
    private fun initAdapter() {
        // adapter
        photoUploadAdapter = setPhotoUploadAdapter(
            recyclerView = recyclerView,
            scenario = scenario,
            dataList = dataList!!,
            displayCount = displaySlotCount,
            readyListener = null,
            slotClickedListener = {
                // logic of slot clicked
                logicOfSlotClicked()
            }
        )
    }

    /**
     * The tapped slot plays no part in the result; the slots to fill are chosen later by
     * generateAvailableSlotList.
     */
    private fun logicOfSlotClicked() {
        // show photo source picker
        showPhotoSourcePicker()
    }

    /**
     * Also reused when the gallery returns nothing or the camera result is not OK or has no path,
     * so the user lands back on the picker.
     */
    private fun showPhotoSourcePicker() {
        // The source-selected event is sent for every choice before branching. Sources other than
        // GALLERY and CAMERA do nothing further.
        PhotoUploadSourcePicker?.show(
            fragment?.activity, PhotoUploadScenario.ONBOARDING_START, false
        ) { selectedSource ->
            // ui event delegate (photo source selected from picker)
            eventHelper?.sendPhotoSourceSelectedEvent(source = selectedSource)

            // check what is selected

            when (selectedSource) {
                PhotoUploadSource.GALLERY -> {
                    openGallery()
                }
                PhotoUploadSource.CAMERA -> {
                    // Camera always goes through the permission request first; openCamera runs
                    // only from the grant callback.
                    showCameraPermission()
                }

                else -> {}
            }
        }
    }

    private fun openGallery() {
        // Both pickers get the same image-only request.
        val request = PickVisualMediaRequest(
            ActivityResultContracts.PickVisualMedia.ImageOnly,
        )

        // Counts of 1 or less, including 0, use the single picker. This mirrors the registration
        // rule, so the launcher picked here is the one that was registered.
        if (maxGalleryPhotoSelectCount <= 1) {
            singlePhotoPickerResult?.launchWithResult(request)
        } else {
            multiPhotoPickerResult?.launchWithResult(request)
        }
    }

    /**
     * Example: with max 3, two URIs picked and four free slots, min(3, 2) = 2, so the first two
     * free slots get uri[0] and uri[1]. With fewer free slots than URIs, the extra URIs are
     * dropped. The listener still fires once for any non-empty pick, even if no slot was updated.
     */
    private fun processingSelectedPhotosFromGallery(uriList: List<Uri>) {
        // check that is list empty
        if (uriList.isEmpty()) {
            // open picker again
            showPhotoSourcePicker()
            // A cancelled single pick arrives here as an empty list through listOfNotNull. The
            // flow reopens the picker and does not call the listener.
            return
        }

        // fill left slots
        val selectedPhotoCount = minOf(maxGalleryPhotoSelectCount, uriList.size)

        // based on photo selected list, select slots from available slot list
        val modelList = generateAvailableSlotList().take(selectedPhotoCount)

        // populate update for each slot
        modelList.forEachIndexed { index, modal ->
            uriList.getOrNull(index)?.let { uri ->
                // update status to loading
                modal?.updateStatusToLoadingFromGallery(uri)
            }
        }

        // inform listener
        photoSelectedListener?.invoke()
    }

    private fun showCameraPermission() {
        // The permission string comes from getCameraPermission(); the decision is made in the
        // callback registered in init.
        cameraPermissionResult?.launchWithResult(getCameraPermission())
    }

    private fun openCamera() {
        // If there is no context or createCameraIntent returns null, nothing launches and the
        // picker is not reopened.
        fragment?.context?.let { context ->
            createCameraIntent(context)?.let { cameraPair ->
                cameraImagePath = cameraPair.second
                // The path was stored first so that the result callback can check it and pass it
                // to the slot.
                cameraIntentResult?.launchWithResult(cameraPair.first)
            }
        }
    }

    /**
     * Only the first free slot is used. Unlike the gallery path, the listener fires only when such
     * a slot exists.
     */
    private fun processingPhotoTakeFromCamera() {
        // check camera image path
        cameraImagePath?.let {
            // get first slot
            val slot = generateAvailableSlotList().firstOrNull()

            // safe checking
            if (slot != null) {
                // update status to loading
                slot?.updateStatusToLoadingFromCamera(it)

                // inform listener
                photoSelectedListener?.invoke()
            }
        }
    }

    /**
     * The gallery and camera paths both take their target slots from this list, so they share its
     * order and the maxCount of maxGalleryPhotoSelectCount. dataList can be null here after
     * destroy().
     */
    private fun generateAvailableSlotList() = dataList.getAbleToReplacedModelList(
        succeedModelId = null,
        maxCount = maxGalleryPhotoSelectCount,
    )


}
