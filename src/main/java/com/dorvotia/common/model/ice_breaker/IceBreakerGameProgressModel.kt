/*
 * Represents the progress of one ice breaker game in a room, parsed from JSON through Gson key
 * mapping and carried across Android components as a Parcelable. The state string and result list
 * drive the completion and matching-answer checks. Serialisation writes each nullable number as a
 * 0/1 presence flag plus its value. The result list is written as a flag, its size, then each
 * element's own parcel form, and createFromParcel reads everything back in the identical order.
 */
package com.dorvotia.common.model.ice_breaker

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class IceBreakerGameProgressModel(
    @SerializedName("id") val gameProgressId: Long?,
    @SerializedName("room_id") val roomId: Long?,
    @SerializedName("creator") val creatorUserId: Long?,
    @SerializedName("game_id") val gameId: Int?,
    val state: String?,
    @SerializedName("message_id") val messageId: Long?,
    @SerializedName("result") val gameResultList: List<IceBreakerGameResultModel>?,
    @SerializedName("created_at") val gameCreatedDateTime: String?,
    @SerializedName("updated_at") val gameUpdatedDateTime: String?,
) : Parcelable {

    /**
     * Exact, case-sensitive match; a null state gives false.
     */
    fun isGameCompleted() = state == GAME_STATE_COMPLETED

    /**
     * Compares only the first two results and ignores any extras. For example, a completed game
     * with answers "x" and "x" returns true, and one with "x" and "y" returns false.
     */
    fun isSameAnswer(): Boolean {
        if (isGameCompleted()
            && gameResultList != null
            && gameResultList.getOrNull(0)?.answer != null
            && gameResultList.getOrNull(1)?.answer != null
        ) return gameResultList[0].answer == gameResultList[1].answer
        // Reached when the game is not completed, has fewer than two results, or either of the
        // first two answers is null.
        return false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (gameProgressId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The ids are Longs, but gameId is written with writeInt, so the read side must use
            // readLong and readInt at the matching positions.
            parcel.writeLong(gameProgressId)
        }

        if (roomId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(roomId)
        }

        if (creatorUserId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(creatorUserId)
        }

        if (gameId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(gameId)
        }

        parcel.writeString(state)

        if (messageId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(messageId)
        }

        if (gameResultList == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many to parse; a list of
            // two writes 1, 2, then both results.
            parcel.writeInt(gameResultList.size)
            gameResultList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(gameCreatedDateTime)
        parcel.writeString(gameUpdatedDateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IceBreakerGameProgressModel> {

        /**
         * isGameCompleted compares the state string against this value.
         */
        const val GAME_STATE_COMPLETED = "completed"

        override fun createFromParcel(parcel: Parcel) = IceBreakerGameProgressModel(
            gameProgressId = if (parcel.readInt() == 0) null else parcel.readLong(),
            roomId = if (parcel.readInt() == 0) null else parcel.readLong(),
            creatorUserId = if (parcel.readInt() == 0) null else parcel.readLong(),
            gameId = if (parcel.readInt() == 0) null else parcel.readInt(),
            state = parcel.readString(),
            messageId = if (parcel.readInt() == 0) null else parcel.readLong(),
            gameResultList = if (parcel.readInt() == 0) null else ArrayList<IceBreakerGameResultModel>().apply {
                // The range bound is read once, before any element, so the count is consumed ahead
                // of the element data. An empty list writes 1 then 0 and comes back as an empty
                // ArrayList, not null.
                for (i in 0 until parcel.readInt()) {
                    this.add(IceBreakerGameResultModel.CREATOR.createFromParcel(parcel))
                }
            },
            gameCreatedDateTime = parcel.readString(),
            gameUpdatedDateTime = parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<IceBreakerGameProgressModel>(size)
    }
}
