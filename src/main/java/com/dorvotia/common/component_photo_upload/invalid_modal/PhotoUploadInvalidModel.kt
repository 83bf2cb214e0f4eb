/*
 * Holds a link together with a failure title and message, and makes them Parcelable so the three
 * strings can travel in a Bundle or Intent. writeToParcel writes the fields in declaration order,
 * and createFromParcel must read them back in that same order, or values end up in the wrong
 * fields.
 */
package com.dorvotia.common.component_photo_upload.invalid_modal

import android.os.Parcel
import android.os.Parcelable

data class PhotoUploadInvalidModel(
        val link: String,
        val failedMessageTitle: String,
        val failedMessageContent: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PhotoUploadInvalidModel> {
        /**
         * The !! assertions depend on writeToParcel having written only the three non-null
         * properties; a parcel built any other way can throw here.
         */
        override fun createFromParcel(parcel: Parcel): PhotoUploadInvalidModel {
            return PhotoUploadInvalidModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PhotoUploadInvalidModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(link)
            writeString(failedMessageTitle)
            writeString(failedMessageContent)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
