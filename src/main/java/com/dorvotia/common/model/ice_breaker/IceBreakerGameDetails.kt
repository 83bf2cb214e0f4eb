/*
 * Holds an ice-breaker question's nullable WYR options and PC question text and sends them through
 * Android parcels: it writes a presence flag, then the option if present, then the question, and
 * CREATOR reads them back in that same order.
 */
package com.dorvotia.common.model.ice_breaker

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * This model contain all question and option
 * @param wyrOption options of a WYR question
 * @param pcQuestion text of a PC question
 */
data class IceBreakerGameDetails(
    @SerializedName("options")
    val wyrOption: WyrOptionModel?,

    @SerializedName("question")
    val pcQuestion: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IceBreakerGameDetails> {
            override fun createFromParcel(parcel: Parcel) =
                IceBreakerGameDetails(
                    parcel.readInt().let { if (it == 0) null else WyrOptionModel.CREATOR.createFromParcel(parcel) },
                    parcel.readString()
                )

            override fun newArray(size: Int) = Array<IceBreakerGameDetails?>(size) { null }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The int flag lets a null option be parcelled: 0 means absent, and 1 means the option's
        // fields follow inline.
        if (wyrOption == null) {
            writeInt(0)
        } else {
            writeInt(1)
            wyrOption.writeToParcel(this, flags)
        }
        writeString(pcQuestion)
    }
}
