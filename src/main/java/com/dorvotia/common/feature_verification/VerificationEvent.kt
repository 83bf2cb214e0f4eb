/*
 * Reports each step of the face verification flow, from the intro screen through the camera
 * prompts to the request being sent, as a named analytics event through AnalyticsManager. Every
 * sender builds its properties with createPropertyWithSource, so each payload carries the entry
 * point's string under "source". A few senders then add one or two extra keys to that same object.
 * Source identifies which screen or login path opened the flow, and getAccountVerifyStatusProperty
 * turns an Account into a three-way status string.
 */
package com.dorvotia.common.feature_verification

import android.content.Context

import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.data_source_account.isPendingVerify
import com.dorvotia.common.data_source_account.isVerified
import com.dorvotia.common.utils.cameraPermission
import com.dorvotia.common.utils.isPermissionGranted

import org.json.JSONObject

object VerificationEvent {

    /**
     * The string value, not the constant name, is what analytics receives, so renaming a constant
     * leaves reports unchanged while editing a string splits the event data.
     */
    enum class Source(val value: String) {
        EDIT_PROFILE("edit profile"),
        PROFILE_COMPLETION("profile completion"),
        ONBOARDING("onboarding"),
        FORCE_ON_EXISTING_ACCOUNT_LOGIN("existing_account_login"),
        FORCE_ON_COLD_LAUNCH_LOGGED_IN("cold_launch_already_logged_in"),
    }

    /**
     * Context is needed only to read whether camera permission is granted at the moment the intro
     * is shown.
     */
    fun sendIntroShows(context: Context, source: Source) {
        AnalyticsManager.sendAnalyticsEvent(
            eventName = "verify_intro_viewed",
            properties = createPropertyWithSource(source).apply {
                put(
                    "version",
                    when (source) {
                        // Only the two profile sources report the modal version flag; for the
                        // others the value is null, and org.json's put with a null value removes
                        // the key, so "version" is absent rather than null in their payloads.
                        Source.PROFILE_COMPLETION, Source.EDIT_PROFILE -> FlagrConfig.verificationIntroModalVersion
                        else -> null
                    }
                )
                put("camera_permission", context.isPermissionGranted(cameraPermission))
            }
        )
    }

    fun sendIntroSkipped(source: Source) {
        AnalyticsManager.sendAnalyticsEvent(
            eventName = "verify_skipped",
            properties = createPropertyWithSource(source)
        )
    }

    /**
     * consent_checked records the checkbox state when the button is tapped, which may be false.
     */
    fun sendIntroCtaTappedEvent(source: Source, isConsentChecked: Boolean) {
        AnalyticsManager.sendAnalyticsEvent(
            eventName = "verify_cta_tapped",
            properties = createPropertyWithSource(source).apply {
                put("consent_checked", isConsentChecked)
            }
        )
    }

    fun sendConsentTooltipViewedEvent(source: Source) {
        AnalyticsManager.sendAnalyticsEvent(
            eventName = "verify_consent_tooltip_viewed",
            properties = createPropertyWithSource(source)
        )
    }

    fun sendConsentCheckboxTappedEvent(source: Source, isChecked: Boolean) {
        AnalyticsManager.sendAnalyticsEvent(
            eventName = "verify_consent_checkbox_tapped",
            properties = createPropertyWithSource(source).apply {
                // Carries the state after the tap, so tapping an unchecked box sends true.
                put("consent_checked_new_state", isChecked)
            }
        )
    }

    fun sendConsentLearnMoreTappedEvent(source: Source) {
        AnalyticsManager.sendAnalyticsEvent(
            eventName = "verify_consent_learn_more_tapped",
            properties = createPropertyWithSource(source)
        )
    }

    fun sendCenterFacePrompt(source: Source) {
        AnalyticsManager.sendAnalyticsEvent(
            eventName = "verify_center_face_prompt_viewed",
            properties = createPropertyWithSource(source)
        )
    }

    fun sendInsufficientLightingPrompt(source: Source) {
        AnalyticsManager.sendAnalyticsEvent(
            eventName = "verify_light_prompt_viewed",
            properties = createPropertyWithSource(source)
        )
    }

    fun sendBlinkPrompt(source: Source) {
        AnalyticsManager.sendAnalyticsEvent(
            eventName = "verify_blink_prompt_viewed",
            properties = createPropertyWithSource(source)
        )
    }

    fun sendCompleteInstructedSteps(source: Source) {
        AnalyticsManager.sendAnalyticsEvent(
            eventName = "verify_complete_instructed_steps",
            properties = createPropertyWithSource(source)
        )
    }

    fun sendNoImageCapturedEvent(source: Source) {
        AnalyticsManager.sendAnalyticsEvent(
            eventName = "verify_no_image_captured",
            properties = createPropertyWithSource(source)
        )
    }

    fun sendQualityCheckFailedModalShownEvent(source: Source) {
        AnalyticsManager.sendAnalyticsEvent(
            eventName = "verify_retry_modal_viewed",
            properties = createPropertyWithSource(source)
        )
    }

    fun sendQualityCheckFailedModalCtaTappedEvent(source: Source) {
        AnalyticsManager.sendAnalyticsEvent(
            eventName = "verify_retry_modal_cta_tapped",
            properties = createPropertyWithSource(source)
        )
    }

    fun sendVerificationApiRequestSentEvent(source: Source) {
        AnalyticsManager.sendAnalyticsEvent(
            eventName = "verify_request_sent",
            properties = createPropertyWithSource(source)
        )
    }

    fun getAccountVerifyStatusProperty(account: Account): String {
        // Verified is checked before pending, so an account for which both checks hold reports
        // "verified"; one matching neither falls through to "unverified".
        if (account.isVerified()) return "verified"
        if (account.isPendingVerify()) return "pending"
        return "unverified"
    }

    /**
     * A new JSONObject per call keeps the keys one sender adds from appearing in another sender's
     * event.
     */
    private fun createPropertyWithSource(source: Source): JSONObject {
        return JSONObject().apply { put("source", source.value) }
    }

}
