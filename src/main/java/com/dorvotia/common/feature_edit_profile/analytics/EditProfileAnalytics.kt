/*
 * Reports what a user does on the edit-profile screen as analytics events. Every event has the
 * same event name, and an action string tells the events apart. Each public sender passes its
 * action and an optional account to sendEvent. sendEvent builds the JSON payload through
 * createSharedProperties and hands it to AnalyticsManager. The Source given at construction is
 * stamped on every event, while profile details such as photo count, status, perk and verification
 * status are added only when an account is supplied.
 */
package com.dorvotia.common.feature_edit_profile.analytics

import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.data_source_account.hasValidBio
import com.dorvotia.common.data_source_account.isFemale
import com.dorvotia.common.data_source_account.isVerified
import com.dorvotia.common.data_source_account.pictureCount
import com.dorvotia.common.feature_verification.VerificationEvent
import org.json.JSONObject

class EditProfileAnalytics(private val source: Source) {

    /**
     * Each constant's value is written unchanged into the "source" property of every event sent by
     * an instance built with it.
     */
    enum class Source(val value: String) {
        PROFILE_SETTINGS("profile_settings"),
        MESSAGE_LINK("Message link"),
        PROFILE_STRENGTH_INTRODUCTION("profile strength introduction"),
        DPS_UNLOCK_PHOTOS("unlock_photos")
    }

    // region SEND EVENTS:

    private fun sendEvent(action: String, account: Account?) {
        AnalyticsManager.sendAnalyticsEvent(
            "profile_bio_pv",
            createSharedProperties(
                action = action,
                account = account
            )
        )
    }

    private fun createSharedProperties(action: String, account: Account?): JSONObject {
        val sharedProperties = JSONObject()

        sharedProperties.put("source", source.value)
        sharedProperties.put("action", action)

        // Without an account the payload holds only source and action. sendEditingBioEvent always
        // takes this path, and the nullable senders take it when given null.
        if (account == null) return sharedProperties

        val statusList = mutableListOf<String>()

        // Photo
        val photoCount = account.pictureCount
        sharedProperties.put("Photo_Count", photoCount)
        // Buckets the photo count for the status field: 5 photos adds "3+ photos", 1 or 2 add "1 -
        // photo", and 0 adds no photo entry, though Photo_Count still records the raw number.
        when {
            photoCount >= 3 -> statusList.add("3+ photos")
            photoCount >= 1 -> statusList.add("1 - photo")
        }

        // Verified
        if (account.isVerified) {
            statusList.add("Verified account")
        }

        // Bio
        if (account.hasValidBio()) {
            statusList.add("Bio")
        }
        // joinToString uses its default comma-and-space separator, so 3 photos on a verified
        // account without a valid bio gives "3+ photos, Verified account".
        sharedProperties.put("status", statusList.joinToString())

        // The perk string is chosen only by isFemale and does not depend on the account's
        // completion state.
        sharedProperties.put(
            "perk",
            if (account.isFemale) {
                "more_flirt_10_profile_completion_2"
            } else {
                "more_dp_10_profile_completion_2"
            }
        )

        sharedProperties.put("verify_status", VerificationEvent.getAccountVerifyStatusProperty(
            account = account)
        )

        return sharedProperties
    }

    fun sendSeenEvent(account: Account) {
        sendEvent(
            action = "Open edit profile",
            account = account
        )
    }

    fun sendLeaveEvent(account: Account?) {
        sendEvent(
            action = "leave",
            account = account
        )
    }

    fun sendOpenProfileStrengthIntroductionEvent(account: Account?) {
        sendEvent(
            action = "profile_strength_Button",
            account = account
        )
    }

    fun sendStartMissionEvent(account: Account?) {
        sendEvent("profile_completion_2_cta", account)
    }

    fun sendClaimMissionRewardEvent(account: Account?) {
        sendEvent("click_mission_cta", account)
    }

    fun sendMissionRewardClaimedSucceedEvent(account: Account?) {
        sendEvent("mission_completed", account)
    }

    fun sendPhotoUploadedEvent(account: Account) {
        sendEvent("Uploaded photo", account)
    }

    fun sendPhotoRemovedEvent(account: Account) {
        sendEvent("remove_photo", account)
    }

    fun sendUploadPhotoSectionCompletedEvent(account: Account) {
        sendEvent("complete_photo_section", account)
    }

    fun sendVerificationTappedEvent(account: Account?) {
        sendEvent("photo_verification_click", account)
    }

    fun sendEditingBioEvent() {
        sendEvent(action = "Edit bio", account = null)
    }

    fun sendBioSectionCompletedEvent(account: Account) {
        sendEvent("complete_bio_section", account)
    }

    // endregion SEND EVENTS

}
