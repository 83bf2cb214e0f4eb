/*
 * Holds a user profile that Gson reads from JSON, plus helpers that derive display values from the
 * raw fields. Call doConversion after deserializing and again after updateUserPictures, because
 * only doConversion fills the split picture list and the age. Until then, age stays at its default
 * and picture helpers see only the leading URL. getUserLocation chooses between the VIP-selected
 * location and the device location, depending on VIP status and remote config. getProfileProgress
 * turns photos, verification, bio and Instagram state into a score capped at 100.
 */
package com.dorvotia.common.model

import androidx.annotation.StringDef
import com.dorvotia.common.api.Datastore
import com.dorvotia.common.configs.RemoteConfigManager
import com.dorvotia.common.utils.HighlightsHelper
import com.dorvotia.common.utils.calculateAgeFromDobString
import com.dorvotia.common.utils.calculateDaysBetweenToday
import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("name")
    val name: String?,
    @SerializedName("user_id")
    val userInternalId: Long?,
    @SerializedName("subscription_until")
    val vipUntil: String?,
    @SerializedName("about_me")
    var bio: String?,
    @SerializedName("profile_pic_url")
    var leadingProfilePictureUrl: String?,
    @SerializedName("profile_pics")
    var otherProfilePictureUrls: String?,
    @SerializedName("interested_in")
    @Gender var interestedGender: String?,
    @Gender val gender: String?,
    @SerializedName("dob")
    val birthday: String?,
    @SerializedName("current_location")
    var vipSelectedLocation: Location?,
    @SerializedName("loc_lat")
    var deviceLat: Double?,
    @SerializedName("loc_lng")
    var deviceLng: Double?,
    @SerializedName("loc_name")
    var deviceLocationName: String?,
    @SerializedName("photo_verified")
    var verified: Boolean?,
    @SerializedName("threesomes")
    var enable3Some: Boolean?,
    @Partner var partner: String?,
    @SerializedName("partner_options")
    var partnerOptions: String?,
    @SerializedName("icebreaker_version")
    val userIceBreakerVersion: Int?,
    @SerializedName("instagram_connected")
    var igConnected: Boolean?,
    @SerializedName("instagram_user_info")
    var igUserInfo: IgUserModel?,
    @SerializedName("instagram_data")
    var igMediaList: List<IgMediaModel>?,
    @SerializedName("instagram_data_has_more")
    var hasMoreIgPhotos: Boolean?,
    @SerializedName("slow_mode_enabled")
    val slowModeEnabled: Boolean?,
    @SerializedName("account_created_at")
    val accountCreatedDate: String?,
    @SerializedName("sent_liked")
    var sentLiked: Boolean?,
    @SerializedName("account_creation_counter")
    var accountCreationCounter: Int?,
    @SerializedName("highlights")
    var highlightList: List<String>?,
    @SerializedName("height_in_inches")
    var heightInInches: Int?,
    var work: String?
) {
    // The split does not trim, so "a.jpg, b.jpg" keeps the leading space on the second URL. An
    // empty string yields a list holding one empty string.
    fun doConversion() {
        otherProfilePictureList = otherProfilePictureUrls?.split(",")
        age = calculateAgeFromDobString(birthday, DATE_PATTERN_DOB)
    }

    // Stays null until doConversion runs.
    private var otherProfilePictureList: List<String>? = null
    // Holds the default until doConversion sets it from birthday.
    var age: Int = DEFAULT_AGE

    // age is never null, so only the name can drop out: "Ana • 25", or just "25" when name is
    // null.
    fun getUserNameAndAge() = listOfNotNull(name, age).joinToString(DOT_SEPARATOR)

    // Returns null unless all three device fields are set.
    fun getUserDeviceLocation() =
        if (deviceLat != null && deviceLng != null && deviceLocationName != null)
            Location(deviceLat!!, deviceLng!!, deviceLocationName!!)
        else null

    fun setUserDeviceLocation(lat: Double, lng: Double, locationName: String) {
        deviceLat = lat
        deviceLng = lng
        deviceLocationName = locationName
    }

    private fun getVipUserSelectedLocation() = vipSelectedLocation

    fun setVipUserSelectedLocation(newLocation: Location) {
        vipSelectedLocation = newLocation
    }

    // Copies all four fields as they are, so nulls in the source user clear the values here.
    fun overrideUserLocations(user: User) {
        vipSelectedLocation = user.vipSelectedLocation
        deviceLat = user.deviceLat
        deviceLng = user.deviceLng
        deviceLocationName = user.deviceLocationName
    }

    // The VIP-selected location is used only if it is non-null and either the datastore marks a
    // real VIP or both free-VIP remote flags are on. Otherwise this falls back to the device
    // location, which may itself be null.
    fun getUserLocation() =
        getVipUserSelectedLocation()?.takeIf {
            Datastore.getInstance().isRealVip
                    || (RemoteConfigManager.enableFreeVip()
                    && RemoteConfigManager.enableLocationSettingsForFreeVip())
        } ?: getUserDeviceLocation()

    // An empty leading URL is still returned, since the fallback applies only when the leading URL
    // is null.
    fun getUserLeadingPictureUrl(): String {
        return leadingProfilePictureUrl ?: otherProfilePictureList?.firstOrNull() ?: ""
    }

    // mutableSetOf keeps insertion order and drops duplicates, so the leading picture comes first
    // and a repeat of it in the other list is counted once. Empty strings are filtered out.
    fun getUserAllPictureUrlList(): List<String> {
        val imagesList = mutableSetOf<String>().apply {
            leadingProfilePictureUrl?.let { add(it) }
            otherProfilePictureList?.let { addAll(it) }
        }
        return imagesList.filter { it.isNotEmpty() }.toList()
    }

    // True only for three or more distinct, non-empty URLs.
    fun hasAtLeastThreePhotos() = getUserAllPictureUrlList().size > 2

    fun updateUserPictures(leadingPictureUrl: String, otherPictureUrls: String) {
        leadingProfilePictureUrl = leadingPictureUrl
        otherProfilePictureUrls = otherPictureUrls
    }

    fun isMale() = gender?.equals(GENDER_MALE, ignoreCase = true) ?: false

    fun isFemale() = gender?.equals(GENDER_FEMALE, ignoreCase = true) ?: false

    fun getUserGender() = gender ?: GENDER_NON_BINARY

    fun getUserInterestedGender() = interestedGender ?: GENDER_NON_BINARY

    fun isVerified() = verified == true

    // Requires at least two characters.
    fun hasValidBio() = bio?.length?.let { it > 1 } == true

    fun getUserBio() = bio?.replace(NEW_LINE_SEPARATOR, " ") ?: ""

    // Having zero or one photo still earns 10. Example: three photos (30), verified (40), bio (20)
    // and Instagram (10) sum to exactly 100, the largest possible total.
    fun getProfileProgress(): Int {
        var progress = 0

        progress += if (hasAtLeastThreePhotos()) {
            PICTURE_THREE_FINISHED
        } else if (getUserAllPictureUrlList().size > 1) {
            PICTURE_TWO_FINISHED
        } else {
            PICTURE_ONE_FINISHED
        }

        if (isVerified()) progress += VERIFIED_FINISHED
        if (hasValidBio()) progress += BIO_FINISHED
        if (hasIgConnected()) progress += IG_FINISHED

        return progress.coerceAtMost(PROFILE_FINISHED)
    }

    // Only a fully completed profile reaches 100, so only that case returns true.
    fun finishedProgress() = getProfileProgress() >= PROFILE_FINISHED

    fun is3someEnabled() = enable3Some == true

    fun getUserPartner() = partner

    // A null value gives an empty list.
    fun getUserPartnerOptions() = partnerOptions?.split(",") ?: listOf()

    fun connectIg(data: IgConnectionRs) {
        igConnected = data.connected
        igUserInfo = data.igUserInfo
        igMediaList = data.igMediaList
        // True when ten or more media items arrived. A null list gives false.
        hasMoreIgPhotos = data.igMediaList?.size?.let { it > 9 } ?: false
    }

    fun disconnectIg() {
        igConnected = false
        igUserInfo = null
        igMediaList = null
        // This is reset to null rather than false.
        hasMoreIgPhotos = null
    }

    fun hasIgConnected() = igConnected == true

    fun getIgDisplayName() = igUserInfo?.username ?: ""

    // Keeps only items with an image and a non-null url, in the order of igMediaList. If limit is
    // null or larger than the list, the whole list is returned.
    fun getIgPhotoList(limit: Int?) = igMediaList?.let {
        val randomizedList = it.filter { igMediaModel -> igMediaModel.hasImage() }
            .mapNotNull { igMediaModel -> igMediaModel.url }
        if (limit != null && randomizedList.size >= limit) {
            randomizedList.subList(0, limit)
        } else {
            randomizedList
        }
    } ?: listOf()

    fun underSlowMode() = slowModeEnabled == true

    // A null creation date is passed as an empty string.
    fun getUserOnDay() = calculateDaysBetweenToday(accountCreatedDate ?: "", DATE_PATTERN_ACCOUNT_CREATED)

    // Only the first highlight is used, paired with the gender, which falls back to non-binary.
    fun getUserHighlight() = HighlightsHelper.getHighlightPair(getUserGender(), highlightList?.firstOrNull())

    fun setUserHighlight(highlightList: List<String>?) {
        this.highlightList = highlightList
    }

    // Each key reuses the matching companion constant, so the enum and the strings stay aligned.
    enum class Supported3SomeOptionsKeys(val key: String) {
        ONE_MALE(User.ONE_MALE),
        ONE_FEMALE(User.ONE_FEMALE),
        TWO_MALE(User.TWO_MALE),
        TWO_FEMALE(User.TWO_FEMALE),
        ONE_MALE_ONE_FEMALE(User.ONE_MALE_ONE_FEMALE)
    }

    companion object {
        const val GENDER_MALE = "male"
        const val GENDER_FEMALE = "female"
        const val GENDER_NON_BINARY = "both"

        const val PARTNER_FEMALE = "female"
        const val PARTNER_MALE = "male"
        const val PARTNER_NO = "no_partner"

        const val ONE_MALE = "1male"
        const val ONE_FEMALE = "1female"
        const val TWO_MALE = "2male"
        const val TWO_FEMALE = "2female"
        const val ONE_MALE_ONE_FEMALE = "1male1female"

        private const val PICTURE_ONE_FINISHED = 10
        private const val PICTURE_TWO_FINISHED = 20
        private const val PICTURE_THREE_FINISHED = 30
        private const val VERIFIED_FINISHED = 40
        private const val BIO_FINISHED = 20
        private const val IG_FINISHED = 10
        private const val PROFILE_FINISHED = 100

        const val DATE_PATTERN_DOB = "yyyy-MM-dd"
        private const val DEFAULT_AGE = 18

        /**
         * A bullet with a space on each side.
         */
        private const val DOT_SEPARATOR = " \u2022 "
        private const val NEW_LINE_SEPARATOR = "\n"

        const val DATE_PATTERN_ACCOUNT_CREATED = "yyyy-MM-dd'T'HH:mm:ssXXX"

        /**
         * Source retention means the annotation only guides lint checks and is absent at runtime.
         */
        @Retention(AnnotationRetention.SOURCE)
        @StringDef(value = [GENDER_MALE, GENDER_FEMALE, GENDER_NON_BINARY])
        annotation class Gender

        @Retention(AnnotationRetention.SOURCE)
        @StringDef(value = [PARTNER_FEMALE, PARTNER_MALE, PARTNER_NO])
        annotation class Partner
    }
}
