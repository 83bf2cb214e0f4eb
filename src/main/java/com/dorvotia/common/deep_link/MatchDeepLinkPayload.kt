/*
 * Holds the fields of a match notification as a Parcelable so it can travel in a Bundle, and
 * builds them from the notification's JSON payload.
 */
package com.dorvotia.common.deep_link

import android.os.Parcelable
import com.dorvotia.common.model.enums.ProfileMode
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class MatchDeepLinkPayload(
    val internalId: String,
    val fbId: String,
    val photo: String,
    val name: String,
    val conversationType: Int,
    val age: String,
    val location: String,
    val matchId: String,
    val matchStatus: String,
    val timestamp: String,
) : Parcelable {
    /**
     * optString gives an empty string for a missing key, so every String field is non-null; for
     * example, a payload without bang_id gets SWIPED_UP. matchStatus is read from type_flag and
     * timestamp from triggered_at.
     */
    constructor(jsonObject: JSONObject) : this(
        internalId = jsonObject.optString("internal_id"),
        fbId = jsonObject.optString("fb_id"),
        photo = jsonObject.optString("photo"),
        name = jsonObject.optString("name"),
        // A non-empty bang_id marks a swiped-down profile
        conversationType = if(jsonObject.optString("bang_id").isNotEmpty()) ProfileMode.SWIPED_DOWN.value else ProfileMode.SWIPED_UP.value,
        age = jsonObject.optString("age"),
        location = jsonObject.optString("location"),
        matchId = jsonObject.optString("match_id"),
        matchStatus = jsonObject.optString("type_flag"),
        timestamp = jsonObject.optString("triggered_at"),
    )

    companion object {
        // Quoting T and Z makes them literal characters rather than pattern letters.
        const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    }
}
