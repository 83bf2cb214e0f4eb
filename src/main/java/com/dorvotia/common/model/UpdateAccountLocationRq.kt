/*
 * Request body with only the location fields, using the same keys as
 * UpdateAccountLocationAndDeviceInfoRq.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class UpdateAccountLocationRq(
    @SerializedName("loc_lat") val lat: Double,
    @SerializedName("loc_lng") val lng: Double,
    @SerializedName("loc_name") val locationName: String
)
