/*
 * Holds a nullable support ticket id, read from the JSON key ticket_id, and passes it through
 * Android parcels as a single string.
 */
package com.dorvotia.common.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ZendeskSupportTicketPnModel(
    @SerializedName("ticket_id")
    val ticketId: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ZendeskSupportTicketPnModel> {
            override fun createFromParcel(parcel: Parcel) =
                ZendeskSupportTicketPnModel(parcel.readString())

            override fun newArray(size: Int) = Array<ZendeskSupportTicketPnModel?>(size) { null }
        }
    }

    override fun describeContents() = 0

    /**
     * createFromParcel reads back exactly this one string, so both sides must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(ticketId)
    }
}
