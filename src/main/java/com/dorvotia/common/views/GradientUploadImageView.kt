/*
 * A frame layout for an image upload slot whose visuals are all derived from currentStatus.
 * updateStatus stores the status and then recomputes the card's enabled state, background, image,
 * mask, plus icon, progress bar and both status icons. Two flags change that output:
 * showSucceedIconOnBottom picks which status icon appears on success and sets the card's bottom
 * margin, and enableLoadingProgress gates the progress bar. XML attributes set both flags and the
 * starting status in init. Clicks go to the inner card, which is disabled during upload.
 */
package com.dorvotia.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dorvotia.common.R
import com.dorvotia.common.component_photo_upload.slot.PhotoUploadModel
import com.dorvotia.common.databinding.ViewUploadImageBinding
import com.dorvotia.common.utils.convertDpToPx
import com.dorvotia.common.utils.glide.load
import com.dorvotia.common.utils.setSafeOnClickListener
import com.dorvotia.common.utils.updateMargins

class GradientUploadImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = ViewUploadImageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Dp-to-pixel values are computed on first use, which needs the view's context.
     */
    private val margin10 by lazy { 10.convertDpToPx(context) }
    private val margin17 by lazy { 17.convertDpToPx(context) }

    private var showSucceedIconOnBottom: Boolean = false
    private var enableLoadingProgress: Boolean = true
    private var currentStatus: UploadImageStatus = UploadImageStatus.WAITING

    init {
        if (attrs != null) {
            // Indices into R.styleable.GradientUploadImageView
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.GradientUploadImageView,
                0, 0
            ).apply {
                // The flags are read before the status so that the first updateStatus call already
                // uses them.
                updateStatusIconPosition(
                    getBoolean(
                        1,
                        showSucceedIconOnBottom
                    )
                )

                // Only stores the flag. It takes effect through the updateStatus call that
                // follows.
                enableLProgressWhileUpLoading(
                    getBoolean(
                        0,
                        enableLoadingProgress
                    )
                )

                // The attribute holds an enum ordinal. For example, 3 selects SUCCEED, and a
                // missing attribute falls back to WAITING.
                updateStatus(
                    UploadImageStatus.entries[getInt(
                        2,
                        UploadImageStatus.WAITING.ordinal
                    )]
                )
            }.recycle()
        }
    }

    /**
     * Order within this method does not matter, since each helper reads only currentStatus and the
     * flags.
     */
    fun updateStatus(status: UploadImageStatus) {
        currentStatus = status
        enableCardArea()
        changeBackground()
        updateImageVisibility()
        updateMaskVisibility()
        updatePlusIconVisibility()
        updateLoadingProgressVisibility()
        changeStatusIcon()
        updateSucceedIconVisibility()
    }

    /**
     * Blocks taps on the card while an upload is in progress. Every other status leaves it
     * clickable.
     */
    private fun enableCardArea() {
        binding.cardFrame.isEnabled = currentStatus != UploadImageStatus.UPLOADING
    }

    private fun updateCardFrameMargins() {
        // Uses 17dp below the card when the success icon sits at the bottom, and 10dp otherwise.
        binding.cardFrame.updateMargins(
            bottom = if (showSucceedIconOnBottom) margin17 else margin10
        )
    }

    fun setSafeOnClickListener(onClick: ((View) -> Unit)?) {
        binding.cardFrame.setSafeOnClickListener(onClick = onClick)
    }

    private fun changeBackground() {
        binding.bg.setBackgroundResource(
            when (currentStatus) {
                UploadImageStatus.WAITING -> R.drawable.bg_upload_image_default
                UploadImageStatus.UPLOADING -> R.drawable.round_rect_white_5dp
                UploadImageStatus.FAILED -> R.drawable.round_rect_white_5dp
                UploadImageStatus.SUCCEED -> R.drawable.round_rect_gradient_5dp
            }
        )
    }

    fun setImage(model: PhotoUploadModel) {
        binding.image.apply {
            val displayLink = model.displayLink
            // With no display link, the bitmap is cleared so a reused slot does not keep an old
            // image.
            if (displayLink != null) {
                load(url = displayLink)
            } else {
                setImageBitmap(null)
            }
        }
    }

    private fun updateImageVisibility() {
        binding.image.visibility = if (currentStatus == UploadImageStatus.WAITING) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun updateMaskVisibility() {
        binding.mask.visibility = if (currentStatus == UploadImageStatus.UPLOADING) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun updatePlusIconVisibility() {
        binding.plusIcon.visibility = if (currentStatus == UploadImageStatus.WAITING) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun enableLProgressWhileUpLoading(enabled: Boolean) {
        enableLoadingProgress = enabled
    }

    private fun updateLoadingProgressVisibility() {
        // Visible only when both the flag is on and the status is UPLOADING.
        binding.loadingProgress.visibility =
            if (enableLoadingProgress && currentStatus == UploadImageStatus.UPLOADING) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Updates the margin right away but not the icon visibility, which changes on the next
     * updateStatus call.
     */
    fun updateStatusIconPosition(bottom: Boolean) {
        showSucceedIconOnBottom = bottom
        updateCardFrameMargins()
    }

    private fun changeStatusIcon() {
        binding.statusIcon.setImageResource(
            when (currentStatus) {
                // FAILED gets the failure icon, and every other status gets the tick. Visibility
                // is decided separately below.
                UploadImageStatus.FAILED -> R.drawable.ic_upload_photo_failed
                else -> R.drawable.ic_tick_icon
            }
        )
    }

    private fun updateSucceedIconVisibility() {
        binding.statusIcon.visibility =
            if ((currentStatus == UploadImageStatus.SUCCEED && showSucceedIconOnBottom.not())
                || currentStatus == UploadImageStatus.FAILED
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.statusIcon2.visibility =
            if (currentStatus == UploadImageStatus.SUCCEED && showSucceedIconOnBottom) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }


    /**
     * WAITING has ordinal 0, the default used when the XML status attribute is absent.
     */
    enum class UploadImageStatus {
        WAITING,
        UPLOADING,
        FAILED,
        SUCCEED,
    }
}
