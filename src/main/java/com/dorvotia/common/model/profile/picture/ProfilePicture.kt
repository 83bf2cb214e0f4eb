/*
 * Holds one profile picture as four URLs for different sizes, filled by Gson from the JSON keys in
 * @SerializedName. It is passed between Android components through a Parcel. writeToParcel and
 * CREATOR must write and read the strings in the same order.
 */
package com.dorvotia.common.model.profile.picture

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProfilePicture(
    @SerializedName("url") val origin: String,
    @SerializedName("super_low_url") val superlow: String,
    @SerializedName("low_url") val low: String,
    @SerializedName("medium_url") val medium: String
) : Parcelable {
    /**
     * Makes a picture with only the original URL set; a null URL becomes an empty string and the
     * smaller sizes stay empty.
     */
    constructor(origin: String?) : this(origin ?: "", "", "", "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(origin)
        parcel.writeString(superlow)
        parcel.writeString(low)
        parcel.writeString(medium)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfilePicture> = object : Parcelable.Creator<ProfilePicture> {
            override fun createFromParcel(parcel: Parcel): ProfilePicture {
                // Reads the four strings in the order writeToParcel wrote them, and the !! throws
                // if any of them comes back null.
                return ProfilePicture(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ProfilePicture?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Gives a picture with all URLs empty, which getAvatar uses when a profile has no
         * pictures.
         */
        fun empty(): ProfilePicture {
            return ProfilePicture("")
        }
    }
}
