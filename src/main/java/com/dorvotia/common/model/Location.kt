/*
 * Holds a location parsed from JSON by Gson and passes it between Android components as a
 * Parcelable. Non-null accessors turn missing fields into 0.0 or an empty string. DiffCallback
 * lets a RecyclerView list tell which locations are the same item and when one needs rebinding.
 */
package com.dorvotia.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("latitude")
    val lat: Double?,
    @SerializedName("longitude")
    val lng: Double?,
    @SerializedName(value = "name", alternate = ["location_name"])
    val name: String?,
    @SerializedName("id")
    var id: String?,
    @SerializedName("device_location")
    val deviceLocation: Boolean?,
    @SerializedName("current")
    var userSelected: Boolean?
) : Parcelable {

    /**
     * The fields not passed in here, id, deviceLocation and userSelected, are left null.
     */
    constructor(lat: Double?, lng: Double?, name: String?) : this(
        lat,
        lng,
        name,
        null,
        null,
        null
    )

    constructor(lat: Double?, lng: Double?, name: String?, id: String?) : this(
        lat,
        lng,
        name,
        id,
        null,
        null
    )

    /**
     * Only id, lat, lng and name are checked; deviceLocation and userSelected may still be null.
     */
    fun isValid() = id != null && lat != null && lng != null && name != null

    /**
     * A missing coordinate reads as 0.0 here, so check isValid() or lat directly when absence
     * matters.
     */
    val locationLat: Double get() = lat ?: 0.0

    val locationLng: Double get() = lng ?: 0.0

    val locationId: String get() = id ?: ""

    val locationName: String get() = name ?: ""

    fun isDeviceLocation(): Boolean = deviceLocation == true

    fun selected(): Boolean = userSelected == true

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            // The fields are read in exactly the order writeToParcel writes them, so any change to
            // one side must be made to the other.
            return Location(
                if(parcel.readInt() == 0) null else parcel.readDouble(),
                if(parcel.readInt()==0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable number or flag is written as a presence int followed by the value, e.g.
        // lat null and lng 2.5 write 0, then 1, 2.5.
        if(lat == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(lat)}
        if(lng == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(lng)}
        dest.writeString(name)
        dest.writeString(id)
        if(deviceLocation == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (deviceLocation) 1 else 0)}
        if(userSelected == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (userSelected!!) 1 else 0)}
    }

    class DiffCallback : DiffUtil.ItemCallback<Location>() {

        override fun areItemsTheSame(oldItem: Location, newItem: Location): Boolean {
            // Items match by name, ignoring case, so "Home" and "home" count as the same row; ids
            // are not compared.
            return oldItem.locationName.equals(newItem.locationName, ignoreCase = true)
        }

        override fun areContentsTheSame(oldItem: Location, newItem: Location): Boolean {
            // Only the selection state is compared, so changes to other fields do not trigger a
            // rebind.
            return oldItem.selected() == newItem.selected()
        }
    }
}
