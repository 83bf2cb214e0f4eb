/*
 * One past flirt message parsed by Gson. createdUnixTime has a value only after
 * convertCreatedTimeStamp parses the text timestamp.
 */
package com.dorvotia.common.model

import com.dorvotia.common.utils.convertToUnixTime
import com.google.gson.annotations.SerializedName

data class HistoryFlirtModel(
    @SerializedName("id")
    val flirtMessageId: Long?,
    @SerializedName("message")
    val flirtMessage: String?,
    @SerializedName("created_at")
    val createdTimestamp: String?
) {
    /**
     * Stays 0 until converted, and stays 0 when no timestamp came.
     */
    var createdUnixTime: Long = 0

    companion object {
        /**
         * Needs an offset such as +02:00 or Z after the seconds.
         */
        const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssXXX"
    }

    /**
     * Only id and text are checked; a missing timestamp still counts as valid.
     */
    fun isValid(): Boolean {
        return flirtMessageId != null && flirtMessage != null
    }

    fun convertCreatedTimeStamp() {
        createdUnixTime = if (createdTimestamp != null) createdTimestamp.convertToUnixTime(DATE_PATTERN) else 0
    }
}
