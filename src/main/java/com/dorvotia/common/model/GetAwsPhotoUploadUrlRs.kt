/*
 * Holds the photo upload URL that the server returns under "upload_url", or null.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class GetAwsPhotoUploadUrlRs(
    @SerializedName("upload_url")
    var url: String?
)
