/*
 * Wraps Firebase Remote Config: fetchConfig suspends the caller until a fetch-and-activate attempt
 * finishes, and it logs the outcome and every active value to analytics. The other members read
 * activated values by key and turn the raw values into booleans, ints, strings or lists. Their
 * results reflect whatever was last activated, or the XML defaults before that. Nothing here waits
 * for fetchConfig, so callers should run it before the readers matter to them.
 */
package com.dorvotia.common.configs

import com.dorvotia.common.R
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.utils.AppOpenBenchmark
import com.dorvotia.common.utils.FlavorUtil
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import java.util.Locale
import kotlin.coroutines.resume

object FirebaseRemoteConfig {

    /**
     * Completes with true only when fetchAndActivate succeeds; a failed fetch resumes with false
     * rather than throwing, and the benchmark end mark is set in both cases.
     */
    suspend fun fetchConfig(): Boolean = suspendCancellableCoroutine { continuation ->
        AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.FIREBASE_CONFIG_START)

        val configSettings = remoteConfigSettings {
            // Staging uses 0 so each call reaches the server; other builds accept values cached
            // for up to 3600 seconds, one hour.
            val fetchInterval =
                if (FlavorUtil.isStaging()) {
                    0L
                } else {
                    3600L
                }
            minimumFetchIntervalInSeconds = fetchInterval
        }

        Firebase.remoteConfig.setConfigSettingsAsync(configSettings)
        Firebase.remoteConfig.setDefaultsAsync(
            R.xml.firebase_remote_config
        )
        Firebase.remoteConfig.fetchAndActivate()
            .addOnSuccessListener {
                // Every key is flattened to its string form, so a boolean true is logged as the
                // text "true".
                val remoteConfig = JSONObject()
                Firebase.remoteConfig.all.forEach {
                    remoteConfig.put(it.key, it.value.asString())
                }
                AnalyticsManager.sendAnalyticsEvent(
                    "remote_config_fetch_and_activate_result",
                    remoteConfig
                )
            }
            .addOnCompleteListener {
                // The complete listener runs on success and failure alike, so this is the single
                // place the coroutine resumes.
                val status = it.isSuccessful
                AnalyticsManager.sendAnalyticsEvent(
                    "remote_config_fetch_and_activate",
                    JSONObject().put("status", status)
                )
                AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.FIREBASE_CONFIG_END)
                continuation.resume(status)
            }
    }

    fun getString(key: String): String {
        return Firebase.remoteConfig.getString(key)
    }

    private fun getBoolean(key: String): Boolean {
        return Firebase.remoteConfig.getBoolean(key)
    }

    private fun getInt(key: String): Int {
        // Values are read as Long and narrowed; anything outside Int range wraps, e.g. 4294967301
        // becomes 5.
        return Firebase.remoteConfig.getLong(key).toInt()
    }

    fun showOtherLoginOptionsButton(): Boolean {
        // Inverted: a stored true hides the other login options button, and false shows it.
        return !getBoolean("show_other_login_options")
    }

    fun getTokenForCheckPhoneNumberExist(): String {
        return getString("internal_phone_presence_token")
    }

    fun showLoginWithGoogle(): Boolean {
        return getBoolean("display_google_login")
    }

    fun showLoginWithFacebook(): Boolean {
        return getBoolean("displayFacebookLogin")
    }

    val countryBlackList: List<String> get() {
        // Uppercasing with a fixed locale keeps codes like "US" stable whatever the device
        // locale's case rules are. No trimming is done, so "us, gb" gives ["US", " GB"], and an
        // empty value gives a single empty entry.
        val countriesString = getString("country_code_black_list").uppercase(Locale.ENGLISH)
        return countriesString.split(",").toList()
    }

    val hotProfilesLocation: List<String> get() {
        val hotProfilesLocationsString = getString("hotProfilesLocation")
        // Unlike countryBlackList, case is kept as stored; an empty value still yields one empty
        // string.
        return hotProfilesLocationsString.split(",")
    }

    fun enableSnapMatchHotProfiles(): Boolean {
        return getBoolean("enable_snap_match_hot_profiles")
    }

    fun snapMatchHotProfilesRoundLimit(): Int {
        return getInt("snap_match_hot_profiles_round_limit")
    }

    fun getModifiers(): String {
        // Commas become colons, e.g. "a,b" turns into "a:b".
        return getString("experiment_modifiers").replace(",", ":")
    }

    fun showRatedProfiles(): Boolean {
        return getBoolean("display_rated_profiles")
    }

    val flirtPresetMessageList: List<String> get() {
        // All double quotes are stripped before splitting on semicolons, so "Hi";"Hey" gives [Hi,
        // Hey].
        return getString("flirt_messages").replace("\"", "").split(";").toList()
    }

    val iceBreakerGameOrder: List<String> get() {
        // Entries keep their stored order, and that order is handed to callers unchanged.
        return getString("ice_breaker_game_order").split(",")
    }

    fun getUserPhotoMinWidth(): Int {
        return getInt("min_photo_width")
    }

    fun getUserPhotoMinHeight(): Int {
        return getInt("min_photo_height")
    }
}
