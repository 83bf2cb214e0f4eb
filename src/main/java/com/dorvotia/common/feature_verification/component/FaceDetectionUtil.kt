/*
 * Classifies one camera frame for face verification and computes brightness statistics for it.
 * detect works in rotation-corrected, horizontally mirrored coordinates and runs ordered checks:
 * face count, position inside a centered 60% area, head angles, face size, lighting, then eye
 * openness, returning at the first failure. Lighting goes through calculateLumaStats, which maps
 * the mirrored box back to the raw Y plane and passes the 8-bit samples to convertToLumaStatus,
 * which computes percentiles and tests them against thresholds from FlagrConfig.
 * toVerificationBitmap applies the same rotation, mirror and 60% crop to produce bitmaps matching
 * that geometry.
 */
package com.dorvotia.common.feature_verification.component

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect

import androidx.camera.core.ImageProxy

import com.dorvotia.common.configs.FlagrConfig
import com.google.mlkit.vision.face.Face

import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Groups the positioning statuses, plus UNKNOWN, so callers can handle them as one case.
 */
fun FaceDetectionStatus.isCenterFaceRelated() = this in setOf(
    FaceDetectionStatus.UNKNOWN,
    FaceDetectionStatus.NO_FACE_DETECTED,
    FaceDetectionStatus.NO_FACE_IN_DETECTION_AREA,
    FaceDetectionStatus.NO_STRAIGHTEN_FACE,
    FaceDetectionStatus.FACE_TOO_SMALL,
)

fun FaceDetectionStatus.isBlinkRelated() = this in setOf(
    FaceDetectionStatus.EYES_OPEN,
    FaceDetectionStatus.EYES_CLOSE,
)

/**
 * Luma stats come back only once the geometry checks pass; earlier exits pair the status with
 * null.
 */
fun List<Face>?.detect(imageProxy: ImageProxy): Pair<FaceDetectionStatus, LumaStats?> {
    if (isNullOrEmpty()) return FaceDetectionStatus.NO_FACE_DETECTED to null
    if (size > 1) return FaceDetectionStatus.MULTIPLE_FACES_DETECTED to null

    // Use the rotation-corrected dimensions.
    val rotation = imageProxy.imageInfo.rotationDegrees
    // At 90 or 270 degrees the buffer is sideways, so width and height swap; a 640x480 buffer at
    // 90 becomes 480x640.
    val (imageWidth, imageHeight) = if (rotation == 90 || rotation == 270) {
        imageProxy.height to imageProxy.width
    } else {
        imageProxy.width to imageProxy.height
    }

    // Detection area: 60% width/height centered.
    val detectionArea = Rect(
        (imageWidth * 0.2).toInt(),
        (imageHeight * 0.2).toInt(),
        (imageWidth * 0.8).toInt(),
        (imageHeight * 0.8).toInt(),
    )

    // Only evaluate the first (and confirmed single) face.
    val face = first()

    // Mirror the face box horizontally.
    val box = face.boundingBox
    // Mirrors across the vertical axis of the same width; with imageWidth 480, a box spanning
    // 100..300 becomes 180..380.
    val flippedBox = Rect(
        imageWidth - box.right,
        box.top,
        imageWidth - box.left,
        box.bottom,
    )

    // 1. Face must be fully inside the detection area.
    if (!detectionArea.contains(flippedBox)) return FaceDetectionStatus.NO_FACE_IN_DETECTION_AREA to null

    // 2. Face must be straight.
    val rotateZ = face.headEulerAngleZ // Head tilt
    val rotateY = face.headEulerAngleY // Looking left/right
    val rotateX = face.headEulerAngleX // Looking up/down
    val faceStraightAngle = 7.78f
    val faceStraightAngleY = 11.8f
    val faceStraightAngleX = 19.8f
    // Ranges are inclusive, so an angle exactly at a limit still counts as straight; any one axis
    // out of range fails.
    if (rotateZ !in -faceStraightAngle..faceStraightAngle
        || rotateY !in -faceStraightAngleY..faceStraightAngleY
        || rotateX !in -faceStraightAngleX..faceStraightAngleX
    ) return FaceDetectionStatus.NO_STRAIGHTEN_FACE to null

    // 3. Face must not be too small (face area >= 35% of detection area).
    val faceArea = flippedBox.width() * flippedBox.height()
    // For a 480x640 frame the area is 288x384 = 110592, so the face box needs about 38707 pixels;
    // a 200x200 box passes.
    val areaThreshold = detectionArea.width() * detectionArea.height() * 0.35f
    if (faceArea < areaThreshold) return FaceDetectionStatus.FACE_TOO_SMALL to null

    // 4. Luma: P95 - P5 ≥ threshold AND (P95 ≥ threshold OR P95/P50 ≥ threshold),
    //    sampled within the face box.
    val lumaStats = imageProxy.calculateLumaStats(flippedBox)
    if (!lumaStats.passFormula) return FaceDetectionStatus.INSUFFICIENT_LIGHTING to lumaStats

    // 5. Eyes state.
    val leftEye = face.leftEyeOpenProbability ?: -1f
    val rightEye = face.rightEyeOpenProbability ?: -1f
    return when {
        // Order matters: one eye above 0.9 gives EYES_OPEN even if the other is below 0.6, a
        // missing probability (mapped to -1) wins over both, and both eyes between 0.6 and 0.9
        // fall to UNKNOWN.
        leftEye <= -1f || rightEye <= -1f -> FaceDetectionStatus.EYES_NOT_DETECTED
        leftEye > 0.9f || rightEye > 0.9f -> FaceDetectionStatus.EYES_OPEN
        leftEye in 0f..0.6f || rightEye in 0f..0.6f -> FaceDetectionStatus.EYES_CLOSE
        else -> FaceDetectionStatus.UNKNOWN
    }.let { it to lumaStats }
}

