/*
 * Runs a grid of photo slots in a RecyclerView. A slot is filled from the gallery, the camera or a
 * web-image picker activity, and the helper tracks each photo until it is accepted or rejected. A
 * click on a slot opens a source picker and records selectedSlotId. The chosen photos are written
 * into free slots as LOADING, and each one goes through PhotoUploadProcessHelper, whose callbacks
 * set the slot to SUCCEED or FAILED. multiSelectedModelList holds the current batch; once none of
 * it is LOADING, the finish event is sent, the overlay is hidden, the Firebase trace stops and the
 * finished listener may run. All result launchers are registered while the object is built, so it
 * must be created before the fragment is created, as AndroidX requires, and destroy() ends its
 * use.
 */
package com.dorvotia.common.component_photo_upload.ui_helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.analytics.CameraPermissionAnalytics
import com.dorvotia.common.api.repository.BwfNextRepository
import com.dorvotia.common.component_camera_permission_rationale.CameraPermissionRationaleBottomSheet
import com.dorvotia.common.component_photo_upload.invalid_modal.PhotoUploadInvalidModalUiHelper
import com.dorvotia.common.component_photo_upload.slot.PhotoUploadModel
import com.dorvotia.common.component_photo_upload.slot.PhotoUploadModel.PhotoUploadStatus.FAILED
import com.dorvotia.common.component_photo_upload.slot.PhotoUploadModel.PhotoUploadStatus.LOADING
import com.dorvotia.common.component_photo_upload.slot.PhotoUploadModel.PhotoUploadStatus.SUCCEED
import com.dorvotia.common.component_photo_upload.slot.PhotoUploadModel.PhotoUploadStatus.WAITING
import com.dorvotia.common.component_photo_upload.slot.PhotoUploadSlotAdapter
import com.dorvotia.common.component_photo_upload.slot.anySucceed
import com.dorvotia.common.component_photo_upload.slot.canDrag
import com.dorvotia.common.component_photo_upload.slot.getAbleToReplacedModelList
import com.dorvotia.common.component_photo_upload.slot.getLoadingCount
import com.dorvotia.common.component_photo_upload.slot.getLoadingModelList
import com.dorvotia.common.component_photo_upload.slot.getModel
import com.dorvotia.common.component_photo_upload.slot.getModelIndex
import com.dorvotia.common.component_photo_upload.slot.onlyOneSucceedSlot
import com.dorvotia.common.component_photo_upload.slot.swap
import com.dorvotia.common.component_photo_upload.update_modal.PhotoUploadUpdateAction
import com.dorvotia.common.component_photo_upload.update_modal.PhotoUploadUpdateModal
import com.dorvotia.common.component_photo_upload.upload_source_picker.PhotoUploadSource
import com.dorvotia.common.component_photo_upload.upload_source_picker.PhotoUploadSourcePicker
import com.dorvotia.common.component_photo_upload.util.PhotoUploadLocalFailedReason
import com.dorvotia.common.component_photo_upload.util.PhotoUploadProcessHelper
import com.dorvotia.common.component_photo_upload.util.getUploadPhotoLocalFailedInfo
import com.dorvotia.common.feature_select_facebook_photo.FacebookPhotoSelectionActivity
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.model.AwsReviewRs
import com.dorvotia.common.utils.cameraPermission
import com.dorvotia.common.utils.createCameraIntent
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.views.DownLoadingView
import com.google.firebase.Firebase
import com.google.firebase.perf.performance
import com.google.firebase.perf.metrics.Trace

/**
 * dataList models are changed in place by status updates, and rows are refreshed by looking up
 * each model's id; displaySlotCount is passed on to layout, adapter and slot selection.
 */
