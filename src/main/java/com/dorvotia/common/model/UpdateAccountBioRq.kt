/*
 * Request body for the account bio, which Gson writes as about_me.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class UpdateAccountBioRq(
    @SerializedName("about_me") val bio: String?
)
