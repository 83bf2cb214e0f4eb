/*
 * Builds the sender and match details for a message thread from one of four sources: an inbox row,
 * a match record, a dating message payload or a match deep link payload. It carries them between
 * Android components through Parcel. writeToParcel and CREATOR.createFromParcel must handle fields
 * in the same order, and nullable ints use a presence flag.
 */
package com.dorvotia.common.feature_message_thread

import android.os.Parcel
import android.os.Parcelable
import com.dorvotia.common.deep_link.DatingMessagePayload
import com.dorvotia.common.deep_link.MatchDeepLinkPayload
import com.dorvotia.common.feature_inbox.vh_model.InboxVhModel
import com.dorvotia.common.model.enums.ProfileMode
import com.dorvotia.common.model.matches.MatchApiModel
import com.dorvotia.common.model.matches.getAvatar
import com.dorvotia.common.model.matches.getMatchId
import com.dorvotia.common.model.matches.getMatchedDate
import com.dorvotia.common.model.matches.isFlirtRequest
import com.dorvotia.common.model.profile.picture.ProfilePicture
import com.dorvotia.common.model.profile.picture.toProfilePicture
import com.dorvotia.common.utils.convertDateStringToDate
import java.util.Date

data class MessageThreadModel(
    val senderProfileId: String,
    val senderName: String,
    val senderAvatar: ProfilePicture,
    var senderLocationName: String?,
    val matchDate: Date?,
    val matchType: Int?,
    val matchId: String?,
    var flirtRequest: Boolean,
    var iceBreakerCompatibleVersion: Int?
) : Parcelable {
    constructor(inboxVhModel: InboxVhModel) : this(
        inboxVhModel.matchApiModel?.sender?.profileId ?: "",
        inboxVhModel.display?.senderName ?: "",
        inboxVhModel.matchApiModel.getAvatar() ?: ProfilePicture.empty(),
        inboxVhModel.matchApiModel?.vagueLocation?.locationName,
        inboxVhModel.matchApiModel.getMatchedDate(),
        inboxVhModel.matchApiModel?.matchType,
        inboxVhModel.matchApiModel.getMatchId(),
        inboxVhModel.matchApiModel.isFlirtRequest,
        inboxVhModel.matchApiModel?.compatibleIcebreakerVersion
    )

    /**
     * Unlike the inbox path, this one always sets matchType to ProfileMode.SWIPED_UP.value and
     * flirtRequest to false, and it takes the name and location from the sender record.
     */
    constructor(matchApiModel: MatchApiModel) : this(
        matchApiModel.sender?.profileId ?: "",
        matchApiModel.sender?.friendName ?: "",
        matchApiModel.getAvatar() ?: ProfilePicture.empty(),
        matchApiModel.sender?.friendLocationName,
        matchApiModel.getMatchedDate(),
        ProfileMode.SWIPED_UP.value,
        matchApiModel.getMatchId(),
        false,
        matchApiModel.compatibleIcebreakerVersion
    )

    /**
     * Payload timestamps are parsed with a fixed ISO pattern that carries a numeric zone offset; a
     * missing location is left null.
     */
    constructor(datingMessagePayload: DatingMessagePayload) : this(
        datingMessagePayload.fbId,
        datingMessagePayload.senderName,
        datingMessagePayload.profileImgUrl.toProfilePicture(),
        null,
        datingMessagePayload.timestamp.convertDateStringToDate(
            "yyyy-MM-dd'T'HH:mm:ssZ"
        ),
        datingMessagePayload.conversationType,
        datingMessagePayload.conversationId,
        datingMessagePayload.isFlirtRequest(),
        datingMessagePayload.roomIceBreakerCompatibleVersion
    )

    /**
     * The flag is true only when matchStatus parses as the integer 3, so a non-numeric status
     * gives false; the icebreaker version is always the fixed value 2.
     */
    constructor(matchDeepLinkPayload: MatchDeepLinkPayload) : this(
        matchDeepLinkPayload.internalId,
        matchDeepLinkPayload.name,
        matchDeepLinkPayload.photo.toProfilePicture(),
        null,
        matchDeepLinkPayload.timestamp.convertDateStringToDate(
            "yyyy-MM-dd'T'HH:mm:ssZ"
        ),
        matchDeepLinkPayload.conversationType,
        matchDeepLinkPayload.matchId,
        matchDeepLinkPayload.matchStatus.toIntOrNull() == 3,
        2
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(senderProfileId)
        dest.writeString(senderName)
        senderAvatar.writeToParcel(dest, flags)
        dest.writeString(senderLocationName)
        // The Date is written as a Serializable, so a null matchDate is stored and read back as
        // null.
        dest.writeSerializable(matchDate)
        // A nullable Int is written as a flag, then the value: null writes 0, while 5 writes 1 and
        // then 5.
        if (matchType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(matchType)
        }
        dest.writeString(matchId)
        dest.writeInt(if (flirtRequest) 1 else 0)
        // The !! is needed because iceBreakerCompatibleVersion is a var, so Kotlin cannot
        // smart-cast it after the null check; matchType is a val and is smart-cast.
        if (iceBreakerCompatibleVersion == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(iceBreakerCompatibleVersion!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageThreadModel> {
        override fun createFromParcel(parcel: Parcel): MessageThreadModel {
            // The arguments are evaluated left to right, which reads the fields in the order they
            // were written. In each conditional, the flag is read before the optional value. The
            // first two reads use !! because both strings are written from non-null properties.
            return MessageThreadModel(
                parcel.readString()!!,
                parcel.readString()!!,
                ProfilePicture.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MessageThreadModel?> {
            return arrayOfNulls(size)
        }
    }

}
