/*
 * Represents one chat message parsed by Gson. Its type checks decide whether it is shown as a
 * game, a comment on a photo or a GIF. The date and time strings stay empty until
 * convertToSendDateTime() fills them from the timestamp.
 */
package com.dorvotia.common.model

import com.dorvotia.common.model.ice_breaker.IceBreakerGameInfo
import com.dorvotia.common.model.ice_breaker.IceBreakerGameProgressModel
import com.dorvotia.common.model.matches.isOfficialAccount
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.utils.convertDateToDateString
import com.google.gson.annotations.SerializedName
import java.util.Date

data class MessageDetails(

    @SerializedName("id")
    val messageId: Long?,

    val sender: Profile?,

    val variant: String?,

    var message: String?,

    @SerializedName("read_status")
    val isRead: Boolean?,

    val timestamp: Date?,

    @SerializedName("game")
    val gameInfo: IceBreakerGameInfo?,

    @SerializedName("icebreaker_progress")
    val gameProgress: IceBreakerGameProgressModel?,

    @SerializedName("commented_item")
    val commentItem: CommentItem?

) {
    // send date-time conversion from api response
    var sendDate = ""
    var sendTime = ""
    /**
     * With a null timestamp both strings become empty. Otherwise each one is formatted with its
     * own pattern, one for the date and one for the time.
     */
    fun convertToSendDateTime() {
        sendDate = timestamp?.run { convertDateToDateString("M/d/yyyy") }.orEmpty()
        sendTime = timestamp?.run { convertDateToDateString("h:mm a") }.orEmpty()
    }

    fun isGame(): Boolean {
        return variant == "icebreaker"
    }

    fun isWYRGame(): Boolean {
        return gameInfo?.isWyr() == true
    }

    fun isPhotoChallengeGame(): Boolean {
        return gameInfo?.isPc() == true
    }

    fun isCommentPhoto(): Boolean {
        // Both conditions must hold: the variant must be "comment" and the attached item must
        // report a photo.
        return variant == "comment" && commentItem?.isCommentPhoto() == true
    }

    fun isGifMessage(): Boolean {
        // A message counts as a GIF when its variant is "gif" or its text starts with "gif_", e.g.
        // variant "text" with message "gif_abc".
        return variant == "gif" || message?.startsWith("gif_") == true
    }

    companion object {
        const val GAME_TYPE_WOULD_YOU_RATHER = "WouldYouRatherGame"
        const val GAME_TYPE_PHOTO_CHALLENGE = "PhotoChallengeGame"

        @Retention(AnnotationRetention.SOURCE)
        annotation class IceBreakerGameType
    }

    /**
     * A null sender passes a null id to isOfficialAccount().
     */
    fun isOfficialAccount() = sender?.internalId.isOfficialAccount()
}
