/*
 * Holds one photo-challenge game definition, read from JSON by Gson and passed between Android
 * components as a Parcelable. The SerializedName annotations map the JSON keys onto the Kotlin
 * property names. writeToParcel flattens the eight fields in a fixed order, and CREATOR rebuilds
 * an instance through the Parcel constructor. That constructor must read the fields back in the
 * same order.
 */
package com.dorvotia.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import com.google.gson.annotations.SerializedName

data class ChatRoomGamePhotoChallengeModel(
    @SerializedName("id") val gameId: Int?,
    val active: Boolean?,
    val name: String?,
    val description: String?,
    @SerializedName("min_version") val gameMinimumVersion: Int?,
    val details: PhotoChallengeDetailsModel?,
    @SerializedName("created_at") val createdDateTimeString: String?,
    @SerializedName("updated_at") val updatedDateTimeString: String?,
) : Parcelable {
    /**
     * Reads the fields back in exactly the order writeToParcel writes them. The nullable numbers
     * and flag use readValue, so a written null comes back as null. The `as?` cast gives null
     * instead of throwing if the boxed type does not match. ParcelCompat.readParcelable takes the
     * expected class for typed reading on every API level.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        ParcelCompat.readParcelable(parcel, PhotoChallengeDetailsModel::class.java.classLoader, PhotoChallengeDetailsModel::class.java),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(gameId)
        parcel.writeValue(active)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeValue(gameMinimumVersion)
        // Writes details as a nested Parcelable, so a null value reads back as null.
        parcel.writeParcelable(details, flags)
        parcel.writeString(createdDateTimeString)
        parcel.writeString(updatedDateTimeString)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up a static field of that name to
     * unparcel the class.
     */
    companion object CREATOR : Parcelable.Creator<ChatRoomGamePhotoChallengeModel> {
        override fun createFromParcel(parcel: Parcel): ChatRoomGamePhotoChallengeModel {
            return ChatRoomGamePhotoChallengeModel(parcel)
        }

        override fun newArray(size: Int): Array<ChatRoomGamePhotoChallengeModel?> {
            return arrayOfNulls(size)
        }
    }

}
