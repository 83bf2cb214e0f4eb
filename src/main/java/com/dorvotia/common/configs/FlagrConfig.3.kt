package com.dorvotia.common.configs

import android.util.Base64
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.feature_account_creation.section1.account_gender.AccountGenderSelectionModel
import com.dorvotia.common.feature_account_creation.section2.age_range_pref.model.AgeRangeConfigModel
import com.dorvotia.common.feature_account_creation.section2.age_range_pref.model.parseAgeRangeConfigModel
import com.dorvotia.common.feature_account_creation.section2.distance_pref.model.DistanceConfigModel
import com.dorvotia.common.feature_account_creation.section2.distance_pref.model.parseDistanceConfigModel
import com.dorvotia.common.feature_account_creation.section2.group_play.model.GroupPlayConfigModel
import com.dorvotia.common.feature_account_creation.section2.group_play.model.parseGroupPlayConfigModel
import com.dorvotia.common.feature_account_creation.section3.height.model.HeightConfigModel
import com.dorvotia.common.feature_account_creation.section3.height.model.parseHeightConfigModel
import com.dorvotia.common.feature_config_presets.ConfigPresetsPreferences
import com.dorvotia.common.model.FlagrConfigItemModel
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.utils.GsonUtil
import com.dorvotia.common.utils.toMap
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

object FlagrConfig {

    private var pref: AppPref? = null
    private var configList: List<FlagrConfigItemModel>? = null

    fun setConfigs(
        lat: Double?,
        lng: Double?,
        scenario: String,
        version: String,
        succeed: Boolean,
        pref: AppPref,
        configPresetsPref: ConfigPresetsPreferences,
        configList: List<FlagrConfigItemModel>
    ) {
        this.pref = pref
        this.configList = configList
        // Set all configs in analytics
        val analyticsMap = mutableMapOf<String, Any?>()
        // This runs after configList is assigned. When the fetched list is empty, getConfig()
        // falls back to the cached copy, so analytics still reports the last known values.
        getConfig().forEach { config ->
            config.configName?.let {
                if (it.isNotEmpty()) {
                    analyticsMap[it] = config.configValue
                    // The prefix is the text before the first slash. For example,
                    // "onboarding/height" gives "onboarding/flagr_variant". When several configs
                    // share a prefix, the last one's variantKey wins.
                    it.split("/").firstOrNull()?.let { prefix ->
                        analyticsMap["${prefix}/flagr_variant"] = config.variantKey
                    }
                }
            }
        }
        // User properties are sent before scenario, location and version are added, so those four
        // keys go only with the fetch event.
        AnalyticsManager.sendUserProperties(analyticsMap)
        // Send event
        analyticsMap["scenario"] = scenario
        analyticsMap["latitude"] = lat
        analyticsMap["longitude"] = lng
        analyticsMap["version"] = version
        AnalyticsManager.sendAnalyticsEvent(
            if (succeed) "fetch_flagr_success"
            else "fetch_flagr_failed",
            try {
                JSONObject().apply {
                    if (!succeed) {
                        // On failure this reports whether an earlier successful fetch left a cache
                        // to fall back on. The cache is only written further down, and only on
                        // success.
                        put("source", if ((pref.flagrConfigs.isNotEmpty())) "cache" else "hardcoded")
                    }
                    analyticsMap.forEach { entry ->
                        put(entry.key, entry.value)
                    }
                }
            } catch (e: Exception) {
                // If building the payload throws, the event is still sent, but with no parameters.
                JSONObject()
            }
        )
        // Send config preset applied
        configPresetsPref.getConfigPresets().let { configPresets ->
            if (configPresets.isNotEmpty()) {
                try {
                    // The preset is stored as Base64-encoded JSON. Any decode or parse error skips
                    // the preset event silently.
                    val decoded = JSONObject(String(Base64.decode(configPresets.toByteArray(), Base64.NO_WRAP)))
                        .toMap()
                    val eventParams = JSONObject()
                    decoded.forEach { entry ->
                        if (!entry.key.contains("token", true)) {
                            eventParams.put(entry.key, entry.value)
                        }
                    }
                    AnalyticsManager.sendAnalyticsEvent(
                        event = "config_preset_applied",
                        additionalData = eventParams
                    )
                } catch (e: Exception) {
                }
            }
        }
        // Save configs to disk (if success)
        if (succeed) {
            // Only successful fetches are persisted, so a failed fetch leaves the previous cache
            // intact.
            pref.flagrConfigs = configsToJson(configList)
        }
    }

    /* Get config, falling back to the cached copy in preferences; if neither exists, return empty list */
    private fun getConfig(): List<FlagrConfigItemModel> {
        // An empty list is treated the same as no list, which sends the lookup to the cache.
        return if (configList?.isNotEmpty() == true) {
            configList!!
        } else {
            val configString = getOrCreatePref()?.flagrConfigs
            // With neither an in-memory list nor a cached string, every getter returns its
            // default.
            if (configString.isNullOrEmpty()) {
                emptyList()
            } else {
                configsToList(getOrCreatePref()?.flagrConfigs.orEmpty())
            }
        }
    }

