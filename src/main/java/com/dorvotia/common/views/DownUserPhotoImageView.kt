/*
 * A frame layout for a single photo slot whose overlay views follow a PhotoStatus. changeStatus
 * stores the new status and then has each private helper show or hide its view by reading that
 * field. The hint image shows only in WAITING. The mask shows in LOADING and FAILED, with the
 * progress bar in LOADING and the failure image in FAILED. The image and highlight setters work
 * separately from the status.
 */
package com.dorvotia.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dorvotia.common.R
import com.dorvotia.common.databinding.CustomViewLoadingPhotoBinding
import com.dorvotia.common.utils.glide.load
import com.dorvotia.common.utils.showOrHide

class DownUserPhotoImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this frame.
     */
    private val binding =
        CustomViewLoadingPhotoBinding.inflate(LayoutInflater.from(context), this, true)

    var status = PhotoStatus.WAITING
        private set

    init {
        // Applies the WAITING overlays at construction, so the view never shows the layout's
        // default visibilities.
        changeStatus(PhotoStatus.WAITING)
    }

    fun enableHighlight(enabled: Boolean) {
        binding.imageViewPhotoBg.setImageResource(
            if (enabled) R.drawable.round_rect_grey_with_stroke else R.color.grey_3
        )
    }

    fun setImageUrl(url: String) {
        binding.imageViewPhoto.apply {
            // An empty URL clears the photo to transparent and returns early instead of calling
            // load.
            if (url.isEmpty()) {
                setImageResource(android.R.color.transparent)
                return
            }

            load(url = url)
        }
    }

    private fun enableFailedStatusImage() {
        binding.imageViewStatusFailed.showOrHide(status == PhotoStatus.FAILED)
    }

    private fun enableAddHintImage() {
        binding.imageViewAddHint.showOrHide(status == PhotoStatus.WAITING)
    }

    private fun enableProgressBar() {
        binding.progressLoading.showOrHide(status == PhotoStatus.LOADING)
    }

    private fun enableMask() {
        binding.viewMask.showOrHide(
            status == PhotoStatus.LOADING || status == PhotoStatus.FAILED
        )
    }

    fun changeStatus(newStatus: PhotoStatus) {
        // Assigned first because every enable helper below reads status rather than taking
        // newStatus.
        status = newStatus
        // Disables the view only while loading. Every other status re-enables it.
        isEnabled = newStatus != PhotoStatus.LOADING
        enableAddHintImage()
        enableMask()
        enableProgressBar()
        enableFailedStatusImage()
    }

    enum class PhotoStatus {
        WAITING, // 默认状态
        /**
         * NORMAL and SUCCEED match none of the helpers' checks, so all four overlays are hidden.
         */
        NORMAL,
        LOADING,
        SUCCEED,
        FAILED,
    }

}