class PhotoUploadUiHelper(
    private var fragment: Fragment?,
    private val scenario: PhotoUploadScenario,
    private var dataList: List<PhotoUploadModel>?,
    private val displaySlotCount: Int,
    private val bwfNextRepo: BwfNextRepository,
    allowReorderPhotos: Boolean,
    private val allowDeleteFirstSucceedPhoto: Boolean,
    private val proceedLoadingSlotWhenAdapterReady: Boolean,
    private var recyclerView: RecyclerView?,
    updateMargins: Boolean,
    private var loadingView: DownLoadingView?,
    private val enableFb: Boolean,
    private var photoDeletedCallback: (() -> Unit)?,
    private var photoReorderedCallback: (() -> Unit)?,
    private var photoProcessFinishedListener: (() -> Unit)?,
) {
    /**
     * Holds one trace per batch; each start replaces it.
     */
    private var performanceTracker: Trace? = null
    private var photoUploadAdapter: PhotoUploadSlotAdapter? = null
    /**
     * Stays -1 until a source picker is first shown; it is then passed to
     * getAbleToReplacedModelList and used to reopen the picker after a cancel.
     */
    private var selectedSlotId: Int = -1
    /**
     * Holds the batch now being processed; completion callbacks check it to decide whether the
     * whole batch is done.
     */
    private var multiSelectedModelList: List<PhotoUploadModel> = listOf()
    /**
     * Set in openCamera before the camera launches, and read when the camera result returns.
     */
    private var cameraImagePath: String = ""
    private var eventHelper: PhotoUploadUiEventHelper? = null

    /**
     * PickMultipleVisualMedia fixes its maximum when the contract is built, so one launcher is
     * kept per limit from one to six, and openGallery picks one by the number of free slots.
     */
    private var singlePhotoPickerResult: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private var twoPhotosPickerResult: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private var threePhotosPickerResult: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private var fourPhotosPickerResult: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private var fivePhotosPickerResult: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private var sixPhotosPickerResult: ActivityResultLauncher<PickVisualMediaRequest>? = null

    private val cameraPermissionResult: ActivityResultLauncher<String>? =
        fragment?.registerForActivityResult(ActivityResultContracts.RequestPermission(),
            ActivityResultCallback { isGranted: Boolean ->
                if (isGranted.not()) {
                    // A denial logs analytics and shows the rationale sheet, and the camera is not
                    // opened.
                    CameraPermissionAnalytics.logCameraPermissionDenied(scenario)
                    CameraPermissionRationaleBottomSheet.show(fragment?.activity)
                    return@ActivityResultCallback
                }

                CameraPermissionAnalytics.logCameraPermissionGranted(scenario)
                // Only a grant reaches the camera, so every camera launch passes through this
                // permission request first.
                openCamera()
            })

    private var cameraIntentResult: ActivityResultLauncher<Intent>? =
        fragment?.registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // On success the file is read from cameraImagePath; a cancel or failure
                    // reopens the source picker for the same selectedSlotId.
                    processingPhotoTakeFromCamera()
                } else {
                    showPhotoSourcePicker()
                }
            })

    private var fbPhotoSelectIntentResult: ActivityResultLauncher<Intent>? =
        fragment?.registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only an OK result carrying the selected-URL extra starts processing, tagged
                    // as the FB source; an OK result without that extra does nothing.
                    result?.data?.getStringExtra("KEY_SELECTED_PHOTO_URL")
                        ?.let { pictureUrl ->
                            processingPhotoSelectedFromWebImage(
                                PhotoUploadSource.FB,
                                pictureUrl
                            )
                        }
                } else {
                    // A cancelled web-image selection returns the user to the source picker for
                    // the same slot.
                    showPhotoSourcePicker()
                }
            })

    init {
        val recyclerViewInstance = recyclerView
        val dataListInstance = dataList
        val fragmentInstance = fragment
        // Without a context, a RecyclerView and a data list, no adapter, event helper or drag
        // support is set up; eventHelper then stays null and every event call is skipped.
        if (fragmentInstance?.context != null && recyclerViewInstance != null && dataListInstance != null) {
            eventHelper = PhotoUploadUiEventHelper(scenario)
            eventHelper?.sendSlotsSeenEvent(displaySlotCount)
            if (updateMargins) {
                updatePhotoUploadRecyclerViewMargin(recyclerViewInstance, scenario, displaySlotCount)
            }
            setPhotoUploadLayoutManager(recyclerViewInstance, displaySlotCount)
            initAdapter()
            if (allowReorderPhotos) {
                initReorderPhotos()
            }
        }

        // The gallery launchers are registered even when the setup above was skipped, provided a
        // fragment exists.
        singlePhotoPickerResult =
            fragment?.registerForActivityResult(ActivityResultContracts.PickVisualMedia(),
                ActivityResultCallback { photo: Uri? ->
                    processingSelectedPhotosFromGallery(listOfNotNull(photo))
                })

        twoPhotosPickerResult =
            fragment?.registerForActivityResult(
                ActivityResultContracts.PickMultipleVisualMedia(2),
                ActivityResultCallback { processingSelectedPhotosFromGallery(it) })

        threePhotosPickerResult =
            fragment?.registerForActivityResult(
                ActivityResultContracts.PickMultipleVisualMedia(3),
                ActivityResultCallback { processingSelectedPhotosFromGallery(it) })

        fourPhotosPickerResult =
            fragment?.registerForActivityResult(
                ActivityResultContracts.PickMultipleVisualMedia(4),
                ActivityResultCallback { processingSelectedPhotosFromGallery(it) })

        fivePhotosPickerResult =
            fragment?.registerForActivityResult(
                ActivityResultContracts.PickMultipleVisualMedia(5),
                ActivityResultCallback { processingSelectedPhotosFromGallery(it) })

        sixPhotosPickerResult =
            fragment?.registerForActivityResult(
                ActivityResultContracts.PickMultipleVisualMedia(6),
                ActivityResultCallback { processingSelectedPhotosFromGallery(it) })
    }

    /**
     * Drops the fragment, views, data, callbacks and launchers it holds; cameraPermissionResult is
     * a val and is not cleared here.
     */
    fun destroy() {
        singlePhotoPickerResult = null
        twoPhotosPickerResult = null
        threePhotosPickerResult = null
        fourPhotosPickerResult = null
        fivePhotosPickerResult = null
        sixPhotosPickerResult = null
        cameraIntentResult = null
        fbPhotoSelectIntentResult = null
        fragment = null
        recyclerView = null
        photoUploadAdapter = null
        dataList = null
        loadingView = null
        photoDeletedCallback = null
        photoReorderedCallback = null
        photoProcessFinishedListener = null
        performanceTracker = null
    }

    /**
     * Drag is allowed in all four directions and swiping is off (swipe flags 0), so items can only
     * be reordered.
     */
    private fun initReorderPhotos() {
        val recyclerViewInstance = recyclerView ?: return
        val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END,
            0
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // A move is accepted only when both the dragged position and the target position
                // pass canDrag, so fixed slots neither move nor get displaced.
                val from = viewHolder.absoluteAdapterPosition
                val isCanDrag = dataList.canDrag(from)
                val to = target.absoluteAdapterPosition
                val isTargetCanDrag = dataList.canDrag(to)
                if (isCanDrag && isTargetCanDrag) {
                    swapViewHolders(from, to)
                    return true
                }
                return false
            }

            override fun onSwiped(
                viewHolder: RecyclerView.ViewHolder,
                direction: Int
            ) {
                // Do nothing
            }

            // Draggability is decided per item, so a slot that fails canDrag cannot even be picked
            // up.
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                val absoluteAdapterPosition = viewHolder.absoluteAdapterPosition
                val isCanDrag = dataList.canDrag(absoluteAdapterPosition)
                val dragFlag = if (isCanDrag)
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END
                else 0
                return makeMovementFlags(dragFlag, 0)
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                // IDLE is reported when the user releases the dragged item, so the reorder
                // callback runs once per drag, whether or not a swap happened.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    photoReorderedCallback?.invoke()
                }
            }
        })
        itemTouchHelper.attachToRecyclerView(recyclerViewInstance)
    }

    /**
     * dataList!! holds here because init calls this only after checking dataList is non-null. The
     * first lambda runs when the adapter is ready and resumes slots that are already LOADING if
     * the flag asks for it; the second lambda handles slot clicks.
     */
    private fun initAdapter() {
        photoUploadAdapter =
            recyclerView?.let { setPhotoUploadAdapter(it, scenario, dataList!!, displaySlotCount,
                                                      {
                                                          if (proceedLoadingSlotWhenAdapterReady) {
                                                              logicOfProceedLoadingSlot()
                                                          }
                                                      },
                                                      { slotId -> logicOfSlotClicked(slotId) }) }
    }

    /**
     * The row index is looked up by slot id when the posted action runs, not when it is queued, so
     * a reorder in between still refreshes the right row. An id that is no longer found is
     * skipped.
     */
    private fun updateViewHolder(slotId: Int) {
        fragment?.performActionOnUiThreadWithDelay {
            val targetModelIndex = dataList.getModelIndex(slotId) ?: return@performActionOnUiThreadWithDelay
            photoUploadAdapter?.notifyItemChanged(targetModelIndex)
        }
    }

    private fun swapViewHolders(from: Int, to: Int) {
        // Out-of-range positions, such as NO_POSITION (-1) during a layout change, are ignored.
        val newDataList = dataList?.takeIf { from in it.indices && to in it.indices } ?: return
        newDataList.swap(from, to)
        // A fresh copy is submitted so the adapter receives a different list instance from the one
        // it already holds.
        photoUploadAdapter?.submitList(newDataList.toList())
    }

    private fun logicOfSlotClicked(slotId: Int) {
        val selectedModelOfClickedSlot = dataList.getModel(slotId) ?: return
        // LOADING slots and any other status ignore clicks, so a slot cannot be changed while its
        // photo is still being processed.
        when (selectedModelOfClickedSlot.status) {
            WAITING -> showPhotoSourcePicker(selectedModelOfClickedSlot)
            SUCCEED -> showUpdateModal(selectedModelOfClickedSlot)
            FAILED -> showInvalidModal(selectedModelOfClickedSlot)
            else -> {
                /* Do nothing */
            }
        }
    }

    private fun showUpdateModal(selectedModelOfClickedSlot: PhotoUploadModel) {
        // Delete is offered when deleting the first succeeded photo is allowed, or when
        // onlyOneSucceedSlot reports that this is not the only succeeded slot.
        val shouldShowDeleteOption = allowDeleteFirstSucceedPhoto || !dataList.onlyOneSucceedSlot()
        PhotoUploadUpdateModal.show(fragment?.activity, scenario, shouldShowDeleteOption) { action ->
            when (action) {
                PhotoUploadUpdateAction.REPLACE -> showPhotoSourcePicker(selectedModelOfClickedSlot)
                PhotoUploadUpdateAction.DELETE -> {
                    // Deleting resets the model to WAITING in place and refreshes its row;
                    // dataList itself keeps the same number of slots.
                    selectedModelOfClickedSlot.updateStatusToWaiting()
                    updateViewHolder(selectedModelOfClickedSlot.id)
                    photoDeletedCallback?.invoke()
                }
            }
        }
    }

    private fun showInvalidModal(selectedModelOfClickedSlot: PhotoUploadModel) {
        PhotoUploadInvalidModalUiHelper.show(fragment?.activity, scenario, selectedModelOfClickedSlot) {
            showPhotoSourcePicker(selectedModelOfClickedSlot)
        }
    }

    /**
     * Targets the first slot that is neither SUCCEED nor LOADING, which means a WAITING or FAILED
     * slot; if every slot is busy or filled, nothing opens.
     */
    fun showPhotoSourcePickerFromOutside() {
        dataList?.firstOrNull { slotModel -> slotModel.status != SUCCEED && slotModel.status != LOADING }?.let { slotModel ->
            showPhotoSourcePicker(slotModel)
        }
    }

    /**
     * Reopens the picker for the slot chosen last, after a cancelled gallery, camera or web pick.
     */
    private fun showPhotoSourcePicker() {
        val selectedModel = dataList.getModel(selectedSlotId) ?: return
        showPhotoSourcePicker(selectedModel)
    }

    private fun showPhotoSourcePicker(selectedModel: PhotoUploadModel) {
        // The slot id is recorded before the picker opens, so the results that come back later are
        // placed relative to this slot.
        selectedSlotId = selectedModel.id
        PhotoUploadSourcePicker.show(fragment?.activity, scenario, enableFb) { source ->
            eventHelper?.sendPhotoSourceSelectedEvent(source)
            when (source) {
                PhotoUploadSource.GALLERY -> openGallery()
                PhotoUploadSource.CAMERA -> showCameraPermission()
                PhotoUploadSource.FB -> navigateToFbPhotoSelection()
            }
        }
    }

    /**
     * Free slots are counted without resetting FAILED ones, so opening the picker changes no slot.
     */
    private fun openGallery() {
        val request: PickVisualMediaRequest =
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        val availableSlotListSize = generateAvailableSlotList(false).size
        // The count sets the largest selection allowed; for example, 3 free slots launch the
        // three-photo picker. 0 or 1 use the single picker, and more than 6 launch nothing.
        when (availableSlotListSize) {
            0, 1 -> singlePhotoPickerResult?.launchWithResult(request)
            2 -> twoPhotosPickerResult?.launchWithResult(request)
            3 -> threePhotosPickerResult?.launchWithResult(request)
            4 -> fourPhotosPickerResult?.launchWithResult(request)
            5 -> fivePhotosPickerResult?.launchWithResult(request)
            6 -> sixPhotosPickerResult?.launchWithResult(request)
            else -> {
                /* do nothing */
            }
        }
    }

    /**
     * Handles the URIs returned by any of the gallery pickers.
     */
    private fun processingSelectedPhotosFromGallery(uriList: List<Uri>) {
        if (uriList.isEmpty()) {
            showPhotoSourcePicker()
            return
        }
        val context = fragment?.context ?: return
        // With removeInvalid true, every FAILED slot is reset to WAITING first, so failed slots
        // can take the new photos.
        val availableSlotList = generateAvailableSlotList()
        availableSlotList.takeIf { it.isNotEmpty() }?.let { availableSlotList ->
            multiSelectedModelList = availableSlotList.take(uriList.size.coerceAtMost(availableSlotList.size))
            multiSelectedModelList.forEachIndexed { index, model ->
                uriList.getOrNull(index)?.let { uri ->
                    model.updateStatusToLoadingFromGallery(uri)
                    updateViewHolder(model.id)
                }
            }
            // Statuses are set to LOADING before the start event and the trace, because the
            // trace's image_count comes from getLoadingCount over this batch.
            eventHelper?.sendProcessStartEvent(multiSelectedModelList)
            updateLoadingVisibility(true)
            startPhotoUploadPerformanceTrack()
            multiSelectedModelList.forEach { model ->
                processingSelectedPhotosFromGallery(
                    context = context,
                    model = model
                )
            }
        }
    }

    /**
     * Reads the gallery path set by updateStatusToLoadingFromGallery; if the model has none, no
     * processing starts for it.
     */
    private fun processingSelectedPhotosFromGallery(context: Context, model: PhotoUploadModel) {
        val imageFromGalleryPath = model.imageFromGalleryPath ?: return
        // Each of the three outcomes (accepted URL, local failure, service rejection) goes back to
        // its own slot through the captured model.
        PhotoUploadProcessHelper({ succeedUrl -> updateSlotStatusToSucceed(model, succeedUrl) },
                                 { localFailedReason -> updateSlotStatusToFailedFromLocalFail(model, localFailedReason) },
                                 { rejectReasonsFromAws -> updateSlotStatusToFailedFromAws(model, rejectReasonsFromAws) })
            .startProcessFromGallery(context, bwfNextRepo, imageFromGalleryPath)
    }

    private fun showCameraPermission() {
        cameraPermissionResult?.launchWithResult(cameraPermission)
    }

    /**
     * createCameraIntent gives both the intent and the file path the camera will write to; if it
     * returns null, nothing launches.
     */
    private fun openCamera() {
        val context = fragment?.context ?: return
        val (cameraIntent, filePath) = context.createCameraIntent() ?: return
        cameraImagePath = filePath
        cameraIntentResult?.launchWithResult(cameraIntent)
    }

    /**
     * A camera photo fills only the first free slot, and it uses the path saved in openCamera.
     */
    private fun processingPhotoTakeFromCamera() {
        val availableSlotList = generateAvailableSlotList()
        availableSlotList.takeIf { it.isNotEmpty() }?.let { availableSlotList ->
            multiSelectedModelList = availableSlotList.take(1)
            multiSelectedModelList.firstOrNull()?.apply {
                updateStatusToLoadingFromCamera(cameraImagePath)
                updateViewHolder(id)
                eventHelper?.sendProcessStartEvent(multiSelectedModelList)
                updateLoadingVisibility(true)
                startPhotoUploadPerformanceTrack()
                processingPhotoTakeFromCamera(this)
            }
        }
    }

    /**
     * Also called when the adapter becomes ready, to resume a camera slot that was already
     * LOADING.
     */
    private fun processingPhotoTakeFromCamera(model: PhotoUploadModel) {
        val imageFromCameraPath = model.imageFromCameraPath ?: return
        val context = fragment?.context ?: return
        PhotoUploadProcessHelper({ succeedUrl -> updateSlotStatusToSucceed(model, succeedUrl) },
                                 { localFailedReason -> updateSlotStatusToFailedFromLocalFail(model, localFailedReason) },
                                 { rejectReasonsFromAws -> updateSlotStatusToFailedFromAws(model, rejectReasonsFromAws) })
            .startProcessFromCamera(context, bwfNextRepo, imageFromCameraPath)
    }

    private fun navigateToFbPhotoSelection() {
        val context = fragment?.context ?: return
        fbPhotoSelectIntentResult?.launchWithResult(FacebookPhotoSelectionActivity.createIntent(context))
    }

    /**
     * A web image, like a camera photo, fills only one slot; the context is checked before any
     * slot is touched.
     */
    private fun processingPhotoSelectedFromWebImage(source: PhotoUploadSource, url: String) {
        val context = fragment?.context ?: return
        val availableSlotList = generateAvailableSlotList()
        availableSlotList.takeIf { it.isNotEmpty() }?.let { availableSlotList ->
            multiSelectedModelList = availableSlotList.take(1)
            multiSelectedModelList.firstOrNull()?.apply {
                updateStatusToLoadingFromWebImage(source, url)
                updateViewHolder(id)
                eventHelper?.sendProcessStartEvent(multiSelectedModelList)
                updateLoadingVisibility(true)
                startPhotoUploadPerformanceTrack()
                processingPhotoSelectedFromWebImage(context, source, this)
            }
        }
    }

    private fun processingPhotoSelectedFromWebImage(
        context: Context,
        source: PhotoUploadSource,
        model: PhotoUploadModel
    ) {
        val imageFromWebUrl = model.imageFromWebUrl ?: return
        PhotoUploadProcessHelper({ succeedUrl -> updateSlotStatusToSucceed(model, succeedUrl) },
                                 { localFailedReason -> updateSlotStatusToFailedFromLocalFail(model, localFailedReason) },
                                 { rejectReasonsFromAws -> updateSlotStatusToFailedFromAws(model, rejectReasonsFromAws) })
            .startProcessFromWebImage(context, bwfNextRepo, source, imageFromWebUrl)
    }

    /**
     * The default resets all FAILED slots in the list, not just the one selected, and refreshes
     * each row; selection is then left to getAbleToReplacedModelList with the selected slot and
     * the display count.
     */
    private fun generateAvailableSlotList(removeInvalid: Boolean = true): List<PhotoUploadModel> {
        if (removeInvalid) {
            dataList?.forEach { model ->
                if (model.status == FAILED) {
                    model.updateStatusToWaiting()
                    updateViewHolder(model.id)
                }
            }
        }
        return dataList.getAbleToReplacedModelList(selectedSlotId, displaySlotCount)
    }

    /**
     * Every outcome follows the same order: update the model, refresh its row, then check whether
     * the batch is done.
     */
    private fun updateSlotStatusToSucceed(model: PhotoUploadModel, url: String) {
        model.updateStatusToSucceed(url)
        updateViewHolder(model.id)
        checkSelectedListAreDoneProcess()
    }

    private fun updateSlotStatusToFailedFromLocalFail(
        model: PhotoUploadModel,
        localFailedReason: PhotoUploadLocalFailedReason
    ) {
        // The title and message come from the local failure reason; if the fragment has no
        // context, both become empty strings.
        val uploadPhotoLocalFailedInfo =
            fragment?.context?.getUploadPhotoLocalFailedInfo(localFailedReason)
        // A null category marks a local failure, as opposed to a rejection from the review
        // service.
        updateSlotStatusToFailed(model, null, uploadPhotoLocalFailedInfo?.first.orEmpty(), uploadPhotoLocalFailedInfo?.second.orEmpty())
    }

    /**
     * Service rejections carry the category along with the title and message, and a missing title
     * or message becomes an empty string.
     */
    private fun updateSlotStatusToFailedFromAws(model: PhotoUploadModel, rejectReasonsFromAws: AwsReviewRs) {
        updateSlotStatusToFailed(model, rejectReasonsFromAws.failedCategory,
                                 rejectReasonsFromAws.failedReasonTitle.orEmpty(),
                                 rejectReasonsFromAws.failedReasonMessage.orEmpty())
    }

    private fun updateSlotStatusToFailed(
        model: PhotoUploadModel,
        failedCategory: String?,
        failedReasonTitle: String,
        failedReasonMessage: String
    ) {
        model.updateStatusToFailed(failedCategory, failedReasonTitle, failedReasonMessage)
        updateViewHolder(model.id)
        checkSelectedListAreDoneProcess()
    }

    /**
     * Synchronized on this helper, so completions that overlap check the batch one at a time.
     */
    @Synchronized
    private fun checkSelectedListAreDoneProcess() {
        // Example: in a batch of 3, the overlay stays up while any slot is still LOADING; the
        // completion that clears the last one sends the finish event and stops the trace.
        val isAllProcessDone = multiSelectedModelList.none { model -> model.status == LOADING }
        if (isAllProcessDone) {
            eventHelper?.sendProcessFinishedEvent(multiSelectedModelList)
            stopPhotoUploadPerformanceTrack()
        }
        // Overlay visibility is set on every completion, and the finished listener runs only when
        // the batch is done and anySucceed reports at least one accepted photo.
        fragment?.performActionOnUiThreadWithDelay {
            updateLoadingVisibility(isAllProcessDone.not())
            if (isAllProcessDone && multiSelectedModelList.anySucceed()) {
                photoProcessFinishedListener?.invoke()
            }
        }
    }

    /**
     * Resumes processing for slots that are already LOADING when the adapter becomes ready.
     */
    private fun logicOfProceedLoadingSlot() {
        val context = fragment?.context ?: return
        multiSelectedModelList = dataList.getLoadingModelList()
        eventHelper?.sendProcessStartEvent(multiSelectedModelList)
        // The overlay is shown only if there are LOADING slots, but the start event and the trace
        // run even for an empty batch.
        updateLoadingVisibility(multiSelectedModelList.isNotEmpty())
        startPhotoUploadPerformanceTrack()
        multiSelectedModelList.forEach { model ->
            if (model.status == LOADING) {
                val pickerSource = model.pickerSource
                when (pickerSource) {
                    PhotoUploadSource.GALLERY -> processingSelectedPhotosFromGallery(
                        context,
                        model
                    )

                    PhotoUploadSource.CAMERA -> processingPhotoTakeFromCamera(model)
                    PhotoUploadSource.FB -> processingPhotoSelectedFromWebImage(
                        context,
                        pickerSource,
                        model
                    )

                    null -> {
                    }
                }
            }
        }
    }

    /**
     * The hint text and the background are set on every call, including when the overlay is
     * hidden; the background colour depends on the scenario's branding flag.
     */
    private fun updateLoadingVisibility(isShown: Boolean) {
        loadingView?.apply {
            visibility = if (isShown) View.VISIBLE else View.GONE
            setBackground(
                if (scenario.shouldUseNewBrandingVersion()) R.color.DarkBlue50
                else R.color.grey_26_opacity_85
            )
            updateLoadingHint(context.getString(R.string.photo_upload__loading_overlay_text))
        }
    }

    /**
     * The trace records how many slots in the batch are LOADING at the moment it starts, as the
     * image_count attribute.
     */
    private fun startPhotoUploadPerformanceTrack() {
        val countFromMultiSelectedModelList = multiSelectedModelList.getLoadingCount()
        LogUtil.d("PhotoUploadProcess", "Select $countFromMultiSelectedModelList images")
        performanceTracker = Firebase.performance.newTrace("photos_upload_process").apply {
            putAttribute("image_count", countFromMultiSelectedModelList.toString())
            start()
        }
    }

    /**
     * Stops the trace held now; if no trace was ever started, this does nothing.
     */
    private fun stopPhotoUploadPerformanceTrack() {
        performanceTracker?.stop()
    }
}
