/*
 * A two-option question read from the JSON keys a and b, which can be passed between Android
 * components as a Parcelable.
 */
package com.dorvotia.common.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class QuestionModel(
    @SerializedName("a")
    val optionA: String?,

    @SerializedName("b")
    val optionB: String?
) : Parcelable {
    /**
     * Reads the strings in the same order writeToParcel writes them; changing the order on only
     * one side would swap the two options.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(optionA)
        parcel.writeString(optionB)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It must be named CREATOR so that Android can find it when rebuilding the object from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<QuestionModel> {
        override fun createFromParcel(parcel: Parcel): QuestionModel {
            return QuestionModel(parcel)
        }

        override fun newArray(size: Int): Array<QuestionModel?> {
            return arrayOfNulls(size)
        }
    }
}
