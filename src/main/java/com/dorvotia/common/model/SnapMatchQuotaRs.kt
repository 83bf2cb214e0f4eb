/*
 * Carries the snap match quota reply. Gson fills quota and next_refresh_at, and the Parcelable
 * part passes it between Android components by writing and reading both fields in one fixed order.
 */
package com.dorvotia.common.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SnapMatchQuotaRs(
    val quota: Int?,
    @SerializedName("next_refresh_at") val nextRefreshDateTime: String?
) : Parcelable {

    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    )

    /**
     * Quota goes through writeValue so that a null value survives the trip. The parcel constructor
     * must read the fields in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(quota)
        parcel.writeString(nextRefreshDateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SnapMatchQuotaRs> {
        override fun createFromParcel(parcel: Parcel): SnapMatchQuotaRs {
            return SnapMatchQuotaRs(parcel)
        }

        override fun newArray(size: Int): Array<SnapMatchQuotaRs?> {
            return arrayOfNulls(size)
        }
    }
}
