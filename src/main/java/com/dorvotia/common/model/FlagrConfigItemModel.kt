/*
 * One named config entry for a variant; configValue is Any?, so its runtime type follows the
 * parsed JSON value.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class FlagrConfigItemModel(
    @SerializedName("variant_key")
    val variantKey: String?,
    @SerializedName("config_name")
    val configName: String?,
    @SerializedName("config_value")
    val configValue: Any?,
)
