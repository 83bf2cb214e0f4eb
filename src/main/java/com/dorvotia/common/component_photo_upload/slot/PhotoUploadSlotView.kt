/*
 * Custom view that draws one photo upload slot: the card colour, the chosen photo, the waiting
 * indicator, the failed and succeeded icons, and a mask. The upload status lives in a LiveData.
 * Its observer is registered only while the view is attached to a window, and on every status
 * change it enables or disables clicks and updates the background and the visibility of each
 * indicator. setUp first picks the resources that depend on the scenario and slot count, then
 * assigns the status that drives the observer. A click reports the slot's current id to the
 * listener.
 */
package com.dorvotia.common.component_photo_upload.slot

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dorvotia.common.component_photo_upload.ui_helper.PhotoUploadScenario
import com.dorvotia.common.component_photo_upload.ui_helper.isEditProfileRelated
import com.dorvotia.common.component_photo_upload.ui_helper.shouldUseNewBrandingVersion
import com.dorvotia.common.R
import com.dorvotia.common.databinding.CustomViewPhotoUploadBinding
import com.dorvotia.common.utils.glide.load
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.toColor

class PhotoUploadSlotView(context: Context, attrs: AttributeSet?, defStyle: Int) : FrameLayout(context, attrs, defStyle) {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflated straight into this FrameLayout, so the binding root is the card that takes clicks.
     */
    private val binding = CustomViewPhotoUploadBinding.inflate(LayoutInflater.from(context), this, true)
    private var scenario = PhotoUploadScenario.EDIT_PROFILE
    /**
     * Holds -1 until setUp gives it the model's id.
     */
    private var id: Int = -1
    /**
     * Setting its value goes through LiveData.setValue, so status must be assigned on the main
     * thread.
     */
    private val currentStatus: MutableLiveData<PhotoUploadModel.PhotoUploadStatus> = MutableLiveData()
    private var slotCount: Int = 1
    /**
     * Every visual that depends on status is recomputed here. Because observeForever delivers the
     * latest value when registered, a status set before attachment is still drawn once the view is
     * attached.
     */
    private val statusObserver: Observer<PhotoUploadModel.PhotoUploadStatus> = Observer {
        enableClickAbility()
        updateStrokeBackground()
        updateMaskVisibility()
        updatePlusIconVisibility()
        updateSucceedIconVisibility()
        updateFailedIconVisibility()
        updateFailedTopRightIconVisibility()
    }

    /**
     * Before any status is set, the getter reports WAITING.
     */
    private var status: PhotoUploadModel.PhotoUploadStatus
        set(value) {
            currentStatus.value = value
        }
        get() = currentStatus.value ?: PhotoUploadModel.PhotoUploadStatus.WAITING

    /**
     * scenario and slotCount must be stored before initWaitingStatus and the two icon-size calls,
     * because those read them. The status is assigned last, so the observer runs after the id and
     * photo are in place.
     */
    fun setUp(model: PhotoUploadModel, scenario: PhotoUploadScenario, slotCount: Int, listener: (photoUploadId: Int) -> Unit) {
        this.scenario = scenario
        this.slotCount = slotCount
        initWaitingStatus()
        updateFailedIconSize()
        updateFailedTopRightIconSize()
        id = model.id
        initCard()
        displayUserPhoto(model)
        status = model.status
        setClickListener(listener)
    }

