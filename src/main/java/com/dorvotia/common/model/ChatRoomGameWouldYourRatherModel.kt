/*
 * Carries a would-you-rather game record that Gson decodes, with id, min_version and the timestamp
 * keys renamed, and moves it through Parcels between Android components. It has no type field, and
 * its details are a WouldYourRatherModel, so its parcel layout differs from ChatRoomGameTypeModel.
 * Reading and writing must keep the same field order.
 */
package com.dorvotia.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import com.google.gson.annotations.SerializedName

data class ChatRoomGameWouldYourRatherModel(
    @SerializedName("id")
    val gameId: Int?,
    val active: Boolean?,
    val name: String?,
    val description: String?,
    @SerializedName("min_version")
    val gameMinimumVersion: Int?,
    val details: WouldYourRatherModel?,
    @SerializedName("created_at")
    val gameCreatedDateTime: String?,
    @SerializedName("updated_at")
    val gameUpdatedDateTime: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ChatRoomGameWouldYourRatherModel> {
        override fun createFromParcel(parcel: Parcel): ChatRoomGameWouldYourRatherModel {
            return ChatRoomGameWouldYourRatherModel(parcel)
        }

        override fun newArray(size: Int): Array<ChatRoomGameWouldYourRatherModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Eight values are read back in writeToParcel's order, and the Boolean and Int fields go
     * through readValue, so a written null comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        ParcelCompat.readParcelable(
            parcel,
            WouldYourRatherModel::class.java.classLoader,
            WouldYourRatherModel::class.java
        ),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(gameId)
        parcel.writeValue(active)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeValue(gameMinimumVersion)
        // The nested details write themselves through their own Parcelable, and a null details is
        // read back as null.
        parcel.writeParcelable(details, flags)
        parcel.writeString(gameCreatedDateTime)
        parcel.writeString(gameUpdatedDateTime)
    }

    override fun describeContents(): Int {
        return 0
    }
}
