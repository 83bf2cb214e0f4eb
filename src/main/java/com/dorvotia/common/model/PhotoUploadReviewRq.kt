/*
 * Gson request body that pairs a picture URL with a face-detection flag.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class PhotoUploadReviewRq(
    @SerializedName("picture") var url: String?,
    @SerializedName("face_detection") var enableAwsFaceDetection: Boolean
)
