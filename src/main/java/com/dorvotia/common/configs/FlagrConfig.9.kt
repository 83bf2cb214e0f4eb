package com.dorvotia.common.configs

import com.dorvotia.common.feature_core_exp_survey.model.CoreExpSurveyModalCondition
import com.dorvotia.common.log.LogUtil
import com.google.gson.Gson
import org.json.JSONObject

// Flag lookups for fresh faces, flirt requests, the core experience survey, screenshot blocking
// and the hot picks tab.
// Members used here but declared with the rest of the class:
//   private fun getOrCreatePref(): AppPref?
//   private fun getConfig(): List<FlagrConfigItemModel>
class FlagrConfig {

    // Fresh Faces
    fun enableFreshFaces(): Boolean {
        // The first entry with this name wins when names are duplicated. A value of the wrong
        // type, such as the string "true", falls back to false.
        val value = getConfig()
            .firstOrNull { it.configName == "fresh_faces/enabled" }
            ?.configValue
        return (value as? Boolean) ?: false
    }

    fun getFreshFacesBatchSize(): Int {
        val value = getConfig()
            .firstOrNull { it.configName == "fresh_faces/batch_size" }
            ?.configValue
        // Numbers are read as any Number and truncated, so a config value of 30.9 gives 30, and a
        // missing or non-numeric value gives the default of 30.
        return ((value as? Number) ?: 30).toInt()
    }

    fun getFreshFacesProfileCacheSeconds(): Int {
        val value = getConfig()
            .firstOrNull { it.configName == "fresh_faces/max_cache_age_seconds" }
            ?.configValue
        return ((value as? Number) ?: 60).toInt()
    }

    fun getFreshFacesDefaultDistanceMi(): Int {
        val value = getConfig()
            .firstOrNull { it.configName == "fresh_faces/default_distance_mi" }
            ?.configValue
        return ((value as? Number) ?: 500).toInt()
    }

    fun getFreshFacesDefaultDistanceList(): List<Int> {
        val value = getConfig()
            .firstOrNull { it.configName == "fresh_faces/distance_filter_values_mi" }
            ?.configValue
        return (value as? List<Int>) ?: DEFAULT_FRESH_FACES_DEFAULT_DISTANCE_LIST
    }

    fun getFreshFacesButtonCta(): String {
        val value = getConfig()
            .firstOrNull { it.configName == "fresh_faces/refresh_button_cta" }
            ?.configValue
        return (value as? String) ?: "More Faces"
    }

    fun enableFreshFacesIntroScreen(): Boolean {
        val value = getConfig()
            .firstOrNull { it.configName == "fresh_faces/intro_screen_enabled" }
            ?.configValue
        // This defaults to true, so the intro screen shows when the flag is absent.
        return (value as? Boolean) ?: true
    }

    fun getFreshFacesIntroScreenTitle(): String {
        val value = getConfig()
            .firstOrNull { it.configName == "fresh_faces/intro_title" }
            ?.configValue
        return (value as? String) ?: "Fresh faces are joining all the time!"
    }

    fun getFreshFacesIntroScreenSubtitle(): String {
        val value = getConfig()
            .firstOrNull { it.configName == "fresh_faces/intro_subtitle" }
            ?.configValue
        return (value as? String) ?: "Be one of the first to welcome the hottest new guys in the app. Don't miss your chance to make new connections and unforgettable memories!"
    }

    fun getFreshFacesIntroScreenCta(): String {
        val value = getConfig()
            .firstOrNull { it.configName == "fresh_faces/intro_cta" }
            ?.configValue
        return (value as? String) ?: "Continue"
    }

    // Flirts
    fun enableFlirtModal(): Boolean {
        val value = getConfig()
            .firstOrNull { it.configName == "flirts/request_modal_enabled" }
            ?.configValue
        // This defaults to true, so the flirt request modal shows when the flag is absent.
        return (value as? Boolean) ?: true
    }

