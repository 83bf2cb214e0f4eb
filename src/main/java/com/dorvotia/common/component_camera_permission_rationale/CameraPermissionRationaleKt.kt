/*
 * Shows the camera permission rationale either as a bottom sheet or as the app-styled dialog, as
 * sheetStyle chooses, and forwards the caller's optional button callbacks to whichever one
 * appears.
 */
package com.dorvotia.common.component_camera_permission_rationale

import android.app.Activity

import com.dorvotia.common.R
import com.dorvotia.common.dialogs.showAppStyleDialog
import com.dorvotia.common.utils.navigateToAppDetails

fun Activity?.showCameraPermissionRationale(
    sheetStyle: Boolean = false,
    positiveButtonListener: (() -> Unit)? = null,
    negativeButtonListener: (() -> Unit)? = null
) {
    // A null activity shows nothing, and neither callback runs.
    if (this == null) return
    if (sheetStyle) {
        CameraPermissionRationaleBottomSheet.show(this, positiveButtonListener, negativeButtonListener)
    } else {
        // In dialog form, the negative button first runs the caller's callback and then calls
        // navigateToAppDetails; OK only runs the callback.
        showAppStyleDialog(
            titleStringRes = R.string.photo_upload__permission_alert__title,
            messageStringRes = R.string.photo_upload__permission_alert__message,
            positiveButtonStringRes = android.R.string.ok,
            positiveButtonListener = {
                positiveButtonListener?.invoke()
            },
            negativeButtonStringRes = R.string.photo_upload__permission_alert__negative_button,
            negativeButtonListener = {
                negativeButtonListener?.invoke()
                navigateToAppDetails()
            },
        )
    }
}
