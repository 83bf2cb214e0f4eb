/*
 * Request for up to limit messages, bounded by max_message_id.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class SnapMatchMessageListRq(
    @SerializedName("max_message_id")
    val messageId: Long?,
    val limit: Int,
) {
    companion object {
        const val MAX_LIMIT = 50
    }
}
