/*
 * Builds and shows the dialog for an invalid photo upload, and holds the view-binding steps that
 * both dialog variants share. show copies the upload model into a parcelable
 * PhotoUploadInvalidModel and stores it under the "invalidModel" key. It then picks the bottom
 * sheet or the translucent dialog from the scenario. In onViewCreated, each variant reads the
 * model back with fetchModelFromBundle and fills its views through the setup methods. The upload
 * callback travels as a plain field on the fragment, not through the Bundle.
 */
package com.dorvotia.common.component_photo_upload.invalid_modal

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import com.dorvotia.common.component_photo_upload.slot.PhotoUploadModel
import com.dorvotia.common.component_photo_upload.ui_helper.PhotoUploadScenario
import com.dorvotia.common.component_photo_upload.ui_helper.shouldUseNewBrandingVersion
import com.dorvotia.common.fragment.show
import com.dorvotia.common.utils.glide.load
import com.dorvotia.common.view_extensions.setSafeOnClickListener

object PhotoUploadInvalidModalUiHelper {

    fun show(
        activity: Activity?,
        scenario: PhotoUploadScenario,
        model: PhotoUploadModel,
        uploadListener: () -> Unit
    ) {
        // Null fields in the upload model become empty strings. The title and message then show
        // nothing, and the image gets an empty URL.
        val invalidModal = PhotoUploadInvalidModel(
            link = model.displayLink.orEmpty(),
            failedMessageTitle = model.failedReasonTitle.orEmpty(),
            failedMessageContent = model.failedReasonMessage.orEmpty()
        )
        // This key must match the one read in fetchModelFromBundle, or both variants show no photo
        // or text.
        val arguments = Bundle().apply { putParcelable("invalidModel", invalidModal) }


        // A scenario that uses the new branding gets the bottom sheet. Every other scenario gets
        // the translucent dialog.
        if (scenario.shouldUseNewBrandingVersion()) {
            PhotoUploadInvalidModal().apply {
                this.arguments = arguments
                this.uploadListener = uploadListener
            }.show(activity)
        } else {
            PhotoUploadInvalidModalDialogFragment().apply {
                this.arguments = arguments
                this.uploadListener = uploadListener
            }.show(activity)
        }
    }

    /**
     * Returns null when the fragment has no arguments or when nothing is stored under
     * "invalidModel".
     */
    fun fetchModelFromBundle(dialogFragment: DialogFragment): PhotoUploadInvalidModel? {
        return dialogFragment.arguments?.let { bundle ->
            BundleCompat.getParcelable(bundle, "invalidModel", PhotoUploadInvalidModel::class.java)
        }
    }

    fun setupFailedPhoto(imageView: ImageView, model: PhotoUploadInvalidModel) {
        imageView.load(url = model.link)
    }

    fun setupFailedReasonTitle(textView: TextView, model: PhotoUploadInvalidModel) {
        textView.text = model.failedMessageTitle
    }

    fun setupFailedReasonContent(textView: TextView, model: PhotoUploadInvalidModel) {
        textView.text = model.failedMessageContent
    }

    fun initPositiveButton(dialogFragment: DialogFragment, button: View, uploadListener: (() -> Unit)?) {
        button.setSafeOnClickListener {
            // The listener runs before the dismiss. A null listener makes the button only dismiss
            // the dialog.
            uploadListener?.invoke()
            dialogFragment.dismiss()
        }
    }

    fun initNegativeButton(dialogFragment: DialogFragment, button: View) {
        // Only closes the dialog. The upload listener is not called.
        button.setSafeOnClickListener {
            dialogFragment.dismiss()
        }
    }
}
