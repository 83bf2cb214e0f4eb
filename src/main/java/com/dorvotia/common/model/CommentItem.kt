/*
 * Gson model of a comment left on an item of a match, with creator ids, the commented content and
 * its kind, and raw timestamp strings; isCommentPhoto classifies the kind.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class CommentItem(
        val id: Long?,
        @SerializedName("match_id")
        val matchId: Long?,
        @SerializedName("message_id")
        val messageId: Long?,
        @SerializedName("creator")
        val creatorInternalId: Long?,
        @SerializedName("creator_fb_id")
        val creatorFbId: Long?,
        @SerializedName("commented_item_type")
        val type: String?,
        @SerializedName("commented_content")
        val content: String?,
        @SerializedName("comment_message")
        val message: String?,
        @SerializedName("created_at")
        val createdTimestamp: String?,
        @SerializedName("updated_at")
        val updatedTimestamp: String?
) {
    /**
     * Case-insensitive, so "IMAGE" also matches; a null type gives false.
     */
    fun isCommentPhoto() = type?.equals(COMMENT_TYPE_IMAGE, ignoreCase = true) == true

    companion object {
        /**
         * XXX parses offsets written as +02:00 or Z.
         */
        const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssXXX"
        const val COMMENT_TYPE_IMAGE = "image"
    }
}
