/*
 * A dialog with a translucent style that shows a failed photo and its reason from the fragment
 * arguments. It offers upload and cancel buttons, and tapping the surrounding frame dismisses it.
 * The private init methods pass each view to PhotoUploadInvalidModalUiHelper, in the same way as
 * the bottom-sheet variant, which uses the same argument key and button behaviour.
 */
package com.dorvotia.common.component_photo_upload.invalid_modal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.R
import com.dorvotia.common.databinding.DialogFragmentPhotoUploadInvalidModalBinding
import com.dorvotia.common.fragment.SafeTransactionDialogFragment
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class PhotoUploadInvalidModalDialogFragment : SafeTransactionDialogFragment(R.style.DialogFragmentStyle_Translucent) {

    private lateinit var binding: DialogFragmentPhotoUploadInvalidModalBinding
    /**
     * Must be assigned before onViewCreated, because initUploadButton hands the helper the value
     * it holds at that moment.
     */
    var uploadListener: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFragmentPhotoUploadInvalidModalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFrame()
        // A missing model skips only the photo and message setup. The frame and both buttons still
        // get their click handlers.
        PhotoUploadInvalidModalUiHelper.fetchModelFromBundle(this)?.let { model ->
            initFailedPhoto(model)
            initFailedMessageTitle(model)
            initFailedMessageContent(model)
        }
        initUploadButton()
        initCancelButton()
    }

    private fun initFrame() {
        // Tapping the frame area closes the dialog the same way the cancel button does.
        binding.frame.setSafeOnClickListener {
            dismiss()
        }
    }

    private fun initFailedPhoto(model: PhotoUploadInvalidModel) {
        PhotoUploadInvalidModalUiHelper.setupFailedPhoto(binding.failedPhoto, model)
    }

    private fun initFailedMessageTitle(model: PhotoUploadInvalidModel) {
        PhotoUploadInvalidModalUiHelper.setupFailedReasonTitle(binding.failedMessageTitle, model)
    }

    private fun initFailedMessageContent(model: PhotoUploadInvalidModel) {
        PhotoUploadInvalidModalUiHelper.setupFailedReasonContent(binding.failedMessageContent, model)
    }

    private fun initUploadButton() {
        PhotoUploadInvalidModalUiHelper.initPositiveButton(
            dialogFragment = this,
            button = binding.uploadButton,
            uploadListener = uploadListener
        )
    }

    private fun initCancelButton() {
        PhotoUploadInvalidModalUiHelper.initNegativeButton(dialogFragment = this, button = binding.cancelButton)
    }
}
