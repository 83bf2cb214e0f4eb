/*
 * Holds one ice breaker game's metadata, parsed from JSON through Gson's key mapping, and flattens
 * it into an Android Parcel and back so it can be passed between components. Helper checks decide
 * whether the game is usable and which kind of details it carries. Each nullable non-string field
 * is written as a 0/1 presence flag followed by its value, and the creator reads the fields back
 * in exactly the same order.
 */
package com.dorvotia.common.model.ice_breaker

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class IceBreakerGameInfo(
    val id: Int?,
    val active: Boolean?,
    val name: String?,
    val description: String?,
    @SerializedName("min_version") val supportedMinIceBreakerVersion: Int?,
    val details: IceBreakerGameDetails?,
    @SerializedName("created_at") val createdDateTime: String?,
    @SerializedName("updated_at") val updatedDateTime: String?,
) : Parcelable {

    /**
     * Usable only when all three hold; an active value of null counts as inactive.
     */
    fun isValid() = id != null && active == true && details != null

    /**
     * Gives false when details are null, as does isPc for pcQuestion.
     */
    fun isWyr() = details?.wyrOption != null

    fun isPc() = details?.pcQuestion != null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }

        if (active == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The Boolean is stored as an int after the presence flag, so active=false writes 1
            // then 0.
            parcel.writeInt(if (active) 1 else 0)
        }

        parcel.writeString(name)
        parcel.writeString(description)

        if (supportedMinIceBreakerVersion == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(supportedMinIceBreakerVersion)
        }

        if (details == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Details write into the same parcel inline, so createFromParcel must call
            // IceBreakerGameDetails.CREATOR at the same position.
            details.writeToParcel(parcel, flags)
        }

        parcel.writeString(createdDateTime)
        parcel.writeString(updatedDateTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IceBreakerGameInfo> {
        /**
         * Named arguments are evaluated in the order written, so this list must match
         * writeToParcel's field order; reordering either side shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel) = IceBreakerGameInfo(
            id = if (parcel.readInt() == 0) null else parcel.readInt(),
            active = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            name = parcel.readString(),
            description = parcel.readString(),
            supportedMinIceBreakerVersion = if (parcel.readInt() == 0) null else parcel.readInt(),
            details = if (parcel.readInt() == 0) null
            else IceBreakerGameDetails.CREATOR.createFromParcel(parcel),
            createdDateTime = parcel.readString(),
            updatedDateTime = parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<IceBreakerGameInfo>(size)
    }
}
