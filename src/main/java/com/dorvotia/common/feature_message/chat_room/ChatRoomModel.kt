/*
 * Holds what is needed to open one chat room and builds it from five sources: an inbox row, a
 * flirt request, a dating push payload, a match deep link or a snap-match room. Each secondary
 * constructor maps its source's fields onto the primary constructor and fills the fields that
 * source lacks with fixed values or nulls. Parcelable support lets the model travel between
 * Android components. writeToParcel and the Parcel constructor must handle the fields in exactly
 * the same order, because the parcel stores values by position only.
 */
package com.dorvotia.common.feature_message.chat_room

import android.os.Parcel
import android.os.Parcelable

import androidx.core.os.ParcelCompat

import com.dorvotia.common.deep_link.DatingMessagePayload
import com.dorvotia.common.deep_link.MatchDeepLinkPayload
import com.dorvotia.common.feature_inbox.adapter.InboxVhModel
import com.dorvotia.common.model.FlirtRequestRsModel
import com.dorvotia.common.model.SnapMatchRoom
import com.dorvotia.common.utils.convertDateStringToDate

import java.util.Date

/**
 * fromDating separates dating conversations, which use matchDate, conversationType and
 * conversationId, from snap-match rooms, which use roomId and lastMessageId.
 */
data class ChatRoomModel(
    val fromDating: Boolean,
    val senderId: String,
    var senderInternalId: String,
    val senderName: String,
    val senderProfileImgUrl: String,
    var senderLocationName: String?,
    val matchDate: Date?,
    val conversationType: String?,
    val conversationId: String?,
    var flirtRequest: Boolean,
    val roomId : Long?,
    val lastMessageId: Long?,
    var iceBreakerCompatibleVersion: Int?
) : Parcelable {

    /**
     * fromDating is the inverse of isSnapMatch(). When getRoom() returns null, both roomId and
     * lastMessageId become null. The ice-breaker version comes from the room for snap matches and
     * from the dating fields otherwise.
     */
    constructor(inboxVhModel: InboxVhModel) : this(
        fromDating = !inboxVhModel.isSnapMatch(),
        senderId = inboxVhModel.getSenderId(),
        senderInternalId = inboxVhModel.getSenderInternalId(),
        senderName = inboxVhModel.getSenderName(),
        senderProfileImgUrl = inboxVhModel.getSenderProfilePhotoUrl(),
        senderLocationName = inboxVhModel.getLocationName(),
        matchDate = inboxVhModel.getDatingMatchDate(),
        conversationType = inboxVhModel.getDatingConversationType(),
        conversationId = inboxVhModel.getDatingConversationId(),
        flirtRequest = inboxVhModel.getFlirtRequest(),
        roomId = inboxVhModel.getRoom()?.getRoomId(),
        lastMessageId = inboxVhModel.getRoom()?.getLastMessageId(),
        iceBreakerCompatibleVersion =  if(inboxVhModel.isSnapMatch()) {
            inboxVhModel.getRoom()?.getRoomIceBreakerCompatibleVersion()
        } else inboxVhModel.getDatingRoomIceBreakerCompatibleVersion()
    )

    /**
     * Both sender ids take the profile id, and a missing profile yields empty strings rather than
     * nulls. matchDate is set to the moment of construction, conversationType is fixed to "hang"
     * and flirtRequest is always false.
     */
    constructor(flirtRequest: FlirtRequestRsModel) : this(
        fromDating = true,
        senderId = flirtRequest.getProfile()?.getProfileId().orEmpty(),
        senderInternalId = flirtRequest.getProfile()?.getProfileId().orEmpty(),
        senderName = flirtRequest.getProfile()?.getFriendName().orEmpty(),
        senderProfileImgUrl = flirtRequest.getProfile()?.getFriendLeadingPictureUrl().orEmpty(),
        senderLocationName = flirtRequest.getProfile()?.getFriendLocationName(),
        matchDate = Date(),
        conversationType = "hang",
        conversationId = flirtRequest.getMatchId(),
        flirtRequest = false,
        roomId = null,
        lastMessageId = null,
        iceBreakerCompatibleVersion = flirtRequest.getRoomIceBreakerCompatibleVersion()
    )

    /**
     * The same Fb id fills both sender ids, and no location is available from this payload. The
     * timestamp is parsed with a pattern that expects a numeric zone offset.
     */
    constructor(datingMessagePayload: DatingMessagePayload) : this(
        fromDating = true,
        senderId = datingMessagePayload.getFbId(),
        senderInternalId = datingMessagePayload.getFbId(),
        senderName = datingMessagePayload.getSenderName(),
        senderProfileImgUrl = datingMessagePayload.getProfileImgUrl(),
        senderLocationName = null,
        matchDate = datingMessagePayload.getTimestamp().convertDateStringToDate("yyyy-MM-dd'T'HH:mm:ssZ"),
        conversationType = datingMessagePayload.getConversationType(),
        conversationId = datingMessagePayload.getConversationId(),
        flirtRequest = datingMessagePayload.isFlirtRequest(),
        roomId = null,
        lastMessageId = datingMessagePayload.getLastUserReadMessageId(),
        iceBreakerCompatibleVersion = datingMessagePayload.getRoomIceBreakerCompatibleVersion()
    )

    /**
     * flirtRequest is true only when the match status parses as the integer 3. A non-numeric
     * status gives null from toIntOrNull, so it compares as false. The ice-breaker version is
     * fixed at 2.
     */
    constructor(matchDeepLinkPayload: MatchDeepLinkPayload) : this(
        fromDating = true,
        senderId = matchDeepLinkPayload.getInternalId(),
        senderInternalId = matchDeepLinkPayload.getInternalId(),
        senderName = matchDeepLinkPayload.getName(),
        senderProfileImgUrl = matchDeepLinkPayload.getPhoto(),
        senderLocationName = null,
        matchDate = matchDeepLinkPayload.getTimestamp().convertDateStringToDate("yyyy-MM-dd'T'HH:mm:ssZ"),
        conversationType = matchDeepLinkPayload.getConversationType(),
        conversationId = matchDeepLinkPayload.getMatchId(),
        flirtRequest = matchDeepLinkPayload.getMatchStatus().toIntOrNull() == 3,
        roomId = null,
        lastMessageId = null,
        iceBreakerCompatibleVersion = 2
    )

    /**
     * A snap-match room leaves every dating field null. The ice-breaker version falls back to 2
     * when the room reports null.
     */
    constructor(snapMatchRoom: SnapMatchRoom) : this(
        fromDating = false,
        senderId = snapMatchRoom.getTargetUserIdString(),
        senderInternalId = snapMatchRoom.getTargetUserInternalIdString(),
        senderName = snapMatchRoom.getSenderName(),
        senderProfileImgUrl = snapMatchRoom.getSenderPhoto(),
        senderLocationName = snapMatchRoom.getSenderLocation(),
        matchDate = null,
        conversationType = null,
        conversationId = null,
        flirtRequest = false,
        roomId = snapMatchRoom.getRoomId(),
        lastMessageId = snapMatchRoom.getLastMessageId(),
        iceBreakerCompatibleVersion = snapMatchRoom.getRoomIceBreakerCompatibleVersion() ?: 2
    )

    /**
     * Returns 0 to declare that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in the Parcel constructor, and adding a field
     * means inserting it at the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Booleans are stored as a single byte, 1 or 0, and read back as "not equal to 0".
        writeByte(if (fromDating) 1 else 0)
        writeString(senderId)
        writeString(senderInternalId)
        writeString(senderName)
        writeString(senderProfileImgUrl)
        writeString(senderLocationName)
        // The Date goes through Java serialization, which also accepts null.
        writeSerializable(matchDate)
        writeString(conversationType)
        writeString(conversationId)
        writeByte(if (flirtRequest) 1 else 0)
        // writeValue tags each value with its type, so a null Long or Int survives the round trip
        // as null.
        writeValue(roomId)
        writeValue(lastMessageId)
        writeValue(iceBreakerCompatibleVersion)
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. A null read for a non-null String
     * field becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        fromDating = parcel.readByte().toInt() != 0,
        senderId = parcel.readString() ?: "",
        senderInternalId = parcel.readString() ?: "",
        senderName = parcel.readString() ?: "",
        senderProfileImgUrl = parcel.readString() ?: "",
        senderLocationName = parcel.readString() ?: "",
        matchDate = ParcelCompat.readSerializable(parcel, Date::class.java.classLoader, Date::class.java),
        conversationType = parcel.readString(),
        conversationId = parcel.readString(),
        flirtRequest = parcel.readByte().toInt() != 0,
        roomId = parcel.readValue(Long::class.java.classLoader) as? Long,
        lastMessageId = parcel.readValue(Long::class.java.classLoader) as? Long,
        iceBreakerCompatibleVersion = parcel.readValue(Int::class.java.classLoader) as? Int
    )

    /**
     * Named CREATOR so the Android framework can find the static creator field that Parcelable
     * requires. newArray returns an array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<ChatRoomModel> {
        override fun createFromParcel(parcel: Parcel): ChatRoomModel = ChatRoomModel(parcel)
        override fun newArray(size: Int): Array<ChatRoomModel?> = arrayOfNulls(size)
    }
}