    /* Get specific value from configList, if does not exists or has another type, return default value */
    private inline fun <reified T> getValueFromConfig(key: String, default: T): T {
        // For generic types such as List or Map, the cast checks only the outer class, so element
        // types are not verified. A missing key, a null value or a value of another class yields
        // the default.
        return getConfig().firstOrNull { it.configName == key }?.configValue as? T ?: default
    }

    private fun configsToJson(src: Any?) = GsonUtil.convertToJson(src).orEmpty()

    private fun configsToList(jsonString: String) = GsonUtil.convertToListFromJson<FlagrConfigItemModel>(
        jsonString, object : TypeToken<List<FlagrConfigItemModel?>?>() {})
        .orEmpty()

    /* START: FLAGR CONFIGS */



    /* Event tracking */

    fun enableAmpEvents(): Boolean = getValueFromConfig(
        key = "event_tracking/enable_amplitude_tracking",
        default = true
    )

    fun enableAfEvents(): Boolean = getValueFromConfig(
        key = "ads_platform_events/appsflyer_enabled",
        default = true
    )

    /* App maintenance */

    fun enableReviewMode(): Boolean = getValueFromConfig(
        key = "review_mode/enable_review_mode_android",
        default = false
    )

    // Configured in seconds, returned in milliseconds
    fun getMaintenanceCheckFrequency(): Long = getValueFromConfig<Number>(
        key = "profile_options/maintenance_check_frequency_sec",
        default = 5 * 60
    ).toLong() * 1000L

    /* Photos */

    fun enableAwsFaceDetection(): Boolean = getValueFromConfig(
        key = "photos/face_detection_api_enabled",
        default = false
    )

    /* Account creation */

    fun enableAccountCreationIntroInterstitial(): Boolean = getValueFromConfig(
        key = "onboarding/account_intro_enabled",
        default = true
    )

    fun enableAccountCreationPrefIntroInterstitial(): Boolean = getValueFromConfig(
        key = "onboarding/pref_intro_enabled",
        default = true
    )

    fun enableAccountCreationProfileIntroInterstitial(): Boolean = getValueFromConfig(
        key = "onboarding/profile_intro_enabled",
        default = true
    )

    fun getOnboardingGenderSelection(): List<AccountGenderSelectionModel> {
        val raw = getValueFromConfig(
            key = "onboarding/gender_selection",
            default = emptyList<AccountGenderSelectionModel>()
        ).takeIf { it.isNotEmpty() }

        // An absent or empty config, or a failed round trip, falls back to
        // AccountGenderSelectionModel.default().
        return raw?.let {
            // Re-serialising and parsing turns the list's elements into real
            // AccountGenderSelectionModel objects, because the cast above left them in whatever
            // form the config was parsed into.
            GsonUtil.convertToJson(it)
                ?.let { json -> GsonUtil.convertToListFromJson<AccountGenderSelectionModel>(json, object : TypeToken<List<AccountGenderSelectionModel?>?>() {}) }
        } ?: AccountGenderSelectionModel.default()
    }

    /* SECTION 1 CONFIGS */

    fun enableBothGenderPreferenceOnProfileCreation(accountGender: String?) =
        getValueFromConfig(
            key = if (accountGender == "female") "onboarding/allow_both_gender_preference_female" else "onboarding/allow_both_gender_preference_male",
            default = false
        )

    fun getBothGenderPreferenceText() = getValueFromConfig(
        "onboarding/both_gender_preference_text",
        default = "Everyone"
    )

    /* SECTION 2 CONFIGS */

    fun getOnboardingAgeRangeModel(): AgeRangeConfigModel = parseAgeRangeConfigModel(
        data = getValueFromConfig(
            "onboarding/age_preferences",
            default = emptyMap<String, Any>()
        )
    )

    fun getOnboardingDistanceModel(): DistanceConfigModel = parseDistanceConfigModel(
        data = getValueFromConfig(
            "onboarding/distance_preferences",
            default = emptyMap<String, Any>()
        )
    )

    fun getOnboardingGroupPlayModel(): GroupPlayConfigModel = parseGroupPlayConfigModel(
        data = getValueFromConfig(
            "onboarding/group_play_availability",
            default = emptyMap<String, Any>()
        )
    )

    /* SECTION 3 CONFIGS */

    fun getOnboardingHeightModel(): HeightConfigModel = parseHeightConfigModel(
        data = getValueFromConfig(
            key = "onboarding/height",
            default = emptyMap<String, Any>()
        )
    )

    /* END: FLAGR CONFIGS */

}
