/*
 * Holds a maintenance response parsed by Gson and passes it between Android components as a
 * Parcelable.
 */
package com.dorvotia.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MaintenanceRs(
    val maintenance: Boolean?,
    @SerializedName("body")
    val description: String?,
    @SerializedName("cta")
    val buttonText: String?,
    @SerializedName("cta_link")
    val link: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null flag is written as a single 0; otherwise a 1 is followed by the flag as 0 or 1.
        // createFromParcel reads in this same order.
        if (maintenance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (maintenance) 1 else 0)
        }
        // The strings are written directly because Parcel.writeString accepts null.
        parcel.writeString(description)
        parcel.writeString(buttonText)
        parcel.writeString(link)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MaintenanceRs> {
        override fun createFromParcel(parcel: Parcel) = MaintenanceRs(
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<MaintenanceRs?> = arrayOfNulls(size)
    }
}
