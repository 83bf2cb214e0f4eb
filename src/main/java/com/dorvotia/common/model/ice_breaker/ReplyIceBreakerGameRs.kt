/*
 * Wraps the game progress returned after a reply, read from JSON under the icebreaker key and
 * passed between components as a Parcelable. The constructor and writeToParcel share one layout:
 * an int flag, then the progress fields only when the flag is 1.
 */
package com.dorvotia.common.model.ice_breaker

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReplyIceBreakerGameRs(
    @SerializedName("icebreaker") val iceBreakerGameProgress: IceBreakerGameProgressModel?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else IceBreakerGameProgressModel.CREATOR.createFromParcel(
            parcel
        )
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (iceBreakerGameProgress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            iceBreakerGameProgress.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReplyIceBreakerGameRs> {
        override fun createFromParcel(parcel: Parcel): ReplyIceBreakerGameRs {
            return ReplyIceBreakerGameRs(parcel)
        }

        override fun newArray(size: Int): Array<ReplyIceBreakerGameRs?> {
            return arrayOfNulls(size)
        }
    }

}
