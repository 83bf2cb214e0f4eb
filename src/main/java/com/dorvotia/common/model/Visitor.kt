/*
 * Holds one visitor's profile as read from JSON by Gson. Each @SerializedName maps a snake_case
 * key onto a property, and fields without it use their own names as keys. Nearly every field is
 * nullable, so the computed getters below turn missing values into empty defaults for display
 * code.
 */
package com.dorvotia.common.model

import com.dorvotia.common.model.enums.ProfileMode
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Getters in the body are recomputed on each access. For example, pictures [a, b, c] gives a
 * leading URL of a and other pictures [b, c], while a null or one-item list gives an empty list of
 * others.
 */
data class Visitor(
    @SerializedName("fb_id")
    val fbId: String,
    @SerializedName("id")
    val id: String?,
    val uuid: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("birthday")
    val birthday: String?,
    @SerializedName("photo")
    val photo: String?,
    @SerializedName("pictures")
    val pictures: List<String>?,
    @SerializedName("location")
    val location: Location?,
    val age: Int?,
    val verified: Boolean?,
    val type: ProfileMode?,
    @SerializedName("about_me")
    val bio: String?,
    @SerializedName("timestamp")
    val timestamp: Date?,
    @SerializedName("threesomes")
    val enable3Some: Boolean?,
    val partner: String?,
    @SerializedName("partner_options")
    val partnerOptions: String?,
    val gender: String?,
    @SerializedName("highlights")
    val highlightList: List<String>?,
    @SerializedName("last_login")
    val lastLoginTimestamp: String?,
    @SerializedName("dtx_meet")
    val downToMeetList: List<String>?,
    @SerializedName("dtx_try")
    val downToTryList: List<String>?,
    @SerializedName("injection_reason")
    val injectionReason: String?,
    @SerializedName("distance_to_user_km")
    val distanceToAccountKm: Float?,
    @SerializedName("days_since_last_active")
    val daysSinceLastActive: Int?
) {
    /**
     * Falls back to an empty string, so a missing name still binds as text.
     */
    val visitorName: String get() = name ?: ""

    /**
     * Exact, case-sensitive match: "Female" or a null gender gives false.
     */
    val isFemale: Boolean get() = gender == "female"

    /** First URL from the pictures list, or an empty string when there is none. */
    val visitorLeadingPictureUrl: String get() = pictures?.firstOrNull() ?: ""

    /** All picture URLs after the first one. */
    val visitorOtherPictureList: List<String>
        get() = pictures?.toMutableList()?.apply { removeFirstOrNull() } ?: mutableListOf()
}
