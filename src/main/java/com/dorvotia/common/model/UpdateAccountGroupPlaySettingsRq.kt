/*
 * Request body of three nullable fields, each serialized by Gson under its SerializedName key.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class UpdateAccountGroupPlaySettingsRq(
    @SerializedName("threesomes") val enable3Some: Boolean?,
    @SerializedName("partner") val partner: String?,
    @SerializedName("partner_options") val partnerOptions: String?,
)
