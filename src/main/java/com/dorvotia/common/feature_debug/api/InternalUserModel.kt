/*
 * Holds one user record that Gson maps from JSON. It is Parcelable so it can be passed between
 * Android components.
 */
package com.dorvotia.common.feature_debug.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InternalUserModel(
    @SerializedName("fb_id")
    val fbId: String?,
    @SerializedName("internal_id")
    val internalId: String?,
    val name: String?,
    @SerializedName("pic_url")
    val photo: String?
) : Parcelable {
    /**
     * A null field is written as null but read back as an empty string, so null values do not
     * survive a parcel round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    /**
     * The write order must match the constructor's read order, or values shift into the wrong
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fbId)
        parcel.writeString(internalId)
        parcel.writeString(name)
        parcel.writeString(photo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InternalUserModel> {
        override fun createFromParcel(parcel: Parcel): InternalUserModel {
            return InternalUserModel(parcel)
        }

        override fun newArray(size: Int): Array<InternalUserModel?> {
            return arrayOfNulls(size)
        }
    }
}
