/*
 * Gson request body sending a picture URL for review, with a face-detection flag.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class AwsReviewRq(
        @SerializedName("picture")
        var url: String?,
        @SerializedName("face_detection")
        var enableAwsFaceDetection: Boolean
) {
}
