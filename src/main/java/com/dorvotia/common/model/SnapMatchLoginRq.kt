/*
 * Login request body that Gson writes under the keys fcm_token, is_vip and icebreaker_version;
 * ICE_BREAKER_VERSION is a compile-time constant of 2.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class SnapMatchLoginRq(
    @SerializedName("fcm_token") val fcmToken: String,
    @SerializedName("is_vip") val vip: Boolean,
    @SerializedName("icebreaker_version") val icebreakerVersion: Int
) {
    companion object {
        const val ICE_BREAKER_VERSION = 2
    }
}
