/*
 * Carries one nullable QuestionModel across Android parcels. writeToParcel writes it with
 * writeParcelable. The Parcel constructor, reached through CREATOR.createFromParcel, reads it back
 * with ParcelCompat using QuestionModel's class loader.
 */
package com.dorvotia.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat

data class WouldYourRatherModel(
    val options: QuestionModel?,
): Parcelable {
    constructor(parcel: Parcel) : this(
        ParcelCompat.readParcelable(
            parcel,
            QuestionModel::class.java.classLoader,
            QuestionModel::class.java
        )
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Must stay in step with the Parcel constructor, which reads this single value back;
        // describeContents reports no special contents.
        parcel.writeParcelable(options, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WouldYourRatherModel> {
        override fun createFromParcel(parcel: Parcel): WouldYourRatherModel {
            return WouldYourRatherModel(parcel)
        }

        override fun newArray(size: Int): Array<WouldYourRatherModel?> {
            return arrayOfNulls(size)
        }
    }
}
