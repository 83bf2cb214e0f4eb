/*
 * Decodes photos from a content uri, a file path or a File into Bitmaps, shrinking large ones by
 * an integer sample size, and encodes Bitmaps back to JPEG bytes. Each decoder first reads only
 * the image bounds through BitmapFactory. It hands those bounds to calculateSampleSize to pick a
 * reduction factor, then decodes the pixels with ImageDecoder using that factor. The gallery and
 * camera paths also read EXIF from a separate stream and wrap everything in a DecodeImageResult,
 * while the File path returns a bare Bitmap or null.
 */
package com.dorvotia.common.component_photo_upload.util

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.exifinterface.media.ExifInterface

import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.log.LogUtil

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream

import kotlin.math.ceil
import kotlin.math.floor

/**
 * A null resolver fails without a reason. The uri is read three times: here for bounds, then for
 * EXIF, and again by ImageDecoder for the pixels.
 */
fun ContentResolver?.decodeFromGallery(uri: Uri, resize: Boolean): DecodeImageResult {
    if (this == null) {
        return DecodeImageResult.DecodeFailed()
    }

    // Stays null when openInputStream returns null, so a successful result can still carry no
    // EXIF.
    var exif: ExifInterface? = null

    val optionsJustDecodeBounds = createBitmapFactoryOptionsWithJustDecodeBounds()
    try {
        openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, optionsJustDecodeBounds)
        }
        // A fresh stream is needed because the bounds pass already consumed the first one.
        openInputStream(uri)?.use {
            exif = ExifInterface(it)
        }
    } catch (ex: Exception) {
        return DecodeImageResult.DecodeFailed(reason = ex.localizedMessage)
    }

    return try {
        // With resize off the decoder keeps full resolution.
        val sampleSize = if (resize) optionsJustDecodeBounds.calculateSampleSize() else 1
        val imageSource = ImageDecoder.createSource(this, uri)
        val bitmap = decodeBitmapWithSampleSize(imageSource, sampleSize)

        DecodeImageResult.DecodeSucceed.FromGallery(
            uri = uri,
            bitmap = bitmap,
            exif = exif,
            sampleSize = sampleSize,
        )
    } catch (ex: Exception) {
        DecodeImageResult.DecodeFailed(reason = ex.localizedMessage)
    }
}

/**
 * Follows the same flow as decodeFromGallery but reads the file at this path; a null or blank path
 * fails without a reason, and an error while reading bounds or EXIF returns before any pixel
 * decode.
 */
fun String?.decodeFromCamera(resize: Boolean): DecodeImageResult {
    if (this.isNullOrBlank()) {
        return DecodeImageResult.DecodeFailed()
    }

    val originalFile = File(this)

    val optionsJustDecodeBounds = createBitmapFactoryOptionsWithJustDecodeBounds()
    var exif: ExifInterface? = null
    try {
        FileInputStream(originalFile).use {
            BitmapFactory.decodeStream(it, null, optionsJustDecodeBounds)
        }
        FileInputStream(originalFile).use {
            exif = ExifInterface(it)
        }
    } catch (ex: Exception) {
        return DecodeImageResult.DecodeFailed(reason = ex.localizedMessage)
    }

    return try {
        val sampleSize = if (resize) optionsJustDecodeBounds.calculateSampleSize() else 1
        val imageSource = ImageDecoder.createSource(originalFile)
        val bitmap = decodeBitmapWithSampleSize(imageSource, sampleSize)

        DecodeImageResult.DecodeSucceed.FromCamera(
            imagePath = this,
            bitmap = bitmap,
            exif = exif,
            sampleSize = sampleSize,
        )
    } catch (ex: Exception) {
        DecodeImageResult.DecodeFailed(reason = ex.localizedMessage)
    }
}

/**
 * Always resizes and reads no EXIF; any exception, including one from the bounds pass, gives null
 * instead of a DecodeImageResult.
 */
fun File.decodeFromCameraView(): Bitmap? {
    try {
        val optionsJustDecodeBounds = createBitmapFactoryOptionsWithJustDecodeBounds()
        BitmapFactory.decodeFile(this.absolutePath, optionsJustDecodeBounds)

        val sampleSize = optionsJustDecodeBounds.calculateSampleSize()
        val imageSource = ImageDecoder.createSource(this)
        return decodeBitmapWithSampleSize(imageSource, sampleSize)
    } catch (ex: Exception) {
        return null
    }
}

