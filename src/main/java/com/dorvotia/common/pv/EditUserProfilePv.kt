/*
 * Reports profile-editing activity as one analytics event, "profile_bio_pv", through
 * AnalyticsManager. Callers choose a Source and an Action, and only their string values go into
 * the JSON properties. Status is not referenced by sendEvent, since its status parameter is a
 * plain String.
 */
package com.dorvotia.common.pv

import com.dorvotia.common.analytics.AnalyticsManager
import org.json.JSONObject

object EditUserProfilePv {

    fun sendEvent(
        source: Source,
        action: Action,
        status: String? = null,
        photoCount: Int? = null,
        missionReward: String? = null,
        accountVerifyStatus: String?
    ) {
        AnalyticsManager.sendAnalyticsEvent(
            eventName = "profile_bio_pv",
            properties = JSONObject().apply {
                put("source", source.value)
                put("action", action.value)
                // Each optional value is added only when non-null, so its key is absent otherwise;
                // the keys differ from the parameter names, e.g. photoCount becomes "Photo_Count"
                // and missionReward becomes "perk".
                status?.let { put("status", it) }
                photoCount?.let { put("Photo_Count", it) }
                missionReward?.let { put("perk", it) }
                // Unlike the three lines above, this is put without a null check.
                put("verify_status", accountVerifyStatus)
            })
    }

    enum class Source(val value: String) {
        PROFILE_SETTINGS("profile_settings"),
        MESSAGE_LINK("Message link"),
        PROFILE_STRENGTH_INTRODUCTION("profile strength introduction"),
        DPS_UNLOCK_PHOTOS("unlock_photos")
    }

    enum class Action(val value: String) {
        OPEN("Open edit profile"),
        PROFILE_STRENGTH("profile_strength_Button"),
        UPLOADED_PHOTO("Uploaded photo"),
        EDIT_BIO("Edit bio"),
        PHOTO_VERIFICATION("photo_verification_click"),
        COMPLETE_PHOTO_SECTION("complete_photo_section"),
        REMOVE_PHOTO("remove_photo"),
        COMPLETE_PHOTO_VERIFICATION_SECTION("complete_photo_verification_section"),
        COMPLETE_BIO_SECTION("complete_bio_section"),
        TAP_ROUND_2_FLOW("profile_completion_2_cta"),
        CLICK_MISSION_CTA("click_mission_cta"),
        MISSION_COMPLETED("mission_completed"),
        LEAVE("leave")
    }

    enum class Status(val value: String) {
        ONE_PHOTO("1 - photo"),
        THREE_PHOTOS("3+ photos"),
        BIO("Bio"),
        VERIFIED_ACCOUNT("Verified account")
    }
}
