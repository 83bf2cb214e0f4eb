/*
 * Holds one user profile decoded from JSON by Gson, where each @SerializedName maps a snake_case
 * key to a property, and lets that profile be passed between Android components as a Parcelable.
 * Every property is nullable, so the derived getters supply fallbacks: empty strings for ids and
 * picture URLs, and 0.0 for coordinates. The Parcel constructor reads the values in exactly the
 * order that writeToParcel writes them, and the CREATOR companion calls that constructor. Adding,
 * removing or reordering a property therefore means changing both lists in step.
 */
package com.dorvotia.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SnapMatchProfile (
        @SerializedName("fb_id") val fbId: Long?,
        @SerializedName("uid") val internalId: Long?,
        val name: String?,
        val gender: String?,
        val dob: String?,
        @SerializedName("last_login") val lastLoginDateTime: String?,
        @SerializedName("photo_verified") val photoVerified: Boolean?,
        @SerializedName("profile_pic_url_thumbnail") val profilePhotoThumbnail: String?,
        @SerializedName("profile_pic_url_medium_thumbnail") val profilePhotoMediumThumbnail: String?,
        @SerializedName("profile_pic_url") val profilePhotoUrl: String?,
        @SerializedName("profile_pic_urls") val otherPhotoUrlList: List<String>?,
        @SerializedName("loc_name") val locationName: String?,
        @SerializedName("loc_lat") val lat: Double?,
        @SerializedName("loc_lng") val lng: Double?,
        val country: String?,
        @SerializedName("created_at") val profileCreatedDateTime: String?,
        @SerializedName("updated_at") val profileUpdatedDateTime: String?,
        @SerializedName("about_me") val bio: String?,
        val age: Int?,
        val selected: Boolean?,
        @SerializedName("compatible_icebreaker_version") val roomIceBreakerCompatibleVersion: Int?,
        @SerializedName("icebreaker_version") val userIceBreakerVersion: Int?
): Parcelable {

    /**
     * Only fbId, lat and lng are checked. Every other property may still be null in a profile that
     * passes.
     */
    fun isValidProfile(): Boolean {
        return fbId != null && lat != null && lng != null
    }

    val userIdString get() = fbId?.toString() ?: ""
    val internalIdString get() = internalId?.toString() ?: ""

    /**
     * Fallback chain: if profilePhotoUrl is null and otherPhotoUrlList is ["a", "b"], the result
     * is "a". If the list is null or empty, the result is "".
     */
    val fullSizePictureUrl get() = profilePhotoUrl ?: otherPhotoUrlList?.firstOrNull() ?: ""
    /**
     * Both thumbnail getters fall back to the full-size URL, so they can also return "".
     */
    val mediumThumbnailPictureUrl get() = profilePhotoMediumThumbnail ?: fullSizePictureUrl
    val lowThumbnailPictureUrl get() = profilePhotoThumbnail ?: fullSizePictureUrl

    /**
     * A missing coordinate becomes 0.0, which looks the same as a real zero. Call isValidProfile
     * first to tell them apart.
     */
    fun getLatLng() = Pair(lat?:0.0, lng?:0.0)

    /**
     * Nullable numbers and Booleans go through readValue, because writeValue records a type tag
     * that also covers null. The order of these reads must match writeToParcel one for one.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(fbId)
        parcel.writeValue(internalId)
        parcel.writeString(name)
        parcel.writeString(gender)
        parcel.writeString(dob)
        parcel.writeString(lastLoginDateTime)
        parcel.writeValue(photoVerified)
        parcel.writeString(profilePhotoThumbnail)
        parcel.writeString(profilePhotoMediumThumbnail)
        parcel.writeString(profilePhotoUrl)
        // Read back with createStringArrayList, which gives an ArrayList, or null when null was
        // written.
        parcel.writeStringList(otherPhotoUrlList)
        parcel.writeString(locationName)
        parcel.writeValue(lat)
        parcel.writeValue(lng)
        parcel.writeString(country)
        parcel.writeString(profileCreatedDateTime)
        parcel.writeString(profileUpdatedDateTime)
        parcel.writeString(bio)
        parcel.writeValue(age)
        parcel.writeValue(selected)
        parcel.writeValue(roomIceBreakerCompatibleVersion)
        parcel.writeValue(userIceBreakerVersion)
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SnapMatchProfile> {
        override fun createFromParcel(parcel: Parcel): SnapMatchProfile {
            return SnapMatchProfile(parcel)
        }

        /**
         * Returns empty slots that the framework fills when it unparcels arrays.
         */
        override fun newArray(size: Int): Array<SnapMatchProfile?> {
            return arrayOfNulls(size)
        }
    }

}
