/*
 * Builds analytics user properties for the account and sends them through AnalyticsManager in
 * several separate batches. sendAccountUserProperties is the entry point: it sends auth, screen,
 * font-scale and version facts plus an optional age bucket, then calls the senders for
 * user-on-day, gender, profile strength and group play. The group-play senders replace a missing
 * partner with "none" and missing options with an empty list. Turning the intention off also
 * resets both partner properties to those defaults.
 */
package com.dorvotia.common.analytics

import android.content.Context
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.data_source_account.groupPlayPartner
import com.dorvotia.common.data_source_account.groupPlayPartnerOptions
import com.dorvotia.common.data_source_account.isGroupPlayEnabled
import com.dorvotia.common.data_source_account.profileStrength
import com.dorvotia.common.utils.getFontScale
import com.dorvotia.common.utils.getScreenHeight
import com.dorvotia.common.utils.getScreenWidth
import com.google.firebase.auth.FirebaseAuth
import java.util.Calendar

fun String.sendAccountGenderUserProperties() {
    AnalyticsManager.sendUserProperties(
        mapOf("gender" to this)
    )
}

fun Account.sendAccountUserProperties(
    context: Context
) {
    val properties = mutableMapOf<String, Any?>(
        "firebaseUser" to (FirebaseAuth.getInstance().currentUser != null),
        "device_width" to getScreenWidth(),
        "device_height" to getScreenHeight(),
        "font_scale" to getFontScale(context),
        "version_code" to 1242
    )
    // The age group is added only when the stored birth date starts with four digits, and only the
    // year is used, so month and day never shift the bucket.
    AccountManager.dobDateString?.takeIf { dob ->
        dob.length >= 4 && dob.substring(0, 4).all(Character::isDigit)
    }?.let { dob ->
        val currentYear = Calendar.getInstance()[Calendar.YEAR]
        // Example: a birth year 30 below the current year gives 30 and "25-34". A birth year after
        // the current year gives a negative difference, which falls to the else branch.
        when (currentYear - dob.substring(0, 4).toInt()) {
            in 0..12 -> "0-12"
            in 13..17 -> "13-17"
            in 18..24 -> "18-24"
            in 25..34 -> "25-34"
            in 35..44 -> "35-44"
            in 45..54 -> "45-54"
            in 55..64 -> "55-64"
            else -> "65+"
        }
    }?.also { value ->
        properties["age_group"] = value
    }
    AnalyticsManager.sendUserProperties(userProperties = properties)
    sendUserOnDayUserProperty()
    gender?.sendAccountGenderUserProperties()
    sendAccountProfileStrengthUserProperty()
    sendGroupPlayUserProperties()
}

fun sendUserOnDayUserProperty() {
    AnalyticsManager.sendUserProperties(userProperties = mutableMapOf("user_on_day" to AccountManager.userOnDay))
}

fun Account.sendAccountProfileStrengthUserProperty() {
    AnalyticsManager.sendUserProperties(
        userProperties = mapOf("profile_completed" to profileStrength)
    )
}

fun Account.sendGroupPlayUserProperties() {
    // When group play is off, the intention call first resets both partner properties, and the
    // next two calls then send the account's own values, so those are the last ones sent.
    sendGroupPlayIntentionUserProperty(enabled = isGroupPlayEnabled)
    sendGroupPlayPartnerUserProperty(partner = groupPlayPartner)
    sendGroupPlayPartnerOptionsUserProperty(partnerOptions = groupPlayPartnerOptions)
}

fun sendGroupPlayIntentionUserProperty(enabled: Boolean) {
    AnalyticsManager.sendUserProperties(
        userProperties = mapOf("3some_interest" to enabled)
    )

    // When enabled, the partner properties are left as they are; callers send them separately.
    if (enabled) return

    sendGroupPlayPartnerUserProperty(null)
    sendGroupPlayPartnerOptionsUserProperty(null)
}

fun sendGroupPlayPartnerUserProperty(partner: String? = null) {
    AnalyticsManager.sendUserProperties(
        userProperties = mapOf("3some_current_partner" to (partner ?: "none"))
    )
}

fun sendGroupPlayPartnerOptionsUserProperty(partnerOptions: List<String>?) {
    AnalyticsManager.sendUserProperties(
        userProperties = mapOf("3some_looking_for" to (partnerOptions ?: emptyList<String>()))
    )
}
