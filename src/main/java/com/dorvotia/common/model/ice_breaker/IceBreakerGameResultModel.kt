/*
 * Holds one player's answer in an ice breaker game, read from JSON under the Gson names and passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must use
 * the same layout: two strings, then a presence flag and the long id, then a presence flag, a
 * count and each picture.
 */
package com.dorvotia.common.model.ice_breaker

import android.os.Parcel
import android.os.Parcelable
import com.dorvotia.common.model.profile.picture.ProfilePicture
import com.google.gson.annotations.SerializedName

data class IceBreakerGameResultModel(
    @SerializedName("answer_at") val answeredDateTime: String?,
    val answer: String?,
    @SerializedName("fb_id") val profileId: Long?,
    val gallery: List<ProfilePicture>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else {
            // The count written before the pictures sets how many reads follow, so a count of 3
            // reads three ProfilePicture entries.
            val gallerySize = parcel.readInt()
            val gallery = ArrayList<ProfilePicture>(gallerySize)
            for (i in 0 until gallerySize) {
                gallery.add(ProfilePicture.CREATOR.createFromParcel(parcel))
            }
            gallery
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(answeredDateTime)
        parcel.writeString(answer)
        if (profileId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(profileId)
        }
        if (gallery == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gallery.size)
            gallery.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IceBreakerGameResultModel> {
            override fun createFromParcel(parcel: Parcel): IceBreakerGameResultModel {
                return IceBreakerGameResultModel(parcel)
            }

            override fun newArray(size: Int): Array<IceBreakerGameResultModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
