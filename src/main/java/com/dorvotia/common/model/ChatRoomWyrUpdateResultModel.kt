/*
 * Wraps the progress result that the JSON sends under the key icebreaker, so a would-you-rather
 * update response can be decoded by Gson and passed through a Parcel.
 */
package com.dorvotia.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import com.google.gson.annotations.SerializedName

data class ChatRoomWyrUpdateResultModel(
    @SerializedName("icebreaker")
    val updateResult: ChatRoomGameProgressModel?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ChatRoomWyrUpdateResultModel> {
        override fun createFromParcel(parcel: Parcel): ChatRoomWyrUpdateResultModel {
            return ChatRoomWyrUpdateResultModel(parcel)
        }

        override fun newArray(size: Int): Array<ChatRoomWyrUpdateResultModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the single nested parcelable that writeToParcel writes, which is null when
     * updateResult was null.
     */
    constructor(parcel: Parcel) : this(
        ParcelCompat.readParcelable(
            parcel,
            ChatRoomGameProgressModel::class.java.classLoader,
            ChatRoomGameProgressModel::class.java
        )
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(updateResult, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
