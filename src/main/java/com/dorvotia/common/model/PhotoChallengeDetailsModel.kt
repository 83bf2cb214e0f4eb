/*
 * Carries a photo challenge question that Gson reads from the "question" key. It can also be
 * passed between Android components as a Parcelable.
 */
package com.dorvotia.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PhotoChallengeDetailsModel(@SerializedName("question")
                                      val photoChallengeQuestion: String?) : Parcelable {
    /**
     * Reads the single string in the same order writeToParcel writes it. Any new field must be
     * added in the same position in both.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(photoChallengeQuestion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhotoChallengeDetailsModel> {
        override fun createFromParcel(parcel: Parcel): PhotoChallengeDetailsModel {
            return PhotoChallengeDetailsModel(parcel)
        }

        override fun newArray(size: Int): Array<PhotoChallengeDetailsModel?> {
            return arrayOfNulls(size)
        }
    }

}
