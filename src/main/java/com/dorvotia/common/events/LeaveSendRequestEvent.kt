/*
 * Holds three boolean flags and a user id and converts them to a Parcel and back through CREATOR,
 * so writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.dorvotia.common.events

import android.os.Parcel
import android.os.Parcelable

class LeaveSendRequestEvent(
        val startNextRound: Boolean,
        val needToSkipUser: Boolean,
        val skipUserId : Long,
        val rqSent : Boolean
):Parcelable {
    /**
     * Reads in the order writeToParcel writes: byte, byte, long, byte, and any nonzero byte
     * becomes true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readLong(),
            parcel.readByte() != 0.toByte()
    ) {
    }

    /**
     * Each boolean is stored as one byte, 1 for true and 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (startNextRound) 1 else 0)
        parcel.writeByte(if (needToSkipUser) 1 else 0)
        parcel.writeLong(skipUserId)
        parcel.writeByte(if (rqSent) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a Parcelable's creator by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<LeaveSendRequestEvent> {
        override fun createFromParcel(parcel: Parcel): LeaveSendRequestEvent {
            return LeaveSendRequestEvent(parcel)
        }

        override fun newArray(size: Int): Array<LeaveSendRequestEvent?> {
            return arrayOfNulls(size)
        }
    }

}
