/*
 * Maps a photo rejection reason to a localized title and message pair read from string resources.
 * FACE, NUDITY, VIOLENCE and SIZE each have their own pair of strings. Null or any other reason
 * gets a generic retry title and error message.
 */
package com.dorvotia.common.dialogs

import android.content.Context
import com.dorvotia.common.R
import com.dorvotia.common.model.ReviewPhotoRs.RejectReason

fun Context.getUploadPhotoFailedInfo(reason: RejectReason?): Pair<String, String> {
    val title: String
    val message: String
    when (reason) {
        RejectReason.FACE -> {
            title = getString(R.string.label_upload_photo_failed_title_face)
            message = getString(R.string.label_upload_photo_failed_message_face)
        }
        RejectReason.NUDITY -> {
            title = getString(R.string.label_upload_photo_failed_title_nudity)
            message = getString(R.string.label_upload_photo_failed_message_nudity)
        }
        RejectReason.VIOLENCE -> {
            title = getString(R.string.label_upload_photo_failed_title_violence)
            message = getString(R.string.label_upload_photo_failed_message_violence)
        }
        RejectReason.SIZE -> {
            title = getString(R.string.label_upload_photo_failed_title_size)
            message = getString(R.string.label_upload_photo_failed_message_size)
        }
        else -> {
            title = getString(R.string.label_oops_try_again)
            message = getString(R.string.label_something_went_wrong)
        }
    }
    return Pair(title, message)
}
