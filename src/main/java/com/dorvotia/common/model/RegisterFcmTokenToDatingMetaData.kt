package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

/**
 * A null token (sent on logout) is left out of the body.
 */
data class RegisterFcmTokenToDatingMetaData(
    @SerializedName("fcm_token") val fcmToken: String?
)
