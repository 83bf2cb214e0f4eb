/*
 * Logs camera permission grant and deny events to AnalyticsManager with a single "source"
 * property. Callers pass either a photo upload scenario or a verification source. Private
 * converters map each one to a CameraPermissionSource, whose value string becomes the JSON
 * "source" field. The overloads for those two input types convert and then delegate to the
 * CameraPermissionSource overloads, so both paths send the same event names.
 */
package com.dorvotia.common.analytics

import com.dorvotia.common.component_photo_upload.ui_helper.PhotoUploadScenario
import com.dorvotia.common.feature_verification.VerificationEvent
import org.json.JSONObject

object CameraPermissionAnalytics {
    fun logCameraPermissionGranted(photoUploadScenario: PhotoUploadScenario) {
        // The function reference in also resolves to the CameraPermissionSource overload and is
        // called for its side effect; the converted enum is then discarded.
        convertPhotoUploadScenario(photoUploadScenario)
            .also(::logCameraPermissionGranted)
    }

    fun logCameraPermissionGranted(verificationEventSource: VerificationEvent.Source) {
        convertVerificationEventSource(verificationEventSource)
            .also(::logCameraPermissionGranted)
    }

    fun logCameraPermissionGranted(
        cameraPermissionSource: CameraPermissionSource
    ) {
        AnalyticsManager.sendAnalyticsEvent(
            eventName = "camera_permission_granted",
            properties = cameraPermissionSource.createSharedProperty()
        )
    }

    fun logCameraPermissionDenied(photoUploadScenario: PhotoUploadScenario) {
        convertPhotoUploadScenario(photoUploadScenario)
            .also(::logCameraPermissionDenied)
    }

    fun logCameraPermissionDenied(verificationEventSource: VerificationEvent.Source) {
        convertVerificationEventSource(verificationEventSource)
            .also(::logCameraPermissionDenied)
    }

    fun logCameraPermissionDenied(
        cameraPermissionSource: CameraPermissionSource
    ) {
        // Same property shape as the granted event; only the event name differs.
        AnalyticsManager.sendAnalyticsEvent(
            eventName = "camera_permission_denied",
            properties = cameraPermissionSource.createSharedProperty()
        )
    }

    /**
     * Builds a new JSONObject per event. For example, PHOTO_EDIT_PROFILE gives
     * {"source":"edit_profile"}.
     */
    private fun CameraPermissionSource.createSharedProperty() =
        JSONObject().apply {
            put("source", this@createSharedProperty.value)
        }

    private fun convertPhotoUploadScenario(
        photoUploadScenario: PhotoUploadScenario
    ) = when (photoUploadScenario) {
        PhotoUploadScenario.ONBOARDING_START ->
            CameraPermissionSource.PHOTO_ONBOARDING_START
        PhotoUploadScenario.ONBOARDING_END ->
            CameraPermissionSource.PHOTO_ONBOARDING_END
        PhotoUploadScenario.EDIT_PROFILE ->
            CameraPermissionSource.PHOTO_EDIT_PROFILE
        PhotoUploadScenario.PROFILE_COMPLETION ->
            CameraPermissionSource.PHOTO_PROFILE_COMPLETION
    }

    private fun convertVerificationEventSource(
        verificationEventSource: VerificationEvent.Source
    ) = when (verificationEventSource) {
        VerificationEvent.Source.EDIT_PROFILE ->
            CameraPermissionSource.VERIFICATION_EDIT_PROFILE
        VerificationEvent.Source.PROFILE_COMPLETION ->
            CameraPermissionSource.VERIFICATION_PROFILE_COMPLETION
        VerificationEvent.Source.ONBOARDING ->
            CameraPermissionSource.VERIFICATION_ONBOARDING
        VerificationEvent.Source.FORCE_ON_EXISTING_ACCOUNT_LOGIN ->
            CameraPermissionSource.VERIFICATION_FORCE_VERIFY_LOGIN
        VerificationEvent.Source.FORCE_ON_COLD_LAUNCH_LOGGED_IN ->
            CameraPermissionSource.VERIFICATION_COLD_LAUNCH_LOGGED_IN
    }

    /**
     * value is the string sent as the source property. Photo edit-profile sends plain
     * "edit_profile", while verification edit-profile sends "edit_profile_verification", so the
     * two stay distinct in reports.
     */
    enum class CameraPermissionSource(val value: String) {
        PHOTO_ONBOARDING_START("onboarding_photo_start"),
        PHOTO_ONBOARDING_END("onboarding_photo_end"),
        PHOTO_EDIT_PROFILE("edit_profile"),
        PHOTO_PROFILE_COMPLETION("profile_completion_photo"),
        VERIFICATION_ONBOARDING("onboarding_verification"),
        VERIFICATION_EDIT_PROFILE("edit_profile_verification"),
        VERIFICATION_PROFILE_COMPLETION("profile_completion_verification"),
        VERIFICATION_FORCE_VERIFY_LOGIN("force_verify_login"),
        VERIFICATION_COLD_LAUNCH_LOGGED_IN("cold_launch_already_logged_in")
    }
}
