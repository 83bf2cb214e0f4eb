/*
 * Request body for loading remote config: optional location, scenario, platform and app version,
 * plus any cached preset string, sent under snake_case keys where annotated.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class FlagrConfigRq(
    val lat: Double?,
    val lng: Double?,
    val scenario: String,
    val platform: String,
    val version: String,
    @SerializedName("version_code")
    val versionCode: Int,
    @SerializedName("config_presets")
    val cachedConfigPresetsEncodedString: String?
) {
    /**
     * Wire strings for the scenario field; send value, not the enum name.
     */
    enum class Scenario(val value: String) {
        AFTER_ONBOARDING("after_onboarding"),
        LOGIN("login"),
        BEFORE_ONBOARDING("before_onboarding")
    }
}
