/*
 * Turns a local upload failure reason into a title and message for the invalid-photo modal. Both
 * strings come from resources, so they follow the Context's locale.
 */
package com.dorvotia.common.component_photo_upload.util

import android.content.Context

import com.dorvotia.common.R

/**
 * A null reason, and every reason other than PHOTO_SIZE_TOO_SMALL and NO_FACE, falls to the
 * default pair; the first element is the title, the second the message.
 */
fun Context.getUploadPhotoLocalFailedInfo(localFailedReason: PhotoUploadLocalFailedReason?): Pair<String, String> {
    when (localFailedReason) {
        PhotoUploadLocalFailedReason.PHOTO_SIZE_TOO_SMALL -> {
            return Pair(
                getString(R.string.photo_upload__invalid_modal__failed_reason_title__photo_too_small),
                getString(R.string.photo_upload__invalid_modal__failed_reason_message__photo_too_small)
            )
        }
        PhotoUploadLocalFailedReason.NO_FACE -> {
            return Pair(
                getString(R.string.photo_upload__invalid_modal__failed_reason_title__no_face),
                getString(R.string.photo_upload__invalid_modal__failed_reason_message__no_face)
            )
        }
        else -> {
            return Pair(
                getString(R.string.photo_upload__invalid_modal__failed_reason_title__default),
                getString(R.string.photo_upload__invalid_modal__failed_reason_message__default)
            )
        }
    }
}
