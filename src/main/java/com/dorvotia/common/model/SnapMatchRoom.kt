/*
 * Holds one chat room as decoded by Gson, where each field maps to a JSON key and is nullable, so
 * a missing key becomes null. The status checks and custom getters read this data and return plain
 * values, falling back to an empty string or the text variant when the profile or last message is
 * absent. The room is also Parcelable: writeToParcel and the Parcel constructor must handle the
 * twelve fields in the same order.
 */
package com.dorvotia.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import com.google.gson.annotations.SerializedName

data class SnapMatchRoom(
        @SerializedName("id")
        val roomId: Long?,

        @SerializedName("creator_user_id")
        val creatorFbId: Long?,

        @SerializedName("status")
        val roomStatus: String?,

        @SerializedName("created_at")
        val roomCreatedDateTime: String?,

        @SerializedName("updated_at")
        val roomUpdatedDateTime: String?,

        @SerializedName("last_message_id")
        val lastMessageId: Long?,

        @SerializedName("last_message")
        val lastMessage: SnapMatchMessage?,

        @SerializedName("msg_unread_count")
        val unreadCount: Int?,

        @SerializedName("last_read_msg_id_b4_fetch")
        val lastReadMessageId: Long?,

        @SerializedName("messages")
        val messageList: List<SnapMatchMessage>?,

        @SerializedName("other_user")
        val targetProfile: SnapMatchProfile?,

        @SerializedName("compatible_icebreaker_version")
        val roomIceBreakerCompatibleVersion: Int?
): Parcelable {

    fun isValidRoom(): Boolean {
        // A room is valid only if it has an id and a status other than "expired", so a "declined"
        // room with an id still counts as valid.
        return roomId != null && roomStatus != null && roomStatus != ROOM_EXPIRED
    }

    fun isDeclined(): Boolean {
        // A declined status alone is not enough; a room without an id is never reported as
        // declined.
        return roomId != null && roomStatus == ROOM_DECLINED
    }

    fun hasLastMessage(): Boolean {
        // The null check lets lastMessage be smart-cast, so the message's own validity check runs
        // only when a message exists.
        return lastMessage != null && lastMessage.isValidMessage()
    }

    //region ----------Custom Getters-----------------
    fun getSenderPhoto(): String {
        return targetProfile?.lowThumbnailPictureUrl ?: ""
    }

    fun getSenderName(): String {
        return targetProfile?.name ?: ""
    }

    fun getSenderLocation(): String? {
        return targetProfile?.locationName
    }

    // Same JVM name as the lastMessage property getter, but returns the message text
    fun getLastMessage(): String {
        return lastMessage?.message ?: ""
    }

    fun getSafeVariant(): String {
        // With no last message, this falls back to the plain text variant.
        return lastMessage?.safeVariant ?: CHAT_FREQ_VARIANT_TEXT
    }

    fun getLastMessageCreateDateTime(): String {
        return lastMessage?.messageCreatedDateTime ?: ""
    }

    fun getTargetUserIdString(): String {
        return targetProfile?.userIdString ?: ""
    }

    fun getTargetUserInternalIdString(): String {
        return targetProfile?.internalIdString ?: ""
    }
    //endregion

    //region ----------Parcelable-----------------

    constructor(parcel: Parcel) : this(
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            ParcelCompat.readParcelable(parcel, SnapMatchMessage::class.java.classLoader, SnapMatchMessage::class.java),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.createTypedArrayList(SnapMatchMessage.CREATOR),
            ParcelCompat.readParcelable(parcel, SnapMatchProfile::class.java.classLoader, SnapMatchProfile::class.java),
            parcel.readValue(Int::class.java.classLoader) as? Int
    )

    /**
     * The fields are written in constructor order, and the Parcel constructor reads them back by
     * position, so any new field must go in the same slot in both places. Nullable Long and Int
     * values go through writeValue so that null survives the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(roomId)
        parcel.writeValue(creatorFbId)
        parcel.writeString(roomStatus)
        parcel.writeString(roomCreatedDateTime)
        parcel.writeString(roomUpdatedDateTime)
        parcel.writeValue(lastMessageId)
        // writeParcelable records the class along with the data, and ParcelCompat.readParcelable
        // uses it to rebuild the message, or null if none was written.
        parcel.writeParcelable(lastMessage, flags)
        parcel.writeValue(unreadCount)
        parcel.writeValue(lastReadMessageId)
        // A null list is written as a marker, which createTypedArrayList reads back as null rather
        // than as an empty list.
        parcel.writeTypedList(messageList)
        parcel.writeParcelable(targetProfile, flags)
        parcel.writeValue(roomIceBreakerCompatibleVersion)
    }

    /**
     * Zero means no flattened content, such as a file descriptor, needs special handling.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcel looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<SnapMatchRoom> {
        override fun createFromParcel(parcel: Parcel): SnapMatchRoom {
            return SnapMatchRoom(parcel)
        }

        override fun newArray(size: Int): Array<SnapMatchRoom?> {
            // The array is filled with nulls; Parcel fills in the entries when it unpacks a room
            // array.
            return arrayOfNulls(size)
        }
    }
//endregion
}
