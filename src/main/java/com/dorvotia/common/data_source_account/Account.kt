/*
 * Account is a user profile that Gson fills from JSON, with each SerializedName mapping a JSON key
 * to a property. Properties without one are matched by their own name under Gson's default naming.
 * The companion object holds the allowed string values for gender, partner, partner options and
 * verification status, plus separators and date patterns. The StringDef annotations tie those
 * values to the matching String properties. age is not a constructor property, so callers must run
 * doConversion after parsing to derive it from birthday. avatar picks the first gallery picture.
 */
package com.dorvotia.common.data_source_account

import androidx.annotation.StringDef
import com.dorvotia.common.model.Location
import com.dorvotia.common.model.profile.picture.ProfilePicture
import com.dorvotia.common.utils.calculateAgeFromDobString
import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode, toString and copy use only these constructor properties. Two
 * accounts that differ only in age are equal, and a copy needs doConversion again before its age
 * is read.
 */
data class Account(//serialized names
        @SerializedName("user_id")
        val internalId: Long,
        @SerializedName("fb_id")
        val fbId: String,
        @SerializedName("name")
        val name: String?,
        @SerializedName("gallery")
        val profilePictureList: List<ProfilePicture>?,
        @Gender val gender: String?,
        @SerializedName("about_me")
        val bio: String?,
        var sexuality: String?,
        @Suppress("ConstructorParameterNaming") @SerializedName("relationship_status")
        var relationshipStatus: String?,
        var intentions: String?,
        var ethnicity: String?,
        @SerializedName("threesomes")
        var enable3Some: Boolean,
        @Partner var partner: String?,
        @PartnerOption @SerializedName("partner_options")
        var partnerOptions: String?,
        @SerializedName("highlights")
        var highlightList: List<String>?,
        @SerializedName("dtx_meet")
        var downToMeetList: List<String>?,
        @SerializedName("dtx_try")
        var downToTryList: List<String>?,
        @SerializedName("height_in_inches")
        var heightInInches: Int?,
        @SerializedName("interested_in")
        @Gender var interestedGender: String?,
        @SerializedName("dob")
        val birthday: String?,
        @SerializedName("photo_verified")
        var photoVerified: Boolean,
        @VerificationStatus @SerializedName("admin_photo_verified")
        var photoVerificationStatus: String?,
        @SerializedName("last_login")
        val lastLoginTimestamp: String?,
        @SerializedName("days_since_last_active")
        val daysSinceLastActive: Int?,
        @SerializedName("account_creation_counter")
        var accountCreationCounter: Int?,
        @SerializedName("subscription_until")
        val freeVipTimestamp: String?,
        @SerializedName("current_location")
        var vipSelectedLocation: Location?,
        @SerializedName("loc_lat")
        var deviceLat: Double?,
        @SerializedName("loc_lng")
        var deviceLng: Double?,
        @SerializedName("loc_name")
        var deviceLocationName: String?,
        @SerializedName("icebreaker_version")
        val userIceBreakerVersion: Int?,
        @SerializedName("slow_mode_enabled")
        val slowModeEnabled: Boolean,
        @SerializedName("account_created_at")
        val accountCreatedDate: String?,
        @SerializedName("sent_liked")
        var sentLiked: Boolean,
        @SerializedName("roles")
        val roleList: List<String>?,
        val flirts: Int?,
        val ban: Boolean?
) {
    companion object {
        /**
         * These three values are the only ones VerificationStatus allows for
         * photoVerificationStatus.
         */
        const val VERIFICATION_STATUS_PHOTO_REVIEWED = "photo_reviewed"
        const val VERIFICATION_STATUS_PENDING_VERIFY = "pending_verify"
        const val VERIFICATION_STATUS_PHOTO_REVIEW_FAILED = "photo_review_failed"

        /**
         * These separators join several values inside one string, so each single value must not
         * contain its separator.
         */
        const val SEPARATOR_ADDITIONAL_PICTURES = ","
        const val SEPARATOR_INTENTIONS = ";"
        const val SEPARATOR_PARTNER_OPTIONS = ","
        /**
         * PARTNER_MALE and GENDER_MALE share the value "male", so the string alone cannot show
         * which set it came from.
         */
        const val PARTNER_MALE = "male"
        const val PARTNER_FEMALE = "female"
        const val PARTNER_NO = "no_partner"
        const val ONE_MALE = "1male"
        const val TWO_MALE = "2male"
        const val ONE_FEMALE = "1female"
        const val TWO_FEMALE = "2female"
        const val ONE_MALE_ONE_FEMALE = "1male1female"
        const val GENDER_BOTH = "both"
        const val GENDER_MALE = "male"
        const val GENDER_FEMALE = "female"
        const val GENDER_NON_BINARY = "non-binary"
        const val MAX_BIO_LENGTH = 500
        const val AGE_RANGE_MIN = 18
        const val AGE_RANGE_MAX = 70
        /**
         * DOB is a date only and is the pattern doConversion passes with birthday. The two
         * timestamp patterns use XXX for an ISO offset such as +02:00, or Z for zero.
         */
        const val DATE_PATTERN_DOB = "yyyy-MM-dd"
        const val DATE_PATTERN_VIP = "yyyy-MM-dd'T'HH:mm:ssXXX"
        const val DATE_PATTERN_ACCOUNT_CREATED = "yyyy-MM-dd'T'HH:mm:ssXXX"

        /**
         * Both getters build a new list on every access, so callers can change the result without
         * touching shared state.
         */
        val validGroupPlayPartnerOptions: List<String> get() =
            listOf(ONE_MALE, ONE_FEMALE, TWO_MALE, TWO_FEMALE, ONE_MALE_ONE_FEMALE)

        val validGroupPlayPartner: List<String> get() =
            listOf(PARTNER_NO, PARTNER_FEMALE, PARTNER_MALE)

        /**
         * SOURCE retention makes these annotations checks at lint time only. Gson can still store
         * any string, or null, in the annotated properties.
         */
        @Retention(AnnotationRetention.SOURCE)
        @StringDef(VERIFICATION_STATUS_PENDING_VERIFY, VERIFICATION_STATUS_PHOTO_REVIEWED, VERIFICATION_STATUS_PHOTO_REVIEW_FAILED)
        annotation class VerificationStatus

        @Retention(AnnotationRetention.SOURCE)
        @StringDef(PARTNER_MALE, PARTNER_FEMALE, PARTNER_NO)
        annotation class Partner

        @Retention(AnnotationRetention.SOURCE)
        @StringDef(ONE_MALE, ONE_FEMALE, TWO_MALE, TWO_FEMALE, ONE_MALE_ONE_FEMALE)
        annotation class PartnerOption

        @Retention(AnnotationRetention.SOURCE)
        @StringDef(GENDER_MALE, GENDER_FEMALE, GENDER_NON_BINARY, GENDER_BOTH)
        annotation class Gender
    }

    // The private setter makes doConversion the only place in the class that changes age.
    var age = 18
        private set
        //age is not filled in by deserialization, so it is calculated from the date of birth on demand
        fun doConversion() {
            // The age is computed from whatever birthday currently holds, and birthday is a val.
            age = calculateAgeFromDobString(birthday, DATE_PATTERN_DOB)
        }

    // avatar is recomputed on each read. A null or empty gallery yields ProfilePicture.empty(), so
    // callers never get null here.
    val avatar: ProfilePicture
        get() = profilePictureList?.firstOrNull() ?: ProfilePicture.empty()
}
