/*
 * Holds the on/off switch and the title and subtitle text for a local push notification tied to a
 * discount offer, read from JSON by the Gson key names and passed between Android components as a
 * Parcelable. writeToParcel and CREATOR must stay in step, because the nullable flag is written as
 * a presence int that is followed by a value int only when the flag is present.
 */
package com.dorvotia.common.feature_paywall.model.pn

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DiscountOfferLocalPn(
    @SerializedName("is_enabled")
    val enabled: Boolean?,
    @SerializedName("push_title")
    val pnTitle: String?,
    @SerializedName("push_subtitle")
    val pnSubtitle: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountOfferLocalPn> =
            object : Parcelable.Creator<DiscountOfferLocalPn> {

                override fun createFromParcel(parcel: Parcel): DiscountOfferLocalPn {
                    return DiscountOfferLocalPn(
                        enabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        pnTitle = parcel.readString(),
                        pnSubtitle = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<DiscountOfferLocalPn?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Null writes a single 0, and non-null writes 1 followed by 1 or 0, so false becomes the
        // ints 1, 0; createFromParcel reads the second int only after a non-zero first, and any
        // mismatch would shift the reads of both strings.
        val enableValue = if (enabled == null) {
            0
        } else {
            out.writeInt(1)
            if (enabled) 1 else 0
        }

        out.writeInt(enableValue)
        out.writeString(pnTitle)
        out.writeString(pnSubtitle)
    }
}
