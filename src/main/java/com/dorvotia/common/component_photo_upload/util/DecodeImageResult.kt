/*
 * Models the outcome of decoding a picked image. It is either a failure with an optional reason,
 * or a success carrying the bitmap, optional EXIF data and sample size. Successes are split by
 * origin: a gallery URI, a camera file path or a web source.
 */
package com.dorvotia.common.component_photo_upload.util

import android.graphics.Bitmap
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.dorvotia.common.component_photo_upload.upload_source_picker.PhotoUploadSource

sealed class DecodeImageResult {

    data class DecodeFailed(
        val reason: String? = null
    ) : DecodeImageResult()

    sealed class DecodeSucceed(
        open val bitmap: Bitmap,
        open val exif: ExifInterface?,
        open val sampleSize: Int
    ) : DecodeImageResult() {

        /**
         * This is true only when the decode was subsampled. A sample size of 1 or less means full
         * resolution, so web results are never reported as scaled.
         */
        fun scaled(): Boolean = (sampleSize > 1)

        data class FromGallery(
            val uri: Uri,
            override val bitmap: Bitmap,
            override val exif: ExifInterface?,
            override val sampleSize: Int
        ) : DecodeSucceed(bitmap, exif, sampleSize)

        data class FromCamera(
            val imagePath: String,
            override val bitmap: Bitmap,
            override val exif: ExifInterface?,
            override val sampleSize: Int
        ) : DecodeSucceed(bitmap, exif, sampleSize)

        data class FromWeb(
            val source: PhotoUploadSource,
            override val bitmap: Bitmap
        ) : DecodeSucceed(bitmap, exif = null, sampleSize = 1)
    }
}
