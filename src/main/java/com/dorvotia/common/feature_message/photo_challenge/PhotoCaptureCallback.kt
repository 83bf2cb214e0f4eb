/*
 * Handles the result of a CameraX capture for the photo challenge screen. Once the image is saved,
 * it decodes the file on an IO coroutine. Back on the UI thread, it gives the path and decoded
 * media to the fragment and marks the image as captured. If decoding returns null, it shows an API
 * error instead. Capture errors are ignored.
 */
package com.dorvotia.common.feature_message.photo_challenge

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.component_photo_upload.util.decodeFromCameraView
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhotoCaptureCallback(private val photoFile: File, private val fragment: IceBreakerEditPhotoChallengeFragment) : ImageCapture.OnImageSavedCallback {
    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        // 检查文件是否存在
        if (!photoFile.exists()) return

        // 使用协程在 IO 线程处理解码操作
        CoroutineScope(Dispatchers.IO).launch {
            // If the saved file does not exist, this block never runs and the fragment's
            // cameraReady is left unchanged.
            val selectedMedia = photoFile.decodeFromCameraView()
            fragment.performActionOnUiThreadWithDelay {
                // 切换到主线程更新 UI
                selectedMedia?.let {
                    fragment.setCapturedImage(photoFile.toString(), it)
                    fragment.currentEditProgress.value = IceBreakerEditPhotoChallengeFragment.EditPhotoProgress.IMAGE_CAPTURED
                } ?: run {
                    fragment.context?.showApiError()
                }

                // Runs after both the success branch and the error branch.
                fragment.cameraReady = true
            }
        }
    }

    // 拍照失败时不做处理
    override fun onError(e: ImageCaptureException) {
    }
}
