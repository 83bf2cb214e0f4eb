/*
 * Game details for a chat room, decoded from JSON and passed between Android components as a
 * Parcelable. Only one of the two game kinds is expected to be filled.
 */
package com.dorvotia.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import com.google.gson.annotations.SerializedName

data class ChatRoomGameDetails(
    @SerializedName("options")
    val wouldYouRatherOptions: QuestionModel?,
    @SerializedName("question")
    val photoChallengeQuestion: String?
): Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one side alone
     * corrupts unparceling.
     */
    constructor(parcel: Parcel) : this(
        ParcelCompat.readParcelable(parcel, QuestionModel::class.java.classLoader, QuestionModel::class.java),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(wouldYouRatherOptions, flags)
        parcel.writeString(photoChallengeQuestion)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so that Android can find it when it rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ChatRoomGameDetails> {
        override fun createFromParcel(parcel: Parcel): ChatRoomGameDetails = ChatRoomGameDetails(parcel)
        override fun newArray(size: Int): Array<ChatRoomGameDetails?> = arrayOfNulls(size)
    }
}