fun ImageProxy.calculateLumaStats(flippedFaceBox: Rect): LumaStats {
    val plane = planes[0]
    val buffer = plane.buffer
    val rowStride = plane.rowStride
    val pixelStride = plane.pixelStride

    // flippedFaceBox is in the rotated image space; map it back to the raw Y plane
    // according to the rotation.
    val rotation = imageInfo.rotationDegrees
    // Undoes the rotation per case; at 90 the axes swap, so a box (10,20,30,40) maps to
    // (20,10,40,30).
    val rawBox = when (rotation) {
        90  -> Rect(
            flippedFaceBox.top,
            flippedFaceBox.left,
            flippedFaceBox.bottom,
            flippedFaceBox.right
        )
        180 -> Rect(
            width - flippedFaceBox.right,
            height - flippedFaceBox.bottom,
            width - flippedFaceBox.left,
            height - flippedFaceBox.top
        )
        270 -> Rect(
            width - flippedFaceBox.bottom,
            height - flippedFaceBox.right,
            width - flippedFaceBox.top,
            height - flippedFaceBox.left
        )
        else -> flippedFaceBox
    }

    // Clamping keeps the loops inside the frame; a box that clamps to zero width or height yields
    // no samples.
    val x0 = rawBox.left.coerceIn(0, width)
    val y0 = rawBox.top.coerceIn(0, height)
    val x1 = rawBox.right.coerceIn(0, width)
    val y1 = rawBox.bottom.coerceIn(0, height)

    val lumaList = ArrayList<Int>()
    for (y in y0 until y1) {
        for (x in x0 until x1) {
            // Reads only the Y plane; strides give the byte offset, indices past the buffer limit
            // are skipped, and the mask treats bytes as unsigned.
            val index = y * rowStride + x * pixelStride
            if (index < buffer.limit()) lumaList.add(buffer.get(index).toInt() and 0xFF)
        }
    }

    return lumaList.convertToLumaStatus()
}

/**
 * Computes luma statistics from a Bitmap, optionally restricted to [faceBox] (clamped to the
 * bitmap bounds).
 */