/**
 * ImageDecoder subsamples by the given factor, so 4 yields roughly a quarter of the width and
 * height.
 */
@RequiresApi(Build.VERSION_CODES.P)
private fun decodeBitmapWithSampleSize(imageSource: ImageDecoder.Source, sampleSize: Int): Bitmap =
    ImageDecoder.decodeBitmap(imageSource) { decoder, _, _ -> decoder.setTargetSampleSize(sampleSize) }

private fun createBitmapFactoryOptionsWithJustDecodeBounds() =
    BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }

/**
 * Turns decoded bounds into an integer decode factor aimed at a limit of 1080 wide or 1920 tall;
 * portrait images are judged by height, square and landscape ones by width. For 4000x3000,
 * 4000/1080 is about 3.70, which rounds up to 4.
 */
fun BitmapFactory.Options.calculateSampleSize(): Int {
    val originalWidth = outWidth.toFloat()
    val originalHeight = outHeight.toFloat()
    val originalRatio = originalWidth / originalHeight
    LogUtil.d("PhotoUploadProcess", "origin image width : $originalWidth")
    LogUtil.d("PhotoUploadProcess", "origin image height : $originalHeight")
    LogUtil.d(
        "PhotoUploadProcess", "orientation : ${
            when {
                originalRatio < 1f -> "portrait"
                originalRatio > 1f -> "landscape"
                else -> "square"
            }
        } (ratio $originalRatio)"
    )

    val acceptedMaxWidth = ACCEPTED_MAX_WIDTH
    val acceptedMaxHeight = ACCEPTED_MAX_HEIGHT

    var needToScale: Float
    var sampleSize = 1f

    // process image according to orientation
    if (originalRatio < 1f && originalHeight > acceptedMaxHeight) {
        // process portrait image
        needToScale = acceptedMaxHeight / originalHeight
        sampleSize = originalHeight / acceptedMaxHeight
    } else if (originalRatio >= 1f && originalWidth > acceptedMaxWidth) {
        // process landscape / square image
        sampleSize = originalWidth / acceptedMaxWidth
        needToScale = acceptedMaxWidth / originalWidth
    } else {
        // image size is already accepted, no need to process
        needToScale = 0f
    }

    LogUtil.d("PhotoUploadProcess", "need to scale : $needToScale")
    LogUtil.d("PhotoUploadProcess", "sample size : $sampleSize")

    // Rounds up unless the raw factor sits just above an integer: for 3000x6000 the factor is
    // 3.125, ceil gives 4, but 4 - 3.125 = 0.875 exceeds .85, so 3 is used; images within the
    // limits keep 1.
    val finalDecisionSampleRate = if ((ceil(sampleSize) - sampleSize) <= .85) {
        ceil(sampleSize)
    } else {
        floor(sampleSize)
    }
    LogUtil.d("PhotoUploadProcess", "final decision sample size : $finalDecisionSampleRate")

    return finalDecisionSampleRate.toInt()
}

private const val ACCEPTED_MAX_WIDTH = 1080F
private const val ACCEPTED_MAX_HEIGHT = 1920F

fun Bitmap.toByteArray(quality: Int? = null): ByteArray {
    val stream = ByteArrayOutputStream()
    // An explicit quality wins; otherwise the configured level counts as compression and is
    // inverted, so 30 gives quality 70, and a missing or out-of-range level falls back to 80.
    val compressionRateFinal = quality ?: FlagrConfig.photoUploadCompressionLevel
        ?.takeIf { it in 0..100 }?.let { 100 - it } ?: 80
    compress(Bitmap.CompressFormat.JPEG, compressionRateFinal, stream)
    val byteArray = stream.toByteArray()

    val fileSize = byteArray.calculateFileSizeInMB()
    LogUtil.d("PhotoUploadProcess", "file size after compress: $fileSize MB")
    return byteArray
}

/**
 * Measures the bitmap's in-memory allocation, not an encoded file size.
 */
fun Bitmap.calculateFileSizeInMB() = allocationByteCount / (1024.0f * 1024.0f)

/**
 * Reports the length in mebibytes, so 524288 bytes gives 0.5.
 */
fun ByteArray.calculateFileSizeInMB() = size / (1024.0f * 1024.0f)
