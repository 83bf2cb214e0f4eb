package com.dorvotia.common.configs

import com.dorvotia.common.model.FlagrConfigItemModel

object FlagrConfig {

    fun getVerificationLumaDrThreshold(): Float {
        // Any numeric config type (Int, Long, Double) is accepted and narrowed to Float. A missing
        // entry or a non-numeric value falls back to the default, here 0.10.
        return (getConfig().find { it.configName == "verification/luma_dr_threshold" }?.configValue as? Number)?.toFloat() ?: 0.10f
    }

    fun getVerificationLumaP95Threshold(): Float {
        return (getConfig().find { it.configName == "verification/luma_p95_threshold" }?.configValue as? Number)?.toFloat() ?: 0.35f
    }

    fun getVerificationLumaP95P50RatioThreshold(): Float {
        return (getConfig().find { it.configName == "verification/luma_p95_p50_ratio_threshold" }?.configValue as? Number)?.toFloat() ?: 1.40f
    }

    fun enableVerificationBrightnessDebug(): Boolean {
        return getConfig().find { it.configName == "verification/brightness_debug_enabled" }?.configValue as? Boolean ?: false
    }

    fun enableVerificationResultQualityCheck(): Boolean {
        return getConfig().find { it.configName == "verification/quality_check_enabled" }?.configValue as? Boolean ?: false
    }

    /**
     * Only the exact string "female" selects the female key. Null, other casing or any other value
     * reads the male key.
     */
    fun canAddSexuality(accountGender: String?): Boolean {
        val configName = if (accountGender == "female") {
            "profile_details/can_add_sexuality_onboarding_females"
        } else {
            "profile_details/can_add_sexuality_onboarding_males"
        }
        // "Can add" defaults to false and "can skip" defaults to true, so a missing or non-Boolean
        // flag hides the step but never blocks onboarding.
        return getConfig().find { it.configName == configName }?.configValue as? Boolean ?: false
    }

    fun canSkipSexuality(accountGender: String?): Boolean {
        val configName = if (accountGender == "female") {
            "profile_details/can_skip_sexuality_onboarding_females"
        } else {
            "profile_details/can_skip_sexuality_onboarding_males"
        }
        return getConfig().find { it.configName == configName }?.configValue as? Boolean ?: true
    }

    fun getAccountSexualityTags(): List<Pair<String, String>> {
        // Defaults apply only when the entry is absent or not a List. A configured empty list
        // yields no tags rather than the defaults.
        return (getConfig().find { it.configName == "profile_options/sexuality_tags" }?.configValue as? List<Map<String, String>>
            ?: DEFAULT_ACCOUNT_SEXUALITY_TAGS).mapNotNull { tag ->
            val key = tag["key"]
            val label = tag["label"]
            // Entries lacking either "key" or "label" are dropped instead of shown half-filled.
            if (key != null && label != null) key to label else null
        }
    }

    fun canAddRelationshipStatus(accountGender: String?): Boolean {
        val configName = if (accountGender == "female") {
            "profile_details/can_add_relationship_status_onboarding_females"
        } else {
            "profile_details/can_add_relationship_status_onboarding_males"
        }
        return getConfig().find { it.configName == configName }?.configValue as? Boolean ?: false
    }

    fun canSkipRelationshipStatus(accountGender: String?): Boolean {
        val configName = if (accountGender == "female") {
            "profile_details/can_skip_relationship_status_onboarding_females"
        } else {
            "profile_details/can_skip_relationship_status_onboarding_males"
        }
        return getConfig().find { it.configName == configName }?.configValue as? Boolean ?: true
    }

    fun getAccountRelationshipTags(): List<Pair<String, String>> {
        return (getConfig().find { it.configName == "profile_options/relationship_tags" }?.configValue as? List<Map<String, String>>
            ?: DEFAULT_ACCOUNT_RELATIONSHIP_STATUS_TAGS).mapNotNull { tag ->
            val key = tag["key"]
            val label = tag["label"]
            if (key != null && label != null) key to label else null
        }
    }

    fun canAddIntention(accountGender: String?): Boolean {
        val configName = if (accountGender == "female") {
            "profile_details/can_add_intention_onboarding_females"
        } else {
            "profile_details/can_add_intention_onboarding_males"
        }
        return getConfig().find { it.configName == configName }?.configValue as? Boolean ?: false
    }

    fun canSkipIntention(accountGender: String?): Boolean {
        val configName = if (accountGender == "female") {
            "profile_details/can_skip_intention_onboarding_females"
        } else {
            "profile_details/can_skip_intention_onboarding_males"
        }
        return getConfig().find { it.configName == configName }?.configValue as? Boolean ?: true
    }

    fun getAccountIntentionTags(): List<Triple<String, String, String>> {
        return (getConfig().find { it.configName == "profile_options/intention_tags" }?.configValue as? List<Map<String, String>>
            ?: DEFAULT_ACCOUNT_INTENTION_TAGS).mapNotNull { tag ->
            val key = tag["key"]
            val label = tag["label"]
            val description = tag["description"]
            // Intention tags also need a "description". A tag with only key and label is dropped.
            if (key != null && label != null && description != null) Triple(key, label, description) else null
        }
    }

    fun canAddEthnicity(accountGender: String?): Boolean {
        val configName = if (accountGender == "female") {
            "profile_details/can_add_ethnicity_onboarding_females"
        } else {
            "profile_details/can_add_ethnicity_onboarding_males"
        }
        return getConfig().find { it.configName == configName }?.configValue as? Boolean ?: false
    }

    fun canSkipEthnicity(accountGender: String?): Boolean {
        val configName = if (accountGender == "female") {
            "profile_details/can_skip_ethnicity_onboarding_females"
        } else {
            "profile_details/can_skip_ethnicity_onboarding_males"
        }
        return getConfig().find { it.configName == configName }?.configValue as? Boolean ?: true
    }

    fun getAccountEthnicityTags(): List<Pair<String, String>> {
        return (getConfig().find { it.configName == "profile_options/ethnicity_tags" }?.configValue as? List<Map<String, String>>
            ?: DEFAULT_ACCOUNT_ETHNICITY_TAGS).mapNotNull { tag ->
            val key = tag["key"]
            val label = tag["label"]
            if (key != null && label != null) key to label else null
        }
    }

    fun enableAccountDeletionSurvey(): Boolean {
        return getConfig().find { it.configName == "deletion_survey/typeform_enabled" }?.configValue as? Boolean ?: false
    }

    /**
     * True only for the exact value "edge_to_edge_w_bio_v2". A missing entry, another version or a
     * non-String value gives false.
     */
    fun isProfileCardVariantVersion(): Boolean {
        val value = getConfig().find { it.configName == "daily_picks/profile_version" }?.configValue as? String
            ?: return false
        return value == "edge_to_edge_w_bio_v2"
    }

    private fun reskinPicks(): Boolean {
        // Each lookup rescans the config list. If two items share a name, find returns the first.
        return getConfig().find { it.configName == "app_reskin/dailypicks_reskin_enabled" }?.configValue as? Boolean ?: false
    }

    private fun reskinFreshFaces(): Boolean {
        return getConfig().find { it.configName == "app_reskin/fresh_faces_reskin_enabled" }?.configValue as? Boolean ?: false
    }

}
