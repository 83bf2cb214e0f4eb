/*
 * Holds a profile photo's URL, width, height and aspect ratio, all nullable, and implements
 * Parcelable by hand so the values can be written to and read back from a Parcel.
 */
package com.dorvotia.common.model

import android.os.Parcel
import android.os.Parcelable

data class ProfilePhotoMeta(
    val url: String?,
    val width: Float?,
    val height: Float?,
    val ratio: Float?
) : Parcelable {

    /**
     * Formats the ratio as "1:ratio", so a ratio of 1.5 gives "1:1.5" and a null ratio gives
     * "1:null".
     */
    val photoDimensionRatio: String
        get() = "1:$ratio"

    /**
     * Reads the fields in the same order that writeToParcel writes them. writeValue and readValue
     * carry nulls through for the three floats.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeValue(width)
        parcel.writeValue(height)
        parcel.writeValue(ratio)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfilePhotoMeta> {
        override fun createFromParcel(parcel: Parcel): ProfilePhotoMeta {
            return ProfilePhotoMeta(parcel)
        }

        override fun newArray(size: Int): Array<ProfilePhotoMeta?> {
            return arrayOfNulls(size)
        }
    }
}