    /**
     * Observation is tied to window attachment, so a detached slot does not react, and a
     * reattached slot is redrawn from the latest value.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        currentStatus.observeForever(statusObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        currentStatus.removeObserver(statusObserver)
    }

    private fun initCard() {
        binding.root.setCardBackgroundColor(
            context.toColor(if (scenario.shouldUseNewBrandingVersion()) R.color.White10 else R.color.grey_23)
        )
    }

    private fun setClickListener(listener: (photoUploadId: Int) -> Unit) {
        // The lambda reads id when clicked, so it always reports the id from the most recent
        // setUp.
        binding.root.setSafeOnClickListener {
            listener.invoke(id)
        }
    }

    private fun enableClickAbility() {
        // A slot that is loading cannot be clicked.
        binding.root.isEnabled = status != PhotoUploadModel.PhotoUploadStatus.LOADING
    }

    private fun updateMaskVisibility() {
        // The mask covers the photo only while it is failed or loading.
        binding.mask.isVisible = status == PhotoUploadModel.PhotoUploadStatus.FAILED || status == PhotoUploadModel.PhotoUploadStatus.LOADING
    }

    private fun displayUserPhoto(model: PhotoUploadModel) {
        with(binding.selectedPhoto) {
            // With no display link the image is cleared, so a reused view does not keep a previous
            // photo.
            model.displayLink?.let { photoUrl ->
                load(url = photoUrl)
            } ?: run {
                this.setImageBitmap(null)
            }
        }
    }

    private fun updateStrokeBackground() {
        binding.strokeBg.setBackgroundResource(
            when (status) {
                PhotoUploadModel.PhotoUploadStatus.WAITING ->
                    when {
                        scenario.shouldUseNewBrandingVersion() -> R.drawable.bg_upload_photo_waiting
                        slotCount > 1 -> R.drawable.bg_upload_photo_waiting_small
                        else -> R.drawable.bg_upload_photo_waiting_large
                    }

                PhotoUploadModel.PhotoUploadStatus.SUCCEED -> android.R.color.transparent

                PhotoUploadModel.PhotoUploadStatus.FAILED -> R.drawable.bg_upload_photo_failed

                PhotoUploadModel.PhotoUploadStatus.LOADING -> R.drawable.bg_upload_photo_loading
            }
        )
    }

    private fun initWaitingStatus() {
        val slot =
            if (scenario.shouldUseNewBrandingVersion() && !scenario.isEditProfileRelated()) {
                if (slotCount > 2) WaitingStatusView.CAMERA else WaitingStatusView.LABEL
            } else {
                WaitingStatusView.PLUS
            }
        // 子元件順序與 WaitingStatusView 的順序一致
        binding.waitingStatusViewFlipper.displayedChild = slot.ordinal
        // The plus icon is set whichever child the flipper shows.
        updateWaitingStatusIcon()
    }

    /**
     * The entry order must stay matched to the flipper's children, since the ordinal picks the
     * child.
     */
    private enum class WaitingStatusView {
        LABEL,
        CAMERA,
        PLUS
    }

    private fun updateWaitingStatusIcon() {
        binding.waitingStatusIcon.setImageResource(if (slotCount > 1) R.drawable.ic_plus_small else R.drawable.ic_plus_large)
    }

    private fun updatePlusIconVisibility() {
        // The whole flipper, whichever child is showing, is hidden unless the slot is waiting.
        binding.waitingStatusViewFlipper.isVisible = status == PhotoUploadModel.PhotoUploadStatus.WAITING
    }

    private fun updateSucceedIconVisibility() {
        binding.succeedTopRightIcon.isVisible = status == PhotoUploadModel.PhotoUploadStatus.SUCCEED
    }

    private fun updateFailedIconSize() {
        // Icon images are chosen once in setUp; the observer only toggles their visibility.
        binding.failedStatusIcon.setImageResource(
            when {
                scenario.shouldUseNewBrandingVersion() -> R.drawable.ic_photo_upload_failed
                slotCount > 1 -> R.drawable.ic_failed_small
                else -> R.drawable.ic_failed_large
            }
        )
    }

    private fun updateFailedIconVisibility() {
        binding.failedStatusIcon.isVisible = status == PhotoUploadModel.PhotoUploadStatus.FAILED
    }

    private fun updateFailedTopRightIconSize() {
        binding.failedTopRightIcon.setImageResource(
            when {
                scenario.shouldUseNewBrandingVersion() -> R.drawable.ic_photo_upload_failed_top_right
                slotCount > 1 -> R.drawable.ic_failed_top_right_small
                else -> R.drawable.ic_failed_top_right_large
            }
        )
    }

    private fun updateFailedTopRightIconVisibility() {
        binding.failedTopRightIcon.isVisible = status == PhotoUploadModel.PhotoUploadStatus.FAILED
    }

}
