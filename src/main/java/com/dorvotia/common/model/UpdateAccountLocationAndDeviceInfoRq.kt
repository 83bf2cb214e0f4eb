/*
 * Request body pairing a named location with app, OS and locale details, each serialized by Gson
 * under its SerializedName key. Callers either pass every field or use the Context-based
 * constructor. That constructor fixes the version strings and icebreaker number in code and draws
 * a new uuid on each call, so two requests built for the same place still differ in uuid.
 */
package com.dorvotia.common.model

import android.content.Context
import android.os.Build
import com.dorvotia.common.utils.getLocale
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * The primary constructor applies no defaults or checks, so every field, coordinates included, is
 * sent exactly as given.
 */
data class UpdateAccountLocationAndDeviceInfoRq(
    @SerializedName("loc_lat") val lat: Double,
    @SerializedName("loc_lng") val lng: Double,
    @SerializedName("loc_name") val locationName: String,

    @SerializedName("public_version") val appVersionName: String,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("version") val appVersionDetails: String,
    @SerializedName("os") val osInfo: String,
    @SerializedName("locale") val locale: String,

    @SerializedName("icebreaker_version") val iceBreakerVersion: Int,
) {
    // Fills in the app version, a fresh UUID, OS and locale details for the given location
    constructor(context: Context, lat: Double, lng: Double, locationName: String): this(
        lat = lat,
        lng = lng,
        locationName = locationName,
        appVersionName = "75",
        uuid = UUID.randomUUID().toString(),
        appVersionDetails = "bang2021 v75 (1242)",
        osInfo = "Android ${Build.VERSION.RELEASE}",
        locale = context.getLocale("-"),
        iceBreakerVersion = 2
    )
}
