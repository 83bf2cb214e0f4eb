/*
 * Wraps an already-loaded web bitmap as a successful decode result tagged with its upload source,
 * with no EXIF data and a sample size of 1.
 */
@file:JvmName("DecodeImageResultKt")

package com.dorvotia.common.component_photo_upload.util

import android.graphics.Bitmap
import com.dorvotia.common.component_photo_upload.upload_source_picker.PhotoUploadSource

fun Bitmap.createDecodeImageResultFromWebImage(source: PhotoUploadSource): DecodeImageResult.DecodeSucceed.FromWeb {
    return DecodeImageResult.DecodeSucceed.FromWeb(source = source, bitmap = this)
}
