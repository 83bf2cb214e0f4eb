/*
 * Two non-null, mutable URL strings read from the "upload_url" and "picture" keys.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class UploadLinkResponse(
    @SerializedName("upload_url") var linkWithParams: String,
    @SerializedName("picture") var linkWithoutParams: String
)
