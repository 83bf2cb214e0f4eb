/*
 * Holds the server's reply to a sent like, read by Gson through the SerializedName keys: match
 * status and ids, remaining like quota and its refresh time, a flirt message id and coins.
 * MatchStatus maps the raw status text to an enum case, ignoring letter case.
 */
package com.dorvotia.common.model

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
    val coins: Int?
) {
    /**
     * Prefers bangId and falls back to hangId, so the result is null only when both are null.
     */
    fun getMatchId() = bangId ?: hangId

    enum class MatchStatus(val value: String) {
        HANG("hang"),
        BANG("bang"),
        POTENTIAL_HANG("potential hang");

        companion object {
            /**
             * True for any of the three values, so "potential hang" also counts; null or unknown
             * text gives false.
             */
            fun isAMatch(matchStatus: String?): Boolean {
                matchStatus?.let {
                    return values().any { status ->
                        status.value.equals(it, ignoreCase = true)
                    }
                }
                return false
            }

            fun mappingStatus(matchStatus: String?): MatchStatus? {
                matchStatus?.let {
                    return findByValue(it)
                } ?: run {
                    return null
                }
            }

            /**
             * A null value matches no case, so the result is null.
             */
            fun findByValue(value: String?): MatchStatus? {
                return values().find { status ->
                    status.value.equals(value, ignoreCase = true)
                }
            }
        }
    }
}
