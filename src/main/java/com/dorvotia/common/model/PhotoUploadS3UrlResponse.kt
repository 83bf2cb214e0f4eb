/*
 * Gson-mapped photo upload response carrying the upload URL, the picture URL and a face-detection
 * flag.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class PhotoUploadS3UrlResponse(
    @SerializedName("upload_url")
    var urlWithParams: String,

    @SerializedName("picture")
    var urlWithoutParams: String,

    @SerializedName("face_detection")
    var enableFaceDetection: Boolean,
)
