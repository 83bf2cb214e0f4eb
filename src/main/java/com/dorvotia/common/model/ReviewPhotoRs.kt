/*
 * Photo review response whose helpers judge face detection, review status and the combined
 * rejection categories.
 */
package com.dorvotia.common.model

import com.dorvotia.common.configs.FlagrConfig
import com.google.gson.annotations.SerializedName

data class ReviewPhotoRs(
    /**
     * image url
     */
    val url: String?,

    @SerializedName(value = "face_confidence")
    val faceConfidenceList: List<Float>?,

    @SerializedName(value = "face_detection_min_confidence")
    val faceDetectionMinConfidence: Float?,

    @SerializedName(value = "review_status")
    val status: String?,

    @SerializedName(value = "top_level_category")
    val topLevelCategoryList: List<String>?,

    @SerializedName(value = "second_level_category")
    val secondLevelCategoryList: List<String>?
) {
    /**
     * True only when exactly one face confidence is returned and that value, divided by 100, is
     * strictly greater than the minimum, which falls back to
     * FlagrConfig.awsFaceDetectionConfidence; for example 95 gives 0.95, which beats 0.9. A null
     * list fails.
     */
    fun doseFaceDetectionSucceed(): Boolean {
        return if (faceConfidenceList?.count() != 1) {
            false
        } else {
            (faceConfidenceList?.getOrNull(0) ?: 1f) / 100 > (faceDetectionMinConfidence
                                                       ?: FlagrConfig.awsFaceDetectionConfidence)
        }
    }

    /**
     * Case-sensitive match; a null status fails.
     */
    fun passReview(): Boolean {
        return status == "pass"
    }

    /**
     * Top-level categories come first; null lists count as empty and duplicates are kept.
     */
    fun getRejectReasonList(): List<String> {
        return (topLevelCategoryList ?: emptyList()) + (secondLevelCategoryList ?: emptyList())
    }
}
