/*
 * Holds one visitor profile as read from JSON with Gson. Each @SerializedName maps a snake_case
 * key, such as about_me or dtx_meet, onto a Kotlin property whose name may differ from it. Fields
 * without the annotation are matched by their own name. Timestamp, location and type are read
 * straight into Date, Location and ProfileMode.
 */
package com.dorvotia.common.model.visitors

import com.dorvotia.common.model.Location
import com.dorvotia.common.model.enums.ProfileMode
import com.dorvotia.common.model.profile.picture.ProfilePicture
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every field except fbId is declared nullable, so callers must handle absent values.
 * heightInInches is the only var, so it alone can change after construction.
 */
data class Visitor(
    @SerializedName("id") val internalId: String?,
    @SerializedName("fb_id") val fbId: String,
    val uuid: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("gallery")
    val profilePictureList: List<ProfilePicture>?,
    val gender: String?,
    val age: Int?,
    @SerializedName("about_me") val bio: String?,
    val verified: Boolean?,
    val sexuality: String?,
    @SerializedName("relationship_status") val relationshipStatus: String?,
    val intentions: String?,
    val ethnicity: String?,
    @SerializedName("threesomes") val enable3Some: Boolean?,
    val partner: String?,
    @SerializedName("partner_options") val partnerOptions: String?,
    @SerializedName("highlights") val highlightList: List<String>?,
    @SerializedName("dtx_meet") val downToMeetList: List<String>?,
    @SerializedName("dtx_try") val downToTryList: List<String>?,
    @SerializedName("height_in_inches") var heightInInches: Int?,
    @SerializedName("last_login") val lastLoginTimestamp: String?,
    @SerializedName("days_since_last_active") val daysSinceLastActive: Int?,
    @SerializedName("timestamp") val timestamp: Date?,
    @SerializedName("location") val location: Location?,
    @SerializedName("distance_to_user_km") val distanceToAccountKm: Float?,
    @SerializedName("type") val actionTypeOfProfileSentToUser: ProfileMode?,
    @SerializedName("injection_reason") val injectionReason: String?
)
