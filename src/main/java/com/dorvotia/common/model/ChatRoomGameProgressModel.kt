/*
 * Records one play of a game inside a chat room, read from JSON by Gson and parcelled for passing
 * between components. The result list holds ChatRoomGameResult entries, which are parcelled as a
 * typed list through that class's CREATOR. isGameCompleted checks the state string, and
 * isSameAnswer compares answers only once the game is complete. The read and write orders in the
 * Parcel constructor and writeToParcel must stay identical.
 */
package com.dorvotia.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChatRoomGameProgressModel(
    @SerializedName("id") val gameProgressId: Long?,
    @SerializedName("room_id") val roomId: Long?,
    @SerializedName("creator") val creatorUserId: Long?,
    @SerializedName("game_id") val gameId: Int?,
    val state: String?,
    @SerializedName("message_id") val messageId: Long?,
    @SerializedName("result") val gameResultList: List<ChatRoomGameResult>?,
    @SerializedName("created_at") val gameCreatedDateTime: String?,
    @SerializedName("updated_at") val gameUpdatedDateTime: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.createTypedArrayList(ChatRoomGameResult.CREATOR),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Does an exact, case-sensitive comparison with "completed", so a null or any other state
     * gives false.
     */
    val isGameCompleted: Boolean
        get() = state == GAME_STATE_COMPLETED

    /**
     * Compares only the first two results and ignores any further entries.
     */
    val isSameAnswer: Boolean
        get() {
            if (isGameCompleted) {
                // For example, answers "cat" and "cat" give true. Answers "cat" and null give
                // false, and a list with a single result gives false.
                return if (gameResultList?.getOrNull(0)?.answer != null && gameResultList.getOrNull(1)?.answer != null) gameResultList[0].answer == gameResultList[1].answer else false
            }
            return false
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(gameProgressId)
        parcel.writeValue(roomId)
        parcel.writeValue(creatorUserId)
        parcel.writeValue(gameId)
        parcel.writeString(state)
        parcel.writeValue(messageId)
        // writeTypedList writes a marker for a null list, so createTypedArrayList returns null
        // rather than an empty list.
        parcel.writeTypedList(gameResultList)
        parcel.writeString(gameCreatedDateTime)
        parcel.writeString(gameUpdatedDateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatRoomGameProgressModel> {

        /**
         * This is the only state value the code recognises; isGameCompleted compares against it.
         */
        const val GAME_STATE_COMPLETED = "completed"

        override fun createFromParcel(parcel: Parcel): ChatRoomGameProgressModel {
            return ChatRoomGameProgressModel(parcel)
        }

        override fun newArray(size: Int): Array<ChatRoomGameProgressModel?> {
            return arrayOfNulls(size)
        }
    }
}
