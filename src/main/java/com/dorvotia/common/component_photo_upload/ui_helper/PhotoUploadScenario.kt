/*
 * Lists the photo upload flows, each with a string value, and decides per flow whether the new
 * branding applies. Both onboarding flows always use it. Edit profile and profile completion
 * follow the reskin flag for the account profile screen.
 */
package com.dorvotia.common.component_photo_upload.ui_helper

import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.screens.Screen

enum class PhotoUploadScenario(val value: String) {
    ONBOARDING_START("onboarding_photo_start"),
    ONBOARDING_END("onboarding_photo_end"),
    EDIT_PROFILE("edit_profile"),
    PROFILE_COMPLETION("profile_completion_photo")
}

fun PhotoUploadScenario.isEditProfileRelated() = this == PhotoUploadScenario.EDIT_PROFILE
        || this == PhotoUploadScenario.PROFILE_COMPLETION

fun PhotoUploadScenario.shouldUseNewBrandingVersion() = if (isEditProfileRelated()) {
    FlagrConfig.shouldReskin(Screen.ACCOUNT_PROFILE)
} else true
