/*
 * Reports actions on three profile-completion pages (photo upload, bio and photo verification) as
 * analytics events. Each page has its own private helper with a fixed event name, and that helper
 * sends a payload holding only the action. The class keeps no state, so its senders can be called
 * in any order and any number of times.
 */
package com.dorvotia.common.feature_edit_profile.analytics

import com.dorvotia.common.analytics.AnalyticsManager
import org.json.JSONObject

class ProfileCompletionAnalytics {

    // region PHOTO UPLOAD PAGE

    private fun sendPhotoUploadEvent(action: String) {
        // Unlike EditProfileAnalytics, no source or account fields are added; the action is the
        // only property.
        AnalyticsManager.sendAnalyticsEvent(
            "profile_completion_image_upload_pv",
            JSONObject().apply {
                put("action", action)
            }
        )
    }

    /**
     * The "leave" and "continue" actions reuse the same strings on all three pages, so only the
     * event name tells the pages apart.
     */
    fun sendLeavePhotoUploadEvent() {
        sendPhotoUploadEvent(action = "leave")
    }

    fun sendPhotoUploadSucceedEvent() {
        sendPhotoUploadEvent(action = "upload_succeed")
    }

    fun sendPhotoUploadCtaTappedEvent() {
        sendPhotoUploadEvent(action = "continue")
    }

    // endregion PHOTO UPLOAD PAGE

    // region BIO PAGE

    private fun sendBioEvent(action: String) {
        AnalyticsManager.sendAnalyticsEvent(
            "profile_completion_edit_bio_pv",
            JSONObject().apply {
                put("action", action)
            }
        )
    }

    fun sendLeaveBioEvent() {
        sendBioEvent(action = "leave")
    }

    fun sendBioCtaTappedEvent() {
        sendBioEvent(action = "continue")
    }

    // endregion BIO PAGE

    // region VERIFICATION PAGE

    private fun sendVerificationEvent(action: String) {
        AnalyticsManager.sendAnalyticsEvent(
            "profile_completion_photo_verification_pv",
            JSONObject().apply {
                put("action", action)
            }
        )
    }

    fun sendLeaveVerificationEvent() {
        sendVerificationEvent(action = "leave")
    }

    fun sendStartVerificationEvent() {
        sendVerificationEvent(action = "tap_start_photo_verification")
    }

    fun sendVerificationCtaTappedEvent() {
        sendVerificationEvent(action = "continue")
    }

    // endregion VERIFICATION PAGE

}
