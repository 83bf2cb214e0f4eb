/*
 * Holds one conversation-list entry parsed by Gson from JSON. After parsing, convert must run to
 * fill in the sender's display text and matchedDateInMillis, which are not in the JSON. setRead
 * marks the entry read in place. DiffCallback lets a RecyclerView list match entries by matchId
 * and spot changed content by hash.
 */
package com.dorvotia.common.model.matches

import android.content.Context
import androidx.annotation.StringDef
import androidx.recyclerview.widget.DiffUtil
import com.dorvotia.common.feature_inbox.vh_model.getDisplayLastMessage
import com.dorvotia.common.model.Location
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.utils.convertToUnixTime
import com.google.gson.annotations.SerializedName
import kotlin.annotation.AnnotationRetention

data class MatchApiModel(
    val sender: Profile?,
    @SerializedName("opposide_location")
    val vagueLocation: Location?,
    @SerializedName("compatible_icebreaker_version")
    val compatibleIcebreakerVersion: Int?,
    @SerializedName("match_id")
    val matchId: String?,
    @SerializedName("bang_id")
    val bangId: String?,
    @SerializedName("hang_id")
    val hangId: String?,
    @SerializedName("type_flag")
    val matchType: Int?,
    @MessageContentVariant
    val variant: String?,
    @SerializedName("message")
    val lastMessage: String?,
    @SerializedName("timestamp")
    val timestamp: String?,
    @SerializedName("msg_read")
    var isRead: Boolean?,
    @SerializedName("unread_message_count")
    var unreadCount: Int?
) {
    /**
     * Epoch millis set only by convert. It is declared outside the constructor, so data-class
     * equals and hashCode ignore it.
     */
    var matchedDateInMillis: Long = 0

    companion object{
        const val DAPPER_AI = "-1"
        const val DOWN_TEAM = "0"
        const val SWEET_TEAM = "11166310"

        const val MATCH_TYPE_FLIRT_REQUEST = 3

        /** Conversation variants*/
        const val VARIANT_ICEBREAKER = "icebreaker"
        const val VARIANT_GIF = "gif"
        const val VARIANT_COMMENT = "comment"
        const val VARIANT_TEXT = "text"

        const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssXXX"

        /**
         * Source-retained, so lint checks variant against these four values, but nothing enforces
         * them when Gson parses at runtime.
         */
        @StringDef(
            VARIANT_TEXT,
            VARIANT_ICEBREAKER,
            VARIANT_GIF,
            VARIANT_COMMENT
        )
        @Retention(AnnotationRetention.SOURCE)
        annotation class MessageContentVariant
    }

    fun convert(context: Context) {
        // The sender only gets a display message when lastMessage is non-null, and a null sender
        // skips the assignment.
        this.lastMessage?.let { sender?.additionalMessage = this.getDisplayLastMessage(context) }
        matchedDateInMillis = timestamp.convertToUnixTime(DATE_PATTERN)
    }

    fun setRead() {
        isRead = true
        unreadCount = 0
    }

    class DiffCallback : DiffUtil.ItemCallback<MatchApiModel>() {
        override fun areItemsTheSame(oldItem: MatchApiModel, newItem: MatchApiModel): Boolean {
            return oldItem.matchId == newItem.matchId
        }

        override fun areContentsTheSame(oldItem: MatchApiModel, newItem: MatchApiModel): Boolean {
            // Data-class hashCode covers only constructor properties, so a setRead change counts
            // as new content while matchedDateInMillis does not.
            return oldItem.hashCode() == newItem.hashCode()
        }
    }
}
