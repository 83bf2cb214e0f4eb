/*
 * Holds the two choices of a would-you-rather question, mapped from the JSON keys a and b and
 * passed between components as a Parcelable.
 */
package com.dorvotia.common.model.ice_breaker

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WyrOptionModel(
    @SerializedName("a") val optionA: String?,
    @SerializedName("b") val optionB: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The write order must match the Parcel constructor, which reads optionA first and then
     * optionB. Swapping these lines would swap the options on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(optionA)
        parcel.writeString(optionB)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WyrOptionModel> {
            override fun createFromParcel(parcel: Parcel): WyrOptionModel {
                return WyrOptionModel(parcel)
            }

            override fun newArray(size: Int): Array<WyrOptionModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
