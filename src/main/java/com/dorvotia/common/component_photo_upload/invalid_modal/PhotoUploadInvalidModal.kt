/*
 * Shows a bottom sheet for a photo that failed the upload check. The photo URL, reason title and
 * reason message are read from the fragment arguments, and a positive and a negative button are
 * wired. PhotoUploadInvalidModalUiHelper builds this sheet and does all of the binding work.
 */
package com.dorvotia.common.component_photo_upload.invalid_modal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.databinding.ModalPhotoUploadInvalidBinding
import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment
import com.dorvotia.common.utils.listenWindowInsetsApplied

class PhotoUploadInvalidModal : SafeTransactionBottomSheetDialogFragment() {

    private lateinit var binding: ModalPhotoUploadInvalidBinding
    /**
     * Read once in onViewCreated, so it must be set before the view is created. It is held only in
     * memory, not in the arguments.
     */
    var uploadListener: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assigned here, so touching binding before onCreateView throws
        // UninitializedPropertyAccessException.
        binding = ModalPhotoUploadInvalidBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds bottom padding from the window insets, so the sheet content clears the navigation
        // area.
        binding.layout.listenWindowInsetsApplied(updateBottomPadding = true)
        // If the arguments hold no model, the photo and texts keep their layout defaults, but both
        // buttons are still wired below.
        PhotoUploadInvalidModalUiHelper.fetchModelFromBundle(this)?.let { model ->
            PhotoUploadInvalidModalUiHelper.setupFailedPhoto(binding.failedPhoto, model)
            PhotoUploadInvalidModalUiHelper.setupFailedReasonTitle(binding.title, model)
            PhotoUploadInvalidModalUiHelper.setupFailedReasonContent(binding.content, model)
        }
        // The current uploadListener value is captured here. Assigning it after this point does
        // not change what the positive button calls.
        PhotoUploadInvalidModalUiHelper.initPositiveButton(
            dialogFragment = this,
            button = binding.positiveButton,
            uploadListener = uploadListener
        )
        PhotoUploadInvalidModalUiHelper.initNegativeButton(dialogFragment = this, button = binding.negativeButton)
    }

}
