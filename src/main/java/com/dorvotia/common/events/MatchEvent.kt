/*
 * Event describing a match with a profile, made Parcelable by hand. writeToParcel and the CREATOR
 * read the fields back in the same fixed order.
 */
package com.dorvotia.common.events

import android.os.Parcel
import android.os.Parcelable
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.model.send_like_rs.SendLikeRs
import com.dorvotia.common.screens.Screen

data class MatchEvent(
    val screen: Screen,
    val profile: Profile,
    val matchId: String,
    val matchStatus: SendLikeRs.MatchStatus,
    val matchFromFlirt: Boolean
) : Parcelable {

    /**
     * The order must stay screen, profile, match id, status, flag, because createFromParcel reads
     * in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Enums are stored by name, so valueOf on read throws if a name is no longer a constant.
        parcel.writeString(screen.name)
        profile.writeToParcel(parcel, flags)
        parcel.writeString(matchId)
        parcel.writeString(matchStatus.name)
        // The Boolean is stored as 1 or 0 and read back as true when the value is non-zero.
        parcel.writeInt(if (matchFromFlirt) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MatchEvent> {
        override fun createFromParcel(parcel: Parcel): MatchEvent {
            // The !! calls throw if a string that was written is read back as null.
            return MatchEvent(
                Screen.valueOf(parcel.readString()!!),
                Profile.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                SendLikeRs.MatchStatus.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MatchEvent?> {
            return arrayOfNulls(size)
        }
    }
}
