/*
 * Holds one chat message mapped by Gson and classifies it by variant, game type or comment item;
 * convertToSendDateTime fills the display date and time from its timestamp.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class DatingMessage(
    @SerializedName("id")
    val messageId: Long?,
    val sender: DatingMessageSender?,
    val variant: String?,
    var message: String?,
    @SerializedName("read_status")
    val isRead: Boolean?,
    val timestamp: Date?,
    @SerializedName("game")
    val gameType : ChatRoomGameTypeModel?,
    @SerializedName("icebreaker_progress")
    val gameProgress: ChatRoomGameProgressModel?,
    @SerializedName("commented_item")
    val commentItem: CommentItem?
) {
    /**
     * These body properties sit outside data-class equality and copy, and they stay empty until
     * convertToSendDateTime runs.
     */
    var sendDate = ""
    var sendTime = ""

    fun convertToSendDateTime() {
        try {
            // A null timestamp leaves both strings as they were; a failure is swallowed after
            // sendDate may already be set.
            timestamp?.let {
                sendDate = SimpleDateFormat("M/d/yyyy", Locale.ENGLISH).format(it)
                sendTime = SimpleDateFormat("h:mm a", Locale.ENGLISH).format(it)
            }
        } catch (e:Exception) {
            return
        }
    }

    fun isGame(): Boolean {
        return variant == "icebreaker"
    }

    fun isWYRGame(): Boolean {
        return gameType?.type == "WouldYouRatherGame"
    }

    fun isPhotoChallengeGame(): Boolean {
        return gameType?.type == "PhotoChallengeGame"
    }

    fun isCommentPhoto(): Boolean {
        return variant == "comment" && commentItem?.isCommentPhoto() == true
    }

    fun isGifMessage(): Boolean {
        // A message whose text starts with gif_ counts even if its variant differs.
        return variant == "gif" || (message?.startsWith("gif_") == true)
    }

    fun isOfficialAccount(): Boolean {
        return sender?.fbId.isOfficialAccount()
    }
}
