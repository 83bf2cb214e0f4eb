package com.dorvotia.common.configs

import android.content.Context
import com.dorvotia.common.R

// Getters that read photo upload, onboarding verification and blink settings from the Flagr configuration list.
object FlagrConfig {

    fun getPhotoUploadStartScreenSlotCount(gender: String?): Int {
        // Only the exact string "female" picks the female key. Null, "Female" or any other value
        // uses the male key, and the other gender lookups follow the same rule.
        val flagrConfig = if (gender == "female") "photo_upload/onboarding_start_slots_female" else "photo_upload/onboarding_start_slots_male"

        // Missing or non-numeric values give 1, and coerceAtLeast keeps the result at 1 or more. A
        // configured 0 or -2 becomes 1, and 2.9 truncates to 2.
        return (getConfig().firstOrNull { it.configName == flagrConfig }?.configValue as? Number ?: 1).toInt().coerceAtLeast(1)
    }

    fun getPhotoUploadStartScreenTitle(context: Context, gender: String?): String {
        val flagrConfig = if (gender == "female") "photo_upload/onboarding_start_title_female" else "photo_upload/onboarding_start_title_male"

        // An empty configured title falls back to the bundled string
        return (getConfig().firstOrNull { it.configName == flagrConfig }?.configValue as? String ?: "")
            .ifEmpty { context.getString(R.string.photo_upload__start__title) }
    }

    fun getPhotoUploadStartScreenSubtitle(gender: String?): String {
        val flagrConfig = if (gender == "female") "photo_upload/onboarding_start_text_female" else "photo_upload/onboarding_start_text_male"

        // There is no bundled fallback here, so a missing or non-String value yields an empty
        // subtitle.
        return getConfig().firstOrNull { it.configName == flagrConfig }?.configValue as? String ?: ""
    }

    fun getPhotoUploadEndScreenSlotCount(gender: String?): Int {
        val flagrConfig = if (gender == "female") "photo_upload/onboarding_end_slots_female" else "photo_upload/onboarding_end_slots_male"

        // Unlike the start screen count, this result has no lower bound, so a configured 0 or
        // negative value is returned unchanged.
        return (getConfig().firstOrNull { it.configName == flagrConfig }?.configValue as? Number ?: 1).toInt()
    }

    fun getPhotoUploadEndScreenTitle(context: Context, gender: String?): String {
        val flagrConfig = if (gender == "female") "photo_upload/onboarding_end_title_female" else "photo_upload/onboarding_end_title_male"

        // An empty configured title falls back to the bundled string
        return (getConfig().firstOrNull { it.configName == flagrConfig }?.configValue as? String ?: "")
            .ifEmpty { context.getString(R.string.photo_upload__end__title) }
    }

    fun getPhotoUploadEndScreenSubtitle(context: Context, gender: String?): String {
        val flagrConfig = if (gender == "female") "photo_upload/onboarding_end_text_female" else "photo_upload/onboarding_end_text_male"
        val defaultSubtitle = context.getString(R.string.photo_upload__end__subtitle)

        // Only a missing or non-String value gets the bundled subtitle. A configured empty string
        // is returned as is, unlike the titles, which fall back when empty.
        return getConfig().firstOrNull { it.configName == flagrConfig }?.configValue as? String ?: defaultSubtitle
    }

    fun getPhotoUploadOnboardingMinValidPhotoCount(gender: String?): Int {
        val flagrConfig = if (gender == "female") "photo_upload/onboarding_min_female" else "photo_upload/onboarding_min_male"

        return (getConfig().firstOrNull { it.configName == flagrConfig }?.configValue as? Number ?: 1).toInt()
    }

    fun enableAutoContinueInOnboardingPhotoUpload(gender: String?): Boolean {
        val flagrConfig = if (gender == "female") "photo_upload/onboarding_auto_continue_female" else "photo_upload/onboarding_auto_continue_male"

        return getConfig().firstOrNull { it.configName == flagrConfig }?.configValue as? Boolean ?: false
    }

