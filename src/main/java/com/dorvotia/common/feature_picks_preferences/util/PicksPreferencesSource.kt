/*
 * Tags where the preferences modal was opened, each with a string value.
 */
package com.dorvotia.common.feature_picks_preferences.util

enum class PicksPreferencesSource(val value: String) {
    PICKS("daily_picks"),
    ACCOUNT_PROFILE("settings")
}