fun Bitmap.calculateLumaStats(faceBox: Rect? = null): LumaStats {
    val x0 = (faceBox?.left ?: 0).coerceIn(0, width)
    val y0 = (faceBox?.top ?: 0).coerceIn(0, height)
    val x1 = (faceBox?.right ?: width).coerceIn(0, width)
    val y1 = (faceBox?.bottom ?: height).coerceIn(0, height)

    val lumaList = ArrayList<Int>()
    for (y in y0 until y1) {
        for (x in x0 until x1) {
            val pixel = getPixel(x, y)
            // Alpha is ignored; the weighted RGB sum is truncated to an int from 0 to 255.
            val r = (pixel shr 16) and 0xFF
            val g = (pixel shr 8) and 0xFF
            val b = pixel and 0xFF
            lumaList.add((0.299f * r + 0.587f * g + 0.114f * b).toInt())
        }
    }

    return lumaList.convertToLumaStatus()
}

fun ArrayList<Int>.convertToLumaStatus(): LumaStats {
    // An empty sample returns default LumaStats, so percentile never indexes an empty list.
    if (isEmpty()) return LumaStats()
    // Sorts the receiver in place; percentile relies on this order.
    sort()
    val mean = sum() / size
    val q1 = percentile(this, 0.05f)
    val q2 = percentile(this, 0.5f)
    val q3 = percentile(this, 0.95f)
    val q2NormLuma = q2 / 255f
    val q3NormLuma = q3 / 255f
    val drThreshold = FlagrConfig.verificationLumaDrThreshold
    val p95Threshold = FlagrConfig.verificationLumaP95Threshold
    val p95p50RatioThreshold = FlagrConfig.verificationLumaP95P50RatioThreshold
    // Uses values normalised to 0..1; p5 26 and p95 204 give a range of 178/255, about 0.70.
    val passDR = (q3NormLuma - (q1 / 255f)) >= drThreshold
    val passP95 = q3NormLuma >= p95Threshold ||
        (if (q2NormLuma > 0f) q3NormLuma / q2NormLuma else 0f) >= p95p50RatioThreshold
    return LumaStats(
        mean = mean,
        p05 = q1.roundToInt(),
        p50 = q2.roundToInt(),
        p95 = q3.roundToInt(),
        lumaDrThreshold = drThreshold,
        lumaP95Threshold = p95Threshold,
        lumaP95P50RatioThreshold = p95p50RatioThreshold,
        passFormula = passDR && passP95,
    )
}

/**
 * Interpolates linearly in a sorted list; with 10 values and 0.95 the index is 8.55, giving
 * list[8] plus 0.55 of the gap to list[9].
 */
private fun percentile(list: ArrayList<Int>, percentile: Float): Float {
    val floatIdx = percentile * (list.size - 1)
    val lower = list[floatIdx.toInt()]
    val upper = list[min(floatIdx.toInt() + 1, list.size - 1)]
    return lower + (upper - lower) * (floatIdx - floatIdx.toInt())
}

/**
 * Converts an [ImageProxy] to two rotated and mirrored [Bitmap]s:
 * 1. The full frame.
 * 2. Its centered 60% crop (the detection area).
 */
fun ImageProxy.toVerificationBitmap(): Pair<Bitmap, Bitmap> {
    // Rotating before mirroring flips the upright image, matching the coordinates detect uses.
    val matrix = Matrix().apply {
        postRotate(imageInfo.rotationDegrees.toFloat())
        postScale(-1f, 1f)   // Horizontal flip
    }
    val fullBitmap = toBitmap()
    val fullScreenPreview = fullBitmap.run {
        Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    }
    // Offset is 0.2 per side, so a 480x640 result is cropped from (96,128) at 288x384, the same
    // area detect checks.
    val cropOffset = (1f - 0.6f) / 2f
    val dw = (fullScreenPreview.width * cropOffset).toInt()
    val dh = (fullScreenPreview.height * cropOffset).toInt()
    val faceBitmap = fullScreenPreview.run {
        Bitmap.createBitmap(this, dw, dh, (width * 0.6f).toInt(), (height * 0.6f).toInt())
    }
    return Pair(fullScreenPreview, faceBitmap)
}
