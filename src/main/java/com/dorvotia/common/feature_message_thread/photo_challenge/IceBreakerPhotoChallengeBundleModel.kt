/*
 * Carries the arguments for a photo-challenge screen in one of two modes: starting a challenge (a
 * list of games, a match id and a target id) or replying to one (a topic and a game progress id).
 * The two secondary constructors fill one mode's fields and leave the other mode's fields null,
 * with startAChallenge telling them apart. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in the same order and format, and every nullable list or Long is preceded by an int
 * flag.
 */
package com.dorvotia.common.feature_message_thread.photo_challenge

import android.os.Parcel
import android.os.Parcelable
import com.dorvotia.common.model.ice_breaker.IceBreakerGameInfo

data class IceBreakerPhotoChallengeBundleModel(
    val startAChallenge: Boolean,
    val challengeModelList: List<IceBreakerGameInfo>?,
    val replyChallengeTopic: String?,
    val matchId: Long?,
    val gameProgressId: Long?,
    val targetFbId: Long?,
) : Parcelable {

    /**
     * Start mode: the roomId argument is stored as matchId, and the reply-only fields stay null.
     */
    constructor(challengeModelList: List<IceBreakerGameInfo>, roomId: Long?, targetFbId: Long?) : this(
        startAChallenge = true,
        challengeModelList = challengeModelList,
        replyChallengeTopic = null,
        matchId = roomId,
        gameProgressId = null,
        targetFbId = targetFbId
    )

    /**
     * Reply mode: only the topic and progress id are set, and startAChallenge is false.
     */
    constructor(replyChallengeTopic: String, gameProgressId: Long) : this(
        startAChallenge = false,
        challengeModelList = null,
        replyChallengeTopic = replyChallengeTopic,
        matchId = null,
        gameProgressId = gameProgressId,
        targetFbId = null
    )

    /**
     * Each nullable value gets a flag int first, 0 for null or 1 for present, followed by the
     * value only when present; for example, matchId = 5 writes 1 then 5L, while a null matchId
     * writes just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (startAChallenge) 1 else 0)
        if (challengeModelList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many IceBreakerGameInfo
            // entries to read; an empty list writes 1 then 0 and comes back as an empty list, not
            // null.
            parcel.writeInt(challengeModelList.size)
            for (element in challengeModelList) {
                element.writeToParcel(parcel, flags)
            }
        }
        // writeString accepts null itself, so this field needs no flag int.
        parcel.writeString(replyChallengeTopic)
        if (matchId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(matchId)
        }
        if (gameProgressId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(gameProgressId)
        }
        if (targetFbId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(targetFbId)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<IceBreakerPhotoChallengeBundleModel> {
        override fun createFromParcel(parcel: Parcel): IceBreakerPhotoChallengeBundleModel {
            return IceBreakerPhotoChallengeBundleModel(
                startAChallenge = parcel.readInt() != 0,
                challengeModelList = if (parcel.readInt() == 0) null else {
                    mutableListOf<IceBreakerGameInfo>().also { list ->
                        repeat(parcel.readInt()) {
                            // Each element is read with IceBreakerGameInfo.CREATOR, which has to
                            // consume exactly the bytes that element.writeToParcel wrote, or every
                            // later field is read from the wrong position.
                            list.add(IceBreakerGameInfo.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                replyChallengeTopic = parcel.readString(),
                matchId = if (parcel.readInt() == 0) null else parcel.readLong(),
                gameProgressId = if (parcel.readInt() == 0) null else parcel.readLong(),
                targetFbId = if (parcel.readInt() == 0) null else parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<IceBreakerPhotoChallengeBundleModel?> {
            return arrayOfNulls(size)
        }
    }
}
