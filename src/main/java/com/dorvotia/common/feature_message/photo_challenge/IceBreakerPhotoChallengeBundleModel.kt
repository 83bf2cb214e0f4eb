/*
 * Carries the arguments for a photo challenge screen as a Parcelable, so they can travel in an
 * Intent or Bundle. The secondary constructors fix the flags for four cases: starting a challenge,
 * replying to a topic, and the same two cases for an inbound request. Each of them leaves the
 * fields the case does not use as null. The Parcel constructor must read fields in exactly the
 * order writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 */
package com.dorvotia.common.feature_message.photo_challenge

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import com.dorvotia.common.model.ChatRoomGamePhotoChallengeModel
import com.dorvotia.common.model.SnapMatchRoom

data class IceBreakerPhotoChallengeBundleModel(
    val fromDating: Boolean,
    val startAChallenge: Boolean,
    val challengeModelList: List<ChatRoomGamePhotoChallengeModel>?,
    val replyChallengeTopic: String?,
    val roomId: Long?,
    val gameProgressId: Long?,
    val targetFbId: Long?,
    val snapMatchInboundRequest: Boolean,
    val inboundRequestId: Long?,
    var inboundApiRs: SnapMatchRoom?,
) : Parcelable {
    /**
     * Start case: startAChallenge is true and there is no reply topic, game progress id or inbound
     * request; targetFbId names the other side.
     */
    constructor(
        fromDating: Boolean,
        challengeModelList: List<ChatRoomGamePhotoChallengeModel>,
        roomId: Long?,
        targetFbId: Long?,
    ) : this(
        fromDating,
        true,
        challengeModelList,
        null,
        roomId,
        null,
        targetFbId,
        false,
        null,
        null,
    )

    /**
     * Reply case: startAChallenge is false, there is no challenge list or room, and only the topic
     * and gameProgressId are set.
     */
    constructor(
        fromDating: Boolean,
        replyChallengeTopic: String,
        gameProgressId: Long,
    ) : this(
        fromDating,
        false,
        null,
        replyChallengeTopic,
        null,
        gameProgressId,
        null,
        snapMatchInboundRequest = false,
        inboundRequestId = null,
        null,
    )

    // SnapMatch inbound request constructors
    constructor(
        challengeModelList: List<ChatRoomGamePhotoChallengeModel>,
        roomId: Long,
        inboundRequestId: Long,
    ) : this(
        fromDating = false,
        startAChallenge = true,
        challengeModelList = challengeModelList,
        replyChallengeTopic = null,
        roomId = roomId,
        gameProgressId = null,
        targetFbId = null,
        snapMatchInboundRequest = true,
        inboundRequestId = inboundRequestId,
        inboundApiRs = null,
    )

    /**
     * Inbound reply: like the plain reply case, but it sets snapMatchInboundRequest and keeps
     * inboundRequestId; roomId stays null.
     */
    constructor(
        fromDating: Boolean,
        replyChallengeTopic: String,
        gameProgressId: Long,
        inboundRequestId: Long,
    ) : this(
        fromDating = fromDating,
        startAChallenge = false,
        challengeModelList = null,
        replyChallengeTopic = replyChallengeTopic,
        roomId = null,
        gameProgressId = gameProgressId,
        targetFbId = null,
        snapMatchInboundRequest = true,
        inboundRequestId = inboundRequestId,
        inboundApiRs = null,
    )

    /**
     * Reads in the same order writeToParcel writes. Nullable Longs use readValue, so a null
     * written by writeValue comes back as null rather than 0. Booleans are stored as bytes, and
     * any nonzero byte reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.createTypedArrayList(ChatRoomGamePhotoChallengeModel.CREATOR),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readByte() != 0.toByte(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        ParcelCompat.readParcelable(parcel, SnapMatchRoom::class.java.classLoader, SnapMatchRoom::class.java),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (fromDating) 1 else 0)
        parcel.writeByte(if (startAChallenge) 1 else 0)
        // A null list is written in a form that createTypedArrayList reads back as null, so the
        // no-list cases survive the round trip.
        parcel.writeTypedList(challengeModelList)
        parcel.writeString(replyChallengeTopic)
        parcel.writeValue(roomId)
        parcel.writeValue(gameProgressId)
        parcel.writeValue(targetFbId)
        parcel.writeByte(if (snapMatchInboundRequest) 1 else 0)
        parcel.writeValue(inboundRequestId)
        // inboundApiRs is a var, so whatever it holds at write time is what the receiver gets. It
        // is written last to match the final read in the Parcel constructor.
        parcel.writeParcelable(inboundApiRs, flags)
    }

    /**
     * 0 tells Android the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IceBreakerPhotoChallengeBundleModel> {
        override fun createFromParcel(parcel: Parcel): IceBreakerPhotoChallengeBundleModel {
            return IceBreakerPhotoChallengeBundleModel(parcel)
        }

        override fun newArray(size: Int): Array<IceBreakerPhotoChallengeBundleModel?> {
            return arrayOfNulls(size)
        }
    }
}
