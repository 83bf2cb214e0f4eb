/*
 * Request body sending the additional picture URLs as one String, not a list.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class UpdateAccountPicturesRq(
    @SerializedName("profile_pic_url") val avatar: String,
    @SerializedName("profile_pics") val additionalPicUrls: String,
)
