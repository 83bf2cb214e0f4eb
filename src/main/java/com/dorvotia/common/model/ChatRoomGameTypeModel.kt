/*
 * Holds one chat-room game record that Gson decodes from JSON, with id, min_version and the two
 * timestamp keys mapped to renamed properties, and passes it between Android components as a
 * Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes them,
 * and CREATOR sends system unparcelling to that constructor.
 */
package com.dorvotia.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import com.google.gson.annotations.SerializedName

data class ChatRoomGameTypeModel(
    @SerializedName("id")
    val gameId: Int?,
    val type: String?,
    val active: Boolean?,
    val name: String?,
    val description: String?,
    @SerializedName("min_version")
    val gameMinimumVersion: Int?,
    val details: ChatRoomGameDetails?,
    @SerializedName("created_at")
    val gameCreatedDateTime: String?,
    @SerializedName("updated_at")
    val gameUpdatedDateTime: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ChatRoomGameTypeModel> {
        override fun createFromParcel(parcel: Parcel): ChatRoomGameTypeModel {
            return ChatRoomGameTypeModel(parcel)
        }

        override fun newArray(size: Int): Array<ChatRoomGameTypeModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads nine values in the same order writeToParcel writes them, so adding, removing or
     * swapping a field on only one side shifts every later read. readValue gives back null for a
     * written null, and the as? casts turn any value of another type into null instead of
     * throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        ParcelCompat.readParcelable(
            parcel,
            ChatRoomGameDetails::class.java.classLoader,
            ChatRoomGameDetails::class.java
        ),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(gameId)
        parcel.writeString(type)
        parcel.writeValue(active)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeValue(gameMinimumVersion)
        parcel.writeParcelable(details, flags)
        parcel.writeString(gameCreatedDateTime)
        parcel.writeString(gameUpdatedDateTime)
    }

    override fun describeContents(): Int {
        return 0
    }
}
