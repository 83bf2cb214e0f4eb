/*
 * Request body with one FCM message id, sent under the key fcm_msg_id.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class FcmMessageIdRq(
    @field:SerializedName("fcm_msg_id")
    val fcmMessageId: String
)
