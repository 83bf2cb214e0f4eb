/*
 * Gson response of a picture review, with its status and failure details.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class AwsReviewRs(
        val url: String?,
        @SerializedName("review_status")
        val status: String?,
        @SerializedName("failed_category")
        val failedCategory: String?,
        @SerializedName("failed_reason_title")
        val failedReasonTitle: String?,
        @SerializedName("failed_reason_message")
        val failedReasonMessage: String?
) {
    /**
     * Case-sensitive; null or any other status is not a pass.
     */
    fun passReview() = status == "pass"
}
