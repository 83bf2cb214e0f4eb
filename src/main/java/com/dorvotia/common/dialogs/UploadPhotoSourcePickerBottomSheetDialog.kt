/*
 * Shows a bottom sheet that lets the user pick gallery or camera as the photo source, or cancel.
 * The companion show builds the dialog, stores the listener in a field and hands the activity to
 * the imported show extension. The view is inflated in onCreateView and its clicks are wired in
 * onViewCreated. Gallery and camera taps call the listener first and then dismiss; taps on the top
 * gradient or cancel only dismiss. The listener is kept only in a field, so when it is null every
 * button still dismisses the sheet.
 */
package com.dorvotia.common.dialogs

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.databinding.BottomSheetDialogUploadPhotoPickerBinding
import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class UploadPhotoSourcePickerBottomSheetDialog : SafeTransactionBottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView; onViewCreated and all click handlers depend on that assignment
     * coming first.
     */
    private lateinit var binding: BottomSheetDialogUploadPhotoPickerBinding
    var listener: UploadPhotoSourcePickerListener? = null

    companion object {
        fun show(activity: Activity?, listener: UploadPhotoSourcePickerListener) {
            val dialog = UploadPhotoSourcePickerBottomSheetDialog().apply {
                this.listener = listener
            }
            dialog.show(activity = activity)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetDialogUploadPhotoPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks for the cancel button's bottom margin to be updated when window insets are applied.
        binding.cancelButton.listenWindowInsetsApplied(updateBottomMargin = true)

        initTopGradientArea()
        initGalleryButton()
        initCameraButton()
        initCancelButton()
    }

    private fun initTopGradientArea() {
        binding.topGradient.setSafeOnClickListener {
            dismiss()
        }
    }

    private fun initGalleryButton() {
        binding.galleryButton.setSafeOnClickListener {
            // The listener runs before dismiss, so it is called while the sheet is still attached.
            listener?.fromGallery()
            dismiss()
        }
    }

    private fun initCameraButton() {
        binding.cameraButton.setSafeOnClickListener {
            listener?.fromCamera()
            dismiss()
        }
    }

    private fun initCancelButton() {
        binding.cancelButton.setSafeOnClickListener {
            dismiss()
        }
    }

    interface UploadPhotoSourcePickerListener {
        fun fromGallery()
        fun fromCamera()
    }
}