    fun enableSkipBioInProfileCreation(gender: String?): Boolean {
        val flagrConfig = if (gender == "female") {
            "bio_in_onboarding_by_gender/skippable_female"
        } else {
            "bio_in_onboarding_by_gender/skippable_male"
        }

        return getConfig().firstOrNull { it.configName == flagrConfig }?.configValue as? Boolean ?: false
    }

    fun shouldShowLottieOnPnPermissionScreen(): Boolean {
        val configValue = getConfig().firstOrNull { it.configName == "onboarding/new_pn_prompt_layout" }?.configValue as? String

        // This is true only for exactly "new_layout_baseline_message". A missing or non-String
        // value counts as the baseline layout and gives false.
        return (configValue ?: "baseline_layout_and_message") == "new_layout_baseline_message"
    }

    /**
     * A missing or non-numeric value gives 80. Numeric values are truncated, not range-checked, so
     * 75.9 gives 75.
     */
    fun getPhotoUploadCompressionLevel(): Int =
        (getConfig().firstOrNull { it.configName == "photo_upload/compression_level_android" }?.configValue as? Number ?: 80).toInt()

    fun enableOnboardingVerification(accountGender: String?): Boolean {
        val configName = if (accountGender == "female") {
            "verification/onboarding_females"
        } else {
            "verification/onboarding_males"
        }
        return getConfig().firstOrNull { it.configName == configName }?.configValue as? Boolean ?: false
    }

    fun canSkipOnboardingVerification(accountGender: String?): Boolean {
        val configName = if (accountGender == "female") {
            "verification/onboarding_can_skip_females"
        } else {
            "verification/onboarding_can_skip_males"
        }
        // Skipping is allowed by default when the flag is missing or not a Boolean, while enabling
        // defaults to off.
        return getConfig().firstOrNull { it.configName == configName }?.configValue as? Boolean ?: true
    }

    /**
     * The interstitial is on unless the config explicitly sets false.
     */
    fun enableAccountCreationVerificationInterstitial(): Boolean =
        getConfig().firstOrNull { it.configName == "onboarding/real_users_intro_enabled" }?.configValue as? Boolean ?: true

    fun getVerificationConsentTitle(): String {
        return getConfig().firstOrNull { it.configName == "verification/consent_title" }?.configValue as? String
            ?: "Real ones only."
    }

    fun getVerificationConsentText1(): String {
        return getConfig().firstOrNull { it.configName == "verification/consent_body_1" }?.configValue as? String
            ?: "Unlike other apps, 100% of profiles are real: this live photo matches profile photos and we scan your face geometry to confirm your age."
    }

    fun getVerificationConsentText2(): String {
        return getConfig().firstOrNull { it.configName == "verification/consent_body_2" }?.configValue as? String
            ?: "This photo is private: between us (deleted with your account) and our secure identity partner (deleted right after processing)."
    }

    fun getVerificationCheckboxText(): String {
        return getConfig().firstOrNull { it.configName == "consent_checkbox_label" }?.configValue as? String
            ?: "I agree to face verification"
    }

    fun shouldForceVerificationOnExistingAccount(): Boolean =
        getConfig().firstOrNull { it.configName == "verification/force_on_existing_account_login" }?.configValue as? Boolean ?: false

    fun shouldForceVerificationOnExistingSession(): Boolean =
        getConfig().firstOrNull { it.configName == "verification/force_on_existing_session" }?.configValue as? Boolean ?: false

    fun getVerificationIntroModalVersion(): String {
        return getConfig().firstOrNull { it.configName == "verification/version" }?.configValue as? String
            ?: "intro_label_modal"
    }

    /**
     * A missing or non-numeric value gives 2 blinks.
     */
    fun getNumberOfBlinks(): Int =
        (getConfig().firstOrNull { it.configName == "verification/number_of_blinks" }?.configValue as? Number ?: 2).toInt()
}
