/*
 * Models one chat message that Gson fills from JSON, with serialized names mapping keys such as
 * created_at, and that Android can pass between components as a Parcelable. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them. sendDate and sendTime start empty,
 * are filled only by convertToSendDateTime and are never parceled. The other helpers classify the
 * message by variant and game type, treating nulls as false or as defaults.
 */
package com.dorvotia.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import com.dorvotia.common.utils.formatDateString
import com.google.gson.annotations.SerializedName

data class SnapMatchMessage(
    val read: Boolean?,
    @SerializedName("id")
    val messageId: Long?,
    val variant: String?,
    val content: String?,
    @SerializedName("created_at")
    val messageCreatedDateTime: String?,
    @SerializedName("updated_at")
    val messageUpdatedDateTime: String?,
    @SerializedName("game")
    val gameType: ChatRoomGameTypeModel?,
    @SerializedName("icebreaker_progress")
    val gameProgress: ChatRoomGameProgressModel?,
    val sender: SnapMatchProfile?,
) : Parcelable {

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy, and it comes back
     * empty after the message crosses a Parcel.
     */
    var sendDate: String = ""

    var sendTime: String = ""

    /**
     * writeValue tags each value with its type, so a null read flag or id is read back as null;
     * reordering these reads without matching writeToParcel breaks decoding.
     */
    constructor(parcel: Parcel) : this(
        read = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        messageId = parcel.readValue(Long::class.java.classLoader) as? Long,
        variant = parcel.readString(),
        content = parcel.readString(),
        messageCreatedDateTime = parcel.readString(),
        messageUpdatedDateTime = parcel.readString(),
        gameType = ParcelCompat.readParcelable(
            parcel,
            ChatRoomGameTypeModel::class.java.classLoader,
            ChatRoomGameTypeModel::class.java,
        ),
        gameProgress = ParcelCompat.readParcelable(
            parcel,
            ChatRoomGameProgressModel::class.java.classLoader,
            ChatRoomGameProgressModel::class.java,
        ),
        sender = ParcelCompat.readParcelable(
            parcel,
            SnapMatchProfile::class.java.classLoader,
            SnapMatchProfile::class.java,
        )
    ) {
    }

    val message: String get() {
        return content ?: ""
    }

    /**
     * A missing variant is treated as plain text.
     */
    val safeVariant: String get() {
        return variant ?: VARIANT_TEXT
    }

    /**
     * Parses the created timestamp with SNAP_MATCH_DATE_PATTERN into a month/day/year date and a
     * 12-hour clock time; call it before reading sendDate or sendTime.
     */
    fun convertToSendDateTime() {
        sendDate = formatDateString(
            messageCreatedDateTime,
            SNAP_MATCH_DATE_PATTERN,
            "M/d/yyyy",
        )
        sendTime = formatDateString(
            messageCreatedDateTime,
            SNAP_MATCH_DATE_PATTERN,
            "h:mm a",
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(read)
        parcel.writeValue(messageId)
        parcel.writeString(variant)
        parcel.writeString(content)
        parcel.writeString(messageCreatedDateTime)
        parcel.writeString(messageUpdatedDateTime)
        parcel.writeParcelable(gameType, flags)
        parcel.writeParcelable(gameProgress, flags)
        parcel.writeParcelable(sender, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun isValidMessage(): Boolean {
        return messageId != null
    }

    fun isGifMessage(): Boolean {
        // Matches gif in any letter case, unlike isGame, which needs an exact match.
        return variant != null && variant.equals(VARIANT_GIF, ignoreCase = true)
    }

    fun isRead(): Boolean {
        return read == true
    }

    fun isGame(): Boolean {
        return variant == VARIANT_ICEBREAKER
    }

    fun isWouldYouRatherGame(): Boolean {
        return gameType?.type == GAME_TYPE_WOULD_YOU_RATHER
    }

    fun isPhotoChallengeGame(): Boolean {
        return gameType?.type == GAME_TYPE_PHOTO_CHALLENGE
    }

    /**
     * Named CREATOR so that Android finds the static creator field the Parcelable contract
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<SnapMatchMessage> {
        override fun createFromParcel(parcel: Parcel): SnapMatchMessage {
            return SnapMatchMessage(parcel)
        }

        override fun newArray(size: Int): Array<SnapMatchMessage?> {
            return arrayOfNulls(size)
        }
    }
}
