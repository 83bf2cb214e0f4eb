/*
 * Holds one participant's answer in a game's result list, with the answer time, the answer text,
 * the user id and a profile picture URL. ChatRoomGameProgressModel writes and rebuilds these
 * entries as a typed list through this class's CREATOR.
 */
package com.dorvotia.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChatRoomGameResult(
    @SerializedName("answer_at") val answeredDateTime: String?,
    val answer: String?,
    @SerializedName("fb_id") val userId: Long?,
    @SerializedName("profile_pic_url") val profilePic: String?
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them. userId goes through readValue
     * so that a null is preserved.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(answeredDateTime)
        parcel.writeString(answer)
        parcel.writeValue(userId)
        parcel.writeString(profilePic)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatRoomGameResult> {
        override fun createFromParcel(parcel: Parcel): ChatRoomGameResult {
            return ChatRoomGameResult(parcel)
        }

        override fun newArray(size: Int): Array<ChatRoomGameResult?> {
            return arrayOfNulls(size)
        }
    }
}
