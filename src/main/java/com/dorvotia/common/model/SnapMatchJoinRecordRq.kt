/*
 * Join request whose fields are all non-null and whose JSON keys differ from property names.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class SnapMatchJoinRecordRq(
    @SerializedName("test_mode") val testMode: Boolean,
    @SerializedName("gender") val interestedGender: String,
    @SerializedName("age_min") val minAge: Int,
    @SerializedName("age_max") val maxAge: Int
)
