/*
 * Gson-mapped reply to sending a like, carrying the resulting match state, match ids, the
 * remaining like quota with its refresh time, and flirt data; every field is nullable.
 */
package com.dorvotia.common.model.send_like_rs

import com.google.gson.annotations.SerializedName

data class SendLikeRs(
    @SerializedName("match_status")
    val matchStatus: String?,
    @SerializedName("hang_id")
    val hangId: String?,
    @SerializedName("bang_id")
    val bangId: String?,
    @SerializedName("likes_quota_left")
    val likesQuota: Int?,
    @SerializedName("likes_quota_next_refresh_at")
    val likesQuotaNextRefreshTimestamp: String?,
    @SerializedName("user_flirt_message_id")
    val flirtMessageId: Long?,
    val flirts: Int?,
) {

    enum class MatchStatus(val value: String) {
        HANG("hang"),
        BANG("bang"),
        POTENTIAL_HANG("potential hang");
    }

    /**
     * Prefers bangId and falls back to hangId, giving null only when both are absent.
     */
    val matchId get() = bangId ?: hangId

}
