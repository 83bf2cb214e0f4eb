/*
 * Turns the stored keys on a Profile or Account into display text. Gender is mapped directly.
 * Intentions, sexuality, relationship status and ethnicity are looked up in the FlagrConfig tag
 * lists, which hold pairs of key and label. Each Account and Profile pair of functions shares one
 * private helper, so both types resolve labels the same way.
 */
package com.dorvotia.common.model.profile

import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.view_helper.handleBioForDisplay

/**
 * Only the exact lowercase values "female" and "male" are matched, so a null profile, a null
 * gender or any other spelling all show "Non Binary".
 */
fun Profile?.getProfileGenderDisplay(): String {
    val gender = this?.gender

    return when {
        gender == "female" -> "Female"
        gender == "male" -> "Male"
        else -> "Non Binary"
    }
}

fun Profile?.getBioDisplay(): String {
    return handleBioForDisplay(this?.bio)
}

// ---- Intentions display ----

private fun parseIntentionsForDisplay(raw: String?): List<String> {
    // A null or empty value gives an empty list before the config is read.
    if (raw.isNullOrEmpty()) return emptyList()
    val tags = FlagrConfig.accountIntentionTags
    // The raw value is a list of keys separated by ";", and labels come back in that order. Keys
    // missing from the tags are dropped, so "a;zz" with only "a" configured yields one label, and
    // a repeated key gives a repeated label.
    return raw.split(";").mapNotNull { key ->
        tags.firstOrNull { it.first == key }?.second
    }
}

fun Account?.getIntentionDisplayList(): List<String> =
    parseIntentionsForDisplay(this?.intentions)

fun Profile?.getIntentionDisplayList(): List<String> =
    parseIntentionsForDisplay(this?.intentions)

// ---- Sexuality display ----

private fun getSexualityLabelFromKey(key: String?): String {
    // The first pair whose key matches wins, and a null or unknown key gives an empty string
    // rather than null.
    return FlagrConfig.accountSexualityTags.firstOrNull { it.first == key }?.second ?: ""
}

fun Account?.getSexualityDisplay(): String =
    getSexualityLabelFromKey(this?.sexuality)

fun Profile?.getSexualityDisplay(): String =
    getSexualityLabelFromKey(this?.sexuality)

// ---- Relationship status display ----

private fun getRelationshipStatusLabelFromKey(key: String?): String {
    return FlagrConfig.accountRelationshipTags.firstOrNull { it.first == key }?.second ?: ""
}

fun Account?.getRelationshipStatusDisplay(): String =
    getRelationshipStatusLabelFromKey(this?.relationshipStatus)

fun Profile?.getRelationshipStatusDisplay(): String =
    getRelationshipStatusLabelFromKey(this?.relationshipStatus)

// ---- Ethnicity display ----

private fun getEthnicityLabelFromKey(key: String?): String {
    return FlagrConfig.accountEthnicityTags.firstOrNull { it.first == key }?.second ?: ""
}

fun Account?.getEthnicityDisplay(): String =
    getEthnicityLabelFromKey(this?.ethnicity)

fun Profile?.getEthnicityDisplay(): String =
    getEthnicityLabelFromKey(this?.ethnicity)