    fun getFlirtRequestsModalCtaText(): String {
        val value = getConfig()
            .firstOrNull { it.configName == "flirts/request_modal_cta_text" }
            ?.configValue
        return (value as? String) ?: "Accept"
    }

    fun getFlirtRequestsModalDeclineCtaText(): String {
        val value = getConfig()
            .firstOrNull { it.configName == "flirts/request_modal_decline_cta_text" }
            ?.configValue
        return (value as? String) ?: "Not now"
    }

    fun shouldShowMessageInFlirtRequestModal(): Boolean {
        val value = getConfig()
            .firstOrNull { it.configName == "flirts/request_modal_message_display" }
            ?.configValue
        return (value as? Boolean) ?: false
    }

    // Core Experience Survey
    fun enableCoreExpSurvey(): Boolean {
        val value = getConfig()
            .firstOrNull { it.configName == "active_user_survey/enabled" }
            ?.configValue
        return (value as? Boolean) ?: false
    }

    fun getCoreExpSurveyModalTriggerCondition(): CoreExpSurveyModalCondition {
        // A missing or non-object value becomes an empty map, so the parse below sees "{}". Gson
        // then returns a model built from "{}", not the default() condition.
        val value = (getConfig()
            .firstOrNull { it.configName == "active_user_survey/modal_trigger_condition" }
            ?.configValue as? Map<*, *>) ?: mapOf<String, Any?>()
        val json = JSONObject(value).toString()
        // A condition that fails to parse falls back to the default one
        val condition = try {
            Gson().fromJson(json, CoreExpSurveyModalCondition::class.java)
        } catch (e: Exception) {
            // Parse errors are only logged, and the caller always receives a usable condition.
            LogUtil.e("GsonUtil", e.message, e)
            null
        }
        // The default() condition is used only when Gson throws or returns null.
        return condition ?: CoreExpSurveyModalCondition.Companion.default()
    }

    fun getCoreExpSurveyDisplayDelayMinutes(): Int {
        val value = getConfig()
            .firstOrNull { it.configName == "active_user_survey/survey_delay_minutes" }
            ?.configValue
        return ((value as? Number) ?: 10).toInt()
    }

    fun getCoreExpSurveyUrl(): String {
        val value = getConfig()
            .firstOrNull { it.configName == "active_user_survey/survey_url" }
            ?.configValue
        return (value as? String) ?: "https://survey.example/to/SURVEY_FORM_ID"
    }

    fun getCoreExpSurveyCompletedRedirectPath(): String {
        val value = getConfig()
            .firstOrNull { it.configName == "active_user_survey/redirect_path" }
            ?.configValue
        return (value as? String) ?: "close_survey_web_view"
    }

    fun getCoreExpSurveyCooldownMinIntervalDays(): Int {
        val value = getConfig()
            .firstOrNull { it.configName == "active_user_survey/min_interval_days" }
            ?.configValue
        return ((value as? Number) ?: 30).toInt()
    }

    fun enableScreenshotBlockingFromFlagr(): Boolean {
        val value = getConfig()
            .firstOrNull { it.configName == "screenshot_blocking/enabled" }
            ?.configValue
        return (value as? Boolean) ?: false
    }

    fun enableScreenshotBlocking(): Boolean {
        val preferences = getOrCreatePref()
        // The debug menu value overrides the flag only when its "Set" marker is true. Without
        // prefs, or with the marker false, the remote flag decides.
        return preferences
            ?.takeIf { it.isSecureScreensEnabledFromDebugMenuSet }
            ?.isSecureScreensEnabledFromDebugMenu
            ?: enableScreenshotBlockingFromFlagr()
    }

    // Hot Picks
    fun enableHotPicksTab(): Boolean {
        val value = getConfig()
            .firstOrNull { it.configName == "hot_tab/enabled" }
            ?.configValue
        return (value as? Boolean) ?: false
    }

    companion object {
        /**
         * These are distance filter steps in miles. The largest, 500, matches the default
         * distance.
         */
        private val DEFAULT_FRESH_FACES_DEFAULT_DISTANCE_LIST = listOf(50, 150, 300, 450, 500)
    }
}
