/*
 * Carries two chat-room game lists, read by Gson from the WouldYouRatherGame and
 * PhotoChallengeGame keys, and lets the model pass through an Android Parcel.
 */
package com.dorvotia.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SnapMatchChatRoomGameModel(
    @SerializedName("WouldYouRatherGame")
    val wouldYouRatherGameDetailsList: List<ChatRoomGameWouldYourRatherModel>?,

    @SerializedName("PhotoChallengeGame")
    val photoChallengeGameDataList: List<ChatRoomGamePhotoChallengeModel>?
) : Parcelable {
    /**
     * Reads the lists in the same order that writeToParcel writes them; swapping either order
     * would read each list with the other list's creator.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(ChatRoomGameWouldYourRatherModel),
        parcel.createTypedArrayList(ChatRoomGamePhotoChallengeModel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(wouldYouRatherGameDetailsList)
        parcel.writeTypedList(photoChallengeGameDataList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds it when rebuilding the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SnapMatchChatRoomGameModel> {
        override fun createFromParcel(parcel: Parcel): SnapMatchChatRoomGameModel {
            return SnapMatchChatRoomGameModel(parcel)
        }

        override fun newArray(size: Int): Array<SnapMatchChatRoomGameModel?> {
            return arrayOfNulls(size)
        }
    }
}
