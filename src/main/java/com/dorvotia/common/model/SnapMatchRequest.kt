/*
 * Holds one snap match request as Gson parses it and passes it between Android components as a
 * Parcelable. The time strings stay as parsed until calculateExpiredUnixTime fills createdUnixTime
 * and expiredUnixTime, and hasExpired then reads expiredUnixTime. Those two fields live in the
 * class body, so they go through the parcel but are left out of equals, hashCode, toString and
 * copy. writeToParcel and the parcel constructor must keep the same field order.
 */
package com.dorvotia.common.model

import android.os.Parcel
import android.os.Parcelable

import androidx.core.os.ParcelCompat

import com.dorvotia.common.utils.convertToUnixTime
import com.google.gson.annotations.SerializedName

data class SnapMatchRequest(
    @SerializedName("id") val requestId: Long?,
    @SerializedName("user_id") val senderUserId: Long?,
    @SerializedName("other_user_id") val otherUserId: Long?,
    @SerializedName("status") val requestStatus: String?,
    @SerializedName("created_at") var requestCreatedDateTime: String?,
    @SerializedName("updated_at") val requestUpdatedDateTime: String?,
    @SerializedName("expired_at") var requestExpiredAtDateTime: String?,
    @SerializedName("user") val targetProfile: SnapMatchProfile?,
    @SerializedName("left_quota") val leftQuota: Int?,
    val room: SnapMatchRoom?
) : Parcelable {

    /**
     * Both stay 0 until calculateExpiredUnixTime runs, and an instance made with copy() starts
     * again at 0.
     */
    var createdUnixTime: Long = 0
    var expiredUnixTime: Long = 0

    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        ParcelCompat.readParcelable(
            parcel,
            SnapMatchProfile::class.java.classLoader,
            SnapMatchProfile::class.java
        ),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        ParcelCompat.readParcelable(
            parcel,
            SnapMatchRoom::class.java.classLoader,
            SnapMatchRoom::class.java
        )
    ) {
        // These are read after every constructor argument because writeToParcel writes them last.
        createdUnixTime = parcel.readLong()
        expiredUnixTime = parcel.readLong()
    }

    /**
     * This is false when requestId is null, when room is null, or when isValidRoom() returns
     * false.
     */
    val isValidRequest: Boolean
        get() = requestId != null && room?.isValidRoom() == true

    /**
     * Both strings are parsed with one pattern that expects milliseconds and a zone offset. Call
     * this before hasExpired.
     */
    fun calculateExpiredUnixTime() {
        createdUnixTime = requestCreatedDateTime.convertToUnixTime("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
        expiredUnixTime = requestExpiredAtDateTime.convertToUnixTime("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
    }

    /**
     * If senderUserId is null, this returns the text "null" rather than null.
     */
    fun getSenderUid() = senderUserId.toString()

    /**
     * While expiredUnixTime is still 0, any current time is at or past it, so this returns true.
     */
    fun hasExpired(): Boolean {
        val currentTimeStamp = System.currentTimeMillis()
        return currentTimeStamp >= expiredUnixTime
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(requestId)
        parcel.writeValue(senderUserId)
        parcel.writeValue(otherUserId)
        parcel.writeString(requestStatus)
        parcel.writeString(requestCreatedDateTime)
        parcel.writeString(requestUpdatedDateTime)
        parcel.writeString(requestExpiredAtDateTime)
        parcel.writeParcelable(targetProfile, flags)
        parcel.writeValue(leftQuota)
        parcel.writeParcelable(room, flags)
        parcel.writeLong(createdUnixTime)
        parcel.writeLong(expiredUnixTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SnapMatchRequest> {
        override fun createFromParcel(parcel: Parcel): SnapMatchRequest {
            return SnapMatchRequest(parcel)
        }

        override fun newArray(size: Int): Array<SnapMatchRequest?> {
            return arrayOfNulls(size)
        }
    }
}
