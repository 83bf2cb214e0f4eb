/*
 * Gson response holding only the upload URL, which may be null.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class PhotoUploadS3UrlRs(
    @SerializedName("upload_url")
    var url: String?
)
